/*
 * Launches the mPaaS scanner and routes the scanned text by the ScanKeyEnum entry point. start
 * ignores cancelled or empty results and moves to the UI thread before calling dispatch. dispatch
 * either opens ScanCodeLoginActivity for a URI that carries a uuid query parameter, or posts the
 * text, or a parsed bean, on the event bus under a key. toScan and toScanSelfUi both run the same
 * start path.
 */
package com.sj56.hfw.utils.scan_mpaas;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.android.phone.scancode.export.adapter.MPScan;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sj56.hfw.config.magic_value.ScanKeyEnum;
import com.sj56.hfw.presentation.auth.qrcode.login.ScanCodeLoginActivity;
import com.sj56.hfw.utils.EventBusUtil;

/**
 * mPaaS扫一扫，按入口把扫到的内容交给发起的页面：
 * 网页登录码打开授权登录页；我的归属码发 "hourly_code"；首页扫到的其它码发 "hourly_code_home"；
 * 考勤码解析成 ClockingInScanResultBean 发 "scan_sign_in"
 */
public class QrCodeScanUtils {

    private static QrCodeScanUtils instance;

    public static synchronized QrCodeScanUtils getInstance() {
        if (instance == null) {
            instance = new QrCodeScanUtils();
        }
        return instance;
    }

    /**
     * 标准界面扫码（首页、扫码登录）
     */
    public void toScan(Activity activity, ScanKeyEnum key) {
        start(activity, key);
    }

    /**
     * 考勤、归属扫码
     */
    public void toScanSelfUi(Activity activity, ScanKeyEnum key) {
        start(activity, key);
    }

    private void start(Activity activity, ScanKeyEnum key) {
        MPScan.startMPaasScanActivity(activity, new ScanRequest(), new ScanCallback() {
            @Override
            public void onScanResult(boolean isProcessed, Intent result) {
                // isProcessed is false on cancel or failure, and a result without data has nothing
                // to route.
                if (!isProcessed || result == null || result.getData() == null) {
                    // 取消或失败
                    return;
                }
                // dispatch starts activities and posts events, so it runs on the activity's UI
                // thread.
                activity.runOnUiThread(() -> dispatch(activity, key, result.getData().toString()));
            }
        });
    }

    void dispatch(Activity activity, ScanKeyEnum key, String text) {
        switch (key) {
            case SCAN_CODE_HOME:
            case SCAN_CODE_LOGIN:
                Uri uri = Uri.parse(text);
                String uuid = uri.isHierarchical() ? uri.getQueryParameter("uuid") : null;
                if (!TextUtils.isEmpty(uuid)) {
                    Intent intent = new Intent(activity, ScanCodeLoginActivity.class);
                    // 1 正在连接中
                    intent.putExtra("type", 1);
                    intent.putExtra("uuid", uuid);
                    intent.putExtra("targetProject", uri.getQueryParameter("targetProject"));
                    activity.startActivity(intent);
                } else if (key == ScanKeyEnum.SCAN_CODE_HOME) {
                    EventBusUtil.post("hourly_code_home", text);
                }
                break;
            case SCAN_CODE_BELONG:
                EventBusUtil.post("hourly_code", text);
                break;
            // Every other key is treated as an attendance scan.
            default:
                EventBusUtil.post("scan_sign_in", parseClockingIn(text));
                break;
        }
    }

    /**
     * 考勤码为json；不是json时各字段为空
     */
    static ClockingInScanResultBean parseClockingIn(String text) {
        // Empty input makes fromJson return null, and malformed or non-object text throws
        // JsonSyntaxException. Both cases give an empty bean, so subscribers never receive null.
        try {
            ClockingInScanResultBean bean = new Gson().fromJson(text, ClockingInScanResultBean.class);
            return bean == null ? new ClockingInScanResultBean() : bean;
        } catch (JsonSyntaxException e) {
            return new ClockingInScanResultBean();
        }
    }
}
