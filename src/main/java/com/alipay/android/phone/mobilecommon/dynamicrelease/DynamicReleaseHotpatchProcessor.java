package com.alipay.android.phone.mobilecommon.dynamicrelease;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;

import java.util.List;

/**
 * Dynamic Release Processor.
 */
public interface DynamicReleaseHotpatchProcessor extends DynamicReleaseProcessor {
    /**
     * support trigger param
     */
    boolean processDynamicReleaseWithTrigger(List<DynamicReleaseEntity> rollbackList, List<DynamicReleaseEntity> hotpatchList, String trigger);
}
