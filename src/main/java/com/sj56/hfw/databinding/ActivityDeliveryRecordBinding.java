/*
 * Declares thirteen typed view fields and the factory methods for the delivery-record layout. The
 * protected constructor takes each view from the subclass and stores it in a public final field,
 * fixed for the binding's life. No bindable variable is declared, so the class carries views only.
 * Overloads without a component use DataBindingUtil's default component and end in inflateInternal
 * or bind for R.layout.activity_delivery_record.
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
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

public abstract class ActivityDeliveryRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout indicateView;

  @NonNull
  public final ImageView ivAppliedDot;

  @NonNull
  public final ImageView ivNotFitDot;

  @NonNull
  public final ImageView ivWaitInductionDot;

  @NonNull
  public final ImageView ivWaitInterview;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final LFRecyclerView recyclerview;

  @NonNull
  public final TextView tvApplied;

  @NonNull
  public final TextView tvNotFit;

  @NonNull
  public final TextView tvWaitInduction;

  @NonNull
  public final TextView tvWaitInterview;

  /**
   * Parameters follow the field order, which is alphabetical by field name, not the slot order in
   * the layout.
   */
  protected ActivityDeliveryRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout indicateView, ImageView ivAppliedDot,
      ImageView ivNotFitDot, ImageView ivWaitInductionDot, ImageView ivWaitInterview,
      LinearLayout llBottomTab, LinearLayout llNoData, TextView messageTv,
      LFRecyclerView recyclerview, TextView tvApplied, TextView tvNotFit, TextView tvWaitInduction,
      TextView tvWaitInterview) {
    // The subclass passes 0 here, because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as given; the subclass supplies each view from the slots mapBindings filled.
    this.indicateView = indicateView;
    this.ivAppliedDot = ivAppliedDot;
    this.ivNotFitDot = ivNotFitDot;
    this.ivWaitInductionDot = ivWaitInductionDot;
    this.ivWaitInterview = ivWaitInterview;
    this.llBottomTab = llBottomTab;
    this.llNoData = llNoData;
    this.messageTv = messageTv;
    this.recyclerview = recyclerview;
    this.tvApplied = tvApplied;
    this.tvNotFit = tvNotFit;
    this.tvWaitInduction = tvWaitInduction;
    this.tvWaitInterview = tvWaitInterview;
  }

  @NonNull
  public static ActivityDeliveryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the new root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_delivery_record and returns the binding the base class builds for it.
    return ViewDataBinding.<ActivityDeliveryRecordBinding>inflateInternal(inflater, R.layout.activity_delivery_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeliveryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityDeliveryRecordBinding>inflateInternal(inflater, R.layout.activity_delivery_record, null, false, component);
  }

  public static ActivityDeliveryRecordBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliveryRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from activity_delivery_record.
    return (ActivityDeliveryRecordBinding)bind(component, view, R.layout.activity_delivery_record);
  }
}
