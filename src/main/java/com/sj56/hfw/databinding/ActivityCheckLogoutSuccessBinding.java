/*
 * Holds typed references to the six id-bearing views of the activity_check_logout_success layout,
 * among them a RecyclerView. Static factories either inflate that layout or attach to one already
 * inflated. The concrete subclass finds the views and passes them to the protected constructor,
 * which stores each in a final field. The public overloads supply DataBindingUtil's default
 * component and call the deprecated overloads that take one explicitly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityCheckLogoutSuccessBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftImgIv;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvContinue;
    /**
     * Views are received in parameter order, which need not match the slot numbers the subclass
     * uses to find them.
     */
    protected ActivityCheckLogoutSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftImgIv
        , RecyclerView recyclerview
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView titleTv
        , TextView tvContinue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImgIv = leftImgIv;
        this.recyclerview = recyclerview;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
        this.tvContinue = tvContinue;
    }
    @NonNull
    public static ActivityCheckLogoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckLogoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates activity_check_logout_success. parent may be null, in which case attachToParent
        // has no effect.
        return ViewDataBinding.<ActivityCheckLogoutSuccessBinding>inflateInternal(inflater, R.layout.activity_check_logout_success, parent, attachToParent, component);
    }
    @NonNull
    public static ActivityCheckLogoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckLogoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the root view comes back detached, with no layout params
        // from a container.
        return ViewDataBinding.<ActivityCheckLogoutSuccessBinding>inflateInternal(inflater, R.layout.activity_check_logout_success, null, false, component);
    }
    public static ActivityCheckLogoutSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckLogoutSuccessBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up or creates the binding for a view that is the root of
        // activity_check_logout_success.
        return (ActivityCheckLogoutSuccessBinding)bind(component, view, R.layout.activity_check_logout_success);
    }
}
