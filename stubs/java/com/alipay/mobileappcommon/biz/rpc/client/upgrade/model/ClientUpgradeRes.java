package com.alipay.mobileappcommon.biz.rpc.client.upgrade.model;

/** Stands in for the mPaaS upgrade server's answer to a version check. */
public class ClientUpgradeRes {
    public int resultStatus;
    public String newestVersion;
    public String upgradeVersion;
    public String guideMemo;
    public String downloadURL;
}
