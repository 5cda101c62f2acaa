package com.alipay.mobile.common.netsdkextdependapi.deviceinfo;

/** Stands in for the mPaaS network SDK's device performance levels. */
public enum DeviceLevelEnum {
    HIGH, MEDIUM, LOW
}
