/*
 * Gives screen code typed references to each view with an id in the activity_fdd_identity layout,
 * plus a bindable FddIdentityViewModel. Instances are obtained through the static inflate and bind
 * methods. Those methods hand the layout resource to ViewDataBinding, which builds
 * ActivityFddIdentityBindingImpl. That subclass passes every mapped view into the protected
 * constructor and implements setVm. getVm then reads back the model stored in mVm, which the
 * subclass's executeBindings uses to feed the included empty-state layout.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.sj56.hfw.presentation.auth.fddIdentity.FddIdentityViewModel;
import com.sj56.hfw.widget.ClearEditText;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityFddIdentityBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setVm and read by its executeBindings; stays null until setVm is
     * called with a non-null model.
     */
    @Bindable
    protected FddIdentityViewModel mVm;
    /**
     * The view fields are final and assigned once in the constructor, so a caller may keep a
     * reference for the life of the binding.
     */
    @NonNull
    public final ClearEditText addressEt;
    @NonNull
    public final ClearEditText cardEt;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final ClearEditText etMz;
    @NonNull
    public final ImageView ivCameraFaceSide;
    @NonNull
    public final ImageView ivCameraNationSide;
    @NonNull
    public final ImageView ivCardFront;
    @NonNull
    public final ImageView ivCodeNegative;
    @NonNull
    public final ImageView ivEditAddress;
    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final LinearLayout leftImgIv;
    @NonNull
    public final LinearLayout llDescription;
    @NonNull
    public final LinearLayout llFddCustomer;
    @NonNull
    public final LinearLayout llNextOcr;
    @NonNull
    public final LinearLayout llNextUpdateInfo;
    @NonNull
    public final LinearLayout llTips;
    @NonNull
    public final RelativeLayout postTitleRl;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final TextView telNameEt;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvBirthdayContent;
    @NonNull
    public final TextView tvCard;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvIdcardInfo;
    @NonNull
    public final TextView tvMz;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNextOcr;
    @NonNull
    public final TextView tvNextUpdateInfo;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvSexContent;
    @NonNull
    public final TextView tvUploadTipsLayer;
    @NonNull
    public final TextView tvWarrn;
    /**
     * Views arrive positionally, and each argument is copied into the field of the same name. Two
     * parameters of the same type can be swapped and still compile, so any change to this list
     * must keep the subclass's argument order in step.
     */
    protected ActivityFddIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearEditText addressEt,
        ClearEditText cardEt, CheckBox checkbox, ClearEditText etMz, ImageView ivCameraFaceSide,
        ImageView ivCameraNationSide, ImageView ivCardFront, ImageView ivCodeNegative, ImageView ivEditAddress,
        ImageView ivPortrait, LinearLayout leftImgIv, LinearLayout llDescription, LinearLayout llFddCustomer,
        LinearLayout llNextOcr, LinearLayout llNextUpdateInfo, LinearLayout llTips,
        RelativeLayout postTitleRl, StatusBar statusBar, TextView telNameEt, RelativeLayout titleRl,
        TextView titleTv, TextView tvAddress, TextView tvBirthday, TextView tvBirthdayContent,
        TextView tvCard, TextView tvDescription, TextView tvIdcardInfo, TextView tvMz, TextView tvName,
        TextView tvNextOcr, TextView tvNextUpdateInfo, TextView tvSex, TextView tvSexContent,
        TextView tvUploadTipsLayer, TextView tvWarrn) {
        // The local field count sizes the listener slots the subclass registers observables into;
        // the subclass passes 2, one for vm and one for vm.stateModel.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressEt = addressEt;
        this.cardEt = cardEt;
        this.checkbox = checkbox;
        this.etMz = etMz;
        this.ivCameraFaceSide = ivCameraFaceSide;
        this.ivCameraNationSide = ivCameraNationSide;
        this.ivCardFront = ivCardFront;
        this.ivCodeNegative = ivCodeNegative;
        this.ivEditAddress = ivEditAddress;
        this.ivPortrait = ivPortrait;
        this.leftImgIv = leftImgIv;
        this.llDescription = llDescription;
        this.llFddCustomer = llFddCustomer;
        this.llNextOcr = llNextOcr;
        this.llNextUpdateInfo = llNextUpdateInfo;
        this.llTips = llTips;
        this.postTitleRl = postTitleRl;
        this.statusBar = statusBar;
        this.telNameEt = telNameEt;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
        this.tvAddress = tvAddress;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayContent = tvBirthdayContent;
        this.tvCard = tvCard;
        this.tvDescription = tvDescription;
        this.tvIdcardInfo = tvIdcardInfo;
        this.tvMz = tvMz;
        this.tvName = tvName;
        this.tvNextOcr = tvNextOcr;
        this.tvNextUpdateInfo = tvNextUpdateInfo;
        this.tvSex = tvSex;
        this.tvSexContent = tvSexContent;
        this.tvUploadTipsLayer = tvUploadTipsLayer;
        this.tvWarrn = tvWarrn;
    }

    /**
     * The subclass stores the model, registers it for change callbacks and schedules a rebind.
     */
    public abstract void setVm(@Nullable FddIdentityViewModel vm);

    @Nullable
    public FddIdentityViewModel getVm() {
        return mVm;
    }

    /**
     * Delegates with the default binding component. When attachToRoot is true, the inflated layout
     * is added to root.
     */
    @NonNull
    public static ActivityFddIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFddIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects activity_fdd_identity; the cast holds because inflateInternal
        // returns the binding created for that layout.
        return ViewDataBinding.<ActivityFddIdentityBinding>inflateInternal(inflater, R.layout.activity_fdd_identity, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so layout params from a container are not applied and the view is
     * left unattached.
     */
    @NonNull
    public static ActivityFddIdentityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFddIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFddIdentityBinding>inflateInternal(inflater, R.layout.activity_fdd_identity, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_fdd_identity layout, or the cast in the
     * overload below will not match.
     */
    public static ActivityFddIdentityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFddIdentityBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind produces for this layout id.
        return (ActivityFddIdentityBinding)bind(component, view, R.layout.activity_fdd_identity);
    }
}
