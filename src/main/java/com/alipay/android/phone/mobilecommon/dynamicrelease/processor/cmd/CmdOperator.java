/*
 * Turns one batch of command-type resources into release entities and passes them to the shared
 * release-center operator. It takes the type name and version from the resource info, makes one
 * entity per item and sends the whole list in a single call.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.DynamicReleaseCenterOperator;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.IResOperator;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.RequestInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceInfo;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;

import java.util.ArrayList;
import java.util.List;

public class CmdOperator implements IResOperator {

    @Override
    public void processResInfo(Context context, RequestInfo requestInfo, DynamicResourceInfo resInfo, List<DynamicResourceItem> resItems) {
        LoggerFactory.getTraceLogger().debug("DynamicRelease", "processCmdInfo() : info=" + resInfo);

        // drt is the enum constant's name, for example BUNDLE for bizType BUNDLE, and drv is the
        // info's version string.
        String drt = resInfo.bizType.name();
        String drv = resInfo.version;

        // The list is sized to the item count, so a null resItems throws here.
        List<DynamicReleaseEntity> releaseEntities = new ArrayList<>(resItems.size());
        for (DynamicResourceItem resource : resItems) {
            // Each item's id, version, type, MD5, URL and inline content are copied into the
            // entity, and the last two arguments are left null.
            releaseEntities.add(new DynamicReleaseEntity(drv, resource.resId, resource.resVersion, resource.resType, resource.fileMD5, resource.fileUrl, resource.fileContent, null, null));
        }

        // The batch is processed by the singleton operator obtained for this context.
        DynamicReleaseCenterOperator.getInstance(context).processEntities(drt, drv, 0, releaseEntities, null, null);
    }
}
