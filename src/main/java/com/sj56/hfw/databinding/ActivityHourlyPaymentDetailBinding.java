/*
 * Declares typed handles for the views of the activity_hourly_payment_detail layout, plus the
 * static entry points that produce them. The inflate overloads that take no component look up
 * DataBindingUtil's default component and pass it on. The component overloads then hand the layout
 * id to ViewDataBinding.inflateInternal, and bind does the same for a view that is already
 * inflated. A subclass constructor fills each field once with a view it has located.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

public abstract class ActivityHourlyPaymentDetailBinding extends ViewDataBinding {
  public final ImageView ivNoData;

  public final LinearLayout llSelectTime;

  public final LFRecyclerView recyclerview;

  public final RelativeLayout rlNoData;

  public final TextView tvNoData;

  public final TextView tvSelectTime;

  /**
   * Subclasses pass in the views they found in the inflated tree. _localFieldCount tells the base
   * class how many observable local fields it must track.
   */
  protected ActivityHourlyPaymentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNoData, LinearLayout llSelectTime,
      LFRecyclerView recyclerview, RelativeLayout rlNoData, TextView tvNoData,
      TextView tvSelectTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.llSelectTime = llSelectTime;
    this.recyclerview = recyclerview;
    this.rlNoData = rlNoData;
    this.tvNoData = tvNoData;
    this.tvSelectTime = tvSelectTime;
  }

  public static ActivityHourlyPaymentDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHourlyPaymentDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityHourlyPaymentDetailBinding>inflateInternal(inflater, R.layout.activity_hourly_payment_detail, root, attachToRoot, component);
  }

  public static ActivityHourlyPaymentDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHourlyPaymentDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent means the inflated root gets no layout params from a container until it is
    // attached somewhere.
    return ViewDataBinding.<ActivityHourlyPaymentDetailBinding>inflateInternal(inflater, R.layout.activity_hourly_payment_detail, null, false, component);
  }

  public static ActivityHourlyPaymentDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHourlyPaymentDetailBinding bind(View view,
      Object component) {
    // The layout id lets the library match view to the implementation registered for this layout.
    return (ActivityHourlyPaymentDetailBinding)bind(component, view, R.layout.activity_hourly_payment_detail);
  }
}
