/*
 * Holds typed references to three views of the dialog_code_upgrade_tips layout and static
 * factories that inflate that layout or bind an existing root. Each factory passes
 * R.layout.dialog_code_upgrade_tips to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A
 * concrete subclass provides the views through the protected constructor.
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
 * Binding for dialog_code_upgrade_tips.
 */
public abstract class DialogCodeUpgradeTipsBinding extends ViewDataBinding {
  /**
   * These three fields are final and non-null, each set once at construction from an id-bearing
   * view in the layout.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvUpgradeContent;

  /**
   * Parameters follow field order: tvCancel, tvConfirm, then tvUpgradeContent.
   */
  protected DialogCodeUpgradeTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvUpgradeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvUpgradeContent = tvUpgradeContent;
  }

  @NonNull
  public static DialogCodeUpgradeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCodeUpgradeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCodeUpgradeTipsBinding>inflateInternal(inflater, R.layout.dialog_code_upgrade_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCodeUpgradeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCodeUpgradeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCodeUpgradeTipsBinding>inflateInternal(inflater, R.layout.dialog_code_upgrade_tips, null, false, component);
  }

  /**
   * Expects a root view already inflated from dialog_code_upgrade_tips.
   */
  public static DialogCodeUpgradeTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCodeUpgradeTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for this layout id is narrowed to this type.
    return (DialogCodeUpgradeTipsBinding)bind(component, view, R.layout.dialog_code_upgrade_tips);
  }
}
