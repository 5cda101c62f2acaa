/*
 * Holds typed references to the views of the activity_account_security layout and offers static
 * factories that either inflate that layout or attach to a view tree that already exists. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the same layout id. The data binding runtime then builds the concrete subclass and returns it as
 * this abstract type. The protected constructor only stores the views it is handed, so the
 * subclass must find them in the tree and pass them in parameter order. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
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
 * Binding for the account and security screen: phone, passwords, real-name state, WeChat binding
 * and account logout.
 */
public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivWxNextArrow;
    @NonNull
    public final LinearLayout leftImgIv;
    @NonNull
    public final LinearLayout llChangeWithdrawPwd;
    @NonNull
    public final LinearLayout llUnbindWechat;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvAccountLogout;
    @NonNull
    public final TextView tvChangeFdd;
    @NonNull
    public final TextView tvChangeOrSet;
    @NonNull
    public final TextView tvChangePhone;
    @NonNull
    public final TextView tvChangePwd;
    @NonNull
    public final TextView tvIsRealName;
    @NonNull
    public final TextView tvPhoneNum;
    @NonNull
    public final TextView tvUnbindWechat;
    @NonNull
    public final TextView tvUpdateInfo;
    @NonNull
    public final TextView tvWechatBind;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
     * from it. The subclass passes 0 because this layout observes no fields.
     */
    protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivWxNextArrow
        , LinearLayout leftImgIv
        , LinearLayout llChangeWithdrawPwd
        , LinearLayout llUnbindWechat
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView titleTv
        , TextView tvAccountLogout
        , TextView tvChangeFdd
        , TextView tvChangeOrSet
        , TextView tvChangePhone
        , TextView tvChangePwd
        , TextView tvIsRealName
        , TextView tvPhoneNum
        , TextView tvUnbindWechat
        , TextView tvUpdateInfo
        , TextView tvWechatBind
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWxNextArrow = ivWxNextArrow;
        this.leftImgIv = leftImgIv;
        this.llChangeWithdrawPwd = llChangeWithdrawPwd;
        this.llUnbindWechat = llUnbindWechat;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
        this.tvAccountLogout = tvAccountLogout;
        this.tvChangeFdd = tvChangeFdd;
        this.tvChangeOrSet = tvChangeOrSet;
        this.tvChangePhone = tvChangePhone;
        this.tvChangePwd = tvChangePwd;
        this.tvIsRealName = tvIsRealName;
        this.tvPhoneNum = tvPhoneNum;
        this.tvUnbindWechat = tvUnbindWechat;
        this.tvUpdateInfo = tvUpdateInfo;
        this.tvWechatBind = tvWechatBind;
    }

    /**
     * With attachToRoot true the inflated tree is added to root. With attachToRoot false, root
     * only supplies layout params, as LayoutInflater does.
     */
    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties the inflated tree to the binding class registered for it, so the
        // returned object is always a subclass of this type.
        return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attach is false, so the returned root has no parent until the
        // caller adds it, for example through setContentView.
        return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
    }
    /**
     * For a tree already inflated from activity_account_security. The view passed in must be that
     * layout's root.
     */
    public static ActivityAccountSecurityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAccountSecurityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view really came from this layout id.
        return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
    }
}
