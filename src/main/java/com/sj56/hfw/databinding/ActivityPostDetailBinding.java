/*
 * Exposes the post detail layout's views as typed, final fields, with no bound variables. The
 * static inflate methods inflate activity_post_detail, and bind attaches to a view that is already
 * inflated. In both cases the base library produces the concrete binding, which fills every field
 * through the constructor. The overloads without a component argument pass DataBindingUtil's
 * default component.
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
import com.sj56.hfw.widget.ChatInput_comment;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final ChatInput_comment inputPanel;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivTitleMore;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCircleNavigation;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final LFRecyclerView rvContent;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvNoData;

  /**
   * The views arrive in a fixed positional order. Reordering two arguments of the same type, such
   * as titleRl and rlNoData, would still compile but would swap the views those fields point to.
   */
  protected ActivityPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatInput_comment inputPanel, ImageView ivNoData, ImageView ivTitleMore, LinearLayout llBack,
      LinearLayout llCircleNavigation, RelativeLayout rlNoData, LFRecyclerView rvContent,
      StatusBar statusBar, RelativeLayout titleRl, TextView titleTv, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputPanel = inputPanel;
    this.ivNoData = ivNoData;
    this.ivTitleMore = ivTitleMore;
    this.llBack = llBack;
    this.llCircleNavigation = llCircleNavigation;
    this.rlNoData = rlNoData;
    this.rvContent = rvContent;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller must add
    // the root view itself.
    return ViewDataBinding.<ActivityPostDetailBinding>inflateInternal(inflater, R.layout.activity_post_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root view has no container layout
    // parameters.
    return ViewDataBinding.<ActivityPostDetailBinding>inflateInternal(inflater, R.layout.activity_post_detail, null, false, component);
  }

  public static ActivityPostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from activity_post_detail.
    return (ActivityPostDetailBinding)bind(component, view, R.layout.activity_post_detail);
  }
}
