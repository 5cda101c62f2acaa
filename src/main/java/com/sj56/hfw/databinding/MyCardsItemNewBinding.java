/*
 * Gives typed access to thirteen views of the my_cards_item_new layout: a bank logo ImageView,
 * three LinearLayouts and nine TextViews. It also provides the static entry points that create or
 * attach a binding for it. The protected constructor stores the views once the concrete subclass
 * has located them. The inflate overloads inflate the fixed layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. No variables
 * are declared, so callers set text, images and visibility through these fields directly.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Binding for my_cards_item_new.
 */
public abstract class MyCardsItemNewBinding extends ViewDataBinding {
  /**
   * All thirteen fields are final and assigned once, in the constructor, in parameter order.
   */
  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final LinearLayout llAddBankCard;

  @NonNull
  public final LinearLayout llCardBg;

  @NonNull
  public final LinearLayout llUnbindBankCardBg;

  @NonNull
  public final TextView reportFiveTv;

  @NonNull
  public final TextView reportFourTv;

  @NonNull
  public final TextView reportOneTv;

  @NonNull
  public final TextView reportThreeTv;

  @NonNull
  public final TextView reportTwoTv;

  @NonNull
  public final TextView tvAddBankcard;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardsNum;

  @NonNull
  public final TextView tvUnbindBankCard;

  protected MyCardsItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBankLogo, LinearLayout llAddBankCard, LinearLayout llCardBg,
      LinearLayout llUnbindBankCardBg, TextView reportFiveTv, TextView reportFourTv,
      TextView reportOneTv, TextView reportThreeTv, TextView reportTwoTv, TextView tvAddBankcard,
      TextView tvBankName, TextView tvCardsNum, TextView tvUnbindBankCard) {
    // _localFieldCount counts observable fields to track and is passed straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBankLogo = ivBankLogo;
    this.llAddBankCard = llAddBankCard;
    this.llCardBg = llCardBg;
    this.llUnbindBankCardBg = llUnbindBankCardBg;
    this.reportFiveTv = reportFiveTv;
    this.reportFourTv = reportFourTv;
    this.reportOneTv = reportOneTv;
    this.reportThreeTv = reportThreeTv;
    this.reportTwoTv = reportTwoTv;
    this.tvAddBankcard = tvAddBankcard;
    this.tvBankName = tvBankName;
    this.tvCardsNum = tvCardsNum;
    this.tvUnbindBankCard = tvUnbindBankCard;
  }

  @NonNull
  public static MyCardsItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCardsItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root, as with LayoutInflater.
    return ViewDataBinding.<MyCardsItemNewBinding>inflateInternal(inflater, R.layout.my_cards_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static MyCardsItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCardsItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<MyCardsItemNewBinding>inflateInternal(inflater, R.layout.my_cards_item_new, null, false, component);
  }

  public static MyCardsItemNewBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCardsItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the binding for this layout id on the view, so the cast matches this layout's
    // binding type.
    return (MyCardsItemNewBinding)bind(component, view, R.layout.my_cards_item_new);
  }
}
