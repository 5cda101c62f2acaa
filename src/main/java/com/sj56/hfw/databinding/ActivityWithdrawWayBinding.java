/*
 * Exposes the views of the activity_withdraw_way layout plus one bindable WithdrawWayViewModel
 * held in mVm. The views are a status bar and title row, a RecyclerView with a no-data
 * placeholder, and an add-bank-card row. The static inflate and bind methods resolve to
 * ViewDataBinding's inflateInternal or bind with this layout id. They use DataBindingUtil's
 * default component when the caller gives none. The concrete subclass passes in the mapped views
 * and implements setVm; getVm returns what setVm last stored.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.user.mypay.withdraw.WithdrawWayViewModel;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityWithdrawWayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogoBank;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final LinearLayout llAddBankCard;

  /**
   * Typed as plain View rather than a layout class, so callers can use only View methods on it,
   * such as setVisibility.
   */
  @NonNull
  public final View llBankCardLine;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAvailableBank;

  @NonNull
  public final TextView tvNameBank;

  @NonNull
  public final TextView tvNickNameBank;

  @NonNull
  public final TextView tvNoData;

  /**
   * Marked Bindable so the library treats vm as a notifiable property. It is written only through
   * the subclass's setVm and is null until then.
   */
  @Bindable
  protected WithdrawWayViewModel mVm;

  /**
   * Stores fourteen views in the order the subclass passes them. Several parameters share the
   * ImageView, LinearLayout, RelativeLayout or TextView type, so a reordering would compile but
   * swap widgets.
   */
  protected ActivityWithdrawWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogoBank, ImageView ivNoData, LinearLayout leftImgIv, LinearLayout llAddBankCard,
      View llBankCardLine, RecyclerView recyclerview, RelativeLayout rlNoData, StatusBar statusBar,
      RelativeLayout titleRl, TextView titleTv, TextView tvAvailableBank, TextView tvNameBank,
      TextView tvNickNameBank, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogoBank = ivLogoBank;
    this.ivNoData = ivNoData;
    this.leftImgIv = leftImgIv;
    this.llAddBankCard = llAddBankCard;
    this.llBankCardLine = llBankCardLine;
    this.recyclerview = recyclerview;
    this.rlNoData = rlNoData;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvAvailableBank = tvAvailableBank;
    this.tvNameBank = tvNameBank;
    this.tvNickNameBank = tvNickNameBank;
    this.tvNoData = tvNoData;
  }

  /**
   * Also reached through setVariable when the vm variable id is given.
   */
  public abstract void setVm(@Nullable WithdrawWayViewModel vm);

  /**
   * Returns null until setVm has been called.
   */
  @Nullable
  public WithdrawWayViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWithdrawWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false, the parent only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates with this class's layout id. The type argument fixes the return type without an
    // explicit cast.
    return ViewDataBinding.<ActivityWithdrawWayBinding>inflateInternal(inflater, R.layout.activity_withdraw_way, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityWithdrawWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means root layout params in the XML are not resolved against any container.
    return ViewDataBinding.<ActivityWithdrawWayBinding>inflateInternal(inflater, R.layout.activity_withdraw_way, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityWithdrawWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWithdrawWayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_withdraw_way. The layout id lets the
    // library pick the matching binding.
    return (ActivityWithdrawWayBinding)bind(component, view, R.layout.activity_withdraw_way);
  }
}
