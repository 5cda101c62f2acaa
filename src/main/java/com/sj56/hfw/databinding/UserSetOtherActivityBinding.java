/*
 * Declares the views of user_set_other_activity and its two bindable variables, a
 * SetOtherViewModel and a SetOtherActivity.Presenter, plus static inflate and bind entry points.
 * Subclasses store the variables through the abstract setters, and the getters read the protected
 * fields back. A getter therefore returns whatever the last setter stored, or null before any
 * call. Overloads given no component add DataBindingUtil's default one, and every inflate call
 * reaches ViewDataBinding.inflateInternal with R.layout.user_set_other_activity. bind casts the
 * base class's result.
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
import com.sj56.hfw.presentation.user.SetOtherActivity;
import com.sj56.hfw.presentation.user.viewmodel.SetOtherViewModel;
import com.sj56.hfw.widget.SwitchButton;

/**
 * Binding for user_set_other_activity.
 */
public abstract class UserSetOtherActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView cache;

  @NonNull
  public final LinearLayout clearLl;

  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvQuitLogin;

  @NonNull
  public final TextView tvServiceProtocol;

  @NonNull
  public final SwitchButton tvSilentUpgradeSwitch;

  @Bindable
  protected SetOtherViewModel mVm;

  /**
   * The subclass's click callback reads this field when a click happens. It stays null until
   * setPresenter is called.
   */
  @Bindable
  protected SetOtherActivity.Presenter mPresenter;

  /**
   * Each view is assigned once, and the subclass decides which array slot each one comes from.
   */
  protected UserSetOtherActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cache, LinearLayout clearLl, LinearLayout leftImgIv, TextView titleTv,
      TextView tvAccountSecurity, TextView tvQuitLogin, TextView tvServiceProtocol,
      SwitchButton tvSilentUpgradeSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cache = cache;
    this.clearLl = clearLl;
    this.leftImgIv = leftImgIv;
    this.titleTv = titleTv;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvQuitLogin = tvQuitLogin;
    this.tvServiceProtocol = tvServiceProtocol;
    this.tvSilentUpgradeSwitch = tvSilentUpgradeSwitch;
  }

  /**
   * The concrete class decides whether storing the value also schedules a rebind.
   */
  public abstract void setVm(@Nullable SetOtherViewModel vm);

  @Nullable
  public SetOtherViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable SetOtherActivity.Presenter presenter);

  @Nullable
  public SetOtherActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static UserSetOtherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSetOtherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.user_set_other_activity selects the layout that inflateInternal inflates and binds.
    return ViewDataBinding.<UserSetOtherActivityBinding>inflateInternal(inflater, R.layout.user_set_other_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserSetOtherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSetOtherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserSetOtherActivityBinding>inflateInternal(inflater, R.layout.user_set_other_activity, null, false, component);
  }

  public static UserSetOtherActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserSetOtherActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding class for view.
    return (UserSetOtherActivityBinding)bind(component, view, R.layout.user_set_other_activity);
  }
}
