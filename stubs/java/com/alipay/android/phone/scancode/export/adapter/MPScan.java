package com.alipay.android.phone.scancode.export.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;

import stubs.device.DeviceInput;

/**
 * Stands in for the mPaaS scan entry (the camera scan screen, not shown here): the scanner waits
 * for the next code the camera sees, which is device input of kind "scan", and reports it as the
 * result intent's data.
 */
public class MPScan {
    public static void startMPaasScanActivity(Activity activity, ScanRequest request, ScanCallback callback) {
        DeviceInput.listen("scan", code -> {
            DeviceInput.listen("scan", null);
            callback.onScanResult(true, new Intent().setData(Uri.parse(code)));
        });
    }
}
