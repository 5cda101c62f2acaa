/*
 * Gives typed, non-null handles to the nine id-bearing views of the activity_mine_fans layout,
 * along with static methods that create or attach its binding. Each inflate and bind call hands
 * R.layout.activity_mine_fans to ViewDataBinding, which yields ActivityMineFansBindingImpl. That
 * class finds the views and passes them to the protected constructor, which stores them in final
 * fields.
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
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityMineFansBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final XRecyclerView rvContent;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvNoData;

  /**
   * Typed only as View, so calling a subclass method on it needs a cast.
   */
  @NonNull
  public final View view;

  /**
   * Arguments must arrive in this alphabetical field order; a mismatch puts views into the wrong
   * fields. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityMineFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoData, LinearLayout llBack, RelativeLayout rlNoData, XRecyclerView rvContent,
      StatusBar statusBar, RelativeLayout titleRl, TextView titleTv, TextView tvNoData,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.llBack = llBack;
    this.rlNoData = rlNoData;
    this.rvContent = rvContent;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvNoData = tvNoData;
    this.view = view;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated root joins root
   * at once.
   */
  @NonNull
  public static ActivityMineFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineFansBinding>inflateInternal(inflater, R.layout.activity_mine_fans, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, as for an activity's content view.
   */
  @NonNull
  public static ActivityMineFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineFansBinding>inflateInternal(inflater, R.layout.activity_mine_fans, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_mine_fans rather than creating a new tree.
   */
  public static ActivityMineFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineFansBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_mine_fans inflation, because the
    // mapper chooses the class by layout id and root tag.
    return (ActivityMineFansBinding)bind(component, view, R.layout.activity_mine_fans);
  }
}
