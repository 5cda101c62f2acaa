/*
 * Exposes the cancel, change-phone and confirm text views of the dialog_change_phone layout,
 * together with the static factories that produce the binding. The overloads without a component
 * use DataBindingUtil's default component. They forward to deprecated variants, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_change_phone. The concrete subclass
 * supplies the located views to the protected constructor.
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

public abstract class DialogChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvEnsure;

  /**
   * _localFieldCount comes from the concrete subclass and sizes its observable slots; the three
   * views are kept as final fields.
   */
  protected DialogChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvChangePhone, TextView tvEnsure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvChangePhone = tvChangePhone;
    this.tvEnsure = tvEnsure;
  }

  @NonNull
  public static DialogChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instead.
   */
  @NonNull
  @Deprecated
  public static DialogChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<DialogChangePhoneBinding>inflateInternal(inflater, R.layout.dialog_change_phone, null, false, _bindingComponent);
  }

  @NonNull
  public static DialogChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent) {
    return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instead.
   */
  @NonNull
  @Deprecated
  public static DialogChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<DialogChangePhoneBinding>inflateInternal(inflater, R.layout.dialog_change_phone, group, attachToParent, _bindingComponent);
  }

  @NonNull
  public static DialogChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instead.
   */
  @NonNull
  @Deprecated
  public static DialogChangePhoneBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast holds because the library maps R.layout.dialog_change_phone to this binding type.
    return (DialogChangePhoneBinding)bind(_bindingComponent, view, R.layout.dialog_change_phone);
  }
}
