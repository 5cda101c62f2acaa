/*
 * Holds a typed reference to the single tagged view, tv_begin_face_verify, of the
 * activity_withdraw_pwd_verify layout. It also offers static inflate and bind methods that resolve
 * R.layout.activity_withdraw_pwd_verify through ViewDataBinding. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent().
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Binding for activity_withdraw_pwd_verify.
 */
public abstract class ActivityWithdrawPwdVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBeginFaceVerify;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed fields; the view is
   * stored as given.
   */
  protected ActivityWithdrawPwdVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBeginFaceVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBeginFaceVerify = tvBeginFaceVerify;
  }

  @NonNull
  public static ActivityWithdrawPwdVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawPwdVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<ActivityWithdrawPwdVerifyBinding>inflateInternal(inflater, R.layout.activity_withdraw_pwd_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawPwdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawPwdVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout_ attributes are not applied.
    return ViewDataBinding.<ActivityWithdrawPwdVerifyBinding>inflateInternal(inflater, R.layout.activity_withdraw_pwd_verify, null, false, component);
  }

  public static ActivityWithdrawPwdVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawPwdVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_withdraw_pwd_verify layout; the result is cast
    // to this type.
    return (ActivityWithdrawPwdVerifyBinding)bind(component, view, R.layout.activity_withdraw_pwd_verify);
  }
}
