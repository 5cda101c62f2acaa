/*
 * Gives typed access to the dialog_pay_error layout and its three text views. The constructor only
 * stores the views it is handed, so which view lands in which field depends entirely on the
 * subclass's slot mapping. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.dialog_pay_error, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The bind overloads attach to a view that already shows
 * this layout and cast the result to this type.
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
 * Binding for dialog_pay_error.
 */
public abstract class DialogPayErrorBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found for cancel_tv.
   */
  @NonNull
  public final TextView cancelTv;

  /**
   * Set once from the view found for confirm_tv.
   */
  @NonNull
  public final TextView confirmTv;

  /**
   * Set once from the view found for content_tv.
   */
  @NonNull
  public final TextView contentTv;

  /**
   * The views arrive already cast; this constructor does no lookup of its own and trusts the order
   * of arguments.
   */
  protected DialogPayErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, TextView confirmTv, TextView contentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
  }

  @NonNull
  public static DialogPayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<DialogPayErrorBinding>inflateInternal(inflater, R.layout.dialog_pay_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned unattached and the
    // caller must add it, for example to a dialog.
    return ViewDataBinding.<DialogPayErrorBinding>inflateInternal(inflater, R.layout.dialog_pay_error, null, false, component);
  }

  public static DialogPayErrorBinding bind(@NonNull View view) {
    // Uses the default component for a view that must come from dialog_pay_error.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the cast narrows it to this type.
    return (DialogPayErrorBinding)bind(component, view, R.layout.dialog_pay_error);
  }
}
