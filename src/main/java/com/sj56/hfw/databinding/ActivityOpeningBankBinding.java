/*
 * Holds typed references to the opening-bank layout's status bar, title row, back area, drop view
 * and XRecyclerView bank list. There is no view-model variable. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the overloads that take one,
 * and those target R.layout.activity_opening_bank. A subclass finds the views and passes them to
 * the protected constructor.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sj56.hfw.R;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityOpeningBankBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivBankCardDrop;

  @NonNull
  public final LinearLayout leftImgIv;

  /**
   * Uses XRecyclerView from an outside library rather than a widget of this app's package.
   */
  @NonNull
  public final XRecyclerView rvBankList;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores each argument unchanged in its final field; callers must keep this parameter order,
   * e.g. ivBankCardDrop first and titleTv last.
   */
  protected ActivityOpeningBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivBankCardDrop, LinearLayout leftImgIv, XRecyclerView rvBankList, StatusBar statusBar,
      RelativeLayout titleRl, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBankCardDrop = ivBankCardDrop;
    this.leftImgIv = leftImgIv;
    this.rvBankList = rvBankList;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityOpeningBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpeningBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_opening_bank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpeningBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpeningBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpeningBankBinding>inflateInternal(inflater, R.layout.activity_opening_bank, null, false, component);
  }

  public static ActivityOpeningBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpeningBankBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against this layout id and casts the result to this type.
    return (ActivityOpeningBankBinding)bind(component, view, R.layout.activity_opening_bank);
  }
}
