/*
 * Declares the views of the new home fragment layout, one bindable variable (a NewHomeViewModel
 * held in mVm), and static inflate and bind entry points. The inflate methods build the tree from
 * R.layout.fragment_new_home, and the bind methods wrap a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component on to the ones
 * that take it. The concrete subclass FragmentNewHomeBindingImpl supplies the 22 views and
 * implements setVm, so getVm returns whatever that setter last stored.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.main.home.NewHomeViewModel;
import com.sj56.hfw.vendor.customrefresh.XRecyclerView;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class FragmentNewHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homeLlEdit;

  @NonNull
  public final EditText homeTvEdit;

  @NonNull
  public final ImageView ivBackUp;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivNoNet;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivStick;

  @NonNull
  public final LinearLayout llLoginTips;

  @NonNull
  public final LinearLayout llTitleSearch;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final LinearLayout promptMessageLl;

  @NonNull
  public final TextView reloadingTv;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlNoNet;

  @NonNull
  public final XRecyclerView rvContent;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoNet;

  @NonNull
  public final TextView tvScore;

  @Bindable
  protected NewHomeViewModel mVm;

  /**
   * Parameters run alphabetically by field name, and each must be the matching view from the
   * inflated layout; _localFieldCount is the number of observable fields the subclass tracks,
   * which is 1 for this layout.
   */
  protected FragmentNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout homeLlEdit, EditText homeTvEdit, ImageView ivBackUp, ImageView ivNoData,
      ImageView ivNoNet, ImageView ivScan, ImageView ivStick, LinearLayout llLoginTips,
      LinearLayout llTitleSearch, TextView messageTv, LinearLayout promptMessageLl,
      TextView reloadingTv, RelativeLayout rlNoData, RelativeLayout rlNoNet, XRecyclerView rvContent,
      StatusBar statusBar, TextView tvClose, TextView tvGetCode, TextView tvLocation,
      TextView tvNoData, TextView tvNoNet, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLlEdit = homeLlEdit;
    this.homeTvEdit = homeTvEdit;
    this.ivBackUp = ivBackUp;
    this.ivNoData = ivNoData;
    this.ivNoNet = ivNoNet;
    this.ivScan = ivScan;
    this.ivStick = ivStick;
    this.llLoginTips = llLoginTips;
    this.llTitleSearch = llTitleSearch;
    this.messageTv = messageTv;
    this.promptMessageLl = promptMessageLl;
    this.reloadingTv = reloadingTv;
    this.rlNoData = rlNoData;
    this.rlNoNet = rlNoNet;
    this.rvContent = rvContent;
    this.statusBar = statusBar;
    this.tvClose = tvClose;
    this.tvGetCode = tvGetCode;
    this.tvLocation = tvLocation;
    this.tvNoData = tvNoData;
    this.tvNoNet = tvNoNet;
    this.tvScore = tvScore;
  }

  /**
   * Left abstract so the concrete binding decides how a stored view model affects pending
   * bindings.
   */
  public abstract void setVm(@Nullable NewHomeViewModel vm);

  @Nullable
  public NewHomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated root to root; with false the parent only
    // contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, null, false, component);
  }

  public static FragmentNewHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tree came from fragment_new_home.
    return (FragmentNewHomeBinding)bind(component, view, R.layout.fragment_new_home);
  }
}
