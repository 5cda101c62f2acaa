/*
 * Exposes the fifteen id-bearing views of the activity_check_telephone layout, plus a bindable
 * CheckTelephoneViewModel. The views are three ClearEditText inputs, four ImageViews, five
 * TextViews, a StatusBar, a LinearLayout and a RelativeLayout. The concrete subclass locates the
 * views and hands them to the protected constructor. setVm is abstract, so storing a model and
 * refreshing the views is left to that subclass, while getVm simply reads mVm. The static inflate
 * and bind overloads all end in library calls keyed by R.layout.activity_check_telephone, and the
 * component-free ones fetch DataBindingUtil's default component first.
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
import com.sj56.hfw.presentation.auth.login.check_telephone.CheckTelephoneViewModel;
import com.sj56.hfw.widget.ClearEditText;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityCheckTelephoneBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText etCode;
    @NonNull
    public final ClearEditText etImgCode;
    @NonNull
    public final ImageView ivAccountLogo;
    @NonNull
    public final ImageView ivImgCode;
    @NonNull
    public final ImageView ivImgCodeLogo;
    @NonNull
    public final ImageView ivVerifyCodeLogo;
    @NonNull
    public final LinearLayout leftImgIv;
    @NonNull
    public final TextView loginBtMain;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final ClearEditText telNumEt;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView tvDivider;
    @NonNull
    public final TextView tvDivider2;
    @NonNull
    public final TextView tvDivider3;
    @NonNull
    public final TextView tvGetCode;
    @Bindable
    protected CheckTelephoneViewModel mVm;
    protected ActivityCheckTelephoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearEditText etCode
        , ClearEditText etImgCode
        , ImageView ivAccountLogo
        , ImageView ivImgCode
        , ImageView ivImgCodeLogo
        , ImageView ivVerifyCodeLogo
        , LinearLayout leftImgIv
        , TextView loginBtMain
        , StatusBar statusBar
        , ClearEditText telNumEt
        , RelativeLayout titleRl
        , TextView tvDivider
        , TextView tvDivider2
        , TextView tvDivider3
        , TextView tvGetCode
    ) {
        // All fifteen views are stored as passed in; none is looked up here.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etImgCode = etImgCode;
        this.ivAccountLogo = ivAccountLogo;
        this.ivImgCode = ivImgCode;
        this.ivImgCodeLogo = ivImgCodeLogo;
        this.ivVerifyCodeLogo = ivVerifyCodeLogo;
        this.leftImgIv = leftImgIv;
        this.loginBtMain = loginBtMain;
        this.statusBar = statusBar;
        this.telNumEt = telNumEt;
        this.titleRl = titleRl;
        this.tvDivider = tvDivider;
        this.tvDivider2 = tvDivider2;
        this.tvDivider3 = tvDivider3;
        this.tvGetCode = tvGetCode;
    }
    /**
     * Abstract here, so the concrete binding must implement it; getVm below returns whatever mVm
     * holds.
     */
    public abstract void setVm(@Nullable CheckTelephoneViewModel vm);
    @Nullable
    public CheckTelephoneViewModel getVm() {
        // Returns null while no model has been assigned.
        return mVm;
    }
    @NonNull
    public static ActivityCheckTelephoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckTelephoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates the layout with the given component. The result is attached to parent only when
        // attachToParent is true and parent is not null.
        return ViewDataBinding.<ActivityCheckTelephoneBinding>inflateInternal(inflater, R.layout.activity_check_telephone, parent, attachToParent, component);
    }
    @NonNull
    public static ActivityCheckTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckTelephoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root comes back detached.
        return ViewDataBinding.<ActivityCheckTelephoneBinding>inflateInternal(inflater, R.layout.activity_check_telephone, null, false, component);
    }
    public static ActivityCheckTelephoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckTelephoneBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Works on an already inflated root of activity_check_telephone; a view from another
        // layout does not yield this binding.
        return (ActivityCheckTelephoneBinding)bind(component, view, R.layout.activity_check_telephone);
    }
}
