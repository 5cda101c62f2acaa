/*
 * Declares seventeen typed view fields, one bindable view model and the factory methods for the
 * draw-salary-success layout. The protected constructor receives each view from a subclass and
 * stores it in a public final field, so the fields are fixed for the binding's life. mVm starts
 * null until a subclass's setVm assigns it, and getVm hands back whatever was last set. Overloads
 * without a component fall back to DataBindingUtil's default component and end in inflateInternal
 * or bind for R.layout.activity_draw_salary_success.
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

public abstract class ActivityDrawSalarySuccessBinding extends ViewDataBinding {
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
   * Protected so a subclass's setVm can write it; getVm returns it as is, possibly null.
   */
  @Bindable
  protected DrawPaySuccessViewModel mVm;

  /**
   * Parameters follow the field order, which is alphabetical by name. Arguments of the same type,
   * such as the eight TextViews, would swap silently if passed out of order.
   */
  protected ActivityDrawSalarySuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout helpLl, ImageView ivDrawSuccess, ImageView ivPayStatus,
      LinearLayout leftImgIv, LinearLayout llFailDescItem, LinearLayout llWithdrawInfoItem,
      RelativeLayout rlSuccessTime, StatusBar statusBar, RelativeLayout titleRl, TextView titleTv,
      TextView tvApplyTime, TextView tvDesc, TextView tvPayDesign, TextView tvPayStatus,
      TextView tvSuccessTime, TextView tvWithdrawMoney, TextView tvWithdrawType) {
    // _localFieldCount sizes the base class's table of observed fields.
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
   * A subclass implements this and stores the model in mVm.
   */
  public abstract void setVm(@Nullable DrawPaySuccessViewModel vm);

  @Nullable
  public DrawPaySuccessViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDrawSalarySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; attachToRoot true adds the new root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawSalarySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_draw_salary_success and returns the binding the base class builds for it.
    return ViewDataBinding.<ActivityDrawSalarySuccessBinding>inflateInternal(inflater, R.layout.activity_draw_salary_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrawSalarySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawSalarySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityDrawSalarySuccessBinding>inflateInternal(inflater, R.layout.activity_draw_salary_success, null, false, component);
  }

  public static ActivityDrawSalarySuccessBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrawSalarySuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from activity_draw_salary_success.
    return (ActivityDrawSalarySuccessBinding)bind(component, view, R.layout.activity_draw_salary_success);
  }
}
