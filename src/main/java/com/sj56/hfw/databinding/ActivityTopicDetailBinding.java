/*
 * Holds typed references to six views of the activity_topic_detail layout: three LinearLayouts, a
 * RelativeLayout, an LFRecyclerView and a TextView. A concrete subclass casts the scanned views
 * and passes them to the protected constructor. The inflate and bind overloads route through
 * ViewDataBinding with R.layout.activity_topic_detail, and the forms without a component add
 * DataBindingUtil's default one. The layout binds no variables, so all access goes through these
 * final fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

/**
 * Binding for activity_topic_detail.
 */
public abstract class ActivityTopicDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCircleNavigation;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final LFRecyclerView rvContent;

  @NonNull
  public final TextView titleTv;

  /**
   * The six views are passed in alphabetical field order, each already cast. _localFieldCount
   * comes in as 0 from the subclass.
   */
  protected ActivityTopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAdd, LinearLayout llBack, LinearLayout llCircleNavigation,
      RelativeLayout rlNoData, LFRecyclerView rvContent, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdd = llAdd;
    this.llBack = llBack;
    this.llCircleNavigation = llCircleNavigation;
    this.rlNoData = rlNoData;
    this.rvContent = rvContent;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is attached to root, while the binding still points
    // at the layout's own root view.
    return ViewDataBinding.<ActivityTopicDetailBinding>inflateInternal(inflater, R.layout.activity_topic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree. The caller adds
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<ActivityTopicDetailBinding>inflateInternal(inflater, R.layout.activity_topic_detail, null, false, component);
  }

  public static ActivityTopicDetailBinding bind(@NonNull View view) {
    // Resolves the binding with the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having come from activity_topic_detail.
    return (ActivityTopicDetailBinding)bind(component, view, R.layout.activity_topic_detail);
  }
}
