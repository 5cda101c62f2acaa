/*
 * Turns one MonitorLoggerModel into an AntTrackerNetworkSRPCReporter and sends it. Subtype,
 * protocol and log level come from model getters. Every other metric is looked up by a fixed
 * string key in the model's extra-params map and parsed from text by one of the private str2
 * helpers, which map missing or bad input to a default instead of throwing. The whole conversion
 * and the report run inside one catch-all, so a failure anywhere is logged and the event is
 * dropped rather than propagated.
 */
package com.alipay.anttracker.network.SRPC;

import android.text.TextUtils;

import com.alipay.mobile.common.netsdkextdepend.selfutil.InnerLoggerUtils;
import com.alipay.mobile.common.netsdkextdependapi.monitorinfo.MonitorLoggerModel;

import java.util.Map;

public class RPCSchemaConvertUtils {

	public static void innerRpcSchemaReport(MonitorLoggerModel model){
		try {
			AntTrackerNetworkSRPCReporter rpcReporter = new AntTrackerNetworkSRPCReporter();
			rpcReporter.subType = model.getSubType();
			rpcReporter.protocol = model.getParam3();
			// Overrides the reporter's default sample level of 2 with the model's logger level.
			rpcReporter.sampleLevel = model.getLoggerLevel();
			// If the model has no extra-params map, the first get throws NullPointerException,
			// which the outer catch logs, and nothing is reported.
			Map<String , String> extraParams = model.getExtParams();
			rpcReporter.targetHost = str2String(extraParams.get("TARGET_HOST"));
			rpcReporter.targetHostShort = str2String(extraParams.get("TARGET_HOST_SHORT"));
			rpcReporter.cid = str2Long(extraParams.get("CID"));
			rpcReporter.mTag = str2String(extraParams.get("MTAG"));
			rpcReporter.reqSize  = str2Integer(extraParams.get("REQ_SIZE"));
			rpcReporter.rpcAllTime = str2Double(extraParams.get("RPC_ALL_TIME"));
			rpcReporter.qos = str2String(extraParams.get("QOS"));
			rpcReporter.rpcId = str2Long(extraParams.get("RPCID"));
			rpcReporter.utcTime = str2Double(extraParams.get("UTC_TIME"));
			rpcReporter.resSize = str2Integer(extraParams.get("RES_SIZE"));
			rpcReporter.uuid = str2String(extraParams.get("UUID"));
			rpcReporter.result = str2Boolean(extraParams.get("RESULT"));
			rpcReporter.cip = str2String(extraParams.get("CIP"));
			rpcReporter.uct = str2Integer(extraParams.get("U_CT"));
			rpcReporter.dct = str2Integer(extraParams.get("D_CT"));
			rpcReporter.error  = str2String(extraParams.get("ERROR"));
			rpcReporter.networkType = str2String(extraParams.get("NETTYPE"));
			rpcReporter.dgHttp1 = str2Boolean(extraParams.get("EXT1"));
			rpcReporter.airTime = str2Double(extraParams.get("AIR_TIME"));
			rpcReporter.api = str2String(extraParams.get("API"));
			rpcReporter.libv = str2Integer(extraParams.get("LIBV"));
			// PRIO and GROUND are true only for the exact text FG; any other value or a missing
			// key gives false.
			rpcReporter.prio = TextUtils.equals(extraParams.get("PRIO"), "FG");
			rpcReporter.ground = TextUtils.equals(extraParams.get("GROUND"), "FG");
			rpcReporter.tryIPv6 = str2Boolean(extraParams.get("try_IPv6"));
			rpcReporter.isSoft = str2Boolean(extraParams.get("SOFT"));
			rpcReporter.isRetry = str2Boolean(extraParams.get("RETRY"));
			rpcReporter.lbs = str2String(extraParams.get("LBS"));
			rpcReporter.onShort = str2Boolean(extraParams.get("ONSHORT"));
			rpcReporter.ignErr = str2Boolean(extraParams.get("IGN_ERR"));
			rpcReporter.bizLog = str2String(extraParams.get("BIZ_LOG"));
			rpcReporter.signTime = str2Double(extraParams.get("SIGN_TIME"));
			rpcReporter.hrc = str2Integer(extraParams.get("HRC"));
			// Inverted default: NET_AVA is false only for the exact text F, so a missing key
			// reports the network as available.
			rpcReporter.netAva = !TextUtils.equals(extraParams.get("NET_AVA"), "F");
			rpcReporter.tag = str2String(extraParams.get("TAG"));
			rpcReporter.cps = str2Boolean(extraParams.get("CPS"));
			rpcReporter.cancel = str2Boolean(extraParams.get("CANCEL"));
			rpcReporter.multiMain = str2Boolean(extraParams.get("MULTIMAIN"));
			rpcReporter.localAmnet = str2Boolean(extraParams.get("LA"));
			rpcReporter.ipStack = str2Integer(extraParams.get("IP_STACK"));
			rpcReporter.multiLink = str2Boolean(extraParams.get("MULTI_LINK"));
			rpcReporter.proxy = str2Boolean(extraParams.get("PROXY"));
			rpcReporter.slen = str2Boolean(extraParams.get("SLEN"));
			rpcReporter.trx = str2Double(extraParams.get("TRX"));
			rpcReporter.ttx = str2Double(extraParams.get("TTX"));
			rpcReporter.tmrx = str2Double(extraParams.get("TMRX"));
			rpcReporter.tmtx = str2Double(extraParams.get("TMTX"));
			rpcReporter.tts = str2Double(extraParams.get("TTS"));
			rpcReporter.rCookie = str2Boolean(extraParams.get("R_COOKIE"));
			rpcReporter.gwRs = str2Integer(extraParams.get("GW_RS"));
			rpcReporter.url = str2String(extraParams.get("URL"));
			rpcReporter.channelSelect = str2String(extraParams.get("CHANNEL_SELECT"));
			rpcReporter.netTunnel = str2String(extraParams.get("NETTUNNEL"));
			rpcReporter.isZeroRTT = str2Boolean(extraParams.get("0RTT"));
			rpcReporter.isZeroRTTWork = str2Boolean(extraParams.get("0RTT_WORK"));
			rpcReporter.psInitTime = str2Double(extraParams.get("RPC_PS_INT"));
			rpcReporter.quicSmart = str2Boolean(extraParams.get("INF_QUIC_SMART"));
			rpcReporter.bindCellular = str2Boolean(extraParams.get("BIND_CELLULAR"));
			rpcReporter.rpcSource = str2String(extraParams.get("RPC_SOURCE"));
			rpcReporter.h2Long = str2Boolean(extraParams.get("INF_H2_LONG"));
			rpcReporter.dataEnabled = str2Boolean(extraParams.get("DATA_ENABLED"));
			rpcReporter.readTime = (str2Double(extraParams.get("READ_TIME")));
			rpcReporter.saTime = (str2Double(extraParams.get("SA_TIME")));
			rpcReporter.stalledTime = (str2Double(extraParams.get("STALLED_TIME")));
			rpcReporter.isNewPro = str2Boolean(extraParams.get("isNewPro"));
			rpcReporter.aixCost = str2Double(extraParams.get("aixCost"));
			rpcReporter.aixSize = (str2Integer(extraParams.get("aixSize")));
			rpcReporter.uErrCode = str2String(extraParams.get("U_ERR_CODE"));
			// Reached only when every lookup above succeeded; exceptions from report itself are
			// also caught below.
			rpcReporter.report();
		}catch(Throwable t){
			InnerLoggerUtils.error("SchemaConvertUtils","[innerRpcSchemaReport] Exception: "+t.toString());
		}
	}

