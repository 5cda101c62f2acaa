/*
 * Holds non-null references to eleven views of activity_wait_induction, namely three images and
 * eight text views. It provides static factories that inflate that layout or bind to a view
 * already inflated from it. Each overload without a component argument passes DataBindingUtil's
 * default component to a deprecated overload. That overload calls inflateInternal or the base bind
 * with R.layout.activity_wait_induction, and a concrete subclass fills the fields through the
 * protected constructor.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Binding for activity_wait_induction.
 */
public abstract class ActivityWaitInductionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivTel;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAlready;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReject;

  /**
   * The parameter order is fixed, so a subclass must pass each view in its exact position; for
   * example, the fourth view argument becomes tvAccept. The fields are final and set only here.
   */
  protected ActivityWaitInductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivCompanyLogo, ImageView ivTel, TextView tvAccept,
      TextView tvAlready, TextView tvCompanyName, TextView tvContact, TextView tvContent,
      TextView tvMaterial, TextView tvName, TextView tvReject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivTel = ivTel;
    this.tvAccept = tvAccept;
    this.tvAlready = tvAlready;
    this.tvCompanyName = tvCompanyName;
    this.tvContact = tvContact;
    this.tvContent = tvContent;
    this.tvMaterial = tvMaterial;
    this.tvName = tvName;
    this.tvReject = tvReject;
  }

  @NonNull
  public static ActivityWaitInductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root. With false, root only lends layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitInductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWaitInductionBinding>inflateInternal(inflater, R.layout.activity_wait_induction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWaitInductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitInductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that is not attached anywhere yet.
    return ViewDataBinding.<ActivityWaitInductionBinding>inflateInternal(inflater, R.layout.activity_wait_induction, null, false, component);
  }

  public static ActivityWaitInductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaitInductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_wait_induction layout, and the result is
    // cast to this type.
    return (ActivityWaitInductionBinding)bind(component, view, R.layout.activity_wait_induction);
  }
}
