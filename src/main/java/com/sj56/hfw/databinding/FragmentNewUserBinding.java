/*
 * Declares the views of the new user fragment layout, two bindable variables (a NewUserViewModel
 * in mVm and a NewUserPresenter in mPresenter), and static entry points to inflate or bind the
 * layout. Each variable has an abstract setter left to a concrete subclass and a getter that
 * returns the last stored value, or null before any set. The inflate methods build the tree from
 * R.layout.fragment_new_user, and the bind methods wrap a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component on to the ones
 * that take it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.main.user.NewUserPresenter;
import com.sj56.hfw.presentation.main.user.NewUserViewModel;
import com.sj56.hfw.widget.CircleImageView;
import com.sj56.hfw.widget.MyScrollView;
import com.sj56.hfw.widget.ScrollChildSwipeRefreshLayout;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class FragmentNewUserBinding extends ViewDataBinding {
  @NonNull
  public final View collectionView;

  @NonNull
  public final CircleImageView headerIv;

  @NonNull
  public final View ivDeliveryRecordRedDot;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout llAbout;

  @NonNull
  public final RelativeLayout llBankCard;

  @NonNull
  public final LinearLayout llDeliveryRecord;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final LinearLayout llUserRightsProtect;

  @NonNull
  public final LinearLayout llYkf;

  @NonNull
  public final TextView nameDetal;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvGoBind;

  @NonNull
  public final TextView tvRedDotAbout;

  /**
   * Holds a plain View, so callers get only the generic View methods on it.
   */
  @NonNull
  public final android.view.View view;

  @Bindable
  protected NewUserViewModel mVm;

  @Bindable
  protected NewUserPresenter mPresenter;

  protected FragmentNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View collectionView, CircleImageView headerIv, View ivDeliveryRecordRedDot,
      ImageView ivSetting, RelativeLayout llAbout, RelativeLayout llBankCard,
      LinearLayout llDeliveryRecord, LinearLayout llSetting, LinearLayout llTemp,
      LinearLayout llUserRightsProtect, LinearLayout llYkf, TextView nameDetal, TextView nameTv,
      ScrollChildSwipeRefreshLayout refreshLayout, LinearLayout rlHeader,
      RelativeLayout rlUserInfo, MyScrollView scrollView, StatusBar statusBar, TextView tvAbout,
      TextView tvGoBind, TextView tvRedDotAbout, android.view.View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionView = collectionView;
    this.headerIv = headerIv;
    this.ivDeliveryRecordRedDot = ivDeliveryRecordRedDot;
    this.ivSetting = ivSetting;
    this.llAbout = llAbout;
    this.llBankCard = llBankCard;
    this.llDeliveryRecord = llDeliveryRecord;
    this.llSetting = llSetting;
    this.llTemp = llTemp;
    this.llUserRightsProtect = llUserRightsProtect;
    this.llYkf = llYkf;
    this.nameDetal = nameDetal;
    this.nameTv = nameTv;
    this.refreshLayout = refreshLayout;
    this.rlHeader = rlHeader;
    this.rlUserInfo = rlUserInfo;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.tvAbout = tvAbout;
    this.tvGoBind = tvGoBind;
    this.tvRedDotAbout = tvRedDotAbout;
    this.view = view;
  }

  public abstract void setVm(@Nullable NewUserViewModel vm);

  @Nullable
  public NewUserViewModel getVm() {
    return mVm;
  }

  /**
   * Like setVm, left abstract so the concrete binding decides how storing the presenter is
   * handled.
   */
  public abstract void setPresenter(@Nullable NewUserPresenter presenter);

  @Nullable
  public NewUserPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the returned root is not added to root, which only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewUserBinding>inflateInternal(inflater, R.layout.fragment_new_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place the returned root into a container itself.
    return ViewDataBinding.<FragmentNewUserBinding>inflateInternal(inflater, R.layout.fragment_new_user, null, false, component);
  }

  public static FragmentNewUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view tree to come from fragment_new_user; bind with only a view also
    // ends up here, using the default component.
    return (FragmentNewUserBinding)bind(component, view, R.layout.fragment_new_user);
  }
}
