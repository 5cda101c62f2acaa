/*
 * Exposes the three text views of the dialog_add_wechat layout and the factories that create or
 * attach a binding for it. Each inflate overload without a component argument delegates to its
 * deprecated twin with the default DataBindingComponent, and that twin calls
 * ViewDataBinding.inflateInternal with R.layout.dialog_add_wechat. bind wraps an already inflated
 * root in the same way. The concrete subclass accepts no variables and observes nothing, so these
 * view fields are what callers work with.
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

public abstract class DialogAddWechatBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each text view in a final field; the Impl passes 0 for _localFieldCount because nothing
   * is observed.
   */
  protected DialogAddWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, TextView tvEnsure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.tvEnsure = tvEnsure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAddWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instead.
   */
  @NonNull
  @Deprecated
  public static DialogAddWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<DialogAddWechatBinding>inflateInternal(inflater, R.layout.dialog_add_wechat, null, false, _bindingComponent);
  }

  @NonNull
  public static DialogAddWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent) {
    return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instead.
   */
  @NonNull
  @Deprecated
  public static DialogAddWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<DialogAddWechatBinding>inflateInternal(inflater, R.layout.dialog_add_wechat, group, attachToParent, _bindingComponent);
  }

  @NonNull
  public static DialogAddWechatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instead.
   */
  @NonNull
  @Deprecated
  public static DialogAddWechatBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast holds because the library maps R.layout.dialog_add_wechat to this binding type.
    return (DialogAddWechatBinding)bind(_bindingComponent, view, R.layout.dialog_add_wechat);
  }
}
