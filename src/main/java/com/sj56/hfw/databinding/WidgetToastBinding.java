/*
 * Gives typed access to the widget_toast layout: an ImageView and a TextView held as final fields,
 * plus static factories that either inflate the layout or bind a view already inflated from it.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * twin, and the twin hands R.layout.widget_toast to ViewDataBinding.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Binding for widget_toast.
 */
public abstract class WidgetToastBinding extends ViewDataBinding {
  /**
   * View with id img_iv, filled from mapped slot 1 by the implementation's constructor.
   */
  @NonNull
  public final ImageView imgIv;

  /**
   * View with id toast, filled from mapped slot 2.
   */
  @NonNull
  public final TextView toast;

  protected WidgetToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIv, TextView toast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIv = imgIv;
    this.toast = toast;
  }

  @NonNull
  public static WidgetToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot mean what they mean for LayoutInflater.inflate.
    return ViewDataBinding.<WidgetToastBinding>inflateInternal(inflater, R.layout.widget_toast, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is neither attached nor laid out against a
    // container.
    return ViewDataBinding.<WidgetToastBinding>inflateInternal(inflater, R.layout.widget_toast, null, false, component);
  }

  public static WidgetToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetToastBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated widget_toast layout for the cast to hold.
    return (WidgetToastBinding)bind(component, view, R.layout.widget_toast);
  }
}
