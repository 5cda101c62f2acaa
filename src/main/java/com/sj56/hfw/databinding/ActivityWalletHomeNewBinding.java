/*
 * Holds typed references to the nineteen id-tagged views of the activity_wallet_home_new layout:
 * balance, detail and withdraw views for salary, hourly and service groups, plus a total and a
 * marquee. It also offers static ways to obtain such a binding. The inflate overloads create
 * R.layout.activity_wallet_home_new through ViewDataBinding.inflateInternal, while bind wraps a
 * view that is already inflated. Each overload without a component argument passes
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
 * Binding for activity_wallet_home_new.
 */
public abstract class ActivityWalletHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEyeSwitchHourly;

  @NonNull
  public final ImageView ivEyeSwitchSalary;

  @NonNull
  public final ImageView ivEyeSwitchService;

  @NonNull
  public final ImageView ivEyeSwitchTotal;

  @NonNull
  public final LinearLayout llHourlyContainer;

  @NonNull
  public final LinearLayout llServiceFeeContainer;

  @NonNull
  public final LinearLayout llServiceFeeItem;

  @NonNull
  public final TextView tvBalanceHourly;

  @NonNull
  public final TextView tvBalanceSalary;

  @NonNull
  public final TextView tvBalanceService;

  /**
   * Typed as the app's MarqueeTextView, so the view tagged tv_marquee must be of that class or the
   * subclass's cast fails.
   */
  @NonNull
  public final MarqueeTextView tvMarquee;

  @NonNull
  public final TextView tvProjectNameService;

  @NonNull
  public final TextView tvSeeDetailHourly;

  @NonNull
  public final TextView tvSeeDetailSalary;

  @NonNull
  public final TextView tvSeeDetailService;

  @NonNull
  public final TextView tvTotalBalance;

  @NonNull
  public final TextView tvWithdrawHourly;

  @NonNull
  public final TextView tvWithdrawSalary;

  @NonNull
  public final TextView tvWithdrawService;

  /**
   * Parameters are in alphabetical field order, which is not the order the views appear in the
   * layout. A subclass must pass each view in the matching position, or a view could land in the
   * wrong field whenever the types agree. _localFieldCount is handed to ViewDataBinding as the
   * number of observed fields.
   */
  protected ActivityWalletHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEyeSwitchHourly, ImageView ivEyeSwitchSalary, ImageView ivEyeSwitchService,
      ImageView ivEyeSwitchTotal, LinearLayout llHourlyContainer,
      LinearLayout llServiceFeeContainer, LinearLayout llServiceFeeItem,
      TextView tvBalanceHourly, TextView tvBalanceSalary, TextView tvBalanceService,
      MarqueeTextView tvMarquee, TextView tvProjectNameService, TextView tvSeeDetailHourly,
      TextView tvSeeDetailSalary, TextView tvSeeDetailService, TextView tvTotalBalance,
      TextView tvWithdrawHourly, TextView tvWithdrawSalary, TextView tvWithdrawService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEyeSwitchHourly = ivEyeSwitchHourly;
    this.ivEyeSwitchSalary = ivEyeSwitchSalary;
    this.ivEyeSwitchService = ivEyeSwitchService;
    this.ivEyeSwitchTotal = ivEyeSwitchTotal;
    this.llHourlyContainer = llHourlyContainer;
    this.llServiceFeeContainer = llServiceFeeContainer;
    this.llServiceFeeItem = llServiceFeeItem;
    this.tvBalanceHourly = tvBalanceHourly;
    this.tvBalanceSalary = tvBalanceSalary;
    this.tvBalanceService = tvBalanceService;
    this.tvMarquee = tvMarquee;
    this.tvProjectNameService = tvProjectNameService;
    this.tvSeeDetailHourly = tvSeeDetailHourly;
    this.tvSeeDetailSalary = tvSeeDetailSalary;
    this.tvSeeDetailService = tvSeeDetailService;
    this.tvTotalBalance = tvTotalBalance;
    this.tvWithdrawHourly = tvWithdrawHourly;
    this.tvWithdrawSalary = tvWithdrawSalary;
    this.tvWithdrawService = tvWithdrawService;
  }

  @NonNull
  public static ActivityWalletHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new root view; with
    // true, the inflated view is also added to root.
    return ViewDataBinding.<ActivityWalletHomeNewBinding>inflateInternal(inflater, R.layout.activity_wallet_home_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root view where
    // needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the XML root's layout_ attributes are not applied, so the caller must
    // set layout parameters when adding the view.
    return ViewDataBinding.<ActivityWalletHomeNewBinding>inflateInternal(inflater, R.layout.activity_wallet_home_new, null, false, component);
  }

  public static ActivityWalletHomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_wallet_home_new layout; the binding found or
    // created for it is cast to this type.
    return (ActivityWalletHomeNewBinding)bind(component, view, R.layout.activity_wallet_home_new);
  }
}
