/*
 * Declares the view fields of the circle home fragment layout and the static entry points that
 * create or attach a binding for it. The inflate methods build the view tree from
 * R.layout.fragment_circle_home, while bind wraps a view already inflated from that layout. The
 * overloads without a component argument pass DataBindingUtil's default component on to the ones
 * that take it. The base class then creates the concrete subclass, which fills each field from the
 * inflated views.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.CircleImageView;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

public abstract class FragmentCircleHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final CircleImageView ivMy;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final FrameLayout msg;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final LFRecyclerView rvContent;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvUnreadNotice;

  /**
   * Each view is stored once and never reassigned; _localFieldCount tells the base class how many
   * observable fields the subclass watches.
   */
  protected FragmentCircleHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, CircleImageView ivMy, ImageView ivNoData, FrameLayout msg,
      RelativeLayout rlNoData, LFRecyclerView rvContent, TextView tvNoData,
      TextView tvUnreadNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivMy = ivMy;
    this.ivNoData = ivNoData;
    this.msg = msg;
    this.rlNoData = rlNoData;
    this.rvContent = rvContent;
    this.tvNoData = tvNoData;
    this.tvUnreadNotice = tvUnreadNotice;
  }

  @NonNull
  public static FragmentCircleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the returned root is not added to the parent, which then only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleHomeBinding>inflateInternal(inflater, R.layout.fragment_circle_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout attributes have no parent to resolve against.
    return ViewDataBinding.<FragmentCircleHomeBinding>inflateInternal(inflater, R.layout.fragment_circle_home, null, false, component);
  }

  public static FragmentCircleHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_circle_home.
    return (FragmentCircleHomeBinding)bind(component, view, R.layout.fragment_circle_home);
  }
}
