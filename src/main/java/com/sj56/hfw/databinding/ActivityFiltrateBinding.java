/*
 * Gives typed access to the filter list, reset button and confirm button of the activity_filtrate
 * layout, with no bindable variables. Instances come from the static inflate and bind methods,
 * which pass the layout id to ViewDataBinding. ActivityFiltrateBindingImpl then supplies the
 * mapped views to the constructor.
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

public abstract class ActivityFiltrateBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvFiltrate;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvReset;
    /**
     * Views are assigned positionally. tvConfirm and tvReset share a type, so swapping their order
     * in a caller compiles but exchanges the buttons.
     */
    protected ActivityFiltrateBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFiltrate,
        TextView tvConfirm, TextView tvReset) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFiltrate = rvFiltrate;
        this.tvConfirm = tvConfirm;
        this.tvReset = tvReset;
    }

    /**
     * Uses the default binding component; root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityFiltrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFiltrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFiltrateBinding>inflateInternal(inflater, R.layout.activity_filtrate, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFiltrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is created detached and without container layout params.
        return ViewDataBinding.<ActivityFiltrateBinding>inflateInternal(inflater, R.layout.activity_filtrate, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_filtrate layout for the returned binding
     * to match.
     */
    public static ActivityFiltrateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFiltrateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFiltrateBinding)bind(component, view, R.layout.activity_filtrate);
    }
}
