package org.android.agoo.huawei;

import android.content.Context;

/** Stands in for the Umeng push vendor channel of huawei (a device push service; not present here). */
public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
