/*
 * Exposes the six id-bearing views of the activity_check_logout_fail layout, including a
 * RecyclerView, as non-null final fields. The binding is built either by inflating that layout or
 * from an existing root view. The fields are set once in the constructor, from views the subclass
 * has already located. Every inflate and bind overload ends in a library call keyed by
 * R.layout.activity_check_logout_fail, and the overloads without a component first fetch
 * DataBindingUtil's default one.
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

public abstract class ActivityCheckLogoutFailBinding extends ViewDataBinding {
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
    protected ActivityCheckLogoutFailBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static ActivityCheckLogoutFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload, which performs the inflation.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckLogoutFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is false, the result is not added to parent, though parent can still
        // supply layout params for the root.
        return ViewDataBinding.<ActivityCheckLogoutFailBinding>inflateInternal(inflater, R.layout.activity_check_logout_fail, parent, attachToParent, component);
    }
    @NonNull
    public static ActivityCheckLogoutFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckLogoutFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the inflate above, but with no parent and no attachment.
        return ViewDataBinding.<ActivityCheckLogoutFailBinding>inflateInternal(inflater, R.layout.activity_check_logout_fail, null, false, component);
    }
    public static ActivityCheckLogoutFailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckLogoutFailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding for an already inflated root; the view is expected to be the root of
        // this layout.
        return (ActivityCheckLogoutFailBinding)bind(component, view, R.layout.activity_check_logout_fail);
    }
}
