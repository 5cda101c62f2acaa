/*
 * Gives typed access to the views of the activity_drawpay_success layout and holds its bindable
 * view model. Callers get an instance from an inflate or bind factory, which delegates to
 * ViewDataBinding with that layout id and either the given or the default component. The concrete
 * subclass supplies the views through the protected constructor and implements setVm. The view
 * fields are final and set once, so they stay the same for the binding's lifetime.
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

public abstract class ActivityDrawpaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout helpLl;

  @NonNull
  public final ImageView ivDrawSuccess;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvLaunchName;

  @NonNull
  public final TextView tvPayDesign;

  @NonNull
  public final TextView tvPaySuccess;

  @NonNull
  public final TextView tvStatuTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Backing field for getVm; subclasses write it through setVm, and it is null until then.
   */
  @Bindable
  protected DrawPaySuccessViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the base class tracks; the views arrive in the
   * field order below and are stored without checks.
   */
  protected ActivityDrawpaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout helpLl, ImageView ivDrawSuccess, ImageView ivPayType, LinearLayout leftImgIv,
      StatusBar statusBar, RelativeLayout titleRl, TextView titleTv, TextView tvLaunchName,
      TextView tvPayDesign, TextView tvPaySuccess, TextView tvStatuTitle, TextView tvStatus,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpLl = helpLl;
    this.ivDrawSuccess = ivDrawSuccess;
    this.ivPayType = ivPayType;
    this.leftImgIv = leftImgIv;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvLaunchName = tvLaunchName;
    this.tvPayDesign = tvPayDesign;
    this.tvPaySuccess = tvPaySuccess;
    this.tvStatuTitle = tvStatuTitle;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  /**
   * Implemented by the concrete binding; the annotation allows null.
   */
  public abstract void setVm(@Nullable DrawPaySuccessViewModel vm);

  @Nullable
  public DrawPaySuccessViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDrawpaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawpaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityDrawpaySuccessBinding>inflateInternal(inflater, R.layout.activity_drawpay_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrawpaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawpaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<ActivityDrawpaySuccessBinding>inflateInternal(inflater, R.layout.activity_drawpay_success, null, false, component);
  }

  public static ActivityDrawpaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrawpaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_drawpay_success; the cast assumes the binding
    // found for that view is of this type.
    return (ActivityDrawpaySuccessBinding)bind(component, view, R.layout.activity_drawpay_success);
  }
}
