/*
 * Declares the view fields of the activity_question layout and the static ways to get a binding
 * for it. A binding comes either from inflating that layout or from attaching to a view already
 * inflated from it. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Binding for activity_question.
 */
public abstract class ActivityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llForgot;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the views that the implementation resolved from the layout; _localFieldCount is handed
   * to ViewDataBinding unchanged.
   */
  protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftImgIv, LinearLayout llCall, LinearLayout llForgot, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImgIv = leftImgIv;
    this.llCall = llCall;
    this.llForgot = llForgot;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_question under root, attaches it only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the layout's root comes back unattached.
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, null, false, component);
  }

  public static ActivityQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view inflated from activity_question with the given component, then
    // casts the result to this type.
    return (ActivityQuestionBinding)bind(component, view, R.layout.activity_question);
  }
}
