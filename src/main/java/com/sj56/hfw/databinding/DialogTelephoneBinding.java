/*
 * Gives typed access to the three text views of the dialog_telephone layout. The constructor only
 * keeps the views it is given, so the subclass's argument order decides which view fills which
 * field. All inflate overloads finish in ViewDataBinding.inflateInternal with
 * R.layout.dialog_telephone. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the bind overloads cast the binding found for an
 * existing view.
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
 * Binding for dialog_telephone.
 */
public abstract class DialogTelephoneBinding extends ViewDataBinding {
  /**
   * Filled once from the view mapped for cancel_tv; non-null by contract.
   */
  @NonNull
  public final TextView cancelTv;

  /**
   * Filled once from the view mapped for confirm_tv.
   */
  @NonNull
  public final TextView confirmTv;

  /**
   * Filled once from the view mapped for content_tv.
   */
  @NonNull
  public final TextView contentTv;

  /**
   * Assigns fields straight from the arguments; a subclass passing them out of order would bind
   * the wrong text views with no error.
   */
  protected DialogTelephoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, TextView confirmTv, TextView contentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
  }

  @NonNull
  public static DialogTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates after filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true attaches the inflated tree to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<DialogTelephoneBinding>inflateInternal(inflater, R.layout.dialog_telephone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less variant with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root unattached because parent is null and attachToRoot is false.
    return ViewDataBinding.<DialogTelephoneBinding>inflateInternal(inflater, R.layout.dialog_telephone, null, false, component);
  }

  public static DialogTelephoneBinding bind(@NonNull View view) {
    // Binds a view already inflated from dialog_telephone using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTelephoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding, and the cast narrows it to this type.
    return (DialogTelephoneBinding)bind(component, view, R.layout.dialog_telephone);
  }
}
