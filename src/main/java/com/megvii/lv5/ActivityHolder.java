/*
 * Holds one Activity reference in a public, reassignable field.
 */
package com.megvii.lv5;

import android.app.Activity;

public class ActivityHolder {
  public Activity activity;

  public ActivityHolder(Activity activity) {
    this.activity = activity;
  }
}
