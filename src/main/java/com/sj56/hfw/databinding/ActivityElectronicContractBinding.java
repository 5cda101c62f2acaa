/*
 * Gives typed access to the eight views of the activity_electronic_contract layout, among them a
 * LollipopFixedWebView, a MarqueeTextView and the StatusBar, and holds a bindable
 * ElectronicContractViewModel. Instances come from the inflate and bind factories, each of which
 * ends in a ViewDataBinding call with that layout id and either a caller-given or the default
 * component. A concrete subclass passes the views into the protected constructor and implements
 * setVm.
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
import com.sj56.hfw.presentation.contract.ElectronicContractViewModel;
import com.sj56.hfw.widget.LollipopFixedWebView;
import com.sj56.hfw.widget.MarqueeTextView;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityElectronicContractBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBrowser;

  @NonNull
  public final LinearLayout leftImgIv;

  @NonNull
  public final LollipopFixedWebView mainWeb;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MarqueeTextView tvMarquee;

  @NonNull
  public final TextView tvSign;

  /**
   * Null until a subclass's setVm stores a model.
   */
  @Bindable
  protected ElectronicContractViewModel mVm;

  /**
   * Views are stored as given, in the same order as the fields; _localFieldCount is passed to the
   * base class as its number of observable slots.
   */
  protected ActivityElectronicContractBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBrowser, LinearLayout leftImgIv,
      LollipopFixedWebView mainWeb, StatusBar statusBar, RelativeLayout titleRl, TextView titleTv,
      MarqueeTextView tvMarquee, TextView tvSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBrowser = ivBrowser;
    this.leftImgIv = leftImgIv;
    this.mainWeb = mainWeb;
    this.statusBar = statusBar;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.tvMarquee = tvMarquee;
    this.tvSign = tvSign;
  }

  public abstract void setVm(@Nullable ElectronicContractViewModel vm);

  @Nullable
  public ElectronicContractViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityElectronicContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElectronicContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view.
    return ViewDataBinding.<ActivityElectronicContractBinding>inflateInternal(inflater, R.layout.activity_electronic_contract, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityElectronicContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElectronicContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no container layout parameters and is not attached.
    return ViewDataBinding.<ActivityElectronicContractBinding>inflateInternal(inflater, R.layout.activity_electronic_contract, null, false, component);
  }

  public static ActivityElectronicContractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityElectronicContractBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from activity_electronic_contract; the cast assumes the
    // binding found for it has this type.
    return (ActivityElectronicContractBinding)bind(component, view, R.layout.activity_electronic_contract);
  }
}
