/*
 * Declares the activity_select_city binding, which holds a LetterListView and a RecyclerView, and
 * the static factories that produce it. inflate builds the layout through inflateInternal, and
 * bind wraps a view already inflated from it. Overloads without a component pass DataBindingUtil's
 * default to the deprecated ones that take a component.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.LetterListView;

/**
 * Binding for activity_select_city.
 */
public abstract class ActivitySelectCityBinding extends ViewDataBinding {
  @NonNull
  public final LetterListView lvLetterList;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Stores the two views resolved from the layout; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LetterListView lvLetterList, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvLetterList = lvLetterList;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_select_city under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivitySelectCityBinding>inflateInternal(inflater, R.layout.activity_select_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the root returns unattached.
    return ViewDataBinding.<ActivitySelectCityBinding>inflateInternal(inflater, R.layout.activity_select_city, null, false, component);
  }

  public static ActivitySelectCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view inflated from activity_select_city, then casts the result to
    // this type.
    return (ActivitySelectCityBinding)bind(component, view, R.layout.activity_select_city);
  }
}
