/*
 * Holds typed references to the activity_bind_phone views, including three ClearEditText inputs,
 * an ImageView and two action TextViews, plus one bindable slot for a BindPhoneViewModel. Every
 * static inflate and bind overload passes the same layout id to ViewDataBinding and returns the
 * subclass registered for it. The protected constructor stores the views handed to it, and setVm
 * is abstract, so a subclass decides how the model reaches the views. getVm reads back the shared
 * protected field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.auth.login.bindphone.BindPhoneViewModel;
import com.sj56.hfw.widget.ClearEditText;
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Binding for the bind phone screen shown after a third-party login.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
    /**
     * etCode, etImgCode and telNumEt are ClearEditText widgets from the project's widget package.
     * Their typed text is read straight from them.
     */
    @NonNull
    public final ClearEditText etCode;
    @NonNull
    public final ClearEditText etImgCode;
    /**
     * An ImageView paired with etImgCode. Its picture is set by code outside this binding.
     */
    @NonNull
    public final ImageView ivImgCode;
    @NonNull
    public final LinearLayout leftImgIv;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final ClearEditText telNumEt;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvBind;
    @NonNull
    public final TextView tvGetCode;

    @Bindable
    protected BindPhoneViewModel mVm;

    /**
     * The ten views arrive in this fixed order, and the subclass must pass them to match.
     */
    protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearEditText etCode
        , ClearEditText etImgCode
        , ImageView ivImgCode
        , LinearLayout leftImgIv
        , StatusBar statusBar
        , ClearEditText telNumEt
        , RelativeLayout titleRl
        , TextView titleTv
        , TextView tvBind
        , TextView tvGetCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etImgCode = etImgCode;
        this.ivImgCode = ivImgCode;
        this.leftImgIv = leftImgIv;
        this.statusBar = statusBar;
        this.telNumEt = telNumEt;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
        this.tvBind = tvBind;
        this.tvGetCode = tvGetCode;
    }

    /**
     * Each implementation decides what storing the model does.
     */
    public abstract void setVm(@Nullable BindPhoneViewModel vm);

    @Nullable
    public BindPhoneViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_bind_phone, attaching to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflate: null parent and no attach, so the caller adds the root view.
        return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
    }
    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        // Binds to an existing tree. The view must be the root of activity_bind_phone.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindPhoneBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
    }
}
