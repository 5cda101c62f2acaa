/*
 * Ties the position detail layout to typed view fields and an observable PositionDetailViewModel
 * variable. The static inflate and bind methods resolve the layout, and the library's
 * inflateInternal and bind calls build the concrete binding object, which passes every view into
 * the protected constructor. Each field is then assigned once and stays fixed. The view model sits
 * in mVm, which only the abstract setVm writes, and getVm reads it back. The inflate and bind
 * overloads without a component argument pass DataBindingUtil's default component and delegate to
 * the overloads that take one.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps2d.MapView;
import com.sj56.hfw.R;
import com.sj56.hfw.presentation.main.home.jobs.PositionDetailViewModel;
import com.sj56.hfw.vendor.flowlayout.TagFlowLayout;
import com.sj56.hfw.widget.ScrollChildSwipeRefreshLayout;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;
import com.youth.banner.Banner;

/**
 * Every view field below is final and marked non-null. Each must refer to a view that exists in
 * the layout by the time the constructor returns, so a subclass must resolve all of them before
 * calling super.
 */
public abstract class ActivityPositionDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivCompanyLogo1;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNext1;

  @NonNull
  public final ImageView ivShareTag;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ImageView ivTips1;

  /**
   * Although the name starts with ll, this field is typed as a TextView. Code that touches it must
   * use TextView methods, not LinearLayout ones.
   */
  @NonNull
  public final TextView llAddWechat;

  @NonNull
  public final LinearLayout llBottomTab;

  /**
   * Typed as a NestedScrollView despite the ll prefix, so it scrolls its own children.
   */
  @NonNull
  public final NestedScrollView llContent;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem11;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem21;

  @NonNull
  public final LinearLayout llJobRequire;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llRecommendHourWorker;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSocialBenefits;

  @NonNull
  public final LinearLayout llViewContainer;

  @NonNull
  public final MapView map;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlWarn;

  @NonNull
  public final LFRecyclerView rvRelease;

  @NonNull
  public final ScrollView scrollSkeletonView;

  @NonNull
  public final TextView tvCompanyInfo;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyName1;

  @NonNull
  public final TextView tvCompanyOtherInfo;

  @NonNull
  public final TextView tvCompanyOtherInfo1;

  @NonNull
  public final TextView tvInRecruitPosition;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvPositionDuty;

  @NonNull
  public final TextView tvPositionName;

  @NonNull
  public final TextView tvRecommendJobTitle;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSalaryUnit;

  @NonNull
  public final TextView tvSeeAllCompanyInfo;

  @NonNull
  public final TextView tvSeeAllPositionDuty;

  @NonNull
  public final TextView tvSettlementType;

  @NonNull
  public final TextView tvShareMoney;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvSuccess2;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvVerifyTag;

  @Bindable
  protected PositionDetailViewModel mVm;

  /**
   * The caller supplies views in a fixed positional order that matches the field list. Swapping
   * two arguments of the same type, such as two TextViews, compiles without error but wires the
   * wrong view to a field. _localFieldCount tells the base class how many observable slots to
   * reserve.
   */
  protected ActivityPositionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TagFlowLayout flowLayout, TextView indicator, ImageView ivCompanyLogo,
      ImageView ivCompanyLogo1, ImageView ivNext, ImageView ivNext1, ImageView ivShareTag,
      ImageView ivTips, ImageView ivTips1, TextView llAddWechat, LinearLayout llBottomTab,
      NestedScrollView llContent, LinearLayout llItem1, LinearLayout llItem11,
      LinearLayout llItem2, LinearLayout llItem21, LinearLayout llJobRequire,
      LinearLayout llNoData, LinearLayout llRecommendHourWorker, LinearLayout llShare,
      LinearLayout llSocialBenefits, LinearLayout llViewContainer, MapView map,
      ScrollChildSwipeRefreshLayout refreshLayout, RelativeLayout rlWarn, LFRecyclerView rvRelease,
      ScrollView scrollSkeletonView, TextView tvCompanyInfo, TextView tvCompanyName,
      TextView tvCompanyName1, TextView tvCompanyOtherInfo, TextView tvCompanyOtherInfo1,
      TextView tvInRecruitPosition, TextView tvName, TextView tvPlaceName,
      TextView tvPositionDuty, TextView tvPositionName, TextView tvRecommendJobTitle,
      TextView tvRule, TextView tvSalary, TextView tvSalaryUnit, TextView tvSeeAllCompanyInfo,
      TextView tvSeeAllPositionDuty, TextView tvSettlementType, TextView tvShareMoney,
      TextView tvSignUp, TextView tvSuccess, TextView tvSuccess2, TextView tvTips, TextView tvTips1,
      TextView tvVerifyTag) {
    // The super call must run first, so the base class records the component, the root and the
    // slot count before any field is read.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flowLayout = flowLayout;
    this.indicator = indicator;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivCompanyLogo1 = ivCompanyLogo1;
    this.ivNext = ivNext;
    this.ivNext1 = ivNext1;
    this.ivShareTag = ivShareTag;
    this.ivTips = ivTips;
    this.ivTips1 = ivTips1;
    this.llAddWechat = llAddWechat;
    this.llBottomTab = llBottomTab;
    this.llContent = llContent;
    this.llItem1 = llItem1;
    this.llItem11 = llItem11;
    this.llItem2 = llItem2;
    this.llItem21 = llItem21;
    this.llJobRequire = llJobRequire;
    this.llNoData = llNoData;
    this.llRecommendHourWorker = llRecommendHourWorker;
    this.llShare = llShare;
    this.llSocialBenefits = llSocialBenefits;
    this.llViewContainer = llViewContainer;
    this.map = map;
    this.refreshLayout = refreshLayout;
    this.rlWarn = rlWarn;
    this.rvRelease = rvRelease;
    this.scrollSkeletonView = scrollSkeletonView;
    this.tvCompanyInfo = tvCompanyInfo;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyName1 = tvCompanyName1;
    this.tvCompanyOtherInfo = tvCompanyOtherInfo;
    this.tvCompanyOtherInfo1 = tvCompanyOtherInfo1;
    this.tvInRecruitPosition = tvInRecruitPosition;
    this.tvName = tvName;
    this.tvPlaceName = tvPlaceName;
    this.tvPositionDuty = tvPositionDuty;
    this.tvPositionName = tvPositionName;
    this.tvRecommendJobTitle = tvRecommendJobTitle;
    this.tvRule = tvRule;
    this.tvSalary = tvSalary;
    this.tvSalaryUnit = tvSalaryUnit;
    this.tvSeeAllCompanyInfo = tvSeeAllCompanyInfo;
    this.tvSeeAllPositionDuty = tvSeeAllPositionDuty;
    this.tvSettlementType = tvSettlementType;
    this.tvShareMoney = tvShareMoney;
    this.tvSignUp = tvSignUp;
    this.tvSuccess = tvSuccess;
    this.tvSuccess2 = tvSuccess2;
    this.tvTips = tvTips;
    this.tvTips1 = tvTips1;
    this.tvVerifyTag = tvVerifyTag;
  }

  /**
   * Abstract here because the concrete binding must both store the value in mVm and schedule a
   * rebind. A null argument is allowed and clears the model.
   */
  public abstract void setVm(@Nullable PositionDetailViewModel vm);

  /**
   * Returns whatever setVm last stored. It returns null until a model is set, or after null has
   * been passed.
   */
  @Nullable
  public PositionDetailViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_position_detail and returns the binding that matches that layout, already
    // cast to this type.
    return ViewDataBinding.<ActivityPositionDetailBinding>inflateInternal(inflater, R.layout.activity_position_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view has no layout parameters from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for the parent, which makes this overload equivalent to the
    // four-argument form with no container.
    return ViewDataBinding.<ActivityPositionDetailBinding>inflateInternal(inflater, R.layout.activity_position_detail, null, false, component);
  }

  /**
   * Binds to a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ActivityPositionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPositionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type only holds if the view was inflated from activity_position_detail.
    // Binding a view from another layout cannot produce this type.
    return (ActivityPositionDetailBinding)bind(component, view, R.layout.activity_position_detail);
  }
}
