/*
 * Holds typed references to eight views of the activity_update_telephone layout, along with one
 * bindable variable vm of type UpdateTelephoneViewModle. The concrete subclass assigns the view
 * fields through the protected constructor and must implement setVm. The static inflate and bind
 * overloads pass R.layout.activity_update_telephone to ViewDataBinding and return this abstract
 * type. The short forms fill in DataBindingUtil's default component.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.user.updateTelephone.UpdateTelephoneViewModle;
import com.sj56.hfw.widget.ClearEditText;

/**
 * Binding for activity_update_telephone.
 */
public abstract class ActivityUpdateTelephoneBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etImgCode;

  @NonNull
  public final ImageView ivImgCode;

  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final ClearEditText telNumEt;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTelephoneConfirm;

  @Bindable
  protected UpdateTelephoneViewModle mVm;

  /**
   * The eight views arrive in alphabetical field order, already cast by the subclass. mVm is not a
   * constructor argument, so it starts out null.
   */
  protected ActivityUpdateTelephoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etCode, ClearEditText etImgCode, ImageView ivImgCode, LinearLayout leftImgIv,
      ClearEditText telNumEt, TextView tvGetCode, TextView tvTel, TextView tvTelephoneConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etImgCode = etImgCode;
    this.ivImgCode = ivImgCode;
    this.leftImgIv = leftImgIv;
    this.telNumEt = telNumEt;
    this.tvGetCode = tvGetCode;
    this.tvTel = tvTel;
    this.tvTelephoneConfirm = tvTelephoneConfirm;
  }

  /**
   * Abstract, so every concrete binding of this layout must supply how a new view model is stored
   * and bound. Null is allowed by the annotation.
   */
  public abstract void setVm(@Nullable UpdateTelephoneViewModle vm);

  @Nullable
  public UpdateTelephoneViewModle getVm() {
    // Returns mVm, or null if it was never set.
    return mVm;
  }

  @NonNull
  public static ActivityUpdateTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_update_telephone and returns its binding. With
    // attachToRoot true the tree is added to root.
    return ViewDataBinding.<ActivityUpdateTelephoneBinding>inflateInternal(inflater, R.layout.activity_update_telephone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is returned detached, so the caller must add binding.getRoot() to a container.
    return ViewDataBinding.<ActivityUpdateTelephoneBinding>inflateInternal(inflater, R.layout.activity_update_telephone, null, false, component);
  }

  public static ActivityUpdateTelephoneBinding bind(@NonNull View view) {
    // Resolves the binding with the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateTelephoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_update_telephone.
    return (ActivityUpdateTelephoneBinding)bind(component, view, R.layout.activity_update_telephone);
  }
}
