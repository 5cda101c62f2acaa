package org.android.agoo.xiaomi;

import android.content.Context;

/** Stands in for the Umeng push vendor channel of xiaomi (a device push service; not present here). */
public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey, boolean checkManifest) {
    }
}
