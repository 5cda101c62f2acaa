/*
 * Exposes four views of activity_wait_interview, two images and two text views, along with static
 * factories that inflate that layout or bind to an existing root of it. The non-deprecated
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones, which
 * call inflateInternal or the base bind with R.layout.activity_wait_interview.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Binding for activity_wait_interview.
 */
public abstract class ActivityWaitInterviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvJobName;

  /**
   * Subclasses must pass the four views in this exact order, since they are stored as given into
   * final fields.
   */
  protected ActivityWaitInterviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivCompanyLogo, TextView tvCompanyName, TextView tvJobName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCompanyLogo = ivCompanyLogo;
    this.tvCompanyName = tvCompanyName;
    this.tvJobName = tvJobName;
  }

  @NonNull
  public static ActivityWaitInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root. With false, root only lends layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWaitInterviewBinding>inflateInternal(inflater, R.layout.activity_wait_interview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWaitInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<ActivityWaitInterviewBinding>inflateInternal(inflater, R.layout.activity_wait_interview, null, false, component);
  }

  public static ActivityWaitInterviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaitInterviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_wait_interview layout, and the result is
    // cast to this type.
    return (ActivityWaitInterviewBinding)bind(component, view, R.layout.activity_wait_interview);
  }
}
