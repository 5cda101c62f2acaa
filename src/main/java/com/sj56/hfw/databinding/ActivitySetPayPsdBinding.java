/*
 * Exposes typed references to four views of the activity_set_pay_psd layout: a SeparatedEditText,
 * a LinearLayout and two TextViews. Every static inflate and bind method ends in ViewDataBinding,
 * and the short forms supply DataBindingUtil's default component. The concrete subclass fills the
 * final fields through the protected constructor. The layout declares no binding variables, so
 * callers reach the views only through these fields.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.SeparatedEditText;

/**
 * Binding for activity_set_pay_psd.
 */
public abstract class ActivitySetPayPsdBinding extends ViewDataBinding {
  @NonNull
  public final SeparatedEditText etWithdrawPwd;

  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0. The view arguments arrive already cast to these types.
   */
  protected ActivitySetPayPsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeparatedEditText etWithdrawPwd, LinearLayout leftImgIv, TextView tvTel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWithdrawPwd = etWithdrawPwd;
    this.leftImgIv = leftImgIv;
    this.tvTel = tvTel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySetPayPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPayPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPayPsdBinding>inflateInternal(inflater, R.layout.activity_set_pay_psd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetPayPsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPayPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot set to false yields a detached view tree, so no parent's
    // layout params are applied to the root view.
    return ViewDataBinding.<ActivitySetPayPsdBinding>inflateInternal(inflater, R.layout.activity_set_pay_psd, null, false, component);
  }

  public static ActivitySetPayPsdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPayPsdBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that is already inflated. The cast depends on that view
    // really coming from activity_set_pay_psd.
    return (ActivitySetPayPsdBinding)bind(component, view, R.layout.activity_set_pay_psd);
  }
}
