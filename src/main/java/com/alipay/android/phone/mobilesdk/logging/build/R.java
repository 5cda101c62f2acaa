package com.alipay.android.phone.mobilesdk.logging.build;

public final class R {

    private R() {
        // empty private constructor
    }
}
