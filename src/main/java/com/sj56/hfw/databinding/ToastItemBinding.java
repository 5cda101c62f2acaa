/*
 * Holds the image and title views of toast_item and offers static entry points to inflate the
 * layout or bind an existing view. Overloads given no component add DataBindingUtil's default one.
 * All inflate calls end in ViewDataBinding.inflateInternal with R.layout.toast_item, while bind
 * goes through the base class's bind and casts the result to this type.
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
 * Binding for toast_item.
 */
public abstract class ToastItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Subclasses pass in views they have already found, and both fields are set only here.
   */
  protected ToastItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ToastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToastItemBinding>inflateInternal(inflater, R.layout.toast_item, root, attachToRoot, component);
  }

  @NonNull
  public static ToastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<ToastItemBinding>inflateInternal(inflater, R.layout.toast_item, null, false, component);
  }

  public static ToastItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToastItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base class creates for view.
    return (ToastItemBinding)bind(component, view, R.layout.toast_item);
  }
}
