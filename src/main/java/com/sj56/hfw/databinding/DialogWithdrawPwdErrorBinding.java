/*
 * Gives typed access to five views of the dialog_withdraw_pwd_error layout: four TextViews and a
 * plain View. The constructor only copies its arguments into final fields, so which view fills
 * which field depends on the argument order chosen by a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_withdraw_pwd_error. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and the bind overloads cast the binding
 * found for a view that already shows this layout.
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
 * Binding for dialog_withdraw_pwd_error: title, message, two buttons and the divider between them.
 */
public abstract class DialogWithdrawPwdErrorBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the annotation promises callers it is non-null.
   */
  @NonNull
  public final TextView cancelTv;

  /**
   * Set once from the matching constructor argument.
   */
  @NonNull
  public final TextView confirmTv;

  /**
   * Set once from the matching constructor argument.
   */
  @NonNull
  public final TextView contentTv;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Set once from the last constructor argument.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Copies the five views in argument order; the four TextView arguments share a type, so passing
   * them in the wrong order binds the wrong fields with no error.
   */
  protected DialogWithdrawPwdErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, TextView confirmTv, TextView contentTv, View divider, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
    this.divider = divider;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogWithdrawPwdErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawPwdErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; with false root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogWithdrawPwdErrorBinding>inflateInternal(inflater, R.layout.dialog_withdraw_pwd_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawPwdErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawPwdErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return an unattached root that the caller must place, for
    // example in a dialog.
    return ViewDataBinding.<DialogWithdrawPwdErrorBinding>inflateInternal(inflater, R.layout.dialog_withdraw_pwd_error, null, false, component);
  }

  public static DialogWithdrawPwdErrorBinding bind(@NonNull View view) {
    // The view must come from dialog_withdraw_pwd_error; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawPwdErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the cast narrows it to this type.
    return (DialogWithdrawPwdErrorBinding)bind(component, view, R.layout.dialog_withdraw_pwd_error);
  }
}
