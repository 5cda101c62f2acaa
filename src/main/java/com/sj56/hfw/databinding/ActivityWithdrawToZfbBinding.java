/*
 * Holds typed references to the views of the activity_withdraw_to_zfb layout, so screen code can
 * reach them without findViewById. These include two ClearEditText inputs, a recent-withdraw row,
 * a marquee and several text views. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with this layout id. When the caller gives no component,
 * DataBindingUtil's default component is filled in. The concrete subclass looks the views up and
 * passes them to the protected constructor.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.ClearEditText;
import com.sj56.hfw.widget.MarqueeTextView;

public abstract class ActivityWithdrawToZfbBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor. NonNull holds because the subclass
   * passes a view found by id in this layout.
   */
  @NonNull
  public final ClearEditText etOutMoney;

  @NonNull
  public final ClearEditText etZfbAccount;

  @NonNull
  public final LinearLayout llRecentWithdrawInfo;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvForgotZfbAccount;

  @NonNull
  public final MarqueeTextView tvMarquee;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRecentWithdrawInfo;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvWithdrawAll;

  /**
   * Stores the ten views in parameter order. Several parameters share the TextView type, so
   * swapping two of them would still compile but bind the wrong widget. _localFieldCount tells
   * ViewDataBinding how many observable fields it tracks.
   */
  protected ActivityWithdrawToZfbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etOutMoney, ClearEditText etZfbAccount, LinearLayout llRecentWithdrawInfo,
      TextView tvEnsure, TextView tvForgotZfbAccount, MarqueeTextView tvMarquee,
      TextView tvRealName, TextView tvRecentWithdrawInfo, TextView tvTotalMoney,
      TextView tvWithdrawAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOutMoney = etOutMoney;
    this.etZfbAccount = etZfbAccount;
    this.llRecentWithdrawInfo = llRecentWithdrawInfo;
    this.tvEnsure = tvEnsure;
    this.tvForgotZfbAccount = tvForgotZfbAccount;
    this.tvMarquee = tvMarquee;
    this.tvRealName = tvRealName;
    this.tvRecentWithdrawInfo = tvRecentWithdrawInfo;
    this.tvTotalMoney = tvTotalMoney;
    this.tvWithdrawAll = tvWithdrawAll;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller adds the
   * returned root itself.
   */
  @NonNull
  public static ActivityWithdrawToZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawToZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so no explicit cast is needed on the library's
    // result for this layout id.
    return ViewDataBinding.<ActivityWithdrawToZfbBinding>inflateInternal(inflater, R.layout.activity_withdraw_to_zfb, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with a null parent and attachToRoot false, as the delegate at
   * 98 shows.
   */
  @NonNull
  public static ActivityWithdrawToZfbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawToZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawToZfbBinding>inflateInternal(inflater, R.layout.activity_withdraw_to_zfb, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from activity_withdraw_to_zfb, since
   * the lookup passes that layout id.
   */
  public static ActivityWithdrawToZfbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWithdrawToZfbBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (ActivityWithdrawToZfbBinding)bind(component, view, R.layout.activity_withdraw_to_zfb);
  }
}
