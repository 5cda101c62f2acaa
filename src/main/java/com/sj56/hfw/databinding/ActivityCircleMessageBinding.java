/*
 * Gives typed access to the six identified views of the circle message layout, and static methods
 * to create or attach this binding. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_circle_message. The overloads without a component use DataBindingUtil's
 * default component. The protected constructor only keeps views that were already found.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for the circle message list.
 */
public abstract class ActivityCircleMessageBinding extends ViewDataBinding {
    /**
     * The fields are final and set only in the constructor, so they never change after
     * construction.
     */
    @NonNull
    public final LinearLayout leftImgIv;
    @NonNull
    public final LinearLayout promptMessageLl;
    /**
     * Declared as LFRecyclerView, so the layout's view with this id must be that class.
     */
    @NonNull
    public final LFRecyclerView rvMsg;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;

    protected ActivityCircleMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftImgIv
        , LinearLayout promptMessageLl
        , LFRecyclerView rvMsg
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView titleTv
    ) {
        // The base class uses the local field count to size its tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImgIv = leftImgIv;
        this.promptMessageLl = promptMessageLl;
        this.rvMsg = rvMsg;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ActivityCircleMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true places the new tree under root. False only borrows root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCircleMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form that takes an explicit component.
        return ViewDataBinding.<ActivityCircleMessageBinding>inflateInternal(inflater, R.layout.activity_circle_message, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCircleMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root's XML layout parameters are not applied until the view is
        // added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCircleMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCircleMessageBinding>inflateInternal(inflater, R.layout.activity_circle_message, null, false, component);
    }
    public static ActivityCircleMessageBinding bind(@NonNull View view) {
        // Binds a view that is already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCircleMessageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Narrows the base class's generic result to this binding type.
        return (ActivityCircleMessageBinding)bind(component, view, R.layout.activity_circle_message);
    }
}
