/*
 * Holds typed references to seven views of the activity_withdraw_to_wx layout and provides static
 * factories to inflate that layout or bind an already inflated root. Every factory passes the same
 * layout resource to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass
 * then supplies the views through the protected constructor.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.ClearEditText;
import com.sj56.hfw.widget.MarqueeTextView;

/**
 * Binding for activity_withdraw_to_wx.
 */
public abstract class ActivityWithdrawToWxBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and final, set once when the binding is built from a view with an
   * id in the layout.
   */
  @NonNull
  public final ClearEditText etOutMoney;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final MarqueeTextView tvMarquee;

  @NonNull
  public final TextView tvMonthMax;

  @NonNull
  public final TextView tvSingleMaxWithDraw;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvWithdrawAll;

  /**
   * The view parameters follow the alphabetical order of the fields, which the subclass must match
   * when casting its mapped views.
   */
  protected ActivityWithdrawToWxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etOutMoney, TextView tvEnsure, MarqueeTextView tvMarquee,
      TextView tvMonthMax, TextView tvSingleMaxWithDraw, TextView tvTotalMoney,
      TextView tvWithdrawAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOutMoney = etOutMoney;
    this.tvEnsure = tvEnsure;
    this.tvMarquee = tvMarquee;
    this.tvMonthMax = tvMonthMax;
    this.tvSingleMaxWithDraw = tvSingleMaxWithDraw;
    this.tvTotalMoney = tvTotalMoney;
    this.tvWithdrawAll = tvWithdrawAll;
  }

  /**
   * Delegates with DataBindingUtil's default component; root gives layout parameters and, when
   * attachToRoot is true, also becomes the parent.
   */
  @NonNull
  public static ActivityWithdrawToWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawToWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here, so a layout resource change in this call alone would leave the
    // other deprecated overload pointing at the old layout.
    return ViewDataBinding.<ActivityWithdrawToWxBinding>inflateInternal(inflater, R.layout.activity_withdraw_to_wx, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityWithdrawToWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawToWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawToWxBinding>inflateInternal(inflater, R.layout.activity_withdraw_to_wx, null, false, component);
  }

  /**
   * For a root view already inflated from activity_withdraw_to_wx, for example an activity's
   * content view.
   */
  public static ActivityWithdrawToWxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawToWxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to this type.
    return (ActivityWithdrawToWxBinding)bind(component, view, R.layout.activity_withdraw_to_wx);
  }
}
