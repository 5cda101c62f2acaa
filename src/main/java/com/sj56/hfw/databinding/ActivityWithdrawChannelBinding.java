/*
 * Holds typed references to the six id-tagged views of the activity_withdraw_channel layout,
 * including a list view of the app's LFRecyclerView type. It also offers static ways to obtain
 * such a binding. The inflate overloads create R.layout.activity_withdraw_channel through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view. Each overload without
 * a component argument passes DataBindingUtil.getDefaultComponent() on.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

/**
 * Binding for activity_withdraw_channel.
 */
public abstract class ActivityWithdrawChannelBinding extends ViewDataBinding {
  /**
   * The view tagged recycler must be an LFRecyclerView, or the subclass's cast fails.
   */
  @NonNull
  public final LFRecyclerView recycler;

  @NonNull
  public final RelativeLayout rlBankList;

  @NonNull
  public final TextView tvAddBankcard;

  @NonNull
  public final TextView tvAddNewBankCard;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvWechatNickname;

  /**
   * Views arrive in alphabetical field order and are stored unchanged; _localFieldCount is passed
   * on as the number of observed fields.
   */
  protected ActivityWithdrawChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LFRecyclerView recycler, RelativeLayout rlBankList, TextView tvAddBankcard,
      TextView tvAddNewBankCard, TextView tvBindWechat, TextView tvWechatNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.rlBankList = rlBankList;
    this.tvAddBankcard = tvAddBankcard;
    this.tvAddNewBankCard = tvAddNewBankCard;
    this.tvBindWechat = tvBindWechat;
    this.tvWechatNickname = tvWechatNickname;
  }

  @NonNull
  public static ActivityWithdrawChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<ActivityWithdrawChannelBinding>inflateInternal(inflater, R.layout.activity_withdraw_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout_ attributes are not applied.
    return ViewDataBinding.<ActivityWithdrawChannelBinding>inflateInternal(inflater, R.layout.activity_withdraw_channel, null, false, component);
  }

  public static ActivityWithdrawChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_withdraw_channel layout; the result is cast to
    // this type.
    return (ActivityWithdrawChannelBinding)bind(component, view, R.layout.activity_withdraw_channel);
  }
}
