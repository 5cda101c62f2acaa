/*
 * Exposes eleven named views of activity_publish as final fields: the etContent input, the llBack,
 * llCircle and llTopic rows, the rvPicture list and six TextViews. Static factories inflate that
 * layout or bind to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_publish. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;

/**
 * Binding for activity_publish.
 */
public abstract class ActivityPublishBinding extends ViewDataBinding {
  /**
   * The entered text lives in the EditText itself; this binding holds no variable that mirrors it.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvInputTips;

  @NonNull
  public final TextView tvSelectCircleTips;

  @NonNull
  public final TextView tvSelectTopicTips;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTopicName;

  /**
   * Each field is set once from the matching argument. With six TextView parameters in a row, the
   * subclass's argument order alone decides which text ends up in which field.
   */
  protected ActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, LinearLayout llBack, LinearLayout llCircle, LinearLayout llTopic,
      RecyclerView rvPicture, TextView tvCircleName, TextView tvInputTips,
      TextView tvSelectCircleTips, TextView tvSelectTopicTips, TextView tvSend,
      TextView tvTopicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.llBack = llBack;
    this.llCircle = llCircle;
    this.llTopic = llTopic;
    this.rvPicture = rvPicture;
    this.tvCircleName = tvCircleName;
    this.tvInputTips = tvInputTips;
    this.tvSelectCircleTips = tvSelectCircleTips;
    this.tvSelectTopicTips = tvSelectTopicTips;
    this.tvSend = tvSend;
    this.tvTopicName = tvTopicName;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout_* attributes are not applied, and the returned view
   * is detached until the caller adds it.
   */
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, null, false, component);
  }

  public static ActivityPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast cannot be checked at compile time; it holds only when view was inflated from
   * activity_publish, because the lookup is keyed by that layout id.
   */
  @Deprecated
  public static ActivityPublishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPublishBinding)bind(component, view, R.layout.activity_publish);
  }
}
