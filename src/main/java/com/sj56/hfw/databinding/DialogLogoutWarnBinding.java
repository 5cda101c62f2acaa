/*
 * Holds typed references to the two views of the dialog_logout_warn layout and offers static
 * factories that inflate that layout or bind an already inflated root. Each factory passes
 * R.layout.dialog_logout_warn to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A
 * concrete subclass supplies tvLeft and tvRight through the protected constructor.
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
 * Binding for dialog_logout_warn.
 */
public abstract class DialogLogoutWarnBinding extends ViewDataBinding {
  /**
   * Both view fields are final and non-null, set once at construction from id-bearing views in the
   * layout.
   */
  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Parameters follow field order, tvLeft then tvRight.
   */
  protected DialogLogoutWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @NonNull
  public static DialogLogoutWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLogoutWarnBinding>inflateInternal(inflater, R.layout.dialog_logout_warn, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogoutWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLogoutWarnBinding>inflateInternal(inflater, R.layout.dialog_logout_warn, null, false, component);
  }

  /**
   * Expects a root view already inflated from dialog_logout_warn.
   */
  public static DialogLogoutWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogoutWarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for this layout id is narrowed to this type.
    return (DialogLogoutWarnBinding)bind(component, view, R.layout.dialog_logout_warn);
  }
}
