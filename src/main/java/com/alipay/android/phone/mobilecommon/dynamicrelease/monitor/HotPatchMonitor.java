/*
 * Records one hot-patch monitoring event, both as a behaviour log and as a trace log line.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.monitor;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 *
 * 热修复监控日志
 */
public class HotPatchMonitor {

    private static final String TAG = "HotPatchMonitor";

    /**
     * The arguments map to other fields: userCaseId goes to the seed ID, phase goes to the
     * user-case ID, and cost is sent as param1 in string form.
     */
    public static void record(String userCaseId, String phase, long cost) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("dynamicReleaseMonitor");
        behavor.setSeedID(userCaseId);
        behavor.setUserCaseID(phase);
        behavor.setParam1(String.valueOf(cost));
        LoggerFactory.getBehavorLogger().event(null, behavor);
        LoggerFactory.getTraceLogger().info(TAG, "record type:" + userCaseId + " phase:" + phase + " id:" + cost);
    }

}
