package com.alipay.mobile.common.netsdkextdependapi.monitorinfo;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stands in for the mPaaS network SDK's monitor record: biz and sub type, three params and extra params. */
public class MonitorLoggerModel {
    private String bizType;
    private String subType;
    private String param1;
    private String param2;
    private String param3;
    private final Map<String, String> extParams = new LinkedHashMap<>();

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public void addExtParam(String key, String value) {
        extParams.put(key, value);
    }

    public Map<String, String> getExtPramas() {
        return extParams;
    }

    @Override
    public String toString() {
        return bizType + "|" + subType + "|" + param1 + "|" + param2 + "|" + param3 + "|" + extParams;
    }
}
