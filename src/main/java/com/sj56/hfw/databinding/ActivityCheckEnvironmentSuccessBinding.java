/*
 * Gives typed access to the five id-bearing views of the activity_check_environment_success
 * layout. Instances are created either by inflating that layout or by binding a root that is
 * already inflated. The constructor only stores views handed in by the concrete subclass, which
 * has already found them in the inflated tree. The inflate and bind overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated overloads, which do the
 * work.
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

public abstract class ActivityCheckEnvironmentSuccessBinding extends ViewDataBinding {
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
    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
     * already cast, in the order of these parameters.
     */
    protected ActivityCheckEnvironmentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftImgIv
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView titleTv
        , TextView tvContinue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImgIv = leftImgIv;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
        this.tvContinue = tvContinue;
    }
    @NonNull
    public static ActivityCheckEnvironmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckEnvironmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout, adds it to parent only when attachToParent is true,
        // and returns its binding.
        return ViewDataBinding.<ActivityCheckEnvironmentSuccessBinding>inflateInternal(inflater, R.layout.activity_check_environment_success, parent, attachToParent, component);
    }
    @NonNull
    public static ActivityCheckEnvironmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckEnvironmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the root is returned unattached, and its layout params are not
        // resolved against any container.
        return ViewDataBinding.<ActivityCheckEnvironmentSuccessBinding>inflateInternal(inflater, R.layout.activity_check_environment_success, null, false, component);
    }
    public static ActivityCheckEnvironmentSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckEnvironmentSuccessBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view is expected to be the root of this layout; bind looks up or creates the binding
        // registered for that layout id.
        return (ActivityCheckEnvironmentSuccessBinding)bind(component, view, R.layout.activity_check_environment_success);
    }
}
