/*
 * Declares the typed view handles for the logout warning layout and the static entry points that
 * create or attach a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.activity_logout_warn, and each bind overload ends in ViewDataBinding.bind with the same
 * layout. The returned object is whatever binding the data binding library builds for that layout,
 * cast to this type. The fields are final and set once by the constructor, so callers read views
 * from them instead of calling findViewById.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binding for the logout notice with the agreement check box.
 */
public abstract class ActivityLogoutWarnBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final LinearLayout leftImgIv;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvBindAccount;
    @NonNull
    public final TextView tvContinue;
    @NonNull
    public final TextView tvUserAgreement;

    /**
     * Subclasses must pass the views in exactly this parameter order. _localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    protected ActivityLogoutWarnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbAgree
        , LinearLayout leftImgIv
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView titleTv
        , TextView tvBindAccount
        , TextView tvContinue
        , TextView tvUserAgreement
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgree = cbAgree;
        this.leftImgIv = leftImgIv;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
        this.tvBindAccount = tvBindAccount;
        this.tvContinue = tvContinue;
        this.tvUserAgreement = tvUserAgreement;
    }

    @NonNull
    public static ActivityLogoutWarnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLogoutWarnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only supplies layout parameters and the caller
        // adds the root view itself.
        return ViewDataBinding.<ActivityLogoutWarnBinding>inflateInternal(inflater, R.layout.activity_logout_warn, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLogoutWarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLogoutWarnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the root view gets no parent layout parameters and
        // stays detached.
        return ViewDataBinding.<ActivityLogoutWarnBinding>inflateInternal(inflater, R.layout.activity_logout_warn, null, false, component);
    }
    public static ActivityLogoutWarnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLogoutWarnBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an activity_logout_warn layout. The cast relies on the
        // library returning a binding for that layout ID.
        return (ActivityLogoutWarnBinding)bind(component, view, R.layout.activity_logout_warn);
    }
}
