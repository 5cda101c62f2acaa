/*
 * Describes one resource to download. It adds the business type name and version, local file names
 * for the full file and for the diff file, and the allowed network levels read from the item's
 * extra data. suffix chooses the file extension from the business type and is used for both names.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.download;

import android.text.TextUtils;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.BaseResourceItem;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.ExtraData;

import java.util.ArrayList;
import java.util.List;

public class DownloadItem extends BaseResourceItem {
    public final String drt;
    public final String drv;
    public final String fileName;
    public final String diffFileName;
    public final List<String> netLevels;

    public DownloadItem(DynamicResourceBizType bizType, String bizVersion, DynamicResourceItem resourceItem) {
        super(resourceItem);

        this.netLevels = new ArrayList<>();
        this.drt = bizType.name();
        this.drv = bizVersion;

        String bizSuffix = suffix(bizType);
        this.fileName = resourceItem.resId + "@" + resourceItem.resVersion + bizSuffix;
        this.diffFileName = resourceItem.resId + "@" + resourceItem.resVersion + "_diff" + bizSuffix;
        if (resourceItem.resExtraData != null) {
            for (ExtraData extraData : resourceItem.resExtraData) {
                if (extraData != null) {
                    // The key is matched ignoring case. A value of wifi,4g adds wifi and 4g.
                    // Pieces are not trimmed, and several net entries are added one after another
                    // into the same list.
                    if ("net".equalsIgnoreCase(extraData.key) && !TextUtils.isEmpty(extraData.value)) {
                        String[] levels = extraData.value.split(",");
                        for (String netLevel : levels) {
                            netLevels.add(netLevel);
                        }
                    }
                }
            }
        }
    }

    /**
     * BUNDLE and HOTPATCH map to .jar and every other type maps to .dyre. A null type throws when
     * the switch runs.
     */
    public static String suffix(DynamicResourceBizType resourceType) {
        switch (resourceType) {
            case BUNDLE:
            case HOTPATCH: {
                return ".jar";
            }
            default: {
                return ".dyre";
            }
        }
    }

    /**
     * netLevels is not included in this text.
     */
    @Override
    public String toString() {
        return "DownloadItem{" +
                super.toString() +
                ", drt='" + drt + '\'' +
                ", drv='" + drv + '\'' +
                ", fileName='" + fileName + '\'' +
                ", diffFileName='" + diffFileName + '\'' +
                '}';
    }
}
