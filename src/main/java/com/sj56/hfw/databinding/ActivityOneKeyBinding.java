/*
 * Declares the binding type for the one-key layout, which exposes no views and no variables. Only
 * static factories are provided. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component-taking ones, which use
 * R.layout.activity_one_key.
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

public abstract class ActivityOneKeyBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since the layout exposes none; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityOneKeyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityOneKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the result is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_one_key, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOneKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityOneKeyBinding>inflateInternal(inflater, R.layout.activity_one_key, null, false, component);
  }

  public static ActivityOneKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOneKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for view against the one-key layout id and casts it to this type.
    return (ActivityOneKeyBinding)bind(component, view, R.layout.activity_one_key);
  }
}
