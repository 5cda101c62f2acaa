/*
 * Gives typed access to the five views of the dialog_update_app layout: a ProgressBar and four
 * TextViews. The constructor only stores the views passed to it, in the order pbUpdate,
 * progesssValue, tvCode, tvRetry, tvSize, which a subclass must follow. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.dialog_update_app, and overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The bind overloads cast the binding found
 * for a view already showing this layout.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Binding for dialog_update_app.
 */
public abstract class DialogUpdateAppBinding extends ViewDataBinding {
  /**
   * Progress bar filled from the pb_update id.
   */
  @NonNull
  public final ProgressBar pbUpdate;

  /**
   * Text view filled from the progesss_value id; the field keeps that spelling.
   */
  @NonNull
  public final TextView progesssValue;

  /**
   * Text view filled from the tv_code id.
   */
  @NonNull
  public final TextView tvCode;

  /**
   * Text view filled from the tv_retry id.
   */
  @NonNull
  public final TextView tvRetry;

  /**
   * Text view filled from the tv_size id.
   */
  @NonNull
  public final TextView tvSize;

  /**
   * Assigns each field straight from its argument; both arguments are typed, so only the
   * ProgressBar slot is checked by type, and the four TextViews rely on order alone.
   */
  protected DialogUpdateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbUpdate, TextView progesssValue, TextView tvCode, TextView tvRetry,
      TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbUpdate = pbUpdate;
    this.progesssValue = progesssValue;
    this.tvCode = tvCode;
    this.tvRetry = tvRetry;
    this.tvSize = tvSize;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the tree is
    // added to it.
    return ViewDataBinding.<DialogUpdateAppBinding>inflateInternal(inflater, R.layout.dialog_update_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give back an unattached root for the caller to place.
    return ViewDataBinding.<DialogUpdateAppBinding>inflateInternal(inflater, R.layout.dialog_update_app, null, false, component);
  }

  public static DialogUpdateAppBinding bind(@NonNull View view) {
    // The view must come from dialog_update_app; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, which is then narrowed to this type.
    return (DialogUpdateAppBinding)bind(component, view, R.layout.dialog_update_app);
  }
}
