/*
 * Holds typed references to eight views of the dialog_code_upgrade layout and static factories
 * that inflate that layout or bind an already inflated root. Every factory passes the same layout
 * resource to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass
 * supplies the views through the protected constructor in field order.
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
 * Binding for dialog_code_upgrade.
 */
public abstract class DialogCodeUpgradeBinding extends ViewDataBinding {
  /**
   * The view fields are non-null and final, set once at construction from the views carrying these
   * ids in the layout.
   */
  @NonNull
  public final ProgressBar pbUpgrade;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvUpgradeCode;

  @NonNull
  public final TextView tvUpgradeContent;

  @NonNull
  public final TextView tvUpgradeSize;

  @NonNull
  public final TextView tvUpgradeTitle;

  @NonNull
  public final TextView tvUpgradeWarmTips;

  /**
   * The view parameters follow alphabetical field order, so pbUpgrade comes first even though it
   * is slot 6 in the implementation.
   */
  protected DialogCodeUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbUpgrade, TextView tvCancel, TextView tvConfirm, TextView tvUpgradeCode,
      TextView tvUpgradeContent, TextView tvUpgradeSize, TextView tvUpgradeTitle,
      TextView tvUpgradeWarmTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbUpgrade = pbUpgrade;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvUpgradeCode = tvUpgradeCode;
    this.tvUpgradeContent = tvUpgradeContent;
    this.tvUpgradeSize = tvUpgradeSize;
    this.tvUpgradeTitle = tvUpgradeTitle;
    this.tvUpgradeWarmTips = tvUpgradeWarmTips;
  }

  /**
   * Delegates with DataBindingUtil's default component; root gives layout parameters and, when
   * attachToRoot is true, also becomes the parent.
   */
  @NonNull
  public static DialogCodeUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCodeUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both explicit-component inflate paths name R.layout.dialog_code_upgrade, so the layout
    // resource must change in both places together.
    return ViewDataBinding.<DialogCodeUpgradeBinding>inflateInternal(inflater, R.layout.dialog_code_upgrade, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, leaving the caller to place the root.
   */
  @NonNull
  public static DialogCodeUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCodeUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCodeUpgradeBinding>inflateInternal(inflater, R.layout.dialog_code_upgrade, null, false, component);
  }

  /**
   * Expects a root view already inflated from dialog_code_upgrade.
   */
  public static DialogCodeUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCodeUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for this layout id is narrowed to this type.
    return (DialogCodeUpgradeBinding)bind(component, view, R.layout.dialog_code_upgrade);
  }
}
