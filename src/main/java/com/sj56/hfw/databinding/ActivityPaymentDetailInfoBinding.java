/*
 * Declares typed references to fifteen views of the payment detail info layout and the static
 * factories that inflate or bind it. Every inflate overload ends in inflateInternal with
 * R.layout.activity_payment_detail_info, and both bind overloads go to the base bind with that id.
 * Overloads without a component use DataBindingUtil's default. The view references are final and
 * are assigned only in the constructor, so a subclass must locate each view before calling it.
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

public abstract class ActivityPaymentDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final LinearLayout llApplyTime;

  @NonNull
  public final LinearLayout llDelNum;

  @NonNull
  public final LinearLayout llWithdrawType;

  @NonNull
  public final LinearLayout lnData;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvDelNum;

  @NonNull
  public final TextView tvDetailMoney;

  @NonNull
  public final TextView tvMoneyFrom;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSuccessTime;

  @NonNull
  public final TextView tvSuccessTimeName;

  @NonNull
  public final TextView tvWithdrawType;

  /**
   * Parameters follow the field names alphabetically, not the views' places in the layout. A
   * subclass must pass each view in exactly this position, because many share a type (four
   * LinearLayouts, ten TextViews) and a swapped argument would still compile.
   */
  protected ActivityPaymentDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPayType, LinearLayout llApplyTime, LinearLayout llDelNum,
      LinearLayout llWithdrawType, LinearLayout lnData, TextView tvApplyTime, TextView tvDelNum,
      TextView tvDetailMoney, TextView tvMoneyFrom, TextView tvPayType, TextView tvRemarks,
      TextView tvStatus, TextView tvSuccessTime, TextView tvSuccessTimeName,
      TextView tvWithdrawType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayType = ivPayType;
    this.llApplyTime = llApplyTime;
    this.llDelNum = llDelNum;
    this.llWithdrawType = llWithdrawType;
    this.lnData = lnData;
    this.tvApplyTime = tvApplyTime;
    this.tvDelNum = tvDelNum;
    this.tvDetailMoney = tvDetailMoney;
    this.tvMoneyFrom = tvMoneyFrom;
    this.tvPayType = tvPayType;
    this.tvRemarks = tvRemarks;
    this.tvStatus = tvStatus;
    this.tvSuccessTime = tvSuccessTime;
    this.tvSuccessTimeName = tvSuccessTimeName;
    this.tvWithdrawType = tvWithdrawType;
  }

  @NonNull
  public static ActivityPaymentDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPaymentDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding as this type. root and
    // attachToRoot act as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityPaymentDetailInfoBinding>inflateInternal(inflater, R.layout.activity_payment_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which passes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPaymentDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the new view tree detached.
    return ViewDataBinding.<ActivityPaymentDetailInfoBinding>inflateInternal(inflater, R.layout.activity_payment_detail_info, null, false, component);
  }

  public static ActivityPaymentDetailInfoBinding bind(@NonNull View view) {
    // Expects view to be the root of an already inflated activity_payment_detail_info layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPaymentDetailInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind producing the binding registered for this layout id.
    return (ActivityPaymentDetailInfoBinding)bind(component, view, R.layout.activity_payment_detail_info);
  }
}
