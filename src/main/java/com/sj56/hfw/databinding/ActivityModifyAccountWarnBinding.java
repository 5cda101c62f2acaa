/*
 * Gives typed, non-null handles to the six id-bearing views of the activity_modify_account_warn
 * layout, along with the static methods that inflate or attach its binding. Each factory path
 * passes R.layout.activity_modify_account_warn to ViewDataBinding, which builds the concrete
 * ActivityModifyAccountWarnBindingImpl. That class locates the views and passes them to the
 * protected constructor, which stores each one in a final field.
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

public abstract class ActivityModifyAccountWarnBinding extends ViewDataBinding {
  /**
   * Declared as a LinearLayout, so it is a container and offers no image-setting methods directly.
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
   * Views must be passed in this parameter order, which matches the fields, or they land in the
   * wrong fields.
   */
  protected ActivityModifyAccountWarnBinding(Object _bindingComponent, View _root,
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
   * Uses the default binding component; attachToRoot controls whether the new root is added to
   * root.
   */
  @NonNull
  public static ActivityModifyAccountWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyAccountWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyAccountWarnBinding>inflateInternal(inflater, R.layout.activity_modify_account_warn, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, as for an activity's content view.
   */
  @NonNull
  public static ActivityModifyAccountWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyAccountWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyAccountWarnBinding>inflateInternal(inflater, R.layout.activity_modify_account_warn, null, false, component);
  }

  /**
   * Wraps an existing view tree from activity_modify_account_warn rather than inflating another.
   */
  public static ActivityModifyAccountWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyAccountWarnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on view being the root of an activity_modify_account_warn inflation, since
    // the mapper selects the class by layout id and root tag.
    return (ActivityModifyAccountWarnBinding)bind(component, view, R.layout.activity_modify_account_warn);
  }
}
