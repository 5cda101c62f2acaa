/*
 * Holds typed references to the views of the not-fit layout and a bindable NotFitViewModel. Static
 * inflate and bind methods produce instances. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_not_fit. A subclass supplies
 * setVm and finds the views, handing them to the protected constructor.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.main.home.resume.bhs.NotFitViewModel;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

public abstract class ActivityNotFitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final LFRecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlJob;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvNotFit;

  @NonNull
  public final TextView tvNotFitReason;

  /**
   * Written by the subclass's setVm and returned as-is by getVm, so it is null until a model is
   * set.
   */
  @Bindable
  protected NotFitViewModel mVm;

  /**
   * Each view argument is stored unchanged in its final field, so callers must pass views in
   * exactly this parameter order; _localFieldCount is how many observable fields the subclass
   * tracks.
   */
  protected ActivityNotFitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivCompanyLogo, LFRecyclerView recyclerview,
      RelativeLayout rlJob, TextView tvCompanyName, TextView tvJob, TextView tvJobName,
      TextView tvNotFit, TextView tvNotFitReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCompanyLogo = ivCompanyLogo;
    this.recyclerview = recyclerview;
    this.rlJob = rlJob;
    this.tvCompanyName = tvCompanyName;
    this.tvJob = tvJob;
    this.tvJobName = tvJobName;
    this.tvNotFit = tvNotFit;
    this.tvNotFitReason = tvNotFitReason;
  }

  public abstract void setVm(@Nullable NotFitViewModel vm);

  @Nullable
  public NotFitViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityNotFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the activity_not_fit layout id, so the result is always an instance for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_not_fit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotFitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotFitBinding>inflateInternal(inflater, R.layout.activity_not_fit, null, false, component);
  }

  public static ActivityNotFitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotFitBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against this layout id and casts the result to this type.
    return (ActivityNotFitBinding)bind(component, view, R.layout.activity_not_fit);
  }
}
