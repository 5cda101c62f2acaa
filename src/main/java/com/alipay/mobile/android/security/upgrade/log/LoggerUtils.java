/*
 * Static helpers that build logging-API records and hand them to the platform's loggers. Behaviour
 * events go to the behaviour logger, with a matching summary line on the trace logger, and monitor
 * entries go to the monitor logger's keyBizTrace. No state is kept between calls, so the methods
 * can be called in any order.
 */
package com.alipay.mobile.android.security.upgrade.log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class LoggerUtils {

	private static final String TAG = "LoggerUtils";

	/**
	 * Always logs under the fixed user case and seed id shown, with desc as param1. Unlike the
	 * writeUpdateBehaviorLog overloads, it writes no trace line.
	 */
	public static void writeLoginLog(String desc) {
        Behavor loginBehavor = new Behavor();
        loginBehavor.setUserCaseID("UC-ZHAQ-56");
        loginBehavor.setSeedID("loginTrace");
        loginBehavor.setParam1(desc);
        LoggerFactory.getBehavorLogger().event("event", loginBehavor);
    }
	
	public static void writeUpdateBehaviorLog(UserBehaviorIdEnum behaviorId, String seedId, String userCase, String param1)
    {
        Behavor behavor = new Behavor();
        behavor.setSeedID(seedId);
        behavor.setUserCaseID(userCase);
        behavor.setParam1(param1);
        // A null behaviorId is logged under the empty event name instead of calling getDes on
        // null, while the trace line below still prints it as "null".
        LoggerFactory.getBehavorLogger().event(behaviorId ==null ? "":behaviorId.getDes(),behavor);
        LoggerFactory.getTraceLogger().info(TAG, "wirteBehaviorLog behaviorId=" + behaviorId + "-seedId=" + seedId + "-userCase="+userCase);
    }
    

    /**
     * Same as the four-argument overload but attaches one extra key/value pair through
     * addExtParam.
     */
    public static void writeUpdateBehaviorLog(UserBehaviorIdEnum behaviorId, String seedId, String userCase, String param1,String extKey,String extValue)
    {
        Behavor behavor = new Behavor();
        behavor.setSeedID(seedId);
        behavor.setUserCaseID(userCase);
        behavor.setParam1(param1);
        behavor.addExtParam(extKey, extValue);
        LoggerFactory.getBehavorLogger().event(behaviorId ==null ? "":behaviorId.getDes(),behavor);
        LoggerFactory.getTraceLogger().info(TAG, "wirteBehaviorLog behaviorId=" + behaviorId + "-seedId=" + seedId + "-userCase="+userCase);
    }  
    
    public static void writeUpdateBehaviorLog(UserBehaviorIdEnum behaviorId, String seedId, String userCase, String param1, Map<String,String>extParams)
    {
        Behavor behavor = new Behavor();
        behavor.setSeedID(seedId);
        behavor.setUserCaseID(userCase);
        behavor.setParam1(param1);
        // Null or empty maps add nothing and null entries are skipped, so for example a map {a=1,
        // b=2} yields two ext params, a and b.
        if(extParams != null && extParams.size() > 0) {
            Set<Map.Entry<String, String>> entrys = extParams.entrySet();
            if(entrys != null){
                Iterator<Map.Entry<String, String>> iterator =entrys .iterator();
                if(iterator != null){
                    while(iterator.hasNext()) {
                        Map.Entry<String ,String> e = iterator.next();
                        if(e != null) {
                            behavor.addExtParam(e.getKey(),e.getValue());
                        }
                    }
                }
            }
        }
        LoggerFactory.getBehavorLogger().event(behaviorId ==null ? "":behaviorId.getDes(),behavor);
        LoggerFactory.getTraceLogger().info(TAG, "wirteBehaviorLog behaviorId=" + behaviorId + "-seedId=" + seedId + "-userCase="+userCase);
    }
    
    public static void writeUpdateMonitorLog(String bizName,String subName,String bizCode ,String key,String value)
    {
    	// Wraps the single pair in a fresh one-entry map because keyBizTrace takes a map.
    	Map<String ,String> map = new HashMap<String, String>();
    	map.put(key, value);
    	LoggerFactory.getMonitorLogger().keyBizTrace(bizName,subName, bizCode, map);
        LoggerFactory.getTraceLogger().info(TAG, "keyBizTrace bizName="+bizName+" subName="+subName+" bizCode="+bizCode+" key,value="+key+","+value);
    }
    
    public static void writeUpdateMonitorLog(String bizName,String subName,String bizCode ,Map<String,String>map)
    {
    	// The map is passed through as given, and the trace line omits its contents, unlike the
    	// single-pair overload.
    	LoggerFactory.getMonitorLogger().keyBizTrace(bizName, subName, bizCode, map);
        LoggerFactory.getTraceLogger().info(TAG, "keyBizTrace bizName="+bizName+" subName="+subName+" bizCode="+bizCode);
    }

}
