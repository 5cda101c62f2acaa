/*
 * Process-wide singleton that times phases of named links and feeds the durations into per-link
 * LinkRecord objects. A caller starts a phase, which also creates the link's record, then ends it;
 * the elapsed milliseconds are stored as that phase's value, and commitLinkRecord reports and
 * drops the record. Starts and ends are matched through a start-time map keyed by the link id and
 * phase id concatenated. All mutating methods are synchronized on the instance.
 */
package com.alipay.mobile.android.security.upgrade.log.mainlink;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 主链路耗时记录
 * 每条链路以 linkId 标识，具备多个 phase
 */
public class MainLinkRecorder 
{
	public static final String TAG = MainLinkRecorder.class.getSimpleName();
	
	private static MainLinkRecorder sInstance;
	
	private long   mClientStartupTime  = -1;    //客户端启动时间
	
	/**
	 * Both maps are concurrent so getLinkRecord, which is not synchronized, can read them while
	 * other methods change them.
	 */
	private Map<String,LinkRecord>   mLinkRecordMap   = null;
	private Map<String,Long>         mPhaseStartTimeMap = null;
	
	private MainLinkRecorder() {
		mLinkRecordMap   = new ConcurrentHashMap<String,LinkRecord>();
		mPhaseStartTimeMap = new ConcurrentHashMap<String,Long>();
	}

	public synchronized static MainLinkRecorder getInstance() {
		if (sInstance == null) {
			sInstance = new MainLinkRecorder();
		}
		return sInstance;
	}
	
	/**
	 * Clears state before dropping the singleton, so a holder of the old instance sees empty maps;
	 * the next getInstance builds a fresh one.
	 */
	public synchronized static void releaseInstance() {
		if (sInstance != null) {
			sInstance.mClientStartupTime  = -1;
			sInstance.mLinkRecordMap.clear();
			sInstance.mPhaseStartTimeMap.clear();
		}
		sInstance = null;
	}

	/**
	 * Non-positive times are ignored but still logged. A valid time is pushed into every existing
	 * record, while later records get it through initLinkRecord.
	 */
	public synchronized void recordClientStartupTime(long time) {
		if (time > 0) {
			mClientStartupTime = time;
			for (Map.Entry<String, LinkRecord> entry : mLinkRecordMap.entrySet()) {
				if (entry != null) {
					LinkRecord linkRecord = entry.getValue();
					if (linkRecord != null) {
						linkRecord.setClientStartupTime(mClientStartupTime);
					}
				}
			}
		}
		LoggerFactory.getTraceLogger().debug(TAG, "recordClientStartupTime : " + time);
	}
	
	public synchronized void startLinkRecordPhase(String linkId, String phaseId) {
		if (TextUtils.isEmpty(linkId) || TextUtils.isEmpty(phaseId)) {
			return;
		}
		// link before init
		initLinkRecord(linkId);
		// user profile phase also opens the scan code link
		if (phaseId.equalsIgnoreCase(MainLinkConstants.PHASE_SCAN_CODE_USER_PROFILE)) {
			initLinkRecord(MainLinkConstants.LINK_SCAN_CODE);
		}
		// 记录阶段开始时间，提交阶段事件时计算耗时
		long startTime = SystemClock.elapsedRealtime();
		// Starting the same phase again overwrites the earlier start.
		mPhaseStartTimeMap.put( linkId + phaseId , startTime );
		LoggerFactory.getTraceLogger().debug(TAG, "startLinkRecordPhase linkId:" + linkId + " phaseId:" + phaseId);
	}
	
