/*
 * Declares a single callback that processes a dynamic-resource response together with its request
 * info and the resources already cached.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import android.content.Context;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceInfo;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;

import java.util.List;

public interface IResOperator {

	public void processResInfo(Context context, RequestInfo requestInfo,
			DynamicResourceInfo dynamicResources,
			List<DynamicResourceItem> cachedResources);
}
