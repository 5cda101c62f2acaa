/*
 * Gives typed access to the wallet screen's views (title bar, tab layout, pager, marquee text and
 * a loading container) and one bindable MyPayViewModel for the activity_my_wallet4 layout. The
 * inflate and bind overloads without a component use DataBindingUtil's default and delegate to
 * their deprecated twins, which pass the layout id to ViewDataBinding. A subclass supplies the
 * views through the protected constructor and decides what setVm triggers.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.sj56.hfw.R;
import com.sj56.hfw.presentation.user.mypay.MyPayViewModel;
import com.sj56.hfw.widget.MarqueeTextView;
import com.sj56.hfw.widget.NoScrollViewPager;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityMyWallet4Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ivLoading;

  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final TabLayout tabTixian;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MarqueeTextView tvMarquee;

  @NonNull
  public final NoScrollViewPager vpTixian;

  /**
   * Written only by the subclass's setVm; getVm returns it unchanged, possibly null.
   */
  @Bindable
  protected MyPayViewModel mVm;

  /**
   * Views arrive in this parameter order from the subclass's bindings array. _localFieldCount
   * tells ViewDataBinding how many observables to track.
   */
  protected ActivityMyWallet4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ivLoading, LinearLayout leftImgIv, StatusBar statusBar, TabLayout tabTixian,
      RelativeLayout titleRl, TextView titleTv, MarqueeTextView tvMarquee,
      NoScrollViewPager vpTixian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.leftImgIv = leftImgIv;
    this.statusBar = statusBar;
    this.tabTixian = tabTixian;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvMarquee = tvMarquee;
    this.vpTixian = vpTixian;
  }

  /**
   * Abstract so the subclass chooses which dirty flags, if any, a new model raises.
   */
  public abstract void setVm(@Nullable MyPayViewModel vm);

  @Nullable
  public MyPayViewModel getVm() {
    return mVm;
  }

  /**
   * root and attachToRoot follow LayoutInflater's rules: with attachToRoot false, root only
   * provides layout parameters.
   */
  @NonNull
  public static ActivityMyWallet4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWallet4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id keeps every inflate overload tied to activity_my_wallet4.
    return ViewDataBinding.<ActivityMyWallet4Binding>inflateInternal(inflater, R.layout.activity_my_wallet4, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller must add the returned root to a hierarchy.
   */
  @NonNull
  public static ActivityMyWallet4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWallet4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWallet4Binding>inflateInternal(inflater, R.layout.activity_my_wallet4, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout instead of creating new views.
   */
  public static ActivityMyWallet4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWallet4Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_wallet4.
    return (ActivityMyWallet4Binding)bind(component, view, R.layout.activity_my_wallet4);
  }
}
