/*
 * Exposes the five views of set_password_popwindow as final public fields and offers static ways
 * to inflate the layout or attach to an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.set_password_popwindow, and overloads given no
 * component fill in DataBindingUtil's default one. bind goes through the base class's bind with
 * the same layout id and casts the result. The fields are assigned once, in the constructor, which
 * subclasses call with the views they have already looked up.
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
 * Binding for set_password_popwindow.
 */
public abstract class SetPasswordPopwindowBinding extends ViewDataBinding {
  @NonNull
  public final SeparatedEditText payWord;

  @NonNull
  public final LinearLayout tvClose;

  @NonNull
  public final TextView tvForgotPwd;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPwdErrorTips;

  /**
   * The views arrive already looked up. _localFieldCount is the number of observable objects the
   * subclass tracks.
   */
  protected SetPasswordPopwindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeparatedEditText payWord, LinearLayout tvClose, TextView tvForgotPwd, TextView tvPayMoney,
      TextView tvPwdErrorTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payWord = payWord;
    this.tvClose = tvClose;
    this.tvForgotPwd = tvForgotPwd;
    this.tvPayMoney = tvPayMoney;
    this.tvPwdErrorTips = tvPwdErrorTips;
  }

  /**
   * Supplies the default component from DataBindingUtil. root and attachToRoot keep their usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static SetPasswordPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPasswordPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetPasswordPopwindowBinding>inflateInternal(inflater, R.layout.set_password_popwindow, root, attachToRoot, component);
  }

  @NonNull
  public static SetPasswordPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPasswordPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the inflated view detached, so the
    // caller must add it somewhere.
    return ViewDataBinding.<SetPasswordPopwindowBinding>inflateInternal(inflater, R.layout.set_password_popwindow, null, false, component);
  }

  public static SetPasswordPopwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPasswordPopwindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to create for view.
    return (SetPasswordPopwindowBinding)bind(component, view, R.layout.set_password_popwindow);
  }
}
