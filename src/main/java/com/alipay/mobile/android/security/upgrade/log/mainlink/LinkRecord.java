/*
 * Collects the timings of one named link as ordered phase entries plus free-form params, then
 * turns them into one Performance record on commit. Phases are written by setClientStartupTime and
 * recordPhase, params by addParam and removeParam. commit first pulls scan-ind phases from the
 * recorder's LINK_SCAN_CODE_IND record, packs everything, and reports only if the process-wide
 * throttle in shouldReport allows. destroy empties the instance, so it has to come after commit.
 */
package com.alipay.mobile.android.security.upgrade.log.mainlink;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 单个链路的记录
 */
public class LinkRecord 
{
    private static final String TAG = LinkRecord.class.getSimpleName();

    private static final String MAIN_LINK_RECORD = "MainLinkRecord";

    private long   mClientStartupTime  = -1;    //客户端启动时间
    private String mLinkId             = "";    //链路ID
    
    /**
     * Insertion-ordered, so the ext params and the logged phase string follow the order phases
     * were first recorded; re-recording a phase keeps its original position.
     */
    private Map<String,String>      mPhaseMap  = null;
    private Map<String,String>      mParamsMap = null;
    
    /** linkId -> last report time */
    private static Map<String, Long> sReportedLinks = new HashMap<String, Long>();
    /**
     * Starts true and is cleared on the first shouldReport call with a non-empty link id, so the
     * file cleanup there runs at most once per process, across all instances.
     */
    private static boolean sRemoveOldFile = true;
	
    public LinkRecord( String linkId ) {
    	mLinkId       = linkId;
    	mPhaseMap     = new LinkedHashMap<String,String> ();
    	mParamsMap    = new HashMap<String,String>();
    }

    public void setClientStartupTime(long time) {
    	mClientStartupTime = time;
        // The startup time is also kept as a phase, so it is reported alongside the others.
        mPhaseMap.put( MainLinkConstants.PHASE_CLIENT_STARTUP, String.valueOf(time) );
    }

    public void recordPhase(String phaseId, long time) {
        mPhaseMap.put(phaseId, String.valueOf(time));
    }
    
    /**
     * Returns -1 for an empty id, for an unknown phase (parseLong(null) throws
     * NumberFormatException) or for a stored value that is not a number.
     */
    public long getPhaseTime(String phaseId) {
    	if(TextUtils.isEmpty(phaseId)) {
    		return -1;
    	}
    	String value = mPhaseMap.get(phaseId);
    	try {
    		return Long.parseLong(value);
    	} catch (NumberFormatException e) {
    		return -1;
    	}
    }
    
