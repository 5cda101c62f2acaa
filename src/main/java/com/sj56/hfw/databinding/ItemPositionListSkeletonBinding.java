/*
 * Gives typed access to eight views of the item_position_list_skeleton layout, along with the
 * static entry points that create or attach a binding for it. Two LinearLayouts and six TextViews
 * are stored by the protected constructor, which the concrete subclass calls after locating them.
 * The inflate overloads inflate the fixed layout through ViewDataBinding.inflateInternal, with or
 * without a parent. bind wraps a view already inflated from it. No variables are declared, so
 * callers fill the views directly through these fields.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Binding for item_position_list_skeleton.
 */
public abstract class ItemPositionListSkeletonBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned exactly once, in the constructor, in parameter order.
   */
  @NonNull
  public final LinearLayout llSalary;

  @NonNull
  public final LinearLayout lnFeature;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvJobRegion;

  @NonNull
  public final TextView tvRecommendMoney;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSalaryUnit;

  @NonNull
  public final TextView tvSee;

  protected ItemPositionListSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSalary, LinearLayout lnFeature, TextView tvJobName, TextView tvJobRegion,
      TextView tvRecommendMoney, TextView tvSalary, TextView tvSalaryUnit, TextView tvSee) {
    // _localFieldCount counts observable fields to track; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llSalary = llSalary;
    this.lnFeature = lnFeature;
    this.tvJobName = tvJobName;
    this.tvJobRegion = tvJobRegion;
    this.tvRecommendMoney = tvRecommendMoney;
    this.tvSalary = tvSalary;
    this.tvSalaryUnit = tvSalaryUnit;
    this.tvSee = tvSee;
  }

  @NonNull
  public static ItemPositionListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPositionListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, as with LayoutInflater.
    return ViewDataBinding.<ItemPositionListSkeletonBinding>inflateInternal(inflater, R.layout.item_position_list_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPositionListSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPositionListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<ItemPositionListSkeletonBinding>inflateInternal(inflater, R.layout.item_position_list_skeleton, null, false, component);
  }

  public static ItemPositionListSkeletonBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPositionListSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the binding for this layout id on the view, so the cast matches this layout's
    // binding type.
    return (ItemPositionListSkeletonBinding)bind(component, view, R.layout.item_position_list_skeleton);
  }
}
