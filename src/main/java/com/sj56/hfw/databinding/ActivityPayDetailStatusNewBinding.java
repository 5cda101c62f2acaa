/*
 * Holds typed references to eleven views of the pay-detail status layout, among them a status bar,
 * title row, pay-type icon and text, amount text, message text, two LinearLayouts and an
 * LFRecyclerView. It also holds a bindable MyPayDetailStatusViewModel. Static inflate and bind
 * methods create instances. Those without a component pass DataBindingUtil.getDefaultComponent()
 * to the overloads that take one, which use R.layout.activity_pay_detail_status_new. A subclass
 * implements setVm and supplies the views to the protected constructor.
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
import com.sj56.hfw.presentation.user.mypay.detail.MyPayDetailStatusViewModel;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityPayDetailStatusNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout lnData;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final LFRecyclerView rvPayDetail;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvDetailMoney;

  @NonNull
  public final TextView tvPayType;

  /**
   * Written only through the subclass's setVm; getVm returns it as stored, null until set.
   */
  @Bindable
  protected MyPayDetailStatusViewModel mVm;

  /**
   * Each of the eleven view arguments is stored in its same-named final field, so callers must
   * keep this order; _localFieldCount passes to ViewDataBinding.
   */
  protected ActivityPayDetailStatusNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPayType, LinearLayout leftImgIv, LinearLayout llNoData,
      LinearLayout lnData, TextView messageTv, LFRecyclerView rvPayDetail, StatusBar statusBar,
      RelativeLayout titleRl, TextView titleTv, TextView tvDetailMoney, TextView tvPayType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayType = ivPayType;
    this.leftImgIv = leftImgIv;
    this.llNoData = llNoData;
    this.lnData = lnData;
    this.messageTv = messageTv;
    this.rvPayDetail = rvPayDetail;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvDetailMoney = tvDetailMoney;
    this.tvPayType = tvPayType;
  }

  /**
   * The subclass decides how storing a model affects dirty flags and rebinding.
   */
  public abstract void setVm(@Nullable MyPayDetailStatusViewModel vm);

  @Nullable
  public MyPayDetailStatusViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPayDetailStatusNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayDetailStatusNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates activity_pay_detail_status_new, whatever component is passed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_detail_status_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayDetailStatusNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayDetailStatusNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave layout parameters unset until the view is added
    // somewhere.
    return ViewDataBinding.<ActivityPayDetailStatusNewBinding>inflateInternal(inflater, R.layout.activity_pay_detail_status_new, null, false, component);
  }

  public static ActivityPayDetailStatusNewBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayDetailStatusNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view against this layout id and casts it to this type.
    return (ActivityPayDetailStatusNewBinding)bind(component, view, R.layout.activity_pay_detail_status_new);
  }
}
