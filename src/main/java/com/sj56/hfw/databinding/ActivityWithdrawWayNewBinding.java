/*
 * Gives typed access to the views of activity_withdraw_way_new plus one bindable
 * WithdrawWayViewModel kept in mVm. The views are a status bar and title row, a RecyclerView with
 * its no-data placeholder, an add-bank-card row and a note row held in llNote. Every static
 * inflate or bind call ends in ViewDataBinding's inflateInternal or bind with this layout id.
 * DataBindingUtil's default component is supplied when the caller gives none. The concrete
 * subclass hands the mapped views to the protected constructor and implements setVm; getVm returns
 * whatever setVm last stored.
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

public abstract class ActivityWithdrawWayNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogoBank;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final LinearLayout llAddBankCard;

  /**
   * Typed only as View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View llBankCardLine;

  /**
   * Row that the subclass takes from slot 15 of its bindings array.
   */
  @NonNull
  public final LinearLayout llNote;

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
  public final TextView tvNameBank;

  @NonNull
  public final TextView tvNickNameBank;

  @NonNull
  public final TextView tvNoData;

  /**
   * Bindable property written only by the subclass's setVm. It stays null until a view model is
   * set.
   */
  @Bindable
  protected WithdrawWayViewModel mVm;

  /**
   * Stores fourteen views in parameter order. Many share a type, so the subclass must pass them in
   * exactly this order or widgets are silently swapped.
   */
  protected ActivityWithdrawWayNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogoBank, ImageView ivNoData, LinearLayout leftImgIv,
      LinearLayout llAddBankCard, View llBankCardLine, LinearLayout llNote,
      RecyclerView recyclerview, RelativeLayout rlNoData, StatusBar statusBar,
      RelativeLayout titleRl, TextView titleTv, TextView tvNameBank, TextView tvNickNameBank,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogoBank = ivLogoBank;
    this.ivNoData = ivNoData;
    this.leftImgIv = leftImgIv;
    this.llAddBankCard = llAddBankCard;
    this.llBankCardLine = llBankCardLine;
    this.llNote = llNote;
    this.recyclerview = recyclerview;
    this.rlNoData = rlNoData;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvNameBank = tvNameBank;
    this.tvNickNameBank = tvNickNameBank;
    this.tvNoData = tvNoData;
  }

  /**
   * Also reached through setVariable with the vm variable id.
   */
  public abstract void setVm(@Nullable WithdrawWayViewModel vm);

  /**
   * Returns null if setVm was never called.
   */
  @Nullable
  public WithdrawWayViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWithdrawWayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. With attachToRoot false, the parent only
    // provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawWayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument types the result for this layout id without a cast.
    return ViewDataBinding.<ActivityWithdrawWayNewBinding>inflateInternal(inflater, R.layout.activity_withdraw_way_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawWayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with the default component: no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawWayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the caller to add the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityWithdrawWayNewBinding>inflateInternal(inflater, R.layout.activity_withdraw_way_new, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component.
   */
  public static ActivityWithdrawWayNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWithdrawWayNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from activity_withdraw_way_new, whose layout id picks
    // the binding class.
    return (ActivityWithdrawWayNewBinding)bind(component, view, R.layout.activity_withdraw_way_new);
  }
}
