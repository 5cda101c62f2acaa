/*
 * Declares the widget_layout_empty binding with one bindable StateModel, plus static inflate and
 * bind entry points. The subclass stores the model through setStateModel, and getStateModel
 * returns the stored value, or null before the first set. Overloads given no component add
 * DataBindingUtil's default one. All inflate calls reach ViewDataBinding.inflateInternal with
 * R.layout.widget_layout_empty, and bind casts the base class's result.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.base.viewmodel.StateModel;

/**
 * Binding for widget_layout_empty.
 */
public abstract class WidgetLayoutEmptyBinding extends ViewDataBinding {
  /**
   * Read by the subclass's executeBindings and by its reload click callback.
   */
  @Bindable
  protected StateModel mStateModel;

  /**
   * There are no view fields here; the subclass keeps its views private.
   */
  protected WidgetLayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass also registers the model so it receives the model's change notifications.
   */
  public abstract void setStateModel(@Nullable StateModel stateModel);

  @Nullable
  public StateModel getStateModel() {
    return mStateModel;
  }

  @NonNull
  public static WidgetLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetLayoutEmptyBinding>inflateInternal(inflater, R.layout.widget_layout_empty, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view.
    return ViewDataBinding.<WidgetLayoutEmptyBinding>inflateInternal(inflater, R.layout.widget_layout_empty, null, false, component);
  }

  public static WidgetLayoutEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetLayoutEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding class for view.
    return (WidgetLayoutEmptyBinding)bind(component, view, R.layout.widget_layout_empty);
  }
}
