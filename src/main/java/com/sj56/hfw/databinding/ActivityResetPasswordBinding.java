/*
 * Declares the activity_reset_password views, a bindable ResetPasswordViewModel slot, and static
 * factories that either inflate that layout or bind a view already built from it. Overloads
 * without a component fetch DataBindingUtil's default and forward to the deprecated ones that take
 * a component. setVm is abstract, so the implementing class decides how the model is stored.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.auth.login.reset_psd.ResetPasswordViewModel;
import com.sj56.hfw.widget.ClearEditText;

/**
 * Binding for activity_reset_password.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final TextView loginBtMain;

  @NonNull
  public final ClearEditText telNumEt;

  @Bindable
  protected ResetPasswordViewModel mVm;

  /**
   * Keeps the views resolved from the layout; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etCode, LinearLayout leftImgIv, TextView loginBtMain, ClearEditText telNumEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.leftImgIv = leftImgIv;
    this.loginBtMain = loginBtMain;
    this.telNumEt = telNumEt;
  }

  public abstract void setVm(@Nullable ResetPasswordViewModel vm);

  @Nullable
  public ResetPasswordViewModel getVm() {
    // Returns null before any model is set, or after null is passed to setVm.
    return mVm;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_reset_password under root and attaches it only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is given, the returned layout root is left unattached.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view inflated from activity_reset_password, then casts the result
    // to this type.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
