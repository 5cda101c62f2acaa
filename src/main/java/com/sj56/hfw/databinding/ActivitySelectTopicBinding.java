/*
 * Declares the activity_select_topic binding, which has four views including an XRecyclerView list
 * and a no-data panel, plus static factories to obtain it. The inflate overloads build the layout
 * through inflateInternal, and the bind overloads wrap an existing view. Overloads without a
 * component supply DataBindingUtil's default and forward to the deprecated ones.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sj56.hfw.R;

/**
 * Binding for activity_select_topic.
 */
public abstract class ActivitySelectTopicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final XRecyclerView rvContent;

  @NonNull
  public final TextView tvEnsure;

  /**
   * Stores the four views resolved from the layout; _localFieldCount passes to ViewDataBinding
   * unchanged.
   */
  protected ActivitySelectTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, RelativeLayout rlNoData, XRecyclerView rvContent, TextView tvEnsure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.rlNoData = rlNoData;
    this.rvContent = rvContent;
    this.tvEnsure = tvEnsure;
  }

  @NonNull
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_select_topic under root, attaching it only when attachToRoot is
    // true, and returns the binding.
    return ViewDataBinding.<ActivitySelectTopicBinding>inflateInternal(inflater, R.layout.activity_select_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout root stays unattached.
    return ViewDataBinding.<ActivitySelectTopicBinding>inflateInternal(inflater, R.layout.activity_select_topic, null, false, component);
  }

  public static ActivitySelectTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view inflated from activity_select_topic, then casts the result to
    // this type.
    return (ActivitySelectTopicBinding)bind(component, view, R.layout.activity_select_topic);
  }
}
