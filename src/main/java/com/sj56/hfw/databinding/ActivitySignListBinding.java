/*
 * Holds typed references to five views of the activity_sign_list layout: two LinearLayouts, a
 * RelativeLayout, an LFRecyclerView list and a TextView. The concrete subclass passes in the found
 * views through the protected constructor. The inflate overloads and the bind overloads all route
 * through ViewDataBinding with the layout id R.layout.activity_sign_list, and the shorter forms
 * fill in DataBindingUtil's default component. The class defines no bound variables.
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
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

/**
 * Binding for activity_sign_list.
 */
public abstract class ActivitySignListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final LinearLayout promptMessageLl;

  @NonNull
  public final RelativeLayout rlNoNet;

  @NonNull
  public final LFRecyclerView rvContent;

  @NonNull
  public final TextView tvAgainLoad;

  /**
   * Parameters arrive in alphabetical field order, each already cast by the subclass.
   * _localFieldCount is 0 here because nothing observable is bound.
   */
  protected ActivitySignListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftImgIv, LinearLayout promptMessageLl, RelativeLayout rlNoNet,
      LFRecyclerView rvContent, TextView tvAgainLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImgIv = leftImgIv;
    this.promptMessageLl = promptMessageLl;
    this.rlNoNet = rlNoNet;
    this.rvContent = rvContent;
    this.tvAgainLoad = tvAgainLoad;
  }

  @NonNull
  public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, and the binding still refers
    // to the layout's own root view.
    return ViewDataBinding.<ActivitySignListBinding>inflateInternal(inflater, R.layout.activity_sign_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned tree is not attached anywhere, and the
    // caller must add binding.getRoot() itself.
    return ViewDataBinding.<ActivitySignListBinding>inflateInternal(inflater, R.layout.activity_sign_list, null, false, component);
  }

  public static ActivitySignListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_sign_list.
    return (ActivitySignListBinding)bind(component, view, R.layout.activity_sign_list);
  }
}
