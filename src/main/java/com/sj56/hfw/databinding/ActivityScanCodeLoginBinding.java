/*
 * Declares the activity_scan_code_login views and a bindable ScanCodeLoginViewModel. The views
 * include a StatusBar, a title row, two LinearLayout panels and several TextViews. Static
 * factories either inflate that layout or bind a view already built from it. Those without a
 * component use DataBindingUtil's default and forward to deprecated overloads that take one. setVm
 * is abstract, so storing the model is left to the implementing class.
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
import com.sj56.hfw.presentation.auth.qrcode.login.ScanCodeLoginViewModel;
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Binding for activity_scan_code_login: title, the connecting and no-permission panels and the two buttons.
 */
public abstract class ActivityScanCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final LinearLayout llConnecting;

  @NonNull
  public final LinearLayout llNoPermission;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancelLogin;

  @NonNull
  public final TextView tvConnectingEnsureTips;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvQrCodeOverdueTips;

  @Bindable
  protected ScanCodeLoginViewModel mVm;

  /**
   * Assigns the ten views in parameter order; _localFieldCount is passed to ViewDataBinding
   * unchanged. The caller decides which resolved view fills each parameter.
   */
  protected ActivityScanCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftImgIv, LinearLayout llConnecting, LinearLayout llNoPermission,
      StatusBar statusBar, RelativeLayout titleRl, TextView titleTv, TextView tvCancelLogin,
      TextView tvConnectingEnsureTips, TextView tvEnsure, TextView tvQrCodeOverdueTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImgIv = leftImgIv;
    this.llConnecting = llConnecting;
    this.llNoPermission = llNoPermission;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvCancelLogin = tvCancelLogin;
    this.tvConnectingEnsureTips = tvConnectingEnsureTips;
    this.tvEnsure = tvEnsure;
    this.tvQrCodeOverdueTips = tvQrCodeOverdueTips;
  }

  public abstract void setVm(@Nullable ScanCodeLoginViewModel vm);

  @Nullable
  public ScanCodeLoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityScanCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_scan_code_login under root, attaches it only when
    // attachToRoot is true, and returns the new binding.
    return ViewDataBinding.<ActivityScanCodeLoginBinding>inflateInternal(inflater, R.layout.activity_scan_code_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the layout root comes back unattached.
    return ViewDataBinding.<ActivityScanCodeLoginBinding>inflateInternal(inflater, R.layout.activity_scan_code_login, null, false, component);
  }

  public static ActivityScanCodeLoginBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanCodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view inflated from activity_scan_code_login, then casts the result
    // to this type.
    return (ActivityScanCodeLoginBinding)bind(component, view, R.layout.activity_scan_code_login);
  }
}
