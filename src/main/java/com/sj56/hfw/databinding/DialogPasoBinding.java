/*
 * Gives typed entry points for the dialog_paso layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_paso, and the bind overloads attach to a
 * view that already exists. Overloads without a component fill it in with
 * DataBindingUtil.getDefaultComponent(). No view fields are declared, so callers reach the layout
 * only through the root held by the base class.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Binding for dialog_paso.
 */
public abstract class DialogPasoBinding extends ViewDataBinding {
  /**
   * Forwards the local field count unchanged, so the subclass decides how many observed fields
   * exist.
   */
  protected DialogPasoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPasoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result is the same as calling the component
    // overload with DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and a null root means neither.
    return ViewDataBinding.<DialogPasoBinding>inflateInternal(inflater, R.layout.dialog_paso, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPasoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves out the parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated root is attached nowhere and the
    // caller must place it, for example as dialog content.
    return ViewDataBinding.<DialogPasoBinding>inflateInternal(inflater, R.layout.dialog_paso, null, false, component);
  }

  public static DialogPasoBinding bind(@NonNull View view) {
    // The view must have been inflated from dialog_paso, because that layout id is used for the
    // lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPasoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding found for the layout id to this type.
    return (DialogPasoBinding)bind(component, view, R.layout.dialog_paso);
  }
}
