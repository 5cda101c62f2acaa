/*
 * Collects the values of one SRPC network measurement in public fields and, on report(), packs
 * them into three tracker messages and hands them to the monitor logger. The caller fills the
 * fields first, then calls report. report reads them at that moment and builds fresh messages each
 * time, so later field changes only affect later reports. The common fields get a fixed
 * network/SRPC group and event ids plus sampleLevel, and the event message gets subType.
 * Everything else goes into an AntTrackerNetworkSRPCPB one field to one field. Adding a metric
 * means declaring a field here, copying it in report, and filling it wherever the reporter is
 * populated.
 */
package com.alipay.anttracker.network.SRPC;

import com.alipay.anttracker.common.AntTrackerCommonFieldsPB;
import com.alipay.anttracker.event.AntTrackerNetworkEventFieldsPB;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class AntTrackerNetworkSRPCReporter {
  /**
   * Sample level copied into the common fields; it is 2 unless the caller overrides it.
   */
  public Integer sampleLevel = 2;
  
  /**
   * The only field that goes to the event message rather than the SRPC message.
   */
  public String subType;
  public String protocol;
  public String targetHost;
  public String targetHostShort;
   
  /**
   * Numeric fields default to null, and a null here is copied as null into the SRPC message.
   */
  public Long cid;
  public String mTag;
  public Integer reqSize;
  public Double rpcAllTime;
  public String qos;
  public Long rpcId;
  public Integer headLen;
  public Integer wuaLen;
  public Double utcTime;
  public Double wuaTime;
  public Integer resSize;
  public String uuid;
  /**
   * Boolean flags default to FALSE rather than null, so an unset flag is reported as false.
   */
  public Boolean result = Boolean.FALSE;
  public String cip;
  public Integer uct;
  public Integer dct;
  public Double qoeCur;
  public String error;
  public String networkType;
  public Boolean dgHttp1 = Boolean.FALSE;
  public Boolean scRPC = Boolean.FALSE;
  public Double airTime;
  public String api;
  public Integer libv;
  public Boolean prio = Boolean.FALSE;
  public Boolean ground = Boolean.FALSE;
  public Boolean tryIPv6 = Boolean.FALSE;
  public Boolean isSoft = Boolean.FALSE;
  public Boolean isRetry = Boolean.FALSE;
  public String lbs;
  public Boolean onShort = Boolean.FALSE;
  public Boolean fetch = Boolean.FALSE;
  public Boolean ignErr = Boolean.FALSE;
  public String bizLog;
  public Double signTime;
  public Integer hrc;
  public Boolean netAva = Boolean.FALSE;
  public String tag;
  public Boolean cps = Boolean.FALSE;
  public Boolean cancel = Boolean.FALSE;
  public Boolean multiMain = Boolean.FALSE;
  public Boolean localAmnet = Boolean.FALSE;
  public Integer ipStack;
  public Boolean multiLink = Boolean.FALSE;
  public Boolean proxy = Boolean.FALSE;
  public Boolean slen = Boolean.FALSE;
  /**
   * Double timing and size fields are passed through unchanged; no unit conversion happens here.
   */
  public Double trx;
  public Double ttx;
  public Double tmrx;
  public Double tmtx;
  public Double tts;
  public Boolean rCookie = Boolean.FALSE;
  public Integer gwRs;
  public String url;
  public String channelSelect;
  public String netTunnel;
  public Boolean isZeroRTT = Boolean.FALSE;
  public Boolean isZeroRTTWork = Boolean.FALSE;
  public Double psInitTime;
  public Boolean quicSmart = Boolean.FALSE;
  public Boolean supportShortAll = Boolean.FALSE;
  public Boolean forceRPCV2 = Boolean.FALSE;
  public Boolean bindCellular = Boolean.FALSE;
  public Boolean h2Long = Boolean.FALSE;
  public Boolean dataEnabled = Boolean.FALSE;
  public Double readTime;
  public Double saTime;
  public Double stalledTime;
  public Boolean isNewPro = Boolean.FALSE;
  public Double aixCost;
  public Integer aixSize;
  public String uErrCode;
  public void report() {
    // Event identity is hard-coded, so every report from this class lands under the same group,
    // type and event id.
    AntTrackerCommonFieldsPB commonFields = new AntTrackerCommonFieldsPB();
    commonFields.bizGroup = "network";
    commonFields.bizType = "SRPC";
    commonFields.eventType = "1022";
    commonFields.eventId = "10227";
    commonFields.sampleLevel = this.sampleLevel;
    
    AntTrackerNetworkEventFieldsPB eventFieldsPB = new AntTrackerNetworkEventFieldsPB();
    eventFieldsPB.subType = this.subType;
    
    // Each assignment below copies the same-named field of this reporter. The order differs from
    // the declaration order (for example targetHostShort and rpcSource), so check both lists when
    // adding a field.
    AntTrackerNetworkSRPCPB srpcParam = new AntTrackerNetworkSRPCPB();
    
    srpcParam.protocol=this.protocol;
    srpcParam.targetHost=this.targetHost;
    srpcParam.cid=this.cid;
    srpcParam.mTag=this.mTag;
    srpcParam.reqSize=this.reqSize;
    srpcParam.rpcAllTime=this.rpcAllTime;
    srpcParam.qos=this.qos;
    srpcParam.rpcId=this.rpcId;
    srpcParam.headLen=this.headLen;
    srpcParam.wuaLen=this.wuaLen;
    srpcParam.utcTime=this.utcTime;
    srpcParam.wuaTime=this.wuaTime;
    srpcParam.resSize=this.resSize;
    srpcParam.uuid=this.uuid;
    srpcParam.result=this.result;
    srpcParam.cip=this.cip;
    srpcParam.uct=this.uct;
    srpcParam.dct=this.dct;
    srpcParam.qoeCur=this.qoeCur;
    srpcParam.error=this.error;
    srpcParam.networkType=this.networkType;
    srpcParam.dgHttp1=this.dgHttp1;
    srpcParam.scRPC=this.scRPC;
    srpcParam.airTime=this.airTime;
    srpcParam.api=this.api;
    srpcParam.libv=this.libv;
    srpcParam.prio=this.prio;
    srpcParam.ground=this.ground;
    srpcParam.tryIPv6=this.tryIPv6;
    srpcParam.isSoft=this.isSoft;
    srpcParam.isRetry=this.isRetry;
    srpcParam.lbs=this.lbs;
    srpcParam.onShort=this.onShort;
    srpcParam.targetHostShort=this.targetHostShort;
    srpcParam.fetch=this.fetch;
    srpcParam.ignErr=this.ignErr;
    srpcParam.bizLog=this.bizLog;
    srpcParam.signTime=this.signTime;
    srpcParam.hrc=this.hrc;
    srpcParam.netAva=this.netAva;
    srpcParam.tag=this.tag;
    srpcParam.cps=this.cps;
    srpcParam.cancel=this.cancel;
    srpcParam.multiMain=this.multiMain;
    srpcParam.localAmnet=this.localAmnet;
    srpcParam.ipStack=this.ipStack;
    srpcParam.multiLink=this.multiLink;
    srpcParam.proxy=this.proxy;
    srpcParam.slen=this.slen;
    srpcParam.trx=this.trx;
    srpcParam.ttx=this.ttx;
    srpcParam.tmrx=this.tmrx;
    srpcParam.tmtx=this.tmtx;
    srpcParam.tts=this.tts;
    srpcParam.rCookie=this.rCookie;
    srpcParam.gwRs=this.gwRs;
    srpcParam.url=this.url;
    srpcParam.channelSelect=this.channelSelect;
    srpcParam.netTunnel=this.netTunnel;
    srpcParam.isZeroRTT=this.isZeroRTT;
    srpcParam.isZeroRTTWork=this.isZeroRTTWork;
    srpcParam.psInitTime=this.psInitTime;
    srpcParam.quicSmart=this.quicSmart;
    srpcParam.supportShortAll=this.supportShortAll;
    srpcParam.forceRPCV2=this.forceRPCV2;
    srpcParam.bindCellular=this.bindCellular;
    srpcParam.rpcSource=this.rpcSource;
    srpcParam.h2Long=this.h2Long;
    srpcParam.dataEnabled=this.dataEnabled;
    srpcParam.readTime=this.readTime;
    srpcParam.saTime=this.saTime;
    srpcParam.stalledTime=this.stalledTime;
    srpcParam.isNewPro=this.isNewPro;
    srpcParam.aixCost=this.aixCost;
    srpcParam.aixSize=this.aixSize;
    srpcParam.uErrCode=this.uErrCode;
    
    
    
    // All three messages go out in a single call; any exception from the logger propagates to the
    // caller of report.
    LoggerFactory.getMonitorLogger().reportTrackLog(commonFields, eventFieldsPB, srpcParam);
  }
	/**
	 * Declared after report but set and copied like the other fields.
	 */
	public String rpcSource;
}
