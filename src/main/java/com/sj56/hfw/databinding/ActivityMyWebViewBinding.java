/*
 * Gives typed access to the web screen's views (web view, title bar with close and more icons,
 * close container and marquee text) and one bindable WebViewViewModel for the activity_my_web_view
 * layout. The static inflate and bind overloads without a component use DataBindingUtil's default
 * and delegate to their deprecated twins, which hand the layout id to ViewDataBinding. A subclass
 * supplies the views through the protected constructor and implements setVm.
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

public abstract class ActivityMyWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleClose;

  @NonNull
  public final ImageView ivTitleMore;

  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final LollipopFixedWebView mainWeb;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MarqueeTextView tvMarquee;

  /**
   * Written only by the subclass's setVm; getVm returns it as stored, null until set.
   */
  @Bindable
  protected WebViewViewModel mVm;

  /**
   * The subclass passes views in this exact order; _localFieldCount sets how many observables
   * ViewDataBinding listens to.
   */
  protected ActivityMyWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitleClose, ImageView ivTitleMore, LinearLayout leftImgIv,
      LollipopFixedWebView mainWeb, RelativeLayout rlClose, StatusBar statusBar,
      RelativeLayout titleRl, TextView titleTv, MarqueeTextView tvMarquee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleClose = ivTitleClose;
    this.ivTitleMore = ivTitleMore;
    this.leftImgIv = leftImgIv;
    this.mainWeb = mainWeb;
    this.rlClose = rlClose;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvMarquee = tvMarquee;
  }

  /**
   * Abstract so the subclass decides which dirty flags and rebinds a new model causes.
   */
  public abstract void setVm(@Nullable WebViewViewModel vm);

  @Nullable
  public WebViewViewModel getVm() {
    return mVm;
  }

  /**
   * root and attachToRoot follow LayoutInflater's rules: with attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties every inflate path to activity_my_web_view.
    return ViewDataBinding.<ActivityMyWebViewBinding>inflateInternal(inflater, R.layout.activity_my_web_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller places the returned root itself.
   */
  @NonNull
  public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWebViewBinding>inflateInternal(inflater, R.layout.activity_my_web_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating new views.
   */
  public static ActivityMyWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_web_view.
    return (ActivityMyWebViewBinding)bind(component, view, R.layout.activity_my_web_view);
  }
}
