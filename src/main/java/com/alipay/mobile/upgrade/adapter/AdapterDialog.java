/*
 * Abstract Dialog base whose three constructors only forward context, theme resource id, or cancel
 * settings to the platform Dialog.
 */
package com.alipay.mobile.upgrade.adapter;

import android.app.Dialog;
import android.content.Context;

public abstract class AdapterDialog extends Dialog {
  public AdapterDialog(Context context) {
    super(context);
  }

  public AdapterDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  public AdapterDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }
}
