/*
 * Declares the typed view fields of the payment detail layout and the static entry points that
 * create a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.activity_payment_detail, and both bind overloads end in the base bind with the same
 * layout id. The overloads that omit the component fill in DataBindingUtil's default. The six
 * fields are set once in the constructor from views a concrete subclass has already located, so
 * they stay fixed for the binding's lifetime.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

public abstract class ActivityPaymentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final LFRecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectTime;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The view
   * arguments must arrive in exactly this order.
   */
  protected ActivityPaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoData, LinearLayout llSelectTime, LFRecyclerView recyclerview,
      RelativeLayout rlNoData, TextView tvNoData, TextView tvSelectTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.llSelectTime = llSelectTime;
    this.recyclerview = recyclerview;
    this.rlNoData = rlNoData;
    this.tvNoData = tvNoData;
    this.tvSelectTime = tvSelectTime;
  }

  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so the result is the same as calling the four-argument
    // overload with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentDetailBinding>inflateInternal(inflater, R.layout.activity_payment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater returns the new tree detached and
    // ignores the layout parameters of the root in the layout file.
    return ViewDataBinding.<ActivityPaymentDetailBinding>inflateInternal(inflater, R.layout.activity_payment_detail, null, false, component);
  }

  public static ActivityPaymentDetailBinding bind(@NonNull View view) {
    // view must be the root of an already inflated activity_payment_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPaymentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for this layout id.
    return (ActivityPaymentDetailBinding)bind(component, view, R.layout.activity_payment_detail);
  }
}
