/*
 * Declares the views of the message list layout together with a vm variable holding a
 * MessageViewModel, plus the static factories for this layout. Every inflate overload ends in
 * inflateInternal with R.layout.activity_message. Each bind overload ends in ViewDataBinding.bind
 * with that layout and casts the result to this type. The view fields are set once in the
 * constructor. The view model is held separately in mVm, written only through the subclass's setVm
 * and read back through getVm.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.message.MessageViewModel;
import com.sj56.hfw.widget.ScrollChildSwipeRefreshLayout;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Binding for the message list tab.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout promptMessageLl;
    @NonNull
    public final ScrollChildSwipeRefreshLayout refreshLayout;
    @NonNull
    public final LFRecyclerView rvMsg;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;

    @Bindable
    protected MessageViewModel mVm;

    /**
     * Views must be passed in this parameter order, since the subclass casts its slots to match
     * it.
     */
    protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout promptMessageLl
        , ScrollChildSwipeRefreshLayout refreshLayout
        , LFRecyclerView rvMsg
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.promptMessageLl = promptMessageLl;
        this.refreshLayout = refreshLayout;
        this.rvMsg = rvMsg;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
    }

    /**
     * Implementations store the view model in mVm. Before the first call, getVm returns null.
     */
    public abstract void setVm(@Nullable MessageViewModel vm);

    @Nullable
    public MessageViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the caller attaches
        // the view.
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the inflated root detached and without parent layout
        // parameters.
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
    }
    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMessageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an activity_message layout, because the cast expects a
        // binding for that layout.
        return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
    }
}
