/*
 * Declares the typed view references and two bindable variables, a view model and a presenter, for
 * the activity_psd_login layout, plus factories that inflate or bind it. The shorter overloads
 * fill in DataBindingUtil's default component and forward to ones that call inflateInternal with
 * this layout's id. Subclasses receive the fifteen views through the protected constructor and
 * implement setVm and setPresenter. The getters just return mVm and mPresenter.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.auth.login.psd_login.PsdLoginPresenter;
import com.sj56.hfw.presentation.auth.login.psd_login.PsdLoginViewModel;
import com.sj56.hfw.widget.ClearEditText;

public abstract class ActivityPsdLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView forgetPwdTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llSelectTips;

  @NonNull
  public final TextView loginBtMain;

  @NonNull
  public final ClearEditText pwdEt;

  @NonNull
  public final LinearLayout rlProvacy;

  @NonNull
  public final ClearEditText telNumEt;

  @NonNull
  public final TextView tvAuthService;

  @NonNull
  public final TextView tvCodeApp;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRegister;

  /**
   * Set through setVm; getVm returns it unchanged, possibly null.
   */
  @Bindable
  protected PsdLoginViewModel mVm;

  /**
   * Target of the login screen's clicks in the implementation, read at tap time; while null, those
   * taps do nothing.
   */
  @Bindable
  protected PsdLoginPresenter mPresenter;

  /**
   * Arguments are assigned in exactly this order. Eight of them are TextViews and two are
   * ClearEditTexts, so a misordered call still compiles and silently swaps views.
   */
  protected ActivityPsdLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, TextView forgetPwdTv, ImageView ivBack, LinearLayout llAgree,
      LinearLayout llSelectTips, TextView loginBtMain, ClearEditText pwdEt, LinearLayout rlProvacy,
      ClearEditText telNumEt, TextView tvAuthService, TextView tvCodeApp, TextView tvPrivacyPolicy,
      TextView tvUserAgreement, TextView tvUserName, TextView tvUserRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.forgetPwdTv = forgetPwdTv;
    this.ivBack = ivBack;
    this.llAgree = llAgree;
    this.llSelectTips = llSelectTips;
    this.loginBtMain = loginBtMain;
    this.pwdEt = pwdEt;
    this.rlProvacy = rlProvacy;
    this.telNumEt = telNumEt;
    this.tvAuthService = tvAuthService;
    this.tvCodeApp = tvCodeApp;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserName = tvUserName;
    this.tvUserRegister = tvUserRegister;
  }

  public abstract void setVm(@Nullable PsdLoginViewModel vm);

  @Nullable
  public PsdLoginViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations are expected to store the value in mPresenter, which getPresenter reads back.
   */
  public abstract void setPresenter(@Nullable PsdLoginPresenter presenter);

  @Nullable
  public PsdLoginPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityPsdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPsdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPsdLoginBinding>inflateInternal(inflater, R.layout.activity_psd_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPsdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component as the three-argument form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPsdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is not attached to any view group.
    return ViewDataBinding.<ActivityPsdLoginBinding>inflateInternal(inflater, R.layout.activity_psd_login, null, false, component);
  }

  public static ActivityPsdLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_psd_login, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPsdLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding class matching the view; the result is
    // cast to this type.
    return (ActivityPsdLoginBinding)bind(component, view, R.layout.activity_psd_login);
  }
}
