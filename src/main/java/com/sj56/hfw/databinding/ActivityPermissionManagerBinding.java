/*
 * Declares typed references to the views of the permission manager layout and the static factories
 * that inflate or bind it. The fields are five ConstraintLayouts, five ImageViews, fifteen
 * TextViews and five plain Views. They also include the included title bar, exposed as its own
 * ActivityTitleBarBinding so callers reach its views through titleBar. Every inflate overload ends
 * in inflateInternal with R.layout.activity_permission_manager, and both bind overloads go to the
 * base bind with the same id. Overloads without a component pass DataBindingUtil's default. Each
 * field is final and set once by the constructor.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

public abstract class ActivityPermissionManagerBinding extends ViewDataBinding {
  /**
   * Each ConstraintLayout name matches a status TextView name below: camera, device, file,
   * location and phone.
   */
  @NonNull
  public final ConstraintLayout clCameraPermission;

  @NonNull
  public final ConstraintLayout clDevicePermission;

  @NonNull
  public final ConstraintLayout clFilePermission;

  @NonNull
  public final ConstraintLayout clLocationPermission;

  @NonNull
  public final ConstraintLayout clPhonePermission;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNext2;

  @NonNull
  public final ImageView ivNext3;

  @NonNull
  public final ImageView ivNext4;

  @NonNull
  public final ImageView ivNext5;

  /**
   * This is a nested binding object rather than a View, so its views are reached through its own
   * fields; for example, titleBar.getRoot() returns the included layout's root.
   */
  @NonNull
  public final ActivityTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCameraStatus;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFileStatus;

  @NonNull
  public final TextView tvLocationStatus;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneStatus;

  @NonNull
  public final TextView tvRule1;

  @NonNull
  public final TextView tvRule2;

  @NonNull
  public final TextView tvRule3;

  @NonNull
  public final TextView tvRule4;

  @NonNull
  public final TextView tvRule5;

  @NonNull
  public final TextView tvService;

  /**
   * view1 to view5 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * The 31 view arguments follow the field names alphabetically and are assigned in that order.
   * Because many share a type, arguments passed out of order would still compile, so a subclass
   * must match each position exactly.
   */
  protected ActivityPermissionManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCameraPermission, ConstraintLayout clDevicePermission,
      ConstraintLayout clFilePermission, ConstraintLayout clLocationPermission,
      ConstraintLayout clPhonePermission, ImageView ivNext, ImageView ivNext2, ImageView ivNext3,
      ImageView ivNext4, ImageView ivNext5, ActivityTitleBarBinding titleBar, TextView tvCamera,
      TextView tvCameraStatus, TextView tvDevice, TextView tvDeviceStatus, TextView tvFile,
      TextView tvFileStatus, TextView tvLocationStatus, TextView tvPhone, TextView tvPhoneStatus,
      TextView tvRule1, TextView tvRule2, TextView tvRule3, TextView tvRule4, TextView tvRule5,
      TextView tvService, View view1, View view2, View view3, View view4, View view5) {
    // The base class receives only the component, the root and the local field count; every other
    // argument is stored below.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCameraPermission = clCameraPermission;
    this.clDevicePermission = clDevicePermission;
    this.clFilePermission = clFilePermission;
    this.clLocationPermission = clLocationPermission;
    this.clPhonePermission = clPhonePermission;
    this.ivNext = ivNext;
    this.ivNext2 = ivNext2;
    this.ivNext3 = ivNext3;
    this.ivNext4 = ivNext4;
    this.ivNext5 = ivNext5;
    this.titleBar = titleBar;
    this.tvCamera = tvCamera;
    this.tvCameraStatus = tvCameraStatus;
    this.tvDevice = tvDevice;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvFile = tvFile;
    this.tvFileStatus = tvFileStatus;
    this.tvLocationStatus = tvLocationStatus;
    this.tvPhone = tvPhone;
    this.tvPhoneStatus = tvPhoneStatus;
    this.tvRule1 = tvRule1;
    this.tvRule2 = tvRule2;
    this.tvRule3 = tvRule3;
    this.tvRule4 = tvRule4;
    this.tvRule5 = tvRule5;
    this.tvService = tvService;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @NonNull
  public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate, and the result is this layout's
    // binding.
    return ViewDataBinding.<ActivityPermissionManagerBinding>inflateInternal(inflater, R.layout.activity_permission_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree detached, without parent
    // layout parameters.
    return ViewDataBinding.<ActivityPermissionManagerBinding>inflateInternal(inflater, R.layout.activity_permission_manager, null, false, component);
  }

  public static ActivityPermissionManagerBinding bind(@NonNull View view) {
    // view must be the root of an already inflated activity_permission_manager layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPermissionManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for this layout id.
    return (ActivityPermissionManagerBinding)bind(component, view, R.layout.activity_permission_manager);
  }
}
