package com.mpaas.nebula.adapter.api;

/** Stands in for the mPaaS Nebula description of one offline package (file in assets, app id, version). */
public class MPNebulaOfflineInfo {
    public final String offlineFileName;
    public final String appId;
    public final String version;

    public MPNebulaOfflineInfo(String offlineFileName, String appId, String version) {
        this.offlineFileName = offlineFileName;
        this.appId = appId;
        this.version = version;
    }
}
