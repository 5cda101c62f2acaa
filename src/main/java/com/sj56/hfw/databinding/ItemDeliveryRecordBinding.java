/*
 * Gives typed access to the six named views of the item_delivery_record layout, along with the
 * static entry points that create or attach a binding for it. The inflate overloads inflate that
 * fixed layout through ViewDataBinding.inflateInternal, and bind wraps a view already inflated
 * from it. The concrete subclass locates the views and passes them to the protected constructor.
 * No variables or listeners are declared, so the binding only holds view references.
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
 * Binding for item_delivery_record.
 */
public abstract class ItemDeliveryRecordBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned once, in the constructor, from the subclass's bindings
   * array.
   */
  @NonNull
  public final LinearLayout lnFeature;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvJobRegion;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSee;

  protected ItemDeliveryRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnFeature, TextView tvApplyTime, TextView tvJobName, TextView tvJobRegion,
      TextView tvSalary, TextView tvSee) {
    // _localFieldCount is the number of observable fields to track; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.lnFeature = lnFeature;
    this.tvApplyTime = tvApplyTime;
    this.tvJobName = tvJobName;
    this.tvJobRegion = tvJobRegion;
    this.tvSalary = tvSalary;
    this.tvSee = tvSee;
  }

  @NonNull
  public static ItemDeliveryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent held by DataBindingUtil, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeliveryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true, the inflated tree is added to root.
    return ViewDataBinding.<ItemDeliveryRecordBinding>inflateInternal(inflater, R.layout.item_delivery_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeliveryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeliveryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root's layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<ItemDeliveryRecordBinding>inflateInternal(inflater, R.layout.item_delivery_record, null, false, component);
  }

  public static ItemDeliveryRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeliveryRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up or creates the binding for this layout id on the view, so the cast matches the
    // type this layout produces.
    return (ItemDeliveryRecordBinding)bind(component, view, R.layout.item_delivery_record);
  }
}
