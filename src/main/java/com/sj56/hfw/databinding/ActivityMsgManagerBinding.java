/*
 * Holds typed references to the message settings layout's title views and its four SwitchButton
 * views, plus the static factories for that layout. Every inflate overload ends in inflateInternal
 * with R.layout.activity_msg_manager. Each bind overload ends in ViewDataBinding.bind with that
 * layout ID and casts the result to this type. No variable is declared, so all state on screen
 * lives in the views themselves.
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
import com.sj56.hfw.widget.SwitchButton;
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Binding for the message settings screen with its four switches.
 */
public abstract class ActivityMsgManagerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftImgIv;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final SwitchButton tvDirectPushSwtich;
    @NonNull
    public final SwitchButton tvIntegralSignSwitch;
    @NonNull
    public final SwitchButton tvPushSwtich;
    @NonNull
    public final SwitchButton tvSystemNoticeSwitch;

    /**
     * Subclasses must pass the four switches in this order: tvDirectPushSwtich,
     * tvIntegralSignSwitch, tvPushSwtich, tvSystemNoticeSwitch. All four share the SwitchButton
     * type, so passing them in the wrong order would compile and silently swap them.
     */
    protected ActivityMsgManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftImgIv
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView titleTv
        , SwitchButton tvDirectPushSwtich
        , SwitchButton tvIntegralSignSwitch
        , SwitchButton tvPushSwtich
        , SwitchButton tvSystemNoticeSwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImgIv = leftImgIv;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
        this.tvDirectPushSwtich = tvDirectPushSwtich;
        this.tvIntegralSignSwitch = tvIntegralSignSwitch;
        this.tvPushSwtich = tvPushSwtich;
        this.tvSystemNoticeSwitch = tvSystemNoticeSwitch;
    }

    @NonNull
    public static ActivityMsgManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMsgManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the view.
        return ViewDataBinding.<ActivityMsgManagerBinding>inflateInternal(inflater, R.layout.activity_msg_manager, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMsgManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMsgManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the root detached and without parent layout parameters.
        return ViewDataBinding.<ActivityMsgManagerBinding>inflateInternal(inflater, R.layout.activity_msg_manager, null, false, component);
    }
    public static ActivityMsgManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMsgManagerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an activity_msg_manager layout, because the cast expects a
        // binding built for that layout.
        return (ActivityMsgManagerBinding)bind(component, view, R.layout.activity_msg_manager);
    }
}
