/*
 * Callback that receives a target URL, an app id and a context.
 */
package com.alipay.mobile.aompfilemanager.provider;

import android.content.Context;

public interface ClickCallBack {
    public void Click(String targetUrl,String appId,Context context);
}