	/**
	 * Parses an int, cutting the text at the first ms when it is not at the start. For example,
	 * 120ms gives 120, while ms5 is left whole, fails to parse and gives -1. Null, empty or
	 * unparseable text gives -1, and the unparseable case is also logged; 1.5ms becomes 1.5 and
	 * fails as an int.
	 */
	private static int str2Integer(String val){
		try{
			if(TextUtils.isEmpty(val)){
				return -1;
			}

			int index = val.indexOf("ms");
			if(index>0){
				val = val.substring(0,index);
			}

			return Integer.valueOf(val);
		}catch(Throwable t){
			InnerLoggerUtils.error("SchemaConvertUtils","str2Integer val="+val+" ,ex:"+t.toString());
			return -1;
		}
	}

	/**
	 * Same rules as str2Integer but parses a long, so values beyond int range such as 3000000000
	 * survive.
	 */
	private static long str2Long(String val){
		try{
			if(TextUtils.isEmpty(val)){
				return -1;
			}

			int index = val.indexOf("ms");
			if(index>0){
				val = val.substring(0,index);
			}

			return Long.valueOf(val);
		}catch(Throwable t){
			InnerLoggerUtils.error("SchemaConvertUtils","str2Long val="+val+" ,ex:"+t.toString());
			return -1;
		}
	}

	/**
	 * Same rules with a double: 12.5ms gives 12.5, and empty text gives -1.0.
	 */
	private static double str2Double(String val){
		try{
			if(TextUtils.isEmpty(val)){
				return -1;
			}

			int index = val.indexOf("ms");
			if(index>0){
				val = val.substring(0,index);
			}

			return Double.valueOf(val);
		}catch(Throwable t){
			InnerLoggerUtils.error("SchemaConvertUtils","str2Double val="+val+" ,ex:"+t.toString());
			return -1;
		}
	}

	/**
	 * True only for exactly T; t, true, 1 or a missing value all give false, and nothing is
	 * logged.
	 */
	private static boolean str2Boolean(String val){
		if(TextUtils.isEmpty(val)){
			return false;
		} else {
			return (TextUtils.equals("T", val));
		}
	}

	/**
	 * Maps null or empty text to an empty string and returns any other value unchanged.
	 */
	private static String str2String(String val) {
		try{
			if(TextUtils.isEmpty(val)){
				return "";
			}else{
				return val;
			}
		}catch(Throwable t){
			InnerLoggerUtils.error("SchemaConvertUtils","str2Str val="+val+" ,ex:"+t.toString());
			return "";
		}
	}
}
