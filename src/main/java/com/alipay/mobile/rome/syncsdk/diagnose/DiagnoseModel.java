/*
 * Holds one sync diagnostic record for the monitor logger: the inherited subType, param1 to param3
 * and ext fields, plus state for tracking. That state is the id of the thread bound to the record
 * and whether the dispatch and the ack have been seen. It can also extend param3 and render the
 * whole record as one log line.
 */
package com.alipay.mobile.rome.syncsdk.diagnose;

import android.text.TextUtils;

import com.alipay.mobile.common.netsdkextdependapi.monitorinfo.MonitorLoggerModel;

import java.util.Map;

class DiagnoseModel extends MonitorLoggerModel{
	boolean ackSended = false;
	boolean dispatched = false;
	long threadId;
	
	/**
	 * Joins str onto the current param3 with a "|" separator, so "ack" plus "fail" becomes
	 * "ack|fail". A null param3 is appended by StringBuilder as the text "null", and an empty or
	 * null str leaves param3 unchanged.
	 */
	public void appendToParam3(String str){
		if(TextUtils.isEmpty(str))
			return;
		StringBuilder sb = new StringBuilder();
		sb.append(this.getParam3());
		sb.append("|");
		sb.append(str);
		this.setParam3(sb.toString());
	}

	@Override
	public String toString() {
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append("tid:").append(threadId).append(",");
		sBuilder.append("subType:").append(this.getSubType()).append(",");
		sBuilder.append("p1:").append(this.getParam1()).append(",");
		sBuilder.append("p2:").append(this.getParam2()).append(",");
		sBuilder.append("p3:").append(this.getParam3()).append(",");
		sBuilder.append("[");
		Map<String,String> map = this.getExtPramas();
		if(map != null && !map.isEmpty()){
			for(Map.Entry<String, String> entry : map.entrySet()){
				sBuilder.append(entry.getKey()).append(":").append(entry.getValue()).append(",");
			}
		}
		sBuilder.append("]");
		return sBuilder.toString();
	}
	
	

}
