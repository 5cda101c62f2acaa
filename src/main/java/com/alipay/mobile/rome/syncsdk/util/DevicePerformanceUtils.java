/*
 * Asks the device-info dependency for the performance level and falls back to LOW when it returns
 * null or throws, logging whichever level is returned.
 */
package com.alipay.mobile.rome.syncsdk.util;

import com.alipay.mobile.common.netsdkextdependapi.deviceinfo.DeviceInfoUtil;
import com.alipay.mobile.common.netsdkextdependapi.deviceinfo.DeviceLevelEnum;

/**
 * 获取设备性能信息
 *
 */
public class DevicePerformanceUtils {

    /**
     * 获取设备性能等级，高中低
     *
     * @see DeviceLevelEnum
     * @return 设备性能等级, 异常返回 DeviceLevelEnum.LOW
     */
    public static DeviceLevelEnum getDevicePerformanceLevel() {
        // LOW is the fallback both for a null answer and for an exception.
        DeviceLevelEnum deviceLevelEnum = DeviceLevelEnum.LOW;
        try {
            DeviceLevelEnum levelEnum = DeviceInfoUtil.getDevicePerformanceLevel();
            if (null != levelEnum) {
                deviceLevelEnum = levelEnum;
            }
        } catch (Exception e) {
            LogUtils.d("DevicePerformanceUtils", "getDevicePerformanceLevel error : " + e);
        } finally {
            // Runs on both paths, so the logged level is exactly the one returned.
            LogUtils.d("DevicePerformanceUtils", "device performance level : " + deviceLevelEnum);
        }
        return deviceLevelEnum;
    }
}
