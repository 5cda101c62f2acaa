/*
 * Declares the typed view handles for the activity_scan_sign_out layout and the static methods
 * that inflate it or wrap an already inflated view. The fields are final and filled once by the
 * concrete subclass from its mapped slots. Overloads without a component fill in DataBindingUtil's
 * default and delegate to the deprecated forms, which call ViewDataBinding with
 * R.layout.activity_scan_sign_out.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;

public abstract class ActivityScanSignOutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView tvKnow;
    @NonNull
    public final TextView tvWarehouseName;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the views are
     * positional, so their order must match the subclass's casts.
     */
    protected ActivityScanSignOutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerview
        , TextView tvKnow
        , TextView tvWarehouseName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.tvKnow = tvKnow;
        this.tvWarehouseName = tvWarehouseName;
    }

    @NonNull public static ActivityScanSignOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Passing root with attachToParent false still lets the parent's layout params apply to
        // the inflated root.
        return    inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated @NonNull public static ActivityScanSignOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityScanSignOutBinding>inflateInternal(inflater, R.layout.activity_scan_sign_out, root, attachToParent, bindingComponent);
    }
    @NonNull public static ActivityScanSignOutBinding inflate(@NonNull LayoutInflater inflater) {
        return   inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated @NonNull public static ActivityScanSignOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller must add getRoot() to a view hierarchy itself.
        return ViewDataBinding.<ActivityScanSignOutBinding>inflateInternal(inflater, R.layout.activity_scan_sign_out, null, false, bindingComponent);
    }
    @NonNull public static ActivityScanSignOutBinding bind(@NonNull View view) {
        return  bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated public static ActivityScanSignOutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view's layout is activity_scan_sign_out, the id passed to the
        // lookup.
        return (ActivityScanSignOutBinding)bind(bindingComponent, view, R.layout.activity_scan_sign_out);
    }
}
