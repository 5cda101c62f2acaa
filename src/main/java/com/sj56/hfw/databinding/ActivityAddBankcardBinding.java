/*
 * Holds typed references to the views of the activity_add_bankcard layout: three EditText inputs,
 * TextViews for labels and actions, and a container for extra bank fields. Static inflate and bind
 * overloads all pass the same layout id to ViewDataBinding, so they return the subclass the
 * runtime registers for it. The constructor only stores views that the subclass has already
 * located. No variables are declared, so screen code must read and write these views directly.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binding for the add bank card screen: card number, bank type, opening bank and place, reserved
 * phone.
 */
public abstract class ActivityAddBankcardBinding extends ViewDataBinding {
    /**
     * The three EditText fields carry what the user types. Their text has to be read from the
     * views, because this binding holds no model to receive it.
     */
    @NonNull
    public final EditText etBankNo;
    @NonNull
    public final EditText etOpeningBank;
    @NonNull
    public final EditText etTelPhoneNum;
    @NonNull
    public final LinearLayout leftImgIv;
    /**
     * A LinearLayout that groups further inputs, so screen code can show or hide them as one unit.
     */
    @NonNull
    public final LinearLayout llOtherBankParams;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvAddBankcard;
    @NonNull
    public final TextView tvBankTypeName;
    @NonNull
    public final TextView tvCallPhone;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOpeningAddress;

    /**
     * The views arrive in this fixed order. The subclass's casts must match it one for one, or a
     * view lands in the wrong field or the cast fails.
     */
    protected ActivityAddBankcardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etBankNo
        , EditText etOpeningBank
        , EditText etTelPhoneNum
        , LinearLayout leftImgIv
        , LinearLayout llOtherBankParams
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView titleTv
        , TextView tvAddBankcard
        , TextView tvBankTypeName
        , TextView tvCallPhone
        , TextView tvName
        , TextView tvOpeningAddress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etBankNo = etBankNo;
        this.etOpeningBank = etOpeningBank;
        this.etTelPhoneNum = etTelPhoneNum;
        this.leftImgIv = leftImgIv;
        this.llOtherBankParams = llOtherBankParams;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
        this.tvAddBankcard = tvAddBankcard;
        this.tvBankTypeName = tvBankTypeName;
        this.tvCallPhone = tvCallPhone;
        this.tvName = tvName;
        this.tvOpeningAddress = tvOpeningAddress;
    }

    /**
     * Delegates to the four-argument form with the default component, so both paths inflate the
     * same layout.
     */
    @NonNull
    public static ActivityAddBankcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddBankcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // LayoutInflater decides attachment. root may be null, and then the layout params in the
        // layout file are not resolved against a parent.
        return ViewDataBinding.<ActivityAddBankcardBinding>inflateInternal(inflater, R.layout.activity_add_bankcard, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddBankcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddBankcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller places the root view.
        return ViewDataBinding.<ActivityAddBankcardBinding>inflateInternal(inflater, R.layout.activity_add_bankcard, null, false, component);
    }
    public static ActivityAddBankcardBinding bind(@NonNull View view) {
        // For a view tree already built from activity_add_bankcard. The view must be its root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddBankcardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns a binding typed by layout id. A view from another layout fails the cast or the
        // lookup.
        return (ActivityAddBankcardBinding)bind(component, view, R.layout.activity_add_bankcard);
    }
}
