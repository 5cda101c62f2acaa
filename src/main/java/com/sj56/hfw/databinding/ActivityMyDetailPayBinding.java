/*
 * Gives typed access to the pay-detail screen's views and two bindable variables, a view model and
 * a presenter, for the activity_my_detail_pay layout. Callers obtain an instance through inflate
 * or bind. Each overload without a component argument passes DataBindingUtil's default component
 * to its deprecated twin, and that twin hands the layout id to ViewDataBinding.inflateInternal or
 * bind. A subclass supplies the views through the protected constructor and implements both
 * setters, so it decides what a new value triggers. The getters read the protected fields
 * directly.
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
import com.sj56.hfw.presentation.user.mypay.detail.MyPayDetaiPresenter;
import com.sj56.hfw.presentation.user.mypay.detail.MyPayDetailViewModel;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityMyDetailPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoNet;

  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final LinearLayout promptMessageLl;

  @NonNull
  public final RelativeLayout rlNoNet;

  @NonNull
  public final RecyclerView rvPayDetail;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAgainLoad;

  @NonNull
  public final TextView tvNoNet;

  /**
   * Written only by the subclass's setVm; getVm returns it as stored, and it may be null.
   */
  @Bindable
  protected MyPayDetailViewModel mVm;

  /**
   * Written by the subclass's setPresenter; null until a presenter is set.
   */
  @Bindable
  protected MyPayDetaiPresenter mPresenter;

  /**
   * The subclass picks each view out of its bindings array in this parameter order.
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
   * listeners.
   */
  protected ActivityMyDetailPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoNet, LinearLayout leftImgIv, LinearLayout promptMessageLl,
      RelativeLayout rlNoNet, RecyclerView rvPayDetail, StatusBar statusBar,
      RelativeLayout titleRl, TextView titleTv, TextView tvAgainLoad, TextView tvNoNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoNet = ivNoNet;
    this.leftImgIv = leftImgIv;
    this.promptMessageLl = promptMessageLl;
    this.rlNoNet = rlNoNet;
    this.rvPayDetail = rvPayDetail;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvAgainLoad = tvAgainLoad;
    this.tvNoNet = tvNoNet;
  }

  /**
   * Abstract so the subclass chooses which dirty flags, if any, a new view model raises.
   */
  public abstract void setVm(@Nullable MyPayDetailViewModel vm);

  @Nullable
  public MyPayDetailViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract so the subclass can mark the presenter dirty and notify listeners.
   */
  public abstract void setPresenter(@Nullable MyPayDetaiPresenter presenter);

  @Nullable
  public MyPayDetaiPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * root and attachToRoot follow LayoutInflater's rules: when attachToRoot is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityMyDetailPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDetailPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the component argument is passed through
    // unchanged.
    return ViewDataBinding.<ActivityMyDetailPayBinding>inflateInternal(inflater, R.layout.activity_my_detail_pay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static ActivityMyDetailPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDetailPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyDetailPayBinding>inflateInternal(inflater, R.layout.activity_my_detail_pay, null, false, component);
  }

  /**
   * Works on a view already inflated from activity_my_detail_pay rather than inflating a new one.
   */
  public static ActivityMyDetailPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDetailPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to this layout's binding.
    return (ActivityMyDetailPayBinding)bind(component, view, R.layout.activity_my_detail_pay);
  }
}
