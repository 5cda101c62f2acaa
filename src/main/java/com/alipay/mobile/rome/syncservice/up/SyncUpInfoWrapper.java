/*
 * Bundles an uplink message, its callback type and its response callback into one object, which
 * action 10 of the uplink executor helper unpacks to call sendSyncUplinkMsg.
 */
package com.alipay.mobile.rome.syncservice.up;

import com.alipay.mobile.rome.longlinkservice.ISyncUpResp;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;

class SyncUpInfoWrapper<T> {
	public SyncUpMessage syncUpMessage;
	public SyncUplinkCallbackType callbackType;
	public ISyncUpResp<T> syncUpResp;

	public SyncUpInfoWrapper(SyncUpMessage syncUpMessage, SyncUplinkCallbackType callbackType, ISyncUpResp<T> syncUpResp) {
		this.syncUpMessage = syncUpMessage;
		this.callbackType = callbackType;
		this.syncUpResp = syncUpResp;
	}

	public SyncUpInfoWrapper() {
	}
}
