/*
 * Declares the eleven typed views of the circle detail layout and the static entry points that
 * produce this binding. Each inflate overload and bind passes R.layout.activity_circle_detail to
 * ViewDataBinding. The shorter overloads fill in DataBindingUtil's default component. The
 * protected constructor only stores views located elsewhere, in the order its parameters list
 * them.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Binding for the circle detail screen: navigation bar, post list, join and publish buttons.
 */
public abstract class ActivityCircleDetailBinding extends ViewDataBinding {
    /**
     * Each field is final and set once in the constructor.
     */
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final LinearLayout llAdd;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LinearLayout llCircleNavigation;
    @NonNull
    public final RelativeLayout rlNoData;
    /**
     * Typed as the project's LFRecyclerView, so the view with this id must be that class for the
     * cast in the binding to succeed.
     */
    @NonNull
    public final LFRecyclerView rvContent;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvPublish;

    /**
     * The parameter order, not the layout order, decides which view goes to which field, so the
     * binding's arguments must follow this list exactly.
     */
    protected ActivityCircleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivNoData
        , LinearLayout llAdd
        , LinearLayout llBack
        , LinearLayout llCircleNavigation
        , RelativeLayout rlNoData
        , LFRecyclerView rvContent
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView titleTv
        , TextView tvNoData
        , TextView tvPublish
    ) {
        // The local field count sets how many observable fields the base class tracks for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNoData = ivNoData;
        this.llAdd = llAdd;
        this.llBack = llBack;
        this.llCircleNavigation = llCircleNavigation;
        this.rlNoData = rlNoData;
        this.rvContent = rvContent;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
        this.tvNoData = tvNoData;
        this.tvPublish = tvPublish;
    }

    @NonNull
    public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree under root. False uses root only to build layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload for callers that supply their own component.
        return ViewDataBinding.<ActivityCircleDetailBinding>inflateInternal(inflater, R.layout.activity_circle_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout parameters declared on the XML root are dropped until the
        // view is added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false explicitly, matching the overload without a parent.
        return ViewDataBinding.<ActivityCircleDetailBinding>inflateInternal(inflater, R.layout.activity_circle_detail, null, false, component);
    }
    public static ActivityCircleDetailBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCircleDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The generic bind in the base class returns ViewDataBinding, so the result is cast to
        // this type.
        return (ActivityCircleDetailBinding)bind(component, view, R.layout.activity_circle_detail);
    }
}
