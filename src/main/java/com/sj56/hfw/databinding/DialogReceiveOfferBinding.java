/*
 * Gives typed access to the dialog_receive_offer layout's close image and the text view held in
 * tvSee. The constructor stores whatever views the subclass passes, in the order image then text.
 * The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.dialog_receive_offer, and those without a component take
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view that already shows this
 * layout, narrowing the result to this type.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Binding for dialog_receive_offer.
 */
public abstract class DialogReceiveOfferBinding extends ViewDataBinding {
  /**
   * Image view filled from the iv_close id; the annotation promises it is never null after
   * construction.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Text view filled from the tv_see id.
   */
  @NonNull
  public final TextView tvSee;

  /**
   * Only stores the given views; the subclass is responsible for passing them in image, text
   * order.
   */
  protected DialogReceiveOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvSee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvSee = tvSee;
  }

  @NonNull
  public static DialogReceiveOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReceiveOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout; with attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<DialogReceiveOfferBinding>inflateInternal(inflater, R.layout.dialog_receive_offer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReceiveOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReceiveOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return an unattached root that the caller must place.
    return ViewDataBinding.<DialogReceiveOfferBinding>inflateInternal(inflater, R.layout.dialog_receive_offer, null, false, component);
  }

  public static DialogReceiveOfferBinding bind(@NonNull View view) {
    // Binds with the default component; the view must come from dialog_receive_offer.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReceiveOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (DialogReceiveOfferBinding)bind(component, view, R.layout.dialog_receive_offer);
  }
}
