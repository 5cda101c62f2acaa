/*
 * Holds typed references to the activity_again_pay_psd views and one bindable view-model slot, vm,
 * of type SetPayPsdAgainViewModel. Static inflate and bind overloads pass the layout id to
 * ViewDataBinding, which returns the registered subclass. setVm is abstract, so storing the model
 * is left to that subclass, while getVm reads the shared protected field back. The protected
 * constructor only records the views that the subclass locates.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.user.mypay.forgetPayPsd.SetPayPsdAgainViewModel;
import com.sj56.hfw.widget.SeparatedEditText;
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Binding for the second entry of the new withdrawal password.
 */
public abstract class ActivityAgainPayPsdBinding extends ViewDataBinding {
    /**
     * A SeparatedEditText from the project's widget package. It is the field where the password is
     * typed.
     */
    @NonNull
    public final SeparatedEditText etWithdrawPwd;
    @NonNull
    public final LinearLayout leftImgIv;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;

    @Bindable
    protected SetPayPsdAgainViewModel mVm;

    protected ActivityAgainPayPsdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SeparatedEditText etWithdrawPwd
        , LinearLayout leftImgIv
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etWithdrawPwd = etWithdrawPwd;
        this.leftImgIv = leftImgIv;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
    }

    /**
     * Each concrete subclass decides what setting vm does to the views.
     */
    public abstract void setVm(@Nullable SetPayPsdAgainViewModel vm);

    @Nullable
    public SetPayPsdAgainViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityAgainPayPsdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAgainPayPsdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same layout id as every other factory here, so all paths yield the same binding type.
        return ViewDataBinding.<ActivityAgainPayPsdBinding>inflateInternal(inflater, R.layout.activity_again_pay_psd, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAgainPayPsdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAgainPayPsdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller places the returned root view.
        return ViewDataBinding.<ActivityAgainPayPsdBinding>inflateInternal(inflater, R.layout.activity_again_pay_psd, null, false, component);
    }
    public static ActivityAgainPayPsdBinding bind(@NonNull View view) {
        // Uses the default component. The view must be the root of an activity_again_pay_psd tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAgainPayPsdBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityAgainPayPsdBinding)bind(component, view, R.layout.activity_again_pay_psd);
    }
}
