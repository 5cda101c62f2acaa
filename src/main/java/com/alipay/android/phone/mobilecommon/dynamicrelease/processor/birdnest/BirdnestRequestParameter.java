/*
 * Builds the update request for the BIRDNEST business type, carrying only the version reported by
 * the logging context and no per-resource id/version list.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.birdnest;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseRequestParameter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceParam;

/**
 * 鸟巢
 */
public class BirdnestRequestParameter implements DynamicReleaseRequestParameter {
    Context context;

    public BirdnestRequestParameter(Context context) {
        this.context = context;
    }

    @Override
    public DynamicResourceParam getRequestParam() {
        DynamicResourceParam param = new DynamicResourceParam();
        param.bizType = DynamicResourceBizType.BIRDNEST;
        // The version is read from the log context on every call, so a changed value is picked up
        // by the next request.
        param.updateVersion = LoggerFactory.getLogContext().getBirdNestVersion();

        return param;
    }

}
