/*
 * Holds typed references to the title bar layout's views for any screen that inflates it or
 * includes it. One of these fields, llTitleBar, is the layout's root view and not a child. The
 * static inflate and bind overloads pass R.layout.activity_title_bar to ViewDataBinding, and the
 * short forms add DataBindingUtil's default component. No variables are declared, so callers set
 * text and click handling on the views directly.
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

/**
 * Binding for activity_title_bar, the shared top bar: back area, centred title and an optional right text.
 */
public abstract class ActivityTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ivBackToolbar;

  /**
   * The subclass fills this from slot 0, so it is the root of activity_title_bar.
   */
  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final TextView tvRightToolbar;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * The parameters arrive in alphabetical order, already cast by the subclass. Including screens
   * receive this binding through their own binding instead of creating it here.
   */
  protected ActivityTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ivBackToolbar, LinearLayout llTitleBar, TextView tvRightToolbar,
      TextView tvTitleToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackToolbar = ivBackToolbar;
    this.llTitleBar = llTitleBar;
    this.tvRightToolbar = tvRightToolbar;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @NonNull
  public static ActivityTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal looks up or creates the binding for activity_title_bar. With attachToRoot
    // true the bar is added to root.
    return ViewDataBinding.<ActivityTitleBarBinding>inflateInternal(inflater, R.layout.activity_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The bar is returned detached, so the caller attaches binding.getRoot() itself.
    return ViewDataBinding.<ActivityTitleBarBinding>inflateInternal(inflater, R.layout.activity_title_bar, null, false, component);
  }

  public static ActivityTitleBarBinding bind(@NonNull View view) {
    // Resolves the binding with the default component for a title bar view that is already
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_title_bar.
    return (ActivityTitleBarBinding)bind(component, view, R.layout.activity_title_bar);
  }
}
