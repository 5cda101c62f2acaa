/*
 * Groups the five typed views of the environment-checking layout with the static ways to obtain
 * them. The inflate overloads and both bind methods all resolve
 * R.layout.activity_checking_environment through ViewDataBinding. The ones without a component
 * argument use DataBindingUtil's default component. The protected constructor receives the views
 * already found and only keeps them.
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
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Binding for the screen shown while the device environment is being checked.
 */
public abstract class ActivityCheckingEnvironmentBinding extends ViewDataBinding {
    /**
     * Fields are final and assigned only in the constructor, so callers can hold them for the
     * binding's lifetime.
     */
    @NonNull
    public final ImageView ivChecking;
    @NonNull
    public final LinearLayout leftImgIv;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;

    protected ActivityCheckingEnvironmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivChecking
        , LinearLayout leftImgIv
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView titleTv
    ) {
        // The count passed up sets how many observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChecking = ivChecking;
        this.leftImgIv = leftImgIv;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ActivityCheckingEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only to work out layout parameters, and the caller
        // adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckingEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Kept for callers that still pass their own component. Newer callers use the default.
        return ViewDataBinding.<ActivityCheckingEnvironmentBinding>inflateInternal(inflater, R.layout.activity_checking_environment, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCheckingEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the layout parameters on the XML root are
        // ignored until the view is placed in a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckingEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCheckingEnvironmentBinding>inflateInternal(inflater, R.layout.activity_checking_environment, null, false, component);
    }
    public static ActivityCheckingEnvironmentBinding bind(@NonNull View view) {
        // Attaches to a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckingEnvironmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the base class's generic result to this binding type.
        return (ActivityCheckingEnvironmentBinding)bind(component, view, R.layout.activity_checking_environment);
    }
}
