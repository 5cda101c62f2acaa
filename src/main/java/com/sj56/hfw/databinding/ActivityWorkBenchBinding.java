/*
 * Holds typed references to the views of the activity_work_bench layout that carry ids, plus the
 * bindable view-model reference mVm. Callers get an instance from one of the static inflate or
 * bind factories. These route to ViewDataBinding's inflateInternal or bind with the default
 * DataBindingComponent, and the library then builds the concrete subclass, whose constructor
 * passes the located views into the protected constructor here. After that, setVm supplies the
 * model, and the subclass keeps refreshLayout's refreshing state in step with it.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.beginwork.home.WorkBenchViewModel;
import com.sj56.hfw.widget.ScrollChildSwipeRefreshLayout;

/**
 * Abstract because setVm and the rebinding logic live in ActivityWorkBenchBindingImpl; callers
 * work against the fields and factories declared here.
 */
public abstract class ActivityWorkBenchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddressLogo;

  @NonNull
  public final ImageView ivAssociatePartner;

  @NonNull
  public final ImageView ivContractSign;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTab0;

  @NonNull
  public final ImageView ivTab1;

  /**
   * llContent is typed as a NestedScrollView despite its ll prefix, so casting it to LinearLayout
   * would fail.
   */
  @NonNull
  public final NestedScrollView llContent;

  @NonNull
  public final LinearLayout llHasGps;

  @NonNull
  public final LinearLayout llNoGps;

  @NonNull
  public final LinearLayout llOnlineService;

  @NonNull
  public final LinearLayout llReadyWork;

  @NonNull
  public final LinearLayout llScanToStart;

  @NonNull
  public final LinearLayout llServiceData;

  @NonNull
  public final LinearLayout llServiceDataItem;

  @NonNull
  public final LinearLayout llStarting;

  @NonNull
  public final LinearLayout llWarehouseAddress;

  @NonNull
  public final LinearLayout llWarehouseAddress2;

  @NonNull
  public final LinearLayout llWorkBench;

  @NonNull
  public final LinearLayout llWorkBenchItem;

  @NonNull
  public final LinearLayout llWorkBenchTabBar;

  @NonNull
  public final LinearLayout llWorkStatus;

  /**
   * refreshLayout is the view whose state the subclass drives from the model: its refreshing
   * indicator follows vm.loading on each rebind.
   */
  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlAssociatePartner;

  @NonNull
  public final RelativeLayout rlContractSign;

  @NonNull
  public final RelativeLayout rlRealName;

  @NonNull
  public final RelativeLayout rlWorkRecord;

  @NonNull
  public final RecyclerView rvWebsiteSignIn;

  @NonNull
  public final RecyclerView rvWorkingStatus;

  @NonNull
  public final TextView tvAssociatePartner;

  @NonNull
  public final TextView tvContractSign;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvScanToQuit;

  @NonNull
  public final TextView tvScanToSign;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarehouseAddress;

  @NonNull
  public final TextView tvWarehouseAddress2;

  @NonNull
  public final TextView tvWorkRecord;

  @NonNull
  public final View viewContractSign;

  @NonNull
  public final View viewReady;

  @NonNull
  public final View viewRealName;

  /**
   * Protected so the subclass's setVm can assign it; after assigning, that setVm notifies property
   * id 5, which the subclass's setVariable treats as the vm variable.
   */
  @Bindable
  protected WorkBenchViewModel mVm;

  /**
   * Each view argument is stored in the matching final field; _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve, and the Impl passes 2 (the model and its
   * loading flag).
   */
  protected ActivityWorkBenchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddressLogo, ImageView ivAssociatePartner, ImageView ivContractSign,
      ImageView ivRealName, ImageView ivRecord, ImageView ivTab0, ImageView ivTab1,
      NestedScrollView llContent, LinearLayout llHasGps, LinearLayout llNoGps,
      LinearLayout llOnlineService, LinearLayout llReadyWork, LinearLayout llScanToStart,
      LinearLayout llServiceData, LinearLayout llServiceDataItem, LinearLayout llStarting,
      LinearLayout llWarehouseAddress, LinearLayout llWarehouseAddress2, LinearLayout llWorkBench,
      LinearLayout llWorkBenchItem, LinearLayout llWorkBenchTabBar, LinearLayout llWorkStatus,
      ScrollChildSwipeRefreshLayout refreshLayout, RelativeLayout rlAssociatePartner,
      RelativeLayout rlContractSign, RelativeLayout rlRealName, RelativeLayout rlWorkRecord,
      RecyclerView rvWebsiteSignIn, RecyclerView rvWorkingStatus, TextView tvAssociatePartner,
      TextView tvContractSign, TextView tvQuit, TextView tvRealName, TextView tvScanToQuit,
      TextView tvScanToSign, TextView tvStartTime, TextView tvTab0, TextView tvTab1, TextView tvTime,
      TextView tvWarehouseAddress, TextView tvWarehouseAddress2, TextView tvWorkRecord,
      View viewContractSign, View viewReady, View viewRealName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddressLogo = ivAddressLogo;
    this.ivAssociatePartner = ivAssociatePartner;
    this.ivContractSign = ivContractSign;
    this.ivRealName = ivRealName;
    this.ivRecord = ivRecord;
    this.ivTab0 = ivTab0;
    this.ivTab1 = ivTab1;
    this.llContent = llContent;
    this.llHasGps = llHasGps;
    this.llNoGps = llNoGps;
    this.llOnlineService = llOnlineService;
    this.llReadyWork = llReadyWork;
    this.llScanToStart = llScanToStart;
    this.llServiceData = llServiceData;
    this.llServiceDataItem = llServiceDataItem;
    this.llStarting = llStarting;
    this.llWarehouseAddress = llWarehouseAddress;
    this.llWarehouseAddress2 = llWarehouseAddress2;
    this.llWorkBench = llWorkBench;
    this.llWorkBenchItem = llWorkBenchItem;
    this.llWorkBenchTabBar = llWorkBenchTabBar;
    this.llWorkStatus = llWorkStatus;
    this.refreshLayout = refreshLayout;
    this.rlAssociatePartner = rlAssociatePartner;
    this.rlContractSign = rlContractSign;
    this.rlRealName = rlRealName;
    this.rlWorkRecord = rlWorkRecord;
    this.rvWebsiteSignIn = rvWebsiteSignIn;
    this.rvWorkingStatus = rvWorkingStatus;
    this.tvAssociatePartner = tvAssociatePartner;
    this.tvContractSign = tvContractSign;
    this.tvQuit = tvQuit;
    this.tvRealName = tvRealName;
    this.tvScanToQuit = tvScanToQuit;
    this.tvScanToSign = tvScanToSign;
    this.tvStartTime = tvStartTime;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
    this.tvTime = tvTime;
    this.tvWarehouseAddress = tvWarehouseAddress;
    this.tvWarehouseAddress2 = tvWarehouseAddress2;
    this.tvWorkRecord = tvWorkRecord;
    this.viewContractSign = viewContractSign;
    this.viewReady = viewReady;
    this.viewRealName = viewRealName;
  }

  /**
   * Implemented by the subclass, which also registers the model for change notifications and
   * schedules a rebind; passing null clears the model, and on the next rebind the refresh
   * indicator is switched off.
   */
  public abstract void setVm(@Nullable WorkBenchViewModel vm);

  @Nullable
  public WorkBenchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWorkBenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instead.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityWorkBenchBinding>inflateInternal(inflater, R.layout.activity_work_bench, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityWorkBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent) {
    return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instead.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityWorkBenchBinding>inflateInternal(inflater, R.layout.activity_work_bench, group, attachToParent, _bindingComponent);
  }

  @NonNull
  public static ActivityWorkBenchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instead.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkBenchBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast holds because the library maps R.layout.activity_work_bench to this binding type.
    return (ActivityWorkBenchBinding)bind(_bindingComponent, view, R.layout.activity_work_bench);
  }
}
