package com.alipay.android.phone.mobilesdk.storage;

/** Stands in for the uniform storage SDK's record of one slow storage call (missing from the tree). */
public class UniformStorageMethodTimeoutParam {
    public String bizType;
    public String className;
    public String methodName;
    public int methodParamNum;
    public long spendTime;
}
