/*
 * Gives typed access to three views of the dialog_web_title layout: the close image and two
 * LinearLayout rows held in lnHomeWeb and lnMineWeb. The constructor only stores the views it is
 * given, in image, home, mine order. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.dialog_web_title, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The bind overloads narrow the binding of a view that
 * already shows this layout.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Binding for dialog_web_title.
 */
public abstract class DialogWebTitleBinding extends ViewDataBinding {
  /**
   * Image view filled from the iv_close_web id.
   */
  @NonNull
  public final ImageView ivCloseWeb;

  /**
   * Layout filled from the ln_home_web id; it is a container, so callers get the whole row rather
   * than a text view.
   */
  @NonNull
  public final LinearLayout lnHomeWeb;

  /**
   * Layout filled from the ln_mine_web id.
   */
  @NonNull
  public final LinearLayout lnMineWeb;

  /**
   * Stores the arguments as given; the two LinearLayout arguments share a type, so swapping them
   * would not be caught.
   */
  protected DialogWebTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseWeb, LinearLayout lnHomeWeb, LinearLayout lnMineWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseWeb = ivCloseWeb;
    this.lnHomeWeb = lnHomeWeb;
    this.lnMineWeb = lnMineWeb;
  }

  @NonNull
  public static DialogWebTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<DialogWebTitleBinding>inflateInternal(inflater, R.layout.dialog_web_title, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWebTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached for the caller to place.
    return ViewDataBinding.<DialogWebTitleBinding>inflateInternal(inflater, R.layout.dialog_web_title, null, false, component);
  }

  public static DialogWebTitleBinding bind(@NonNull View view) {
    // Binds a view inflated from dialog_web_title using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWebTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this layout id and casts it to this type.
    return (DialogWebTitleBinding)bind(component, view, R.layout.dialog_web_title);
  }
}
