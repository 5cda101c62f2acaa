/*
 * Eagerly created singleton holding custom providers keyed by id plus one click callback;
 * PageTitleViewHolder looks up its "pdf" entry to swap in a custom title view.
 */
package com.alipay.mobile.aompfilemanager.provider;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 该类提供设置自定义titleProvider、设置跳转H5回调
 */
public class H5PdfUtils {

    public Map<String, Object> mCustomProviders = new HashMap();
    private ClickCallBack clickCallBack;

    public ClickCallBack getClickCallBack() {
        return clickCallBack;
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    private static H5PdfUtils h5PdfUtils = new H5PdfUtils();

    public static H5PdfUtils instance(){
        return h5PdfUtils;
    }

    /**
     * 设置自定义provider及跳转H5回调
     */
    public void setProvider(String id, Object p,ClickCallBack clickCallBack) {
        if(mCustomProviders != null){
            // An empty or null id stores nothing and leaves the existing callback in place.
            if (!TextUtils.isEmpty(id)) {
                mCustomProviders.put(id, p);
                // Each call with a valid id overwrites the single shared callback, even with null.
                this.clickCallBack = clickCallBack;
            }
        }
    }

    /**
     * 获取自定义provider
     */
    public Object getProvider(String id) {
        // Returns null when nothing is registered under id.
        return mCustomProviders.get(id);
    }
}
