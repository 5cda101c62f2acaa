package com.alipay.mobile.scansdk.activity;

import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.mobile.mascanengine.MaScanResult;

/**
 *
 * @ClassName: ScanResultListener 
 * @Description: 扫码结果监听器
 */

public interface ScanResultListener {
	
	/**
	 * 扫码完成
	 */
	public void onScanFinish(MaScanResult result,boolean shouldFinishAfterResult);
	
	/**
	 * 多个识别结果回调
	 */
	void onScanFinishBatch(MaScanResult[] results,boolean shouldFinishAfterResult);
	
	/**
	 * 扫码错误
	 */
	void onScanError(MPScanError error);
	
	/**
	 * 扫码取消
	 */
	void onScanCancel();
	
	/**
	 * 扫码结果回调
	 */
	boolean onScanResult(MaScanResult result);
	
}
