/*
 * Keeps process-wide hot-patch bookkeeping in static collections and turns it into log output. A
 * generic key/value map and three string sets record which patches, patch ids and bundle names
 * have been applied. Each collection is guarded by its own monitor and read back as a copy. The
 * coverage writers add one entry and then republish the whole accumulated set as a JSON array in
 * the log context. The restart writer compares the applied patch names with a list stored in
 * default shared preferences, emits one behaviour event and clears those preference keys.
 */
package com.alipay.mobile.quinox.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotPatchDataProvider {

	private static final String TAG = "HotPatchDataProvider";
	
	/**
	 * Free-form values keyed by strings; only putData and getData touch it, both under the map's
	 * own monitor, so a reader never sees a half-applied put.
	 */
	private static final Map<String, Object> sHotPatchDataMap = new HashMap<String, Object>();
	/**
	 * Names recorded through putFixedPatch; the restart log marks a listed patch as effective only
	 * if its name is in this set.
	 */
	private static final Set<String> fixedPatchSet = new HashSet<String>();
    /**
     * Both sets are cumulative and never cleared here; each coverage write republishes their
     * entire content.
     */
    private static final Set<String> fixedPatchIdSet = new HashSet<String>();
    private static final Set<String> fixedBundleNameSet = new HashSet<String>();
    
    /**
     * Keys under which the coverage writers publish their JSON arrays in the log context.
     */
    public static final String IR_FIXED_BUNDLENAME = "InstantRunFixedBundleName";
    public static final String IR_FIXED_PATCHID = "InstantRunFixedPatchId";

	public static final String TIME_START_INSTANTRUN = "timeStartInstantRun";
	public static final String TIME_FINISH_INSTANTRUN = "timeFinishInstantRun";
	public static final String TIME_RPC_REQUEST = "timeRPCRequest";
	public static final String TIME_FINISH_RPC_REQUEST = "timeFinishRPCRequest";
	public static final String TIME_LOAD_NEW_PATCH = "timeFinishInstantRun";
	public static final String TIME_RPC_REQUEST_TO_INSTANTRUN = "timeRPCRequestToInstantRun";
	public static final String TIME_APP_START_TO_TRIG = "timeAPPStartToTrig";
	public static final String TIME_BEFORE_RPC_REQUEST = "timeBeforeRPCRequest";
	public static final String TIME_TRIG_TO_RPC_REQUEST = "timeTrigToRPCRequest";
	public static final String TIME_INSTANTRUN = "timeInstantRun";
	
	public static final String TIME_TRIGGERED_BY_COLDSTART = "timeTriggeredByColdStart";
	public static final String TIME_TRIGGERED_BY_GOBACKGROUND = "timeTriggeredByGoBackground";
	public static final String TIME_TRIGGERED_BY_RECOVERY = "timeTriggeredByRecovery";
	
	public static final String RECOVERY_TRIG = "Recovery";
	public static final String COLD_STARTUP_TRIG = "ColdStartUp";
	public static final String FIXED_TIME_EXCEPT_APPSTART = "FixedTimeExceptAppStart";
	public static final String ALL_FIXED_TIME = "AllFixedTime";
	public static final String RECOVERY_OUTTIME = "RecoveryOutTime";
	public static final String GO_BACKGROUND_TRIG = "GoBackground";
	public static final String DYNAMIC_RELEASE = "DynamicRelease";
	/**
	 * This key and the next three are also the keys in default shared preferences that
	 * writeInstantRunRestartEffectLog reads and removes.
	 */
	public static final String NEW_IR_PATCH_VERSION = "NewInstantRunPatchVersion";
	public static final String APP_VERSION_OF_PATCH = "appVersionNameOfPatch";
	public static final String INSTANT_RUN_PATCHS_LIST = "InstantRunPatchsList";
	public static final String IR_PATCH_ISSUE_DESC = "InstantRunPatchIssueDesc";
	
	public static final int RES_STATE_INDEX = 2;
	
	public static void putFixedPatchId(final String patchId) {
        synchronized (fixedPatchIdSet) {
            fixedPatchIdSet.add(patchId);
        }
    }
    
    public static void putFixedBundleName(final String bundleName) {
        synchronized (fixedBundleNameSet) {
            fixedBundleNameSet.add(bundleName);
        }
    }
    
    /**
     * Returns a snapshot copied under the lock, so callers may iterate it while other threads keep
     * adding ids.
     */
    public static Set<String> getFixedPatchId() {
        synchronized (fixedPatchIdSet) {
            return new HashSet<String>(fixedPatchIdSet);
        }
    }
    
    public static Set<String> getFixedBundleName() {
        synchronized (fixedBundleNameSet) {
            return new HashSet<String>(fixedBundleNameSet);
        }
    }

	public static void putData(String key, Object val) {
		synchronized (sHotPatchDataMap) {
			sHotPatchDataMap.put(key, val);
		}
	}

	public static void putFixedPatch(String patchName) {
		synchronized (fixedPatchSet) {
			fixedPatchSet.add(patchName);
		}
	}

	public static Set<String> getFixedPatch() {
		synchronized (fixedPatchSet) {
			return new HashSet<String>(fixedPatchSet);
		}
	}
	
	/**
	 * Returns null both for an absent key and for a key stored with a null value.
	 */
	public static Object getData(String key) {
		Object val = null;
		synchronized (sHotPatchDataMap) {
			val = sHotPatchDataMap.get(key);
		}
		if (val != null) {
			return val;
		}
		return null;
	}
	
	/**
	 * 热补丁重启生效写日志
	 */
	public static void writeInstantRunRestartEffectLog(Context context) {
		// Snapshot taken first; patches recorded after this point are not reflected in the log.
		Set<String> fixedPatchs = HotPatchDataProvider.getFixedPatch();
		String newPatchVersion = "";
		SharedPreferences pre = PreferenceManager
				.getDefaultSharedPreferences(context);
		newPatchVersion = pre.getString(NEW_IR_PATCH_VERSION, "");
		// A '>'-separated list of patch names; when it is empty nothing is reported and the
		// preference keys are left untouched.
		String allNeedFixedPatchs = pre.getString(INSTANT_RUN_PATCHS_LIST, "");

		String patchVersionOfPatch = pre.getString(APP_VERSION_OF_PATCH, "");
		LoggerFactory.getTraceLogger().info(TAG,
				"all need fixed patch" + allNeedFixedPatchs);
		LoggerFactory.getTraceLogger().info(TAG,
				"fixed patchs" + fixedPatchs.toString());
		if (!TextUtils.isEmpty(allNeedFixedPatchs)) {
			String versionName = "";
			try {
				// If the package lookup throws, versionName stays empty and the branch below only
				// clears the stored keys.
				PackageInfo pi = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0);
				versionName = pi.versionName;
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().warn(TAG,
						"version not find when write restart effective log");
			}
			if (!TextUtils.isEmpty(versionName)
					&& !TextUtils.isEmpty(patchVersionOfPatch)) {
				// Reports only when the running app version equals the version stored with the
				// patches; on a mismatch the stored list is discarded without writing a log.
				if (versionName.equals(patchVersionOfPatch)) {
					// Example: 'a>b>a' splits into [a, b, a] and the set keeps {a, b}, so each
					// name yields one JSON entry; the HashSet's iteration order is unspecified.
					List<String> needFixedPatchList = Arrays
							.asList(allNeedFixedPatchs.split(">"));
					Set<String> needFixedPatchSet = new HashSet<String>(
							needFixedPatchList);

					// 生成生效的日志
					JSONObject jsonObject = new JSONObject();
					JSONArray jsonArray = new JSONArray();
					try {
						for (String patch : needFixedPatchSet) {
							JSONObject object = new JSONObject();
							object.put("BundleName", patch);
							// With fixedPatchs = {a}, the entries become a → "true" and b →
							// "false"; these are strings, not JSON booleans.
							object.put("Effective",
									fixedPatchs.contains(patch) ? "true"
											: "false");
							jsonArray.put(object);
						}
						jsonObject.put("InstantRunRestartEffective", jsonArray);
					} catch (JSONException e) {
						TraceLogger
								.w(TAG,
										"write InstatntRun restart effect log have jsonException!",
										e);
					}
					// 写日志
					Map<String, String> params = new HashMap<String, String>();
					params.put(IR_PATCH_ISSUE_DESC,
							pre.getString(IR_PATCH_ISSUE_DESC, ""));
					params.put("InstantRunRestartEffective",
							jsonObject.toString());
					Behavor appStartLogBehavor = new Behavor();
					appStartLogBehavor.setBehaviourPro("dynamicrelease");
					appStartLogBehavor.setSeedID("HOTPATCH");
					appStartLogBehavor.setUserCaseID("ReportEffectiveRestart");
					appStartLogBehavor.setParam1(newPatchVersion);
					appStartLogBehavor.setParam2(newPatchVersion);
					// Param1 and Param2 both carry the new patch version; the same values, "2" and
					// the case id are mirrored in the trace string built below.
					appStartLogBehavor.setParam3("2");
					appStartLogBehavor.setLoggerLevel(2);
					String log = "HOTPATCH," + newPatchVersion + ","
							+ newPatchVersion + ",2,ReportEffectiveRestart"
							+ "，" + params.toString();
					// Every params entry becomes an ext param, so the issue description and the
					// JSON result travel with the behaviour event.
					for (String key : params.keySet()) {
						appStartLogBehavor.addExtParam(key, params.get(key));
					}
					String msg = "writeLogInstantRunRestartEffctiveLog(" + log
							+ ")";
					LoggerFactory.getTraceLogger().info(DYNAMIC_RELEASE, msg);
					LoggerFactory.getBehavorLogger().event(null,
							appStartLogBehavor);
					// Clearing after logging makes the report one-shot: a later call finds an
					// empty list and does nothing.
					pre.edit().remove(INSTANT_RUN_PATCHS_LIST)
							.remove(NEW_IR_PATCH_VERSION)
							.remove(IR_PATCH_ISSUE_DESC)
							.remove(APP_VERSION_OF_PATCH).apply();
				} else {
					// 删除热补丁在sp中的内容
					pre.edit().remove(INSTANT_RUN_PATCHS_LIST)
							.remove(NEW_IR_PATCH_VERSION)
							.remove(IR_PATCH_ISSUE_DESC)
							.remove(APP_VERSION_OF_PATCH).apply();
				}
			} else {
				// 删除热补丁在sp中的内容
				pre.edit().remove(INSTANT_RUN_PATCHS_LIST)
						.remove(NEW_IR_PATCH_VERSION)
						.remove(IR_PATCH_ISSUE_DESC)
						.remove(APP_VERSION_OF_PATCH).apply();
			}
		}
	}
    
    /**
     * Ignores null or empty ids; otherwise adds the id and rebuilds the array from a fresh
     * snapshot, so after x then y the published value is [{"PatchId":"x"},{"PatchId":"y"}] in some
     * order.
     */
    public static void writeCoverageLogOfPatchId(String patchId) {
        if (patchId == null || patchId.isEmpty()) {
            return;
        }
        putFixedPatchId(patchId);
        Set<String> validPatches = getFixedPatchId();
        JSONArray jsonArray = new JSONArray();
        try {
            for (String patch : validPatches) {
                JSONObject object = new JSONObject();
                object.put("PatchId", patch);
                jsonArray.put(object);
            }
        } catch (JSONException e) {
            TraceLogger.w(TAG, "write InstatntRun coverage log have jsonException!", e);
        }
        // Overwrites the previous value under the same key, which is why the whole set is rebuilt
        // on each call.
        LoggerFactory.getLogContext().putBizExternParams(IR_FIXED_PATCHID, jsonArray.toString());
    }
    
    /**
     * Same flow as writeCoverageLogOfPatchId, over bundle names and under the IR_FIXED_BUNDLENAME
     * key.
     */
    public static void writeCoverageLogOfBundleName(String bundleName) {
        if (bundleName == null || bundleName.isEmpty()) {
            return;
        }
        putFixedBundleName(bundleName);
        Set<String> validBundleNames = getFixedBundleName();
        JSONArray jsonArray = new JSONArray();
        try {
            for (String bundle : validBundleNames) {
                JSONObject object = new JSONObject();
                object.put("BundleName", bundle);
                jsonArray.put(object);
            }
        } catch (JSONException e) {
            TraceLogger.w(TAG, "write InstatntRun coverage log have jsonException!", e);
        }
        LoggerFactory.getLogContext().putBizExternParams(IR_FIXED_BUNDLENAME, jsonArray.toString());
    }
}
