/*
 * Gives typed, non-null handles to the id-bearing views of the activity_mine layout, along with
 * the static methods that create or attach a binding for it. Every inflate and bind path passes
 * R.layout.activity_mine to ViewDataBinding, which builds the concrete ActivityMineBindingImpl.
 * That class locates the views and passes them into the protected constructor, which stores each
 * one in a final field. Callers read the fields only after inflate or bind has returned.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sj56.hfw.R;
import com.sj56.hfw.widget.CircleImageView;
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * The class is abstract so that ActivityMineBindingImpl can supply view lookup and rebind
 * handling, while callers depend only on these fields and factory methods.
 */
public abstract class ActivityMineBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headerIv;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llFs;

  @NonNull
  public final LinearLayout llGz;

  @NonNull
  public final LinearLayout llHz;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llUnFocus;

  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * This is the XRecyclerView type from the com.jcodecraeer library, not the platform
   * RecyclerView, so configuring code must use that library's API.
   */
  @NonNull
  public final XRecyclerView rvContent;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFence;

  @NonNull
  public final TextView tvFocusStatus;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollows;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTabLine;

  /**
   * Parameters follow the fields' alphabetical order, not the order of the views in the layout, so
   * a subclass must pass its views in exactly this sequence or fields get the wrong views.
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields it tracks.
   */
  protected ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView headerIv, ImageView ivNoData, LinearLayout llBack, LinearLayout llFocus,
      LinearLayout llFs, LinearLayout llGz, LinearLayout llHz, LinearLayout llMiddle,
      LinearLayout llTab, LinearLayout llTop, LinearLayout llUnFocus, RelativeLayout rlNoData,
      XRecyclerView rvContent, StatusBar statusBar, RelativeLayout titleRl, TextView titleTv,
      TextView tvFans, TextView tvFence, TextView tvFocusStatus, TextView tvFollow,
      TextView tvFollows, TextView tvLike, TextView tvLikes, TextView tvName, TextView tvNoData,
      TextView tvNum, TextView tvPhone, View viewLine, View viewTabLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerIv = headerIv;
    this.ivNoData = ivNoData;
    this.llBack = llBack;
    this.llFocus = llFocus;
    this.llFs = llFs;
    this.llGz = llGz;
    this.llHz = llHz;
    this.llMiddle = llMiddle;
    this.llTab = llTab;
    this.llTop = llTop;
    this.llUnFocus = llUnFocus;
    this.rlNoData = rlNoData;
    this.rvContent = rvContent;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvFans = tvFans;
    this.tvFence = tvFence;
    this.tvFocusStatus = tvFocusStatus;
    this.tvFollow = tvFollow;
    this.tvFollows = tvFollows;
    this.tvLike = tvLike;
    this.tvLikes = tvLikes;
    this.tvName = tvName;
    this.tvNoData = tvNoData;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.viewLine = viewLine;
    this.viewTabLine = viewTabLine;
  }

  /**
   * Uses the app-wide default binding component, so this is the overload to call when a parent is
   * known. With attachToRoot true, the inflated root is added to root immediately.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_mine through DataBindingUtil and returns the
    // binding created for that layout id, typed as this class.
    return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, root, attachToRoot, component);
  }

  /**
   * Suits inflating with no parent, for example an activity's content view. It ends up passing a
   * null parent and false, so no parent layout params are resolved.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_mine instead of inflating a new one.
   */
  public static ActivityMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_mine inflation, because the binding
    // mapper picks the class from the layout id and the root view's tag.
    return (ActivityMineBinding)bind(component, view, R.layout.activity_mine);
  }
}
