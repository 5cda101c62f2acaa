package com.alipay.face.api;

import android.content.Context;

/** Stands in for the Aliyun ZIM face check factory. */
public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade(context);
    }
}
