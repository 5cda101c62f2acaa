/*
 * Gives callers non-null references to thirteen views of activity_user_profile: a name field, a
 * sex radio group with its two buttons, and ten text views. It also offers static factories that
 * inflate that layout or bind to an existing root of it. The public inflate and bind overloads
 * pass DataBindingUtil's default component to their deprecated counterparts. Those counterparts
 * call inflateInternal or the base bind with R.layout.activity_user_profile.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Binding for activity_user_profile.
 */
public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvExpireSalary;

  @NonNull
  public final TextView tvExpireWork;

  @NonNull
  public final TextView tvExpireWorkAddress;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvResumePercent;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWorkYears;

  /**
   * Only subclasses call this, and the parameter order is fixed. Each view must sit in its exact
   * position; for example, the thirteenth view argument becomes tvWorkYears. The fields are final,
   * so they cannot be reassigned later.
   */
  protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, RadioButton rbFemale, RadioButton rbMale, RadioGroup rgSex,
      TextView tvAge, TextView tvEducation, TextView tvExpireSalary, TextView tvExpireWork,
      TextView tvExpireWorkAddress, TextView tvPhoneNum, TextView tvResumePercent,
      TextView tvSave, TextView tvWorkYears) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgSex = rgSex;
    this.tvAge = tvAge;
    this.tvEducation = tvEducation;
    this.tvExpireSalary = tvExpireSalary;
    this.tvExpireWork = tvExpireWork;
    this.tvExpireWorkAddress = tvExpireWorkAddress;
    this.tvPhoneNum = tvPhoneNum;
    this.tvResumePercent = tvResumePercent;
    this.tvSave = tvSave;
    this.tvWorkYears = tvWorkYears;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root. With false, root only lends layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view, which the caller must
    // add to the screen itself.
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
  }

  public static ActivityUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_user_profile layout, and the result is
    // cast to this type.
    return (ActivityUserProfileBinding)bind(component, view, R.layout.activity_user_profile);
  }
}
