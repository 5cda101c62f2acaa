/*
 * Builds the bundle update request. It sets the BUNDLE business type and the bundle version from
 * the log context. When BundleUpdate reports updated bundles, it adds one id/version entry per
 * bundle.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseRequestParameter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceIdv;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * bundle
 */
public class BundleRequestParameter implements DynamicReleaseRequestParameter {
    Context context;

    public BundleRequestParameter(Context context) {
        this.context = context;
    }

    @Override
    public DynamicResourceParam getRequestParam() {
        DynamicResourceParam param = new DynamicResourceParam();
        param.bizType = DynamicResourceBizType.BUNDLE;
        param.updateVersion = LoggerFactory.getLogContext().getBundleVersion();

        Map<String, String> updateBundles = BundleUpdate.getUpdateBundles(context);
        // A null or empty map leaves dynamicResourceIdv unset rather than an empty list. For
        // example, a map of a→1 and b→2 yields two entries, (a,1) and (b,2), in the map's key
        // iteration order.
        if (updateBundles != null && !updateBundles.isEmpty()) {
            param.dynamicResourceIdv = new ArrayList<DynamicResourceIdv>(updateBundles.size());
            Iterator<String> keys = updateBundles.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                DynamicResourceIdv idv = new DynamicResourceIdv();
                idv.resId = key;
                idv.resVersion = updateBundles.get(key);
                param.dynamicResourceIdv.add(idv);
            }
        }

        return param;
    }
}
