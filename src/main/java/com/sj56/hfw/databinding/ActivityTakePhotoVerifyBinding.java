/*
 * Holds typed references to the thirteen id-bearing views of the activity_take_photo_verify
 * layout: one ImageView, one LinearLayout, one RelativeLayout and ten TextViews. The concrete
 * subclass casts the scanned views and hands them to the protected constructor in alphabetical
 * field order. The title bar that this layout includes has no public field here, because the
 * subclass keeps it privately. The static inflate and bind methods resolve the binding by the
 * layout id, and the short forms supply DataBindingUtil's default component.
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
 * Binding for activity_take_photo_verify.
 */
public abstract class ActivityTakePhotoVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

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
  public final TextView tvVerifyFailReason;

  @NonNull
  public final TextView tvVerifyStatus;

  @NonNull
  public final TextView tvWarehouseAddress;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * The thirteen view parameters must line up one-for-one with the fields below. The subclass
   * passes 0 for _localFieldCount because no observable data is bound.
   */
  protected ActivityTakePhotoVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto, LinearLayout llVerifyResult, RelativeLayout rlTakePhoto,
      TextView tvPageInfo, TextView tvSubmitResult, TextView tvTime, TextView tvTips,
      TextView tvVerify, TextView tvVerifyAgain, TextView tvVerifyFailReason,
      TextView tvVerifyStatus, TextView tvWarehouseAddress, TextView tvWarehouseName) {
    // The superclass constructor records the root view and the component before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.llVerifyResult = llVerifyResult;
    this.rlTakePhoto = rlTakePhoto;
    this.tvPageInfo = tvPageInfo;
    this.tvSubmitResult = tvSubmitResult;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvVerify = tvVerify;
    this.tvVerifyAgain = tvVerifyAgain;
    this.tvVerifyFailReason = tvVerifyFailReason;
    this.tvVerifyStatus = tvVerifyStatus;
    this.tvWarehouseAddress = tvWarehouseAddress;
    this.tvWarehouseName = tvWarehouseName;
  }

  @NonNull
  public static ActivityTakePhotoVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null when the app has not set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakePhotoVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_take_photo_verify and returns its binding. When
    // attachToRoot is true the tree is added to root, but getRoot still returns the layout's own
    // root.
    return ViewDataBinding.<ActivityTakePhotoVerifyBinding>inflateInternal(inflater, R.layout.activity_take_photo_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakePhotoVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakePhotoVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot set to false gives a detached tree, so the caller has to add
    // binding.getRoot() itself.
    return ViewDataBinding.<ActivityTakePhotoVerifyBinding>inflateInternal(inflater, R.layout.activity_take_photo_verify, null, false, component);
  }

  public static ActivityTakePhotoVerifyBinding bind(@NonNull View view) {
    // Resolves the binding with the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakePhotoVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from activity_take_photo_verify.
    return (ActivityTakePhotoVerifyBinding)bind(component, view, R.layout.activity_take_photo_verify);
  }
}
