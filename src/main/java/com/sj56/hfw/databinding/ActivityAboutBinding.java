/*
 * Abstract data binding for the activity_about layout: it exposes eleven views as public final
 * fields and offers static inflate and bind factories that all resolve against
 * R.layout.activity_about. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(); those taking a component are deprecated.
 * ActivityAboutBindingImpl finds the views and passes them to the constructor.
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

/**
 * Binding for the about screen: version, update check and the company links.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once, in the constructor, from the argument given for it.
     */
    @NonNull
    public final TextView codeTv;
    @NonNull
    public final ImageView ivBackToolbar;
    @NonNull
    public final ImageView ivUpdateCode;
    @NonNull
    public final LinearLayout llCertification;
    @NonNull
    public final LinearLayout llCheckUpdate;
    @NonNull
    public final LinearLayout llOfficialWebsite;
    @NonNull
    public final LinearLayout llWechatPublicAccount;
    @NonNull
    public final TextView tvContactService;
    @NonNull
    public final TextView tvFunctionIntroduction;
    @NonNull
    public final TextView tvIcpNum;
    @NonNull
    public final TextView tvToScore;

    /**
     * Parameters follow the alphabetical order of the field names, not the layout order, so a
     * subclass must pass each view in exactly this sequence.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView codeTv
        , ImageView ivBackToolbar
        , ImageView ivUpdateCode
        , LinearLayout llCertification
        , LinearLayout llCheckUpdate
        , LinearLayout llOfficialWebsite
        , LinearLayout llWechatPublicAccount
        , TextView tvContactService
        , TextView tvFunctionIntroduction
        , TextView tvIcpNum
        , TextView tvToScore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeTv = codeTv;
        this.ivBackToolbar = ivBackToolbar;
        this.ivUpdateCode = ivUpdateCode;
        this.llCertification = llCertification;
        this.llCheckUpdate = llCheckUpdate;
        this.llOfficialWebsite = llOfficialWebsite;
        this.llWechatPublicAccount = llWechatPublicAccount;
        this.tvContactService = tvContactService;
        this.tvFunctionIntroduction = tvFunctionIntroduction;
        this.tvIcpNum = tvIcpNum;
        this.tvToScore = tvToScore;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component, passing root and
        // attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_about into root as attachToRoot says and
        // returns the binding for it.
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in inflateInternal with a null root and attachToRoot false, so the inflated view
        // has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }
    public static ActivityAboutBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_about, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Passes R.layout.activity_about so ViewDataBinding creates the binding for that layout,
        // returned cast to this type.
        return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
    }
}
