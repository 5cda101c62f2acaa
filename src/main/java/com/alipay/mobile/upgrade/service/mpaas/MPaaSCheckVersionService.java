package com.alipay.mobile.upgrade.service.mpaas;

import android.app.Activity;

import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadCallback;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;

/**
 * Abstract upgrade service: [API调用] methods are for apps, [内部调用] ones are used internally, and
 * [必接参数] setters must be called before checking.
 */
public abstract class MPaaSCheckVersionService extends ExternalService{
	/**
	 * [必接参数]
	 * 设置对外检查结果回调接口
	 * 
	 * @param checkCallBack
	 */
	public abstract void setMPaaSCheckCallBack(
			MPaaSCheckCallBack checkCallBack);
	
	/**
	 * [可选参数]
	 * 设置检查升级的时间间隔
	 * 
	 * @param millis
	 *            间隔时间，单位为毫秒
	 */
	public abstract void setIntervalTime(long millis);
	
	/**
	 * [API调用]
	 * 发起一次版本更新检查
	 * 
	 * @param activity
	 */
	public abstract void checkNewVersion(Activity activity);

	/**
	 * [内部调用]
	 * 执行更新动作
	 *
	 * @param clientUpgradeRes 更新相关参数
	 */
	public abstract void update(ClientUpgradeRes clientUpgradeRes);

	/**
	 * [API调用]
	 * 执行更新动作
	 *
	 * @param clientUpgradeRes 更新相关参数
	 * @param callback         不需要应用端处理的更新回调 {@link UpgradeDownloadCallback}
	 */
	public abstract void update(ClientUpgradeRes clientUpgradeRes, UpgradeDownloadCallback callback);

	/**
	 * [内部调用]
	 * 获取指定upgradeInfo参数对应的资产
	 * 
	 * @param clientUpgradeRes 更新相关参数
	 * 
	 * @return 下载或者已经存在的本地apk路径
	 */
	public abstract String apkFilePath(ClientUpgradeRes clientUpgradeRes);
    
    /**
	 * [内部调用]
	 * 执行安装动作
	 * 
	 * @param clientUpgradeRes 更新相关参数
	 */
	public abstract void installApk(ClientUpgradeRes clientUpgradeRes);
	
	/**
	 * [API调用]
	 * 执行安装动作
	 * 
	 * @param apkPath apk路径
	 */
	public abstract void installApk(String apkPath);
	
	
	/**
	 * [必接参数]
	 * 升级检查结果通知回调接口
	 * 
	 */
	public static interface MPaaSCheckCallBack {

		/**
		 * 升级请求开始
		 * 
		 */
		void startCheck();

		/**
		 * 升级有新版本
		 * 
		 * @param activity
		 *            上下文
		 * @param clientUpgradeRes
		 *            升级信息
		 * @param isForceUpgrade
		 *            是否强制升级
		 */
		void showUpgradeDialog(Activity activity,
                                  ClientUpgradeRes clientUpgradeRes, boolean isForceUpgrade);

		/**
		 * 升级请求出现异常
		 * 
		 * @param throwable
		 *            升级请求出现的异常
		 */
		void onException(Throwable throwable);

		/**
		 * 升级请求发现无新版本
		 * 
		 * @param activity
		 *            上下文
		 * @param clientUpgradeRes
		 *            升级信息
		 */
		void dealHasNoNewVersion(Activity activity,
                                 ClientUpgradeRes clientUpgradeRes);
		
		/**
		 * 包已下载
		 * 
		 * @param activity
		 *            上下文
		 * @param clientUpgradeRes
		 *            升级信息
		 * @param isForceUpgrade
		 *            是否强制升级
		 */
		void alreadyDownloaded(Activity activity,
                                  ClientUpgradeRes clientUpgradeRes, boolean isForceUpgrade);

		/**
		 * 升级时，遇到返回信息异常
		 * 
		 * @param activity
		 *            上下文
		 * @param clientUpgradeRes
		 *            升级信息
		 */
		void dealDataInValid(Activity activity, ClientUpgradeRes clientUpgradeRes);

		/**
		 * 升级时，遇到新检查的版本被弹窗限制，还在冷却时间中
		 * 
		 * @param activity
		 *            上下文
		 * @param clientUpgradeRes
		 *            升级信息
		 *@param limitType
		 *            限制类型
		 */
		void onLimit(Activity activity, ClientUpgradeRes clientUpgradeRes, String limitType);

		/**
		 * 已处于更新中
		 * 
		 */
		void isUpdating();

	}
}
