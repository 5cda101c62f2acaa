package org.android.agoo.vivo;

import android.content.Context;

/** Stands in for the Umeng push vendor channel of vivo (a device push service; not present here). */
public class VivoRegister {
    public static void register(Context context) {
    }
}
