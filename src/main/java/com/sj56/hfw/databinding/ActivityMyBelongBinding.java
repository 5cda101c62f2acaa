/*
 * Exposes three named views of the activity_my_belong layout as final fields: the etCode input,
 * the llScanToCombine row and the tvEnsure text. Static factories either inflate that layout or
 * attach to a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_my_belong, and that path chooses the concrete subclass that fills
 * the fields. The overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.sj56.hfw.widget.ClearEditText;

/**
 * Binding for the my-affiliation screen: enter or scan an invitation code.
 */
public abstract class ActivityMyBelongBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText etCode;
    @NonNull
    public final LinearLayout llScanToCombine;
    @NonNull
    public final TextView tvEnsure;

    /**
     * Only the subclass calls this, passing the views it found; _localFieldCount is the number of
     * observable fields tracked, which ActivityMyBelongBindingImpl passes as 0.
     */
    protected ActivityMyBelongBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearEditText etCode
        , LinearLayout llScanToCombine
        , TextView tvEnsure
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.llScanToCombine = llScanToCombine;
        this.tvEnsure = tvEnsure;
    }

    @NonNull
    public static ActivityMyBelongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyBelongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyBelongBinding>inflateInternal(inflater, R.layout.activity_my_belong, root, attachToRoot, component);
    }
    /**
     * With no parent, LayoutInflater does not apply the root element's layout_* attributes, and
     * the returned tree is detached until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityMyBelongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyBelongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMyBelongBinding>inflateInternal(inflater, R.layout.activity_my_belong, null, false, component);
    }
    /**
     * The lookup is keyed by R.layout.activity_my_belong, so view is expected to be the root of a
     * tree inflated from that layout.
     */
    public static ActivityMyBelongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyBelongBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityMyBelongBinding)bind(component, view, R.layout.activity_my_belong);
    }
}
