package com.alipay.android.phone.mobilesdk.monitor.build;

public final class R {

    private R() {
        // empty private constructor
    }
}
