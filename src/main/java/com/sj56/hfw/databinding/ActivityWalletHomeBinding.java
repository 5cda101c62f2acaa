/*
 * Holds typed references to the thirteen id-tagged views of the activity_wallet_home layout and
 * offers static ways to obtain such a binding. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal with R.layout.activity_wallet_home, while bind wraps a view that
 * is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. The concrete subclass's
 * constructor supplies the views, already cast, in this class's parameter order.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.MarqueeTextView;

/**
 * Binding for activity_wallet_home.
 */
public abstract class ActivityWalletHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEyeSwitchHourly;

  @NonNull
  public final ImageView ivEyeSwitchSalary;

  @NonNull
  public final ImageView ivEyeSwitchTotal;

  @NonNull
  public final LinearLayout llHourlyContainer;

  @NonNull
  public final LinearLayout llServiceFeeItem;

  @NonNull
  public final TextView tvBalanceHourly;

  @NonNull
  public final TextView tvBalanceSalary;

  /**
   * MarqueeTextView is this app's own widget class, so the view tagged tv_marquee must be one of
   * those or the subclass's cast fails.
   */
  @NonNull
  public final MarqueeTextView tvMarquee;

  @NonNull
  public final TextView tvSeeDetailHourly;

  @NonNull
  public final TextView tvSeeDetailSalary;

  @NonNull
  public final TextView tvTotalBalance;

  @NonNull
  public final TextView tvWithdrawHourly;

  @NonNull
  public final TextView tvWithdrawSalary;

  /**
   * Parameters follow alphabetical field order rather than layout order. Each view is stored as
   * given, and _localFieldCount goes to ViewDataBinding as the number of observed fields, which
   * the subclass passes as 0.
   */
  protected ActivityWalletHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEyeSwitchHourly, ImageView ivEyeSwitchSalary, ImageView ivEyeSwitchTotal,
      LinearLayout llHourlyContainer, LinearLayout llServiceFeeItem, TextView tvBalanceHourly,
      TextView tvBalanceSalary, MarqueeTextView tvMarquee, TextView tvSeeDetailHourly,
      TextView tvSeeDetailSalary, TextView tvTotalBalance, TextView tvWithdrawHourly,
      TextView tvWithdrawSalary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEyeSwitchHourly = ivEyeSwitchHourly;
    this.ivEyeSwitchSalary = ivEyeSwitchSalary;
    this.ivEyeSwitchTotal = ivEyeSwitchTotal;
    this.llHourlyContainer = llHourlyContainer;
    this.llServiceFeeItem = llServiceFeeItem;
    this.tvBalanceHourly = tvBalanceHourly;
    this.tvBalanceSalary = tvBalanceSalary;
    this.tvMarquee = tvMarquee;
    this.tvSeeDetailHourly = tvSeeDetailHourly;
    this.tvSeeDetailSalary = tvSeeDetailSalary;
    this.tvTotalBalance = tvTotalBalance;
    this.tvWithdrawHourly = tvWithdrawHourly;
    this.tvWithdrawSalary = tvWithdrawSalary;
  }

  @NonNull
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new root view; with
    // true, the inflated view is also added to root.
    return ViewDataBinding.<ActivityWalletHomeBinding>inflateInternal(inflater, R.layout.activity_wallet_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes of the XML root have nothing to resolve against, so
    // the caller must give layout parameters when adding the view.
    return ViewDataBinding.<ActivityWalletHomeBinding>inflateInternal(inflater, R.layout.activity_wallet_home, null, false, component);
  }

  public static ActivityWalletHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_wallet_home layout; the binding found or
    // created for it is cast to this type.
    return (ActivityWalletHomeBinding)bind(component, view, R.layout.activity_wallet_home);
  }
}
