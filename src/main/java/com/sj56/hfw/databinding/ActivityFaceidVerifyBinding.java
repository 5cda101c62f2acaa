/*
 * Keeps final references to thirteen views of activity_faceid_verify. These are page and warehouse
 * labels, the photo area, the verify action, a result block with a status icon, status text and
 * similarity text, and the retry, tips and submit views. Static factories either inflate the
 * layout or bind an existing view. The ones without a component argument use DataBindingUtil's
 * default component and forward to the deprecated overloads, which give ViewDataBinding the layout
 * id. The views are set once, in the protected constructor.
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

/**
 * Binding for the face check at a warehouse: take photo, result with similarity, submit or retry.
 */
public abstract class ActivityFaceidVerifyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVerifyStatus;
    @NonNull
    public final LinearLayout llVerifyResult;
    @NonNull
    public final RelativeLayout rlTakePhoto;
    @NonNull
    public final TextView tvPageInfo;
    @NonNull
    public final TextView tvSubmitResult;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvVerify;
    @NonNull
    public final TextView tvVerifyAgain;
    @NonNull
    public final TextView tvVerifyResultSimilarity;
    @NonNull
    public final TextView tvVerifyStatus;
    @NonNull
    public final TextView tvWarehouseAddress;
    @NonNull
    public final TextView tvWarehouseName;

    /**
     * A subclass must pass views in this alphabetical order. Ten of them are TextView, so a
     * misordered pair would cast without error and show text in the wrong place.
     */
    protected ActivityFaceidVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivVerifyStatus
        , LinearLayout llVerifyResult
        , RelativeLayout rlTakePhoto
        , TextView tvPageInfo
        , TextView tvSubmitResult
        , TextView tvTime
        , TextView tvTips
        , TextView tvVerify
        , TextView tvVerifyAgain
        , TextView tvVerifyResultSimilarity
        , TextView tvVerifyStatus
        , TextView tvWarehouseAddress
        , TextView tvWarehouseName
    ) {
        // The base class is initialised first, with the local field count telling it how many
        // observables to watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVerifyStatus = ivVerifyStatus;
        this.llVerifyResult = llVerifyResult;
        this.rlTakePhoto = rlTakePhoto;
        this.tvPageInfo = tvPageInfo;
        this.tvSubmitResult = tvSubmitResult;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.tvVerify = tvVerify;
        this.tvVerifyAgain = tvVerifyAgain;
        this.tvVerifyResultSimilarity = tvVerifyResultSimilarity;
        this.tvVerifyStatus = tvVerifyStatus;
        this.tvWarehouseAddress = tvWarehouseAddress;
        this.tvWarehouseName = tvWarehouseName;
    }

    @NonNull
    public static ActivityFaceidVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the new views stay
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFaceidVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, and the parent, the attach flag and the component come from the
        // caller.
        return ViewDataBinding.<ActivityFaceidVerifyBinding>inflateInternal(inflater, R.layout.activity_faceid_verify, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFaceidVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFaceidVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The tree is inflated without a parent, so the caller has to attach getRoot() itself.
        return ViewDataBinding.<ActivityFaceidVerifyBinding>inflateInternal(inflater, R.layout.activity_faceid_verify, null, false, component);
    }
    public static ActivityFaceidVerifyBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from activity_faceid_verify, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFaceidVerifyBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id decides which binding class the base creates for the view, and the result
        // is cast back to this type.
        return (ActivityFaceidVerifyBinding)bind(component, view, R.layout.activity_faceid_verify);
    }
}
