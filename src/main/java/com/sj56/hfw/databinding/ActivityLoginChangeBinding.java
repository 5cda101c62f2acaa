/*
 * Exposes the views of the activity_login_change layout together with two bindable variables, a
 * LoginViewModel and a LoginPresenter. A subclass constructor fills the public view fields once.
 * setVm and setPresenter are abstract, so the subclass decides how a stored value is recorded and
 * whether it schedules a rebind. The getters read the protected fields directly. The static
 * inflate and bind overloads resolve DataBindingUtil's default component where none is given, then
 * hand the layout id to ViewDataBinding.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.auth.login.new_login.LoginPresenter;
import com.sj56.hfw.presentation.auth.login.new_login.LoginViewModel;
import com.sj56.hfw.widget.ClearEditText;

public abstract class ActivityLoginChangeBinding extends ViewDataBinding {
  public final CheckBox cbAgree;

  public final ClearEditText etCode;

  public final ClearEditText etImgCode;

  public final TextView forgetPwdTv;

  public final ImageView ivBack;

  public final ImageView ivImgCode;

  public final ImageView ivWechatLogin;

  public final LinearLayout llAgree;

  public final LinearLayout llSelectTips;

  public final TextView loginBtMain;

  public final LinearLayout rlProvacy;

  public final ClearEditText telNumEt;

  public final TextView tvAuthService;

  public final TextView tvCodeApp;

  public final TextView tvGetCode;

  public final TextView tvPrivacyPolicy;

  public final TextView tvUserAgreement;

  public final TextView tvUserName;

  public final TextView tvUserRegister;

  @Bindable
  protected LoginViewModel mVm;

  @Bindable
  protected LoginPresenter mPresenter;

  /**
   * There are nineteen view parameters, and their order must match the subclass's slot casts.
   * Swapping two of the same type would compile but bind the wrong views.
   */
  protected ActivityLoginChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, ClearEditText etCode, ClearEditText etImgCode, TextView forgetPwdTv,
      ImageView ivBack, ImageView ivImgCode, ImageView ivWechatLogin, LinearLayout llAgree,
      LinearLayout llSelectTips, TextView loginBtMain, LinearLayout rlProvacy,
      ClearEditText telNumEt, TextView tvAuthService, TextView tvCodeApp, TextView tvGetCode,
      TextView tvPrivacyPolicy, TextView tvUserAgreement, TextView tvUserName,
      TextView tvUserRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.etCode = etCode;
    this.etImgCode = etImgCode;
    this.forgetPwdTv = forgetPwdTv;
    this.ivBack = ivBack;
    this.ivImgCode = ivImgCode;
    this.ivWechatLogin = ivWechatLogin;
    this.llAgree = llAgree;
    this.llSelectTips = llSelectTips;
    this.loginBtMain = loginBtMain;
    this.rlProvacy = rlProvacy;
    this.telNumEt = telNumEt;
    this.tvAuthService = tvAuthService;
    this.tvCodeApp = tvCodeApp;
    this.tvGetCode = tvGetCode;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserName = tvUserName;
    this.tvUserRegister = tvUserRegister;
  }

  /**
   * The implementation chooses whether storing a new view model also marks the binding dirty.
   */
  public abstract void setVm(LoginViewModel vm);

  /**
   * Returns null until setVm, or setVariable with the view model's id, has stored a value.
   */
  public LoginViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(LoginPresenter presenter);

  /**
   * Returns null until a presenter has been set.
   */
  public LoginPresenter getPresenter() {
    return mPresenter;
  }

  public static ActivityLoginChangeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginChangeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityLoginChangeBinding>inflateInternal(inflater, R.layout.activity_login_change, root, attachToRoot, component);
  }

  public static ActivityLoginChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginChangeBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the inflated root has no container layout params until it is attached.
    return ViewDataBinding.<ActivityLoginChangeBinding>inflateInternal(inflater, R.layout.activity_login_change, null, false, component);
  }

  public static ActivityLoginChangeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginChangeBinding bind(View view, Object component) {
    // The layout id lets the library match view to the implementation registered for this layout.
    return (ActivityLoginChangeBinding)bind(component, view, R.layout.activity_login_change);
  }
}
