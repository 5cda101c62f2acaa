/*
 * Declares the typed view references and the view-model slot for the activity_proving_personal
 * layout, plus static factories that create a binding from it. Each inflate overload without a
 * component forwards with DataBindingUtil's default component to one that calls inflateInternal
 * with this layout's resource id. bind wraps an already-inflated view in the same way. Subclasses
 * receive the fifteen views through the protected constructor and implement setVm, while getVm
 * reads the shared mVm field.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.user.mypay.forgetPayPsd.PersonalInformationProvingViewModel;
import com.sj56.hfw.widget.ClearEditText;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityProvingPersonalBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etPrivateCode;

  @NonNull
  public final TextView etTelPhoneNum;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final RelativeLayout rlPlacedetail;

  @NonNull
  public final RelativeLayout rlPrivateCode;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ClearEditText tvCodeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceDetail;

  @NonNull
  public final TextView tvPrivate;

  @Bindable
  protected PersonalInformationProvingViewModel mVm;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The widgets are stored in
   * exactly this order, and since many share TextView, RelativeLayout or ClearEditText, a
   * misordered call still compiles but swaps views.
   */
  protected ActivityProvingPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etPrivateCode, TextView etTelPhoneNum, TextView getCode,
      LinearLayout leftImgIv, RelativeLayout rlPlacedetail, RelativeLayout rlPrivateCode,
      StatusBar statusBar, RelativeLayout titleRl, TextView titleTv, ClearEditText tvCodeNum,
      TextView tvName, TextView tvNext, TextView tvPlace, TextView tvPlaceDetail, TextView tvPrivate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrivateCode = etPrivateCode;
    this.etTelPhoneNum = etTelPhoneNum;
    this.getCode = getCode;
    this.leftImgIv = leftImgIv;
    this.rlPlacedetail = rlPlacedetail;
    this.rlPrivateCode = rlPrivateCode;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvCodeNum = tvCodeNum;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvPlace = tvPlace;
    this.tvPlaceDetail = tvPlaceDetail;
    this.tvPrivate = tvPrivate;
  }

  public abstract void setVm(@Nullable PersonalInformationProvingViewModel vm);

  @Nullable
  public PersonalInformationProvingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityProvingPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProvingPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProvingPersonalBinding>inflateInternal(inflater, R.layout.activity_proving_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProvingPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component as the three-argument inflate, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProvingPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is not attached to any view group.
    return ViewDataBinding.<ActivityProvingPersonalBinding>inflateInternal(inflater, R.layout.activity_proving_personal, null, false, component);
  }

  public static ActivityProvingPersonalBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_proving_personal, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProvingPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding class that matches the view; the result
    // is cast to this type.
    return (ActivityProvingPersonalBinding)bind(component, view, R.layout.activity_proving_personal);
  }
}
