package com.alipay.android.phone.scancode.export;

/** Stands in for the mPaaS scan request (the default scan screen). */
public class ScanRequest {
}
