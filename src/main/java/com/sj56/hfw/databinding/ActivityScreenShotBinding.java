/*
 * Declares the typed view handles for the activity_screen_shot layout, one ImageView, one
 * LinearLayout and five TextViews, plus static methods that inflate the layout or wrap an existing
 * view. The fields are final, set once from the constructor by the concrete subclass from its
 * mapped slots. Overloads without a component add DataBindingUtil's default and delegate to the
 * deprecated forms, which call ViewDataBinding with R.layout.activity_screen_shot.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

public abstract class ActivityScreenShotBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final LinearLayout llCaptureView;
    @NonNull
    public final TextView tvBenefits;
    @NonNull
    public final TextView tvCompanyInfo;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvPositionName;

    /**
     * The views are positional: the subclass casts each slot to the type of the matching
     * parameter, so reordering here breaks that mapping.
     */
    protected ActivityScreenShotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivQrCode
        , LinearLayout llCaptureView
        , TextView tvBenefits
        , TextView tvCompanyInfo
        , TextView tvCompanyName
        , TextView tvMoney
        , TextView tvPositionName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQrCode = ivQrCode;
        this.llCaptureView = llCaptureView;
        this.tvBenefits = tvBenefits;
        this.tvCompanyInfo = tvCompanyInfo;
        this.tvCompanyName = tvCompanyName;
        this.tvMoney = tvMoney;
        this.tvPositionName = tvPositionName;
    }

    @NonNull public static ActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Passing root lets its layout params apply even when attachToParent is false.
        return    inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated @NonNull public static ActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityScreenShotBinding>inflateInternal(inflater, R.layout.activity_screen_shot, root, attachToParent, bindingComponent);
    }
    @NonNull public static ActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
        return   inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated @NonNull public static ActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached; the caller adds getRoot() to a hierarchy.
        return ViewDataBinding.<ActivityScreenShotBinding>inflateInternal(inflater, R.layout.activity_screen_shot, null, false, bindingComponent);
    }
    @NonNull public static ActivityScreenShotBinding bind(@NonNull View view) {
        return  bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated public static ActivityScreenShotBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for views inflated from activity_screen_shot.
        return (ActivityScreenShotBinding)bind(bindingComponent, view, R.layout.activity_screen_shot);
    }
}
