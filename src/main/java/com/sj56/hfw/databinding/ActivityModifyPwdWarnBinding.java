/*
 * Gives typed, non-null handles to the six id-bearing views of the activity_modify_pwd_warn
 * layout, along with the static methods that inflate or attach its binding. The fields and
 * constructor match those of ActivityModifyAccountWarnBinding, but the two are unrelated types, so
 * one cannot stand in for the other. Every factory path passes R.layout.activity_modify_pwd_warn
 * to ViewDataBinding, which returns the binding it creates for that layout id.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityModifyPwdWarnBinding extends ViewDataBinding {
  /**
   * Declared as a LinearLayout, so it is a container rather than an image view.
   */
  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvContinue;

  /**
   * Callers must pass the views in this parameter order, which matches the fields.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityModifyPwdWarnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout leftImgIv, StatusBar statusBar, RelativeLayout titleRl,
      TextView titleTv, TextView tvBindAccount, TextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImgIv = leftImgIv;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvBindAccount = tvBindAccount;
    this.tvContinue = tvContinue;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated root joins root.
   */
  @NonNull
  public static ActivityModifyPwdWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPwdWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPwdWarnBinding>inflateInternal(inflater, R.layout.activity_modify_pwd_warn, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, for example for an activity's content view.
   */
  @NonNull
  public static ActivityModifyPwdWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPwdWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPwdWarnBinding>inflateInternal(inflater, R.layout.activity_modify_pwd_warn, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_modify_pwd_warn.
   */
  public static ActivityModifyPwdWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPwdWarnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for the root of an activity_modify_pwd_warn inflation, because the
    // mapper picks the binding class by layout id and root tag.
    return (ActivityModifyPwdWarnBinding)bind(component, view, R.layout.activity_modify_pwd_warn);
  }
}
