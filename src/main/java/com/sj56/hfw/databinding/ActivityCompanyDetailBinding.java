/*
 * Declares typed view fields and factory methods for the company-detail layout. Subclasses pass
 * each view in through the protected constructor, so the public fields are fixed once built. mVm
 * is the one bindable variable and stays null until a subclass's setVm assigns it. Overloads
 * without a component fall back to DataBindingUtil's default component and end in inflateInternal
 * or bind for R.layout.activity_company_detail.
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
import com.sj56.hfw.presentation.WebViewViewModel;
import com.sj56.hfw.widget.LollipopFixedWebView;
import com.sj56.hfw.widget.MarqueeTextView;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityCompanyDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleClose;

  @NonNull
  public final ImageView ivTitleMore;

  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final LollipopFixedWebView mainWeb;

  @NonNull
  public final RelativeLayout rlRightToolbar;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MarqueeTextView tvMarquee;

  /**
   * Stays null until setVm assigns it, so getVm may return null.
   */
  @Bindable
  protected WebViewViewModel mVm;

  protected ActivityCompanyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitleClose, ImageView ivTitleMore, LinearLayout leftImgIv,
      LollipopFixedWebView mainWeb, RelativeLayout rlRightToolbar, StatusBar statusBar,
      RelativeLayout titleRl, TextView titleTv, MarqueeTextView tvMarquee) {
    // _localFieldCount sizes the base class's table of observed fields; the implementation passes
    // 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleClose = ivTitleClose;
    this.ivTitleMore = ivTitleMore;
    this.leftImgIv = leftImgIv;
    this.mainWeb = mainWeb;
    this.rlRightToolbar = rlRightToolbar;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvMarquee = tvMarquee;
  }

  /**
   * Implemented by the subclass, which also routes matching setVariable calls here.
   */
  public abstract void setVm(@Nullable WebViewViewModel vm);

  @Nullable
  public WebViewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot true adds the new
    // root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_company_detail and builds the matching binding through the base
    // class.
    return ViewDataBinding.<ActivityCompanyDetailBinding>inflateInternal(inflater, R.layout.activity_company_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityCompanyDetailBinding>inflateInternal(inflater, R.layout.activity_company_detail, null, false, component);
  }

  public static ActivityCompanyDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_company_detail.
    return (ActivityCompanyDetailBinding)bind(component, view, R.layout.activity_company_detail);
  }
}
