/*
 * Provides the entry points for the item_wallet_home_header layout, which exposes no named views
 * or variables. The inflate overloads inflate that fixed layout through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view. A caller can reach
 * only the root through getRoot.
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

/**
 * Binding for item_wallet_home_header.
 */
public abstract class ItemWalletHomeHeaderBinding extends ViewDataBinding {
  /**
   * Passes straight to ViewDataBinding; there are no view fields to store.
   */
  protected ItemWalletHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemWalletHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root, as with LayoutInflater.
    return ViewDataBinding.<ItemWalletHomeHeaderBinding>inflateInternal(inflater, R.layout.item_wallet_home_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemWalletHomeHeaderBinding>inflateInternal(inflater, R.layout.item_wallet_home_header, null, false, component);
  }

  public static ItemWalletHomeHeaderBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletHomeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the binding for this layout id on the view, so the cast matches.
    return (ItemWalletHomeHeaderBinding)bind(component, view, R.layout.item_wallet_home_header);
  }
}
