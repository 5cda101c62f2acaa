/*
 * Holds seventeen named views of activity_phone_bind_conflict as final fields, with static
 * factories that inflate that layout or bind to a view already inflated from it. The fields form
 * two parallel sets: ivHead, tvName, tvId and tvRegisterTime, and the same names with a Conflict
 * suffix. Alongside them sit the title row, a RecyclerView and the tvConflictAccount, tvEnsure,
 * tvVerify and tvUnVerify texts. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_phone_bind_conflict. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Binding for the screen shown when the new phone number already belongs to another account.
 */
public abstract class ActivityPhoneBindConflictBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivHeadConflict;
    /**
     * Typed as LinearLayout, so ImageView methods are not available on it without a different
     * view.
     */
    @NonNull
    public final LinearLayout leftImgIv;
    /**
     * A RecyclerView shows nothing until it has both an adapter and a layout manager, whether
     * these come from the layout or are set in code.
     */
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvConflictAccount;
    @NonNull
    public final TextView tvEnsure;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvIdConflict;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNameConflict;
    @NonNull
    public final TextView tvRegisterTime;
    @NonNull
    public final TextView tvRegisterTimeConflict;
    @NonNull
    public final TextView tvUnVerify;
    @NonNull
    public final TextView tvVerify;

    /**
     * The seventeen views arrive in alphabetical field order. Eleven of them are TextViews, so the
     * subclass's argument order alone decides which view lands in which field.
     */
    protected ActivityPhoneBindConflictBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHead
        , ImageView ivHeadConflict
        , LinearLayout leftImgIv
        , RecyclerView recyclerview
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView titleTv
        , TextView tvConflictAccount
        , TextView tvEnsure
        , TextView tvId
        , TextView tvIdConflict
        , TextView tvName
        , TextView tvNameConflict
        , TextView tvRegisterTime
        , TextView tvRegisterTimeConflict
        , TextView tvUnVerify
        , TextView tvVerify
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.ivHeadConflict = ivHeadConflict;
        this.leftImgIv = leftImgIv;
        this.recyclerview = recyclerview;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
        this.tvConflictAccount = tvConflictAccount;
        this.tvEnsure = tvEnsure;
        this.tvId = tvId;
        this.tvIdConflict = tvIdConflict;
        this.tvName = tvName;
        this.tvNameConflict = tvNameConflict;
        this.tvRegisterTime = tvRegisterTime;
        this.tvRegisterTimeConflict = tvRegisterTimeConflict;
        this.tvUnVerify = tvUnVerify;
        this.tvVerify = tvVerify;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters, and the returned binding's
     * root view has no parent yet.
     */
    @NonNull
    public static ActivityPhoneBindConflictBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhoneBindConflictBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPhoneBindConflictBinding>inflateInternal(inflater, R.layout.activity_phone_bind_conflict, root, attachToRoot, component);
    }
    /**
     * A null parent means the root element's layout_* attributes are not applied and the tree is
     * returned detached.
     */
    @NonNull
    public static ActivityPhoneBindConflictBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhoneBindConflictBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityPhoneBindConflictBinding>inflateInternal(inflater, R.layout.activity_phone_bind_conflict, null, false, component);
    }
    /**
     * The lookup is keyed by R.layout.activity_phone_bind_conflict, so view should be the root of
     * a tree inflated from that layout.
     */
    public static ActivityPhoneBindConflictBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPhoneBindConflictBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityPhoneBindConflictBinding)bind(component, view, R.layout.activity_phone_bind_conflict);
    }
}
