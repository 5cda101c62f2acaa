package com.alipay.mobile.common.netsdkextdependapi.deviceinfo;

/**
 * Stands in for the mPaaS network SDK's device info: the performance level follows the number of
 * processors (8 or more high, 4 or more medium, else low).
 */
public class DeviceInfoUtil {
    public static DeviceLevelEnum getDevicePerformanceLevel() {
        int processors = Runtime.getRuntime().availableProcessors();
        return processors >= 8 ? DeviceLevelEnum.HIGH : processors >= 4 ? DeviceLevelEnum.MEDIUM : DeviceLevelEnum.LOW;
    }
}
