/*
 * Gives typed access to main_activity's views: a RadioGroup of four tab RadioButtons, a
 * NoScrollViewPager, two tip TextViews, a LinearLayout and a plain View. It also holds a
 * MainPresenter. The protected constructor stores the views the concrete subclass locates.
 * setPresenter is abstract so the subclass can flag a rebind and notify observers, and
 * getPresenter returns whatever was last stored. The static inflate and bind methods create or
 * attach a binding for this fixed layout.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.main.MainPresenter;
import com.sj56.hfw.widget.NoScrollViewPager;

/**
 * Binding for main_activity.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  /**
   * View fields are final and set once in the constructor.
   */
  @NonNull
  public final RadioButton homeBtn;

  @NonNull
  public final LinearLayout llRedCircle;

  @NonNull
  public final RadioGroup mainTab;

  @NonNull
  public final TextView messageTipTv;

  @NonNull
  public final RadioButton msgBtn;

  @NonNull
  public final NoScrollViewPager showsVp;

  @NonNull
  public final RadioButton talkBtn;

  @NonNull
  public final RadioButton userBtn;

  @NonNull
  public final TextView userTipTv;

  @NonNull
  public final View view2;

  /**
   * Marked bindable so changes can be announced under BR.presenter. It is written only through
   * setPresenter and may be null.
   */
  @Bindable
  protected MainPresenter mPresenter;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton homeBtn, LinearLayout llRedCircle, RadioGroup mainTab, TextView messageTipTv,
      RadioButton msgBtn, NoScrollViewPager showsVp, RadioButton talkBtn, RadioButton userBtn,
      TextView userTipTv, View view2) {
    // _localFieldCount counts observable fields to track; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBtn = homeBtn;
    this.llRedCircle = llRedCircle;
    this.mainTab = mainTab;
    this.messageTipTv = messageTipTv;
    this.msgBtn = msgBtn;
    this.showsVp = showsVp;
    this.talkBtn = talkBtn;
    this.userBtn = userBtn;
    this.userTipTv = userTipTv;
    this.view2 = view2;
  }

  /**
   * The subclass stores the presenter, marks its dirty bit, notifies BR.presenter and requests a
   * rebind.
   */
  public abstract void setPresenter(@Nullable MainPresenter presenter);

  @Nullable
  public MainPresenter getPresenter() {
    // Returns null until a presenter is set.
    return mPresenter;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root, as with LayoutInflater.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the binding for this layout id on the view, so the cast matches this type.
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
