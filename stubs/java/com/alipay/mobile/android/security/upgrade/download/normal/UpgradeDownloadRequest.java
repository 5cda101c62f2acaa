package com.alipay.mobile.android.security.upgrade.download.normal;

import android.os.Parcel;
import android.os.Parcelable;

/** Stands in for the mPaaS upgrade download request (what is downloaded, and where to). */
public class UpgradeDownloadRequest implements Parcelable {
    public final String downloadUrl;
    public final String filePath;

    public UpgradeDownloadRequest(String downloadUrl, String filePath) {
        this.downloadUrl = downloadUrl;
        this.filePath = filePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downloadUrl);
        dest.writeString(filePath);
    }
}
