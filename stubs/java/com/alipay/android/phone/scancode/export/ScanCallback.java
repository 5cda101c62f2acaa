package com.alipay.android.phone.scancode.export;

import android.content.Intent;

/** Stands in for the mPaaS scan callback: the result intent's data is the scanned text. */
public interface ScanCallback {
    void onScanResult(boolean isProcessed, Intent result);
}
