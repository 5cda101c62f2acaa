/*
 * Gives typed access to the seventeen views of the activity_drawpay_success_new layout and holds
 * its bindable DrawPaySuccessViewModel. Every inflate and bind factory ends in a ViewDataBinding
 * call with that layout id, using either a component the caller passes or the default one from
 * DataBindingUtil. The concrete subclass passes the views into the protected constructor in a
 * fixed order and implements setVm, and getVm reads the stored model back.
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

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.user.mypay.DrawPaySuccessViewModel;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityDrawpaySuccessNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout helpLl;

  @NonNull
  public final ImageView ivDrawSuccess;

  @NonNull
  public final ImageView ivPayStatus;

  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final LinearLayout llFailDescItem;

  @NonNull
  public final LinearLayout llWithdrawInfoItem;

  @NonNull
  public final RelativeLayout rlSuccessTime;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPayDesign;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvSuccessTime;

  @NonNull
  public final TextView tvWithdrawMoney;

  @NonNull
  public final TextView tvWithdrawType;

  /**
   * Set only through the subclass's setVm, and null until then.
   */
  @Bindable
  protected DrawPaySuccessViewModel mVm;

  /**
   * Stores the seventeen views as given, with no null checks; _localFieldCount goes to the base
   * class as the number of observable slots.
   */
  protected ActivityDrawpaySuccessNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout helpLl, ImageView ivDrawSuccess, ImageView ivPayStatus,
      LinearLayout leftImgIv, LinearLayout llFailDescItem, LinearLayout llWithdrawInfoItem,
      RelativeLayout rlSuccessTime, StatusBar statusBar, RelativeLayout titleRl, TextView titleTv,
      TextView tvApplyTime, TextView tvDesc, TextView tvPayDesign, TextView tvPayStatus,
      TextView tvSuccessTime, TextView tvWithdrawMoney, TextView tvWithdrawType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpLl = helpLl;
    this.ivDrawSuccess = ivDrawSuccess;
    this.ivPayStatus = ivPayStatus;
    this.leftImgIv = leftImgIv;
    this.llFailDescItem = llFailDescItem;
    this.llWithdrawInfoItem = llWithdrawInfoItem;
    this.rlSuccessTime = rlSuccessTime;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvApplyTime = tvApplyTime;
    this.tvDesc = tvDesc;
    this.tvPayDesign = tvPayDesign;
    this.tvPayStatus = tvPayStatus;
    this.tvSuccessTime = tvSuccessTime;
    this.tvWithdrawMoney = tvWithdrawMoney;
    this.tvWithdrawType = tvWithdrawType;
  }

  /**
   * The subclass decides what storing a new model triggers; the annotation allows null.
   */
  public abstract void setVm(@Nullable DrawPaySuccessViewModel vm);

  @Nullable
  public DrawPaySuccessViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDrawpaySuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawpaySuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the binding for activity_drawpay_success_new; with attachToRoot true, the root view
    // is also added to root.
    return ViewDataBinding.<ActivityDrawpaySuccessNewBinding>inflateInternal(inflater, R.layout.activity_drawpay_success_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrawpaySuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawpaySuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityDrawpaySuccessNewBinding>inflateInternal(inflater, R.layout.activity_drawpay_success_new, null, false, component);
  }

  public static ActivityDrawpaySuccessNewBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrawpaySuccessNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for the view is of this type.
    return (ActivityDrawpaySuccessNewBinding)bind(component, view, R.layout.activity_drawpay_success_new);
  }
}
