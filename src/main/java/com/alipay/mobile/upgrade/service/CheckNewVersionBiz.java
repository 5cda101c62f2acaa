/*
 * Asks the upgrade backend whether a newer client version exists. The constructor finds the
 * RpcService in the micro application context and builds a ClientUpgradeFacade proxy. When the
 * mPaaS properties supply a gateway URL, it points that proxy there. checkNewVersion builds a
 * request, calls the facade and maps MDS hosts into the response. It also logs begin, success or
 * failure behavior events tagged with the SDK version, then returns the response or rethrows.
 */
package com.alipay.mobile.upgrade.service;

import android.text.TextUtils;

import com.alipay.mobile.android.security.upgrade.util.UpdateUtils;
import com.alipay.mobile.common.logging.api.BizType;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.utils.SdkVersionUtil;
import com.alipay.mobile.common.logging.util.MpaasPropertiesUtil;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.ClientUpgradeFacade;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.MdsHostMapUtil;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeReq;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;

import java.util.HashMap;

public class CheckNewVersionBiz {

	private final RpcService mRpcService;
	private final ClientUpgradeFacade mClientVersionServiceFacade;

	public CheckNewVersionBiz() {
		MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
		// The service is looked up by its interface name, and the proxy below is built from it
		// right away.
		mRpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
		mClientVersionServiceFacade = mRpcService.getRpcProxy(ClientUpgradeFacade.class);

		//setRpcGatewayUrl之前先判断是否日志有配置，若有则使用其配置
		RpcInvokeContext rpcInvokeContext = mRpcService.getRpcInvokeContext(mClientVersionServiceFacade);
		// Any failure while reading the gateway is only logged, so the proxy keeps whatever
		// gateway it already had.
		try {
			String mpaasapi = MpaasPropertiesUtil.getMpaasapi(microApplicationContext.getApplicationContext());
			// A null or empty value leaves the gateway unchanged.
			if(!TextUtils.isEmpty(mpaasapi)){
				rpcInvokeContext.setGwUrl(mpaasapi);
			}
		}catch (Throwable e){
			LoggerFactory.getTraceLogger().error("CheckNewVersionBiz",e);
		}
	}

	/**
	 * 检查新版本
	 * 
	 * @return 更新结果
	 */
	public ClientUpgradeRes checkNewVersion() {
		// Read once, so every behavior event from this call carries the same version.
		String version = SdkVersionUtil.getVersion("com.alipay.mobile.android.security.upgrade.BuildConfig");
		try {

			LoggerFactory.getMpaasLogger().behavior("Upgrade_RPC_Begin", BizType.UPGRADE, version);

			ClientUpgradeReq clientUpgradeReq = UpdateUtils.buildClientUpgradeReq();

			LoggerFactory.getTraceLogger().debug("CheckNewVersionBiz", "ClientUpgradeReq: userId=" + clientUpgradeReq.userId
					+ ", productVersion=" + clientUpgradeReq.productVersion + ", mobileModel="
					+ clientUpgradeReq.mobileModel + ", netType=" + clientUpgradeReq.netType + ", osVersion="
					+ clientUpgradeReq.osVersion);

			ClientUpgradeRes response = mClientVersionServiceFacade.versionUpdateCheck(clientUpgradeReq);
			// Host mapping runs on the raw response before the null check below.
			MdsHostMapUtil.mapMdsHost(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext(), response);
			if (response != null) {

				HashMap<String, String> temp = new HashMap<String, String>();
				// String concatenation turns the status into the text value the map needs; for
				// example, status 3 becomes "3".
				temp.put("resultStatus", "" + response.resultStatus);
				LoggerFactory.getMpaasLogger().behavior("Upgrade_RPC_Success", BizType.UPGRADE, version, temp);

			} else {
				HashMap<String, String> temp = new HashMap<String, String>();
				// Code "0" marks a null response, while the catch uses "1" for a thrown exception.
				// Both are sent as Upgrade_RPC_Fail.
				temp.put("errorCode", "0");
				temp.put("errorMsg", "res is null");
				LoggerFactory.getMpaasLogger().behavior("Upgrade_RPC_Fail", BizType.UPGRADE, version, temp);
			}
			return response;
		} catch (Exception e) {

			HashMap<String, String> temp = new HashMap<String, String>();
			temp.put("errorCode", "1");
			temp.put("errorMsg", e.getMessage());
			LoggerFactory.getMpaasLogger().behavior("Upgrade_RPC_Fail", BizType.UPGRADE, version, temp);
			// The method declares no throws clause, so precise rethrow means only unchecked
			// exceptions reach here. They go to the caller after the failure is logged.
			throw e;
		}
	}
}
