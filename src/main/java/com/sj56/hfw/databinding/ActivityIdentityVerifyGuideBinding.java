/*
 * Declares typed handles for the views of the activity_identity_verify_guide layout, plus static
 * factories that inflate or bind it. Overloads without a component use DataBindingUtil's default
 * component. The component-taking overloads pass the layout id to ViewDataBinding so that the
 * matching implementation is created. The six view fields are assigned once, by the subclass
 * constructor.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityIdentityVerifyGuideBinding extends ViewDataBinding {
  public final LinearLayout leftImgIv;

  public final StatusBar statusBar;

  public final RelativeLayout titleRl;

  public final TextView titleTv;

  public final TextView tvEnsure;

  public final TextView tvName;

  /**
   * The view arguments must arrive in this parameter order. Two TextViews swapped by a caller
   * would compile but bind to the wrong fields.
   */
  protected ActivityIdentityVerifyGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout leftImgIv, StatusBar statusBar, RelativeLayout titleRl,
      TextView titleTv, TextView tvEnsure, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImgIv = leftImgIv;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvEnsure = tvEnsure;
    this.tvName = tvName;
  }

  public static ActivityIdentityVerifyGuideBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentityVerifyGuideBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityIdentityVerifyGuideBinding>inflateInternal(inflater, R.layout.activity_identity_verify_guide, root, attachToRoot, component);
  }

  public static ActivityIdentityVerifyGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentityVerifyGuideBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the inflated root has no container layout params until it is attached.
    return ViewDataBinding.<ActivityIdentityVerifyGuideBinding>inflateInternal(inflater, R.layout.activity_identity_verify_guide, null, false, component);
  }

  public static ActivityIdentityVerifyGuideBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentityVerifyGuideBinding bind(View view,
      Object component) {
    // The layout id lets the library match view to the implementation registered for this layout.
    return (ActivityIdentityVerifyGuideBinding)bind(component, view, R.layout.activity_identity_verify_guide);
  }
}
