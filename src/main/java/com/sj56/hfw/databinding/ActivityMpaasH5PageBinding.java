/*
 * Exposes the single container view of the H5 page layout and the static factories that inflate or
 * attach a binding for it. Each inflate overload reaches inflateInternal with
 * R.layout.activity_mpaas_h5_page. Each bind overload reaches ViewDataBinding.bind with the same
 * layout, and the result is cast to this type.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Binding for the page that hosts an H5 view added at run time.
 */
public abstract class ActivityMpaasH5PageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llH5PageContainer;

    /**
     * The subclass supplies the container from its mapped slots. _localFieldCount is the number of
     * observable fields it tracks.
     */
    protected ActivityMpaasH5PageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llH5PageContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llH5PageContainer = llH5PageContainer;
    }

    @NonNull
    public static ActivityMpaasH5PageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMpaasH5PageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only gives layout parameters and the caller must attach
        // the inflated view.
        return ViewDataBinding.<ActivityMpaasH5PageBinding>inflateInternal(inflater, R.layout.activity_mpaas_h5_page, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMpaasH5PageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMpaasH5PageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root has no parent layout parameters.
        return ViewDataBinding.<ActivityMpaasH5PageBinding>inflateInternal(inflater, R.layout.activity_mpaas_h5_page, null, false, component);
    }
    public static ActivityMpaasH5PageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMpaasH5PageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Expects the root view of an activity_mpaas_h5_page layout; the cast relies on the
        // binding built for that layout.
        return (ActivityMpaasH5PageBinding)bind(component, view, R.layout.activity_mpaas_h5_page);
    }
}
