/*
 * Holds typed references to the views of the activity_withdraw_to_bankcard layout and offers
 * static factories that either inflate that layout or bind a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * resource. The library then builds a concrete subclass, which fills the eight final view fields
 * through the protected constructor.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.ClearEditText;
import com.sj56.hfw.widget.MarqueeTextView;

/**
 * Binding for activity_withdraw_to_bankcard.
 */
public abstract class ActivityWithdrawToBankcardBinding extends ViewDataBinding {
  /**
   * The view fields are final and non-null because each is resolved once, at construction, from a
   * view carrying an id in the layout; inflating again produces a new binding rather than
   * refreshing these fields.
   */
  @NonNull
  public final ClearEditText etOutMoney;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final RelativeLayout rlSelectBankcard;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final MarqueeTextView tvMarquee;

  @NonNull
  public final TextView tvSelectBank;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvWithdrawAll;

  /**
   * Subclasses pass the views in alphabetical field order, not layout order; _localFieldCount is
   * the number of observable fields the subclass watches.
   */
  protected ActivityWithdrawToBankcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etOutMoney, ImageView ivBankLogo, RelativeLayout rlSelectBankcard,
      TextView tvEnsure, MarqueeTextView tvMarquee, TextView tvSelectBank, TextView tvTotalMoney,
      TextView tvWithdrawAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOutMoney = etOutMoney;
    this.ivBankLogo = ivBankLogo;
    this.rlSelectBankcard = rlSelectBankcard;
    this.tvEnsure = tvEnsure;
    this.tvMarquee = tvMarquee;
    this.tvSelectBank = tvSelectBank;
    this.tvTotalMoney = tvTotalMoney;
    this.tvWithdrawAll = tvWithdrawAll;
  }

  /**
   * Uses the component registered with DataBindingUtil; with attachToRoot false, root only
   * supplies layout parameters, following LayoutInflater rules.
   */
  @NonNull
  public static ActivityWithdrawToBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawToBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast at
    // the call site.
    return ViewDataBinding.<ActivityWithdrawToBankcardBinding>inflateInternal(inflater, R.layout.activity_withdraw_to_bankcard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityWithdrawToBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawToBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawToBankcardBinding>inflateInternal(inflater, R.layout.activity_withdraw_to_bankcard, null, false, component);
  }

  /**
   * Expects the root view of an already inflated activity_withdraw_to_bankcard, such as an
   * activity's content view.
   */
  public static ActivityWithdrawToBankcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawToBankcardBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding for the layout id, so the cast narrows
    // it to this type.
    return (ActivityWithdrawToBankcardBinding)bind(component, view, R.layout.activity_withdraw_to_bankcard);
  }
}