	public synchronized long endLinkRecordPhase(String linkId, String phaseId) {
		if (TextUtils.isEmpty(linkId) || TextUtils.isEmpty(phaseId)) {
			return -1;
		}
		Long startTime = mPhaseStartTimeMap.get( linkId + phaseId );
		// Without a matching start nothing is recorded and -1 is returned.
		if ( startTime == null || startTime == 0 ) {
			LoggerFactory.getTraceLogger().error(TAG, "endLinkRecordPhase with no start linkId:" + linkId + " phaseId:" + phaseId);
			return -1;
		}
		long endTime = SystemClock.elapsedRealtime();
		// elapsedRealtime is monotonic, so a cost such as 1500 ms is unaffected by wall-clock
		// changes.
		long timeCost = endTime - startTime;
		// 结束页面计时
		 PageFinishRecoder.endPhase(linkId, phaseId);
		// 清除缓存
		mPhaseStartTimeMap.remove( linkId + phaseId );
		submitLinkRecordPhase( linkId , phaseId, timeCost );
		LoggerFactory.getTraceLogger().debug(TAG, "endLinkRecordPhase linkId:" + linkId + " phaseId:" + phaseId + " timeCost:" + timeCost);
		
		return timeCost;
	}

	public synchronized long cancelLinkRecordPhase(String linkId, String phaseId) {
		if(TextUtils.isEmpty(linkId) || TextUtils.isEmpty(phaseId)) {
			return -1;
		}
		Long startTime = mPhaseStartTimeMap.get( linkId + phaseId );
		// With no start, 0 is used, so the return value is the full elapsedRealtime reading;
		// nothing is recorded in any LinkRecord.
		startTime = startTime == null ? 0 : startTime; 
		long endTime = SystemClock.elapsedRealtime();
		long timeCost = endTime - startTime;
		mPhaseStartTimeMap.remove( linkId + phaseId );
		return timeCost;
	}
	
	public synchronized void submitLinkRecordPhase( String linkId, String phaseId, long time ){
		if (TextUtils.isEmpty(linkId) || TextUtils.isEmpty(phaseId)) {
			return;
		}
		LinkRecord linkRecord = mLinkRecordMap.get(linkId);
		if (linkRecord == null) {
			LoggerFactory.getTraceLogger().info(TAG, "submitLinkRecordPhase but no LinkRecord exist for linkId:" + linkId);
		} else {
			linkRecord.recordPhase(phaseId, time);
		}
	}

	// 提交并销毁链路记录，LINK_SCAN_CODE_IND 提交后保留
	public synchronized void commitLinkRecord( String linkId ) {
		if (TextUtils.isEmpty(linkId)) {
			return;
		}
		LinkRecord linkRecord = mLinkRecordMap.get(linkId);
		if (linkRecord == null) {
			LoggerFactory.getTraceLogger().info(TAG, "commitLinkRecord but no LinkRecord exist for linkId:" + linkId);
		} else {
			linkRecord.commit();
			// The scan-ind record stays so that commits of the scan pay and scan code links can
			// still copy its phase times.
			if (!linkId.equalsIgnoreCase(MainLinkConstants.LINK_SCAN_CODE_IND)) {
				linkRecord.destroy();
				mLinkRecordMap.remove(linkId);
			}
		}
	}
	
	/**
	 * 调用此函数会自动创建指定linkId的LinkRecord
	 * @param linkId
	 * @deprecated
	 */
	@Deprecated
	public synchronized LinkRecord initLinkRecord(String linkId) {
		LinkRecord linkRecord = mLinkRecordMap.get(linkId);
		if (linkRecord == null) {
			linkRecord = new LinkRecord(linkId);
			// Only a startup time within (0, 150000] is copied into a new record; for example
			// 90000 is copied but 200000 is not.
			if (mClientStartupTime > 0 && mClientStartupTime <= 150000) {
				linkRecord.setClientStartupTime(mClientStartupTime);
			}
			mLinkRecordMap.put(linkId, linkRecord);
		}
		return linkRecord;
	}
	
	public LinkRecord getLinkRecord(String linkId) {
		if(TextUtils.isEmpty(linkId)) {
			LoggerFactory.getTraceLogger().info(TAG, "getLinkRecord got null");
			return null;
		}
		return mLinkRecordMap.get(linkId);
	}
}
