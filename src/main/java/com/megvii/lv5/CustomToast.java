/*
 * Toast subclass whose only addition is a static Toast slot shared process-wide.
 */
package com.megvii.lv5;

import android.content.Context;
import android.widget.Toast;

public class CustomToast extends Toast {

    public static Toast toast;

    public CustomToast(Context context) {
        super(context);
    }
}
