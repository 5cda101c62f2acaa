/*
 * Holds final references to nine views of activity_environment_verify_2: a status bar and title
 * row, two ClearEditText inputs, an image view for the picture code, and two text actions. It also
 * offers static factories. The factories without a component fetch DataBindingUtil's default
 * component and call the deprecated overloads, which pass the layout id to ViewDataBinding. The
 * protected constructor is the only place the views are assigned.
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
import com.sj56.hfw.widget.ClearEditText;
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Binding for the phone verification step used when the device environment check fails.
 */
public abstract class ActivityEnvironmentVerify2Binding extends ViewDataBinding {
    @NonNull
    public final ClearEditText etCode;
    @NonNull
    public final ClearEditText etImgCode;
    @NonNull
    public final ImageView ivImgCode;
    @NonNull
    public final LinearLayout leftImgIv;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvTelephoneConfirm;

    /**
     * Parameters follow the alphabetical order of the field names. etCode and etImgCode are both
     * ClearEditText, so if a subclass swapped them it would still compile and cast, but the two
     * inputs would be crossed.
     */
    protected ActivityEnvironmentVerify2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearEditText etCode
        , ClearEditText etImgCode
        , ImageView ivImgCode
        , LinearLayout leftImgIv
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView titleTv
        , TextView tvGetCode
        , TextView tvTelephoneConfirm
    ) {
        // The base is initialised with the component, the root and the observed field count before
        // any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etImgCode = etImgCode;
        this.ivImgCode = ivImgCode;
        this.leftImgIv = leftImgIv;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
        this.tvGetCode = tvGetCode;
        this.tvTelephoneConfirm = tvTelephoneConfirm;
    }

    @NonNull
    public static ActivityEnvironmentVerify2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout params and the inflated tree is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEnvironmentVerify2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the parentless variant, so
        // activity_environment_verify_2 is the only layout this type inflates.
        return ViewDataBinding.<ActivityEnvironmentVerify2Binding>inflateInternal(inflater, R.layout.activity_environment_verify_2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEnvironmentVerify2Binding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEnvironmentVerify2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The result has no parent, so the caller must attach getRoot(), for example through
        // setContentView.
        return ViewDataBinding.<ActivityEnvironmentVerify2Binding>inflateInternal(inflater, R.layout.activity_environment_verify_2, null, false, component);
    }
    public static ActivityEnvironmentVerify2Binding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEnvironmentVerify2Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id picks the binding class for the view, and the result is cast to this type.
        return (ActivityEnvironmentVerify2Binding)bind(component, view, R.layout.activity_environment_verify_2);
    }
}
