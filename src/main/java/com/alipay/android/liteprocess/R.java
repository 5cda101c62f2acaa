package com.alipay.android.liteprocess;

public final class R {
    private R(){}
}
