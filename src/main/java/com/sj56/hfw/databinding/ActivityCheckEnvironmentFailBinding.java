/*
 * Holds the five typed views of the environment-check failure layout, plus the static factories
 * that create or attach that binding. Every inflate overload and bind goes through ViewDataBinding
 * with R.layout.activity_check_environment_fail. The overloads without a component pass
 * DataBindingUtil's default component. The protected constructor only stores views that were
 * already located.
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
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Binding for the environment-check failure screen, holding the five views with ids that the
 * layout exposes.
 */
public abstract class ActivityCheckEnvironmentFailBinding extends ViewDataBinding {
    /**
     * Each field is final and set once by the constructor, so it keeps pointing at the same view
     * for the binding's life.
     */
    @NonNull
    public final LinearLayout leftImgIv;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvContinue;

    protected ActivityCheckEnvironmentFailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftImgIv
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView titleTv
        , TextView tvContinue
    ) {
        // _localFieldCount tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImgIv = leftImgIv;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
        this.tvContinue = tvContinue;
    }

    @NonNull
    public static ActivityCheckEnvironmentFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new tree is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckEnvironmentFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated because it takes an explicit component instead of the default one.
        return ViewDataBinding.<ActivityCheckEnvironmentFailBinding>inflateInternal(inflater, R.layout.activity_check_environment_fail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCheckEnvironmentFailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout parameters written on the root element in XML are not
        // applied until a caller adds the view to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckEnvironmentFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCheckEnvironmentFailBinding>inflateInternal(inflater, R.layout.activity_check_environment_fail, null, false, component);
    }
    public static ActivityCheckEnvironmentFailBinding bind(@NonNull View view) {
        // For a view that is already inflated from this layout, for example one set by
        // setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckEnvironmentFailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so this cast narrows it to the layout's
        // own type.
        return (ActivityCheckEnvironmentFailBinding)bind(component, view, R.layout.activity_check_environment_fail);
    }
}
