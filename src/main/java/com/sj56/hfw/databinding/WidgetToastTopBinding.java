/*
 * Gives typed access to the widget_toast_top layout: a single TextView field plus static factories
 * that inflate the layout or bind an existing view from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on, and the component forms hand R.layout.widget_toast_top
 * to ViewDataBinding.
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
 * Binding for widget_toast_top.
 */
public abstract class WidgetToastTopBinding extends ViewDataBinding {
  /**
   * View with id toast, filled from mapped slot 1 by the implementation's constructor.
   */
  @NonNull
  public final TextView toast;

  protected WidgetToastTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView toast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toast = toast;
  }

  @NonNull
  public static WidgetToastTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetToastTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot mean what they mean for LayoutInflater.inflate.
    return ViewDataBinding.<WidgetToastTopBinding>inflateInternal(inflater, R.layout.widget_toast_top, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetToastTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetToastTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is neither attached nor laid out against a
    // container.
    return ViewDataBinding.<WidgetToastTopBinding>inflateInternal(inflater, R.layout.widget_toast_top, null, false, component);
  }

  public static WidgetToastTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetToastTopBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated widget_toast_top layout for the cast to hold.
    return (WidgetToastTopBinding)bind(component, view, R.layout.widget_toast_top);
  }
}