    public void addParam(String key, String value) {
    	// Empty keys or values are dropped silently, and a repeated key overwrites the earlier
    	// value.
    	if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
    		return;
    	}
    	mParamsMap.put(key, value);
    }
    
	public void removeParam(String key) {
		if (!TextUtils.isEmpty(key)) {
			mParamsMap.remove(key);
		}
	}
    
    public void commit() {
    	if ( TextUtils.isEmpty(mLinkId)) {
    		return;
    	}
    	if(mPhaseMap == null || mPhaseMap.isEmpty()){
    		return;
    	}
    	// A record holding nothing but the client startup phase is skipped without touching the
    	// report throttle.
    	if(mPhaseMap.size() == 1 && mPhaseMap.containsKey(MainLinkConstants.PHASE_CLIENT_STARTUP)) {
    		return;
    	}
    	// copy scan ind phases into the scan pay link
		if (mLinkId.equals(MainLinkConstants.LINK_SCAN_PAY)
				|| mLinkId.equals(MainLinkConstants.LINK_SCAN_PAY_FIXED)) {
			// The phases are copied under their own names, and only those the scan-ind record
			// actually holds, meaning getPhaseTime returned something other than -1.
			LinkRecord linkRecord = MainLinkRecorder.getInstance()
					.getLinkRecord(MainLinkConstants.LINK_SCAN_CODE_IND);
			if (linkRecord != null) {
				long phaseTmp = linkRecord
						.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_LAUNCH);
				if (phaseTmp != -1) {
					this.recordPhase(MainLinkConstants.PHASE_SCAN_CODE_IND_LAUNCH,
							phaseTmp);
				}
				phaseTmp = linkRecord
						.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN);
				if (phaseTmp != -1) {
					this.recordPhase(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN,
							phaseTmp);
				}
				phaseTmp = linkRecord
						.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN_RPC);
				if (phaseTmp != -1) {
					this.recordPhase(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN_RPC,
							phaseTmp);
				}
			}
		}
		// map scan ind phases onto the scan code link
		if (mLinkId.equals(MainLinkConstants.LINK_SCAN_CODE)) {
	    	// Here the same three scan-ind times are stored under the scan-code phase names; for
	    	// example PHASE_SCAN_CODE_IND_SCAN becomes PHASE_SCAN_CODE_SCAN.
	    	LinkRecord linkRecord = MainLinkRecorder.getInstance().getLinkRecord(MainLinkConstants.LINK_SCAN_CODE_IND);
	    	if(linkRecord!=null) {
	    		long phaseTmp = linkRecord.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_LAUNCH);
	    		if(phaseTmp!=-1) {
	    			this.recordPhase(MainLinkConstants.PHASE_SCAN_CODE_LAUNCH, phaseTmp);
	    		}
	    		phaseTmp = linkRecord.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN);
	            if(phaseTmp!=-1) {
	            	this.recordPhase(MainLinkConstants.PHASE_SCAN_CODE_SCAN, phaseTmp);
	            }
	            phaseTmp = linkRecord.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN_RPC);
	            if(phaseTmp != -1) {
	            	this.recordPhase(MainLinkConstants.PHASE_SCAN_CODE_SCAN_RPC, phaseTmp);
	            }
	    	}
		}
		
    	Performance performance = new Performance();
    	performance.setSubType(MAIN_LINK_RECORD);
    	performance.setParam1(mLinkId);
    	boolean isFirst = true;
    	StringBuilder paramsBuilder = new StringBuilder();
    	// Pairs are joined with '^', and ',', '^' and '=' are replaced by spaces in keys and
    	// values, so a key "a=b" with value "x,y" becomes "a b=x y".
    	for (String key : mParamsMap.keySet()) {
    		String value = mParamsMap.get(key);
    		if (key == null || value == null) {
    			continue;
    		}
    		if (isFirst) {
				isFirst = false;
			} else {
				paramsBuilder.append('^');
			}
    		paramsBuilder.append(key.replace(',', ' ').replace('^', ' ').replace('=', ' '));
            paramsBuilder.append('=');
            paramsBuilder.append(value.replace(',', ' ').replace('^', ' ').replace('=', ' '));
    	}
		performance.setParam3(paramsBuilder.toString());
		// Params are cleared here whether or not the report is sent, while phases stay until
		// destroy.
		mParamsMap.clear();

		StringBuilder phaseBuilder = new StringBuilder();
        // Each phase becomes an ext param on the Performance, and the debug string gets a trailing
        // '^' after every entry.
        for (Map.Entry<String, String> entrys : mPhaseMap.entrySet()) {
            if (null != entrys) {
            	performance.addExtParam(entrys.getKey(), entrys.getValue());
            	phaseBuilder.append(entrys.getKey());
            	phaseBuilder.append("=");
            	phaseBuilder.append(entrys.getValue());
            	phaseBuilder.append("^");
            }
        }

    	if (shouldReport()) {
    		LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
    		LoggerFactory.getTraceLogger().debug(MainLinkRecorder.TAG, "commit linkId:" + mLinkId + " phases:" + phaseBuilder.toString() + " params:" + paramsBuilder.toString());
    	} else {
    		LoggerFactory.getTraceLogger().debug(MainLinkRecorder.TAG, "not commit linkId:" + mLinkId + " phases:" + phaseBuilder.toString() + " params:" + paramsBuilder.toString());
    	}
    }

    public void destroy() {
    	mClientStartupTime  = -1;
    	mLinkId = "";
    	mPhaseMap.clear();
    	mParamsMap.clear();
    }
    
    // each link is reported at most once every 6 hours
    private synchronized boolean shouldReport() {
    	// Report times live in the static map, shared by every LinkRecord with the same id. For
    	// example, a first commit at time t reports, one at t+3h does not, and one at t+6h+1ms
    	// does, because the gap must exceed 21,600,000 ms.
    	boolean shouldReport = false;
		if (!TextUtils.isEmpty(mLinkId) && sReportedLinks != null) {
			if (!sReportedLinks.containsKey(mLinkId)) {
				sReportedLinks.put(mLinkId, System.currentTimeMillis());
				shouldReport = true;
			} else {
				long old = sReportedLinks.get(mLinkId);
				long now = System.currentTimeMillis();
				if (now - old > TimeUnit.HOURS.toMillis(6)) {
					sReportedLinks.put(mLinkId, now);
					shouldReport = true;
				}
			}
			// Whatever the throttle decides, the first call schedules deletion of
			// shared_prefs/MainLinkRecorder.xml under the parent of the files directory on the
			// URGENT executor.
			if (sRemoveOldFile) {
				sRemoveOldFile = false;
				try {
					TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent
							.getInstance().getMicroApplicationContext()
							.findServiceByInterface(TaskScheduleService.class.getName());
					taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new Runnable() {
								@Override
								public void run() {
									File file = new File(LauncherApplicationAgent
											.getInstance().getFilesDir()
											.getParent(),"shared_prefs");
									if (file.exists()) {
										File xmlFile = new File(file,
												"MainLinkRecorder.xml");
										if (xmlFile.exists()) {
											xmlFile.delete();
										}
									}
								}
							});
				} catch (Throwable e) {
					// A failure to find the service or schedule the task is only traced; the flag
					// is already false, so it is not retried.
					LoggerFactory.getTraceLogger().warn(TAG, e);
				}	
			}
		}
    	return shouldReport;
    }
}
