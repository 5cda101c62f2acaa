package org.android.agoo.oppo;

import android.content.Context;

/** Stands in for the Umeng push vendor channel of oppo (a device push service; not present here). */
public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
