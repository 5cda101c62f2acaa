/*
 * Holds the sync SDK's process-wide settings, parsed from a JSON string that
 * EnvConfigHelper.fetchSyncCfg supplies, and serves them through static getters. Many getters call
 * initConfig lazily while the raw string is empty or their own field is still null, so reads keep
 * re-fetching until a usable config arrives. initConfig passes the parsed object to per-setting
 * init methods, and each one writes a static field or AtomicBoolean. Several flags are decided per
 * device through MiscUtils.grayscaleUtdid with the device id. A separate per-business daily
 * failure counter lives in SharedPreferences and is kept by monitor and clearMonitorRecord.
 */
package com.alipay.mobile.rome.syncsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.common.transport.TransportStrategy;
import com.alipay.mobile.common.transport.utils.MiscUtils;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.transport.shortlink.SyncShortLinkModeManager;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;
import com.alipay.mobile.rome.syncsdk.zlink2.LongLinkManager2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息同步策略
 */
public class SyncConfigStrategy {


    /**
     * Log-level values checked by isNoNeedRecordLog: "1" turns recording off, and "2" keeps it
     * only for users for whom TransportStrategy.isVip is true.
     */
    public static final String LOG_MONITOR = "1";
    public static final String LOG_DIAGNOSE = "2";

    /**
     * Created lazily by whichever of monitor or clearMonitorRecord runs first, then shared by
     * both.
     */
    private static SharedPreferences syncInfoPrefs;
    /**
     * Raw config text; while null or empty, the getters that test it call initConfig again on
     * every read.
     */
    private static String syncCfg;
    /**
     * Milliseconds; replaced by the "pi" wifi value times 1000 whenever "pi" parses.
     */
    private static int wifiPollingInterval = 1000 * 15;
    private static int mobilePollingInterval = 1000 * 20;
    /**
     * Replaced wholesale, never mutated, and only when "sb" yields at least one non-empty string.
     */
    private static List<String> supportBizTypes = new ArrayList<String>();
    /**
     * Stays null until a config parses; isNoNeedRecordLog treats null as "do not record".
     */
    private static String logLevel;
    private static String shortLinkMode = "1";

    static {
        /**
         * 初始化支持的业务类型
         */
        supportBizTypes.add("UCHAT");
        supportBizTypes.add("UCHAT-G");
    }

	//bucket业务分组相关
	private static Integer upWithBizType;//上行是否有业务分组字段
	/**
	 * Null until a config containing "rup" is parsed; while null, isResponseWithBizType retries
	 * initConfig and then answers true.
	 */
	private static Integer responseWithBizType;//下行是否有业务分组字段
	/**
	 * Empty means not configured, which makes forceUpWithBizTypes() re-run initConfig on each
	 * call.
	 */
	private static String[] forceUpWithBizTypes = new String[]{};//强制上行业务分组

    /**
     * Null means no "bz_st" has been seen, and isBizStatisticsSwitch reports that as on.
     */
    private static Integer bizStatistics = null;  //接入方的bizStatistics开关信息

    private static final AtomicBoolean dynamicBizConfigSwitch = new AtomicBoolean(true);
    public static final boolean DEFAULT_DYNAMIC_BIZ_CONFIG_SWITCH = true;
    private static final AtomicBoolean compensationSwitch = new AtomicBoolean(true);
    private static final AtomicBoolean reportRecordCountSwitch = new AtomicBoolean(true);
    /**
     * Reset to the "rc" value, or 200, on every successful parse.
     */
    private static int reportRecordCount = 200;// 默认200

    /**
     * Both strategies come from required keys; until a parse succeeds the getters return "2".
     */
    private static String syncInfoStrategy = "2";
    private static String syncMsgStrategy = "2";
    /**
     * Only a configured value equal to 1 counts as enabled; any other number disables.
     */
    private static final Integer defaultUpBizType = 1;
    private static final Integer defaultResponseBizType = 1;

    private static final AtomicBoolean onlyToLink = new AtomicBoolean(true);

    /**
     * syncDispatch---[sdhs]-长链接下发正常逻辑开关，默认false
     */
    private static final AtomicBoolean dispatchHoldOn = new AtomicBoolean(false);

    /**
     * 缓存常用开关状态
     */
    private static Boolean dispatchHoldOnCache = null;

    /**
     * syncDispatch---[sdsp]-控制syncSeq有序性保护逻辑开关，默认true
     */
    private static final AtomicBoolean dispatchSeqProt = new AtomicBoolean(true);

    /**
     * ack---[sasss]-控制当syncCenter返回问/答一致时应否结束ack循环，默认true
     */
    private static final AtomicBoolean stopTaskWhenAskSameSkey = new AtomicBoolean(true);

    /**
     * SyncDispatch-sman-MULTIAPPNAME开关，默认true
     */
    private static final AtomicBoolean multiAppNameSwitch = new AtomicBoolean(true);

    /**
     * syncSDK-stmc-[是否开启ST流程中同域名多个3001和9数量缩减并合并数据的开关]，默认true
     */
    private static final AtomicBoolean stMerge3001 = new AtomicBoolean(true);

    public SyncConfigStrategy() {
    }

    /**
     * Re-fetches only while the raw config is empty; once any non-empty text is stored, even text
     * that failed to parse, this returns the last value set.
     */
    public static String getSyncInfoStrategy() {
        if (TextUtils.isEmpty(syncCfg)) {
            initConfig();
        }
        return syncInfoStrategy;
    }

    public static String getSyncMsgStrategy() {
        if (TextUtils.isEmpty(syncCfg)) {
            initConfig();
        }
        return syncMsgStrategy;
    }

    private static String getLogLevel() {
        if (TextUtils.isEmpty(syncCfg)) {
            initConfig();
        }
        return logLevel;
    }

    private static String getShortLinkMode() {
        if (TextUtils.isEmpty(syncCfg)) {
            initConfig();
        }
        return shortLinkMode;
    }

    public static void initConfig() {
        // syncCfg is stored before parsing, so a malformed or incomplete config still stops the
        // lazy getters from retrying.
        syncCfg = EnvConfigHelper.fetchSyncCfg();
        if (EnvConfigHelper.isDebugMode()) {
            LogUtils.d("SyncConfigStrategy", "sync_cfg:" + syncCfg);
        }
        if (!TextUtils.isEmpty(syncCfg)) {
            try {
                JSONObject jsonObj = new JSONObject(syncCfg);
                // getString throws when "syncInfo" or "syncMsg" is absent, so the catch skips
                // every init call below and those settings keep their earlier values.
                syncInfoStrategy = jsonObj.getString("syncInfo");
                syncMsgStrategy = jsonObj.getString("syncMsg");
                // Missing "logLevel" defaults to "2", the diagnose level.
                logLevel = jsonObj.optString("logLevel", "2");
                initLinkConfig(jsonObj);
                initBucketConfig(jsonObj);
                initBizStatistics(jsonObj);
                initDynamicBizConfigSwitch(jsonObj);
                initCompensationSwitch(jsonObj);
                initReportRecordCount(jsonObj);
                initReportRecordCountSwitch(jsonObj);
                initSTMerge3001(jsonObj);
                initOnlyToLink(jsonObj);
                initSyncDispatchHoldOnSwitch(jsonObj);
                initSyncDispatchSeqProtSwitch(jsonObj);
                initSyncAckSameSkeyStopSwitch(jsonObj);
                initSyncMultiAppNameSwitch(jsonObj);
            } catch (JSONException e) {
                LogUtils.e("SyncConfigStrategy", "initConfig: [ exception=" + e + " ]");
            }
        } else {
            LogUtils.d("SyncConfigStrategy", "[initConfig] sync_cfg is empty.");
        }
    }


    /**
     * Applied only when "bz_st" is present, so an earlier value survives a later config that omits
     * it; a non-numeric value becomes 0, which reads as off.
     */
    private static void initBizStatistics(JSONObject jsonObj) {
        if (jsonObj.has("bz_st")) {
            bizStatistics = jsonObj.optInt("bz_st");
        }
    }


    /**
     * Each key is applied only when present, so values from an earlier parse persist when a later
     * config leaves a key out.
     */
    private static void initBucketConfig(JSONObject jsonObj) {
        if (jsonObj.has("gup")) {
            upWithBizType = jsonObj.optInt("gup");
        }
        if (jsonObj.has("rup")) {
            responseWithBizType = jsonObj.optInt("rup");
        }
        if (jsonObj.has("fupb")) {
            JSONArray fups = jsonObj.optJSONArray("fupb");
            if (null != fups && fups.length() > 0) {
                // A non-empty "fupb" replaces the array; a non-string entry is logged and leaves a
                // null slot, so ["A", 5] yields {"A", null}.
                forceUpWithBizTypes = new String[fups.length()];
                for (int i = 0; i < fups.length(); i++) {
                    try {
                        String bizType = (String) fups.get(i);
                        forceUpWithBizTypes[i] = bizType;
                    } catch (JSONException | ClassCastException e) {
                        LogUtils.d("SyncConfigStrategy", "initBucketConfig:" + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Traces: "gup" 1 gives true, "gup" 0 gives false, and no "gup" gives true after one more
     * initConfig attempt.
     */
    public static boolean isUpWithBizType() {
        if (null == upWithBizType) {
            initConfig();
        }

        if (null == upWithBizType) {
            return true;
        }
        return upWithBizType.equals(defaultUpBizType);
    }

    public static boolean isResponseWithBizType() {
        if (null == responseWithBizType) {
            initConfig();
        }
        if (null == responseWithBizType) {
            return true;
        }
        return responseWithBizType.equals(defaultResponseBizType);
    }


    /**
     * Returns the live array, so callers share it with later reads.
     */
    public static String[] forceUpWithBizTypes() {
        if (forceUpWithBizTypes.length == 0) {
            initConfig();
        }
        return forceUpWithBizTypes;
    }

    private static void initLinkConfig(JSONObject jsonObj) {
        // A missing "slm" resets the mode to "1", which isNoNeedShortLink treats as short link
        // off.
        shortLinkMode = jsonObj.optString("slm", "1");
        // "pi" holds its own JSON text with optional "wifi" and "mobile" keys; when it is absent
        // or empty, both intervals keep their current values.
        String poll_cfg = jsonObj.optString("pi");
        if (!TextUtils.isEmpty(poll_cfg)) {
            try {
                JSONObject jsonObj1 = new JSONObject(poll_cfg);
                int wifiPollInterv = jsonObj1.optInt("wifi", 15);
                int mobilePollInterv = jsonObj1.optInt("mobile", 20);
                // The "pi" values are multiplied by 1000, so they are read as seconds; the
                // 15/20 fallbacks used when a key is absent become 15000 and 20000 ms, matching
                // the field defaults 1000 * 15 and 1000 * 20. A value of 15 gives 15000 ms.
                wifiPollingInterval = wifiPollInterv * 1000;
                mobilePollingInterval = mobilePollInterv * 1000;
            } catch (JSONException e) {
                LogUtils.e("SyncConfigStrategy", "initConfig: [ exception=" + e + " ]");
            }
        }
        /**
         * 初始化支持的业务类型
         */
        try {
            JSONArray sbt = jsonObj.optJSONArray("sb");
            if (null != sbt && sbt.length() > 0) {
                List<String> tmp = new ArrayList<String>();
                for (int i = 0; i < sbt.length(); i++) {
                    // A non-string element throws ClassCastException, caught below; because tmp is
                    // assigned only after the loop finishes, the previous list stays in place.
                    String bizType = (String) sbt.get(i);
                    if (!TextUtils.isEmpty(bizType)) {
                        tmp.add(bizType);
                    }
                }
                if (!tmp.isEmpty()) {
                    supportBizTypes = tmp;
                }
                if (EnvConfigHelper.isDebugMode()) {
                    LogUtils.d("SyncConfigStrategy", "sSupportBizType:" + supportBizTypes.toString());
                }
            }
        } catch (Exception e) {
            LogUtils.e("SyncConfigStrategy", "initConfig sbt :" + e);
        }

        // Called after "slm" has been read, so the manager sees the new mode; it runs on every
        // successful parse, whether or not the mode changed.
        SyncShortLinkModeManager.getInstance().shortLinkModeConfigChanged();
    }

    /**
     * 业务监控
     *
     * @param bizName
     */
    public static void monitor(String bizName, int retryTimes, String exception) {
        // Counts failures per bizName inside a one-day window. With retryTimes 3, the first three
        // calls raise the count to 1, 2 and 3. The fourth call finds 3 not below 3 and the window
        // not expired, so it reports the exception and clears both keys, and the next call starts
        // again at 1.
        try {
            if (null == syncInfoPrefs) {
                syncInfoPrefs = AppContextHelper.getApplicationContext()
                        .getSharedPreferences("com.alipay.android.phone.rome.syncservice.syncinfo", Context.MODE_PRIVATE);
            }
            int type = syncInfoPrefs.getInt("key_type_" + bizName, 0);
            long date = syncInfoPrefs.getLong("key_date_" + bizName, 0L);
            // 不是今日,则重新计算
            boolean isExpired = isOlderThanOneDay(date);
            if (type < retryTimes || isExpired) {
                if (isExpired) {
                    type = 0;
                }
                // The date is written only when counting starts at 0, so the window runs from the
                // first failure and later increments do not extend it.
                if (type == 0) {
                    syncInfoPrefs.edit().putLong("key_date_" + bizName, System.currentTimeMillis()).apply();
                }
                syncInfoPrefs.edit().putInt("key_type_" + bizName, ++type).apply();
            } else {
                LogUtils.e("SyncConfigStrategy", "Sync can't be used. Retry time is " + retryTimes);
                MonitorSyncLink.monitorForException(bizName, exception);
                clearMonitorRecord(bizName);
            }
        } catch (Exception e) {
            LogUtils.w("SyncConfigStrategy", "monitor exception:" + e);
        }
    }


    /**
     * Strictly greater than 86,400,000 ms; a date exactly one day old is still current.
     */
    private static boolean isOlderThanOneDay(long date) {
        // 一天
        long oneDayInMill = 24 * 60 * 60 * 1000L;
        long now = System.currentTimeMillis();
        return (now - date) > oneDayInMill;
    }


    public static void clearMonitorRecord(String bizType) {
        try {
            if (null == syncInfoPrefs) {
                syncInfoPrefs = AppContextHelper.getApplicationContext().
                        getSharedPreferences("com.alipay.android.phone.rome.syncservice.syncinfo", Context.MODE_PRIVATE);
            }
            // With both keys removed, the next monitor call reads count 0 and date 0 and starts a
            // fresh window.
            syncInfoPrefs.edit().remove("key_type_" + bizType).apply();
            syncInfoPrefs.edit().remove("key_date_" + bizType).apply();
        } catch (Exception e) {
            LogUtils.w("SyncConfigStrategy", "clearShutDownRecord exception:" + e);
        }
    }


    /**
     * 是否需要记录日志
     *
     * @return true 不需要记录
     */
    public static boolean isNoNeedRecordLog() {
        // Traces: null or empty gives true, "1" gives true, "2" gives true unless isVip, and any
        // other value such as "3" gives false, meaning logs are recorded.
        String logLevel = getLogLevel();
        if (TextUtils.isEmpty(logLevel)) {
            return true;
        }
        if (LOG_MONITOR.equals(logLevel)) {
            // 仅监控日志，不需要打点了
            return true;
        }
        if (LOG_DIAGNOSE.equals(logLevel)) {
            // 仅灰度用户需要打点
            if (!TransportStrategy.isVip()) {
                return true;
            }
        }
        return false;
    }


    public static boolean isNoNeedShortLink() {
        // Same mapping as the log level: empty or "1" means no short link, "2" means short link
        // only for isVip users, and any other value such as "3" enables it.
        String _shortLinkMode = getShortLinkMode();
        if (TextUtils.isEmpty(_shortLinkMode)) {
            return true;
        }
        if ("1".equals(_shortLinkMode)) {
            return true;
        }
        if ("2".equals(_shortLinkMode)) {
            // 仅灰度用户走短链接
            if (!TransportStrategy.isVip()) {
                return true;
            }
        }
        return false;
    }

    public static int getWifiPollingInterval() {
        // Does not trigger initConfig; before any parse it returns the 15000 ms default.
        LogUtils.d("SyncConfigStrategy", "interval=" + wifiPollingInterval);
        return wifiPollingInterval;
    }

    public static int getMobilePollingInterval() {
        // Does not trigger initConfig; returns 20000 ms until a parsed "pi" changes it.
        return mobilePollingInterval;
    }

    public static List<String> getSupportBizType() {
        // Returns the live list; a later parse swaps the reference instead of mutating it, so
        // callers holding the old list keep the old contents.
        return supportBizTypes;
    }

    public static boolean isInitMergeOpened() {
        // Comes straight from the transport layer's switch and does not depend on the sync config.
        boolean isInitMergeOpened = TransportStrategy.isEnableInitMergeSyncSwitch();
        LogUtils.d("SyncConfigStrategy", "isInitMergeOpened=" + isInitMergeOpened);
        return isInitMergeOpened;
    }

    /**
     * 接入方的bizStatistics开关配置
     *
     * @return true:监控埋点开启
     */
    public static boolean isBizStatisticsSwitch() {
        if (null == bizStatistics) {
            initConfig();
        }

        // Null, meaning never configured, and 1 both give true; any other configured number gives
        // false.
        return (null == bizStatistics) || bizStatistics == 1;
    }

    private static void initDynamicBizConfigSwitch(JSONObject jsonObj) {
        // Read from config, default to true;
        String dbsValue = jsonObj.optString("bcs");
        // Missing or empty "bcs" forces the default true, overwriting any value from an earlier
        // parse.
        if (TextUtils.isEmpty(dbsValue)) {
            // if not config or absent, default to true;
            dynamicBizConfigSwitch.set(DEFAULT_DYNAMIC_BIZ_CONFIG_SWITCH);
        } else {
            LogUtils.d("SyncConfigStrategy", "initDynamicBizConfigSwitch...dbsValue=" + dbsValue);
            dynamicBizConfigSwitch.set(com.alipay.mobile.common.transport.utils.MiscUtils.grayscaleUtdid(LongLinkAppInfo.getInstance().getDeviceId(), dbsValue));
        }
        // Pushed to LongLinkManager2 asynchronously on every parse. The runnable reads the
        // AtomicBoolean when it runs, so it may deliver a value set by a newer parse.
        SyncExecuteTask.submit(new Runnable() {
            @Override
            public void run() {
                LongLinkManager2.getInstance().dynamicBizConfigSwitchChanged(dynamicBizConfigSwitch.get());
            }
        });
    }

    private static void initCompensationSwitch(JSONObject jsonObj) {
        // Read from config, default to true;
        String sValue = jsonObj.optString("cs");
        // Unlike the other switches, an absent "cs" keeps the previous value; only "1" enables,
        // and any other non-empty value disables.
        if (!TextUtils.isEmpty(sValue)) {
            compensationSwitch.set("1".equals(sValue));
        }
    }

    public static boolean isDynamicBizConfigSwitchOpened() {
        if (TextUtils.isEmpty(syncCfg)) {
            initConfig();
        }
        return dynamicBizConfigSwitch.get();
    }

    public static boolean isCompensationSwitchOpened() {
        if (TextUtils.isEmpty(syncCfg)) {
            initConfig();
        }
        return compensationSwitch.get();
    }

    public static boolean isDispatchSeqProt() {
        // Reads the current flag without triggering initConfig, so before any parse it is the
        // default true.
        return dispatchSeqProt.get();
    }

    public static boolean isStopTaskWhenAskSameSkey() {
        return stopTaskWhenAskSameSkey.get();
    }

    private static void initReportRecordCountSwitch(JSONObject jsonObj) {
        /**
         * 初始化rrc，默认true
         */
        String rrcValue = jsonObj.optString("rrc");
        // Empty "rrc" restores true; otherwise the device-id grayscale check decides.
        if (TextUtils.isEmpty(rrcValue)) {
            reportRecordCountSwitch.set(true);
        } else {
            LogUtils.d("SyncConfigStrategy", "initReportRecordCountSwitch...rrcValue=" + rrcValue);
            reportRecordCountSwitch.set(com.alipay.mobile.common.transport.utils.MiscUtils.grayscaleUtdid(LongLinkAppInfo.getInstance().getDeviceId(), rrcValue));
        }
    }

    public static boolean isReportRecordCountSwitchOpened() {
        if (TextUtils.isEmpty(syncCfg)) {
            initConfig();
        }
        return reportRecordCountSwitch.get();
    }

    private static void initReportRecordCount(JSONObject jsonObj) {
        /**
         * 初始化rc，默认200
         */
        reportRecordCount = jsonObj.optInt("rc", 200);
    }

    private static void initSTMerge3001(JSONObject jsonObj) {
        // 初始化merge 3001 数量缩减合并数据的开关
        String stMergeValue = jsonObj.optString("stmc");
        // Empty "stmc" restores true; otherwise the device-id grayscale check decides.
        if (TextUtils.isEmpty(stMergeValue)) {
            //默认值使用true
            stMerge3001.set(true);
            LogUtils.d("SyncConfigStrategy", "merge 3001 using default value because of json: " + stMergeValue);
        } else {
            LogUtils.d("SyncConfigStrategy", "initSTMerge3001...stMerge3001Value=" + stMergeValue);
            stMerge3001.set(com.alipay.mobile.common.transport.utils.MiscUtils.grayscaleUtdid(LongLinkAppInfo.getInstance().getDeviceId(), stMergeValue));
        }
    }

    /**
     * Package-private and does not trigger initConfig.
     */
    static boolean isSTMerge3001() {
        return stMerge3001.get();
    }

    private static void initOnlyToLink(JSONObject jsonObj) {
        String onlyToLinkValue = jsonObj.optString("otl");
        // Empty "otl" restores true; otherwise the device-id grayscale check decides.
        if (TextUtils.isEmpty(onlyToLinkValue)) {
            //默认值使用true
            onlyToLink.set(true);
            LogUtils.d("SyncConfigStrategy", "only to link using default value because of json: " + onlyToLinkValue);
        } else {
            LogUtils.d("SyncConfigStrategy", "initOnlyToLink...onlyToLinkValue=" + onlyToLinkValue);
            onlyToLink.set(com.alipay.mobile.common.transport.utils.MiscUtils.grayscaleUtdid(LongLinkAppInfo.getInstance().getDeviceId(), onlyToLinkValue));
        }
    }

    static boolean isOnlyToLink() {
        return onlyToLink.get();
    }

    private static void initSyncDispatchHoldOnSwitch(JSONObject jsonObj) {
        String onlyToLinkValue = jsonObj.optString("sdhs");
        // Enabled only by the exact string "T"; "t", "1" or "true" all give false.
        if (TextUtils.isEmpty(onlyToLinkValue)) {
            dispatchHoldOn.set(false);
            LogUtils.d("SyncConfigStrategy", "[initSyncDispatchHoldOnSwitch] Did not read the config, default = false");
        } else {
            LogUtils.d("SyncConfigStrategy", "[initSyncDispatchHoldOnSwitch] Read the config: " + onlyToLinkValue);
            dispatchHoldOn.set(TextUtils.equals(onlyToLinkValue, "T"));
        }
    }

    private static void initSyncDispatchSeqProtSwitch(JSONObject jsonObj) {
        String onlyToLinkValue = jsonObj.optString("sdsp");
        // Defaults to true when "sdsp" is absent, but any present value other than "T" turns
        // protection off.
        if (TextUtils.isEmpty(onlyToLinkValue)) {
            dispatchSeqProt.set(true);
            LogUtils.d("SyncConfigStrategy", "[initSyncDispatchSeqProtSwitch] default = true");
        } else {
            LogUtils.d("SyncConfigStrategy", "[initSyncDispatchSeqProtSwitch] Read the config: " + onlyToLinkValue);
            dispatchSeqProt.set(TextUtils.equals(onlyToLinkValue, "T"));
        }
    }

    private static void initSyncAckSameSkeyStopSwitch(JSONObject jsonObj) {
        String onlyToLinkValue = jsonObj.optString("sasss");
        // Same rule as "sdsp": absent means true, and only "T" keeps it on when present.
        if (TextUtils.isEmpty(onlyToLinkValue)) {
            stopTaskWhenAskSameSkey.set(true);
            LogUtils.d("SyncConfigStrategy", "[initSyncAckSameSkeyStopSwitch] default = true");
        } else {
            LogUtils.d("SyncConfigStrategy", "[initSyncAckSameSkeyStopSwitch] Read the config: " + onlyToLinkValue);
            stopTaskWhenAskSameSkey.set(TextUtils.equals(onlyToLinkValue, "T"));
        }
    }

    public static boolean isOpenSyncMultiAppNameSwitch() {
        // Does not trigger initConfig, so before any parse it returns the default true.
        return multiAppNameSwitch.get();
    }

    private static void initSyncMultiAppNameSwitch(JSONObject jsonObj) {
        String onlyToLinkValue = jsonObj.optString("sman");
        // Absent "sman" means true; a present value enables only when it is exactly "T".
        if (TextUtils.isEmpty(onlyToLinkValue)) {
            multiAppNameSwitch.set(true);
            LogUtils.d("SyncConfigStrategy", "[initSyncMultiAppNameSwitch] default = true");
        } else {
            LogUtils.d("SyncConfigStrategy", "[initSyncMultiAppNameSwitch] Read the config: " + onlyToLinkValue);
            multiAppNameSwitch.set(TextUtils.equals(onlyToLinkValue, "T"));
        }
    }

    public static int getReportRecordCount() {
        // Does not trigger initConfig; returns 200 until a config has parsed.
        return reportRecordCount;
    }

    /**
     * sdhs开关，首次读取后在当前进程内缓存，之后不再随配置变化
     */
    public static boolean isEnabledDispatchHoldOn() {
        // initConfig runs first so the snapshot below reflects the config whenever one is
        // available.
        if (TextUtils.isEmpty(syncCfg)) {
            initConfig();
        }
        if (null != dispatchHoldOnCache) {
            return dispatchHoldOnCache;
        } else {
            // The synchronized re-check ensures only the first caller fills the cache; after that,
            // later parses that change dispatchHoldOn do not affect this result.
            synchronized (SyncConfigStrategy.class) {
                if (null == dispatchHoldOnCache) {
                    dispatchHoldOnCache = dispatchHoldOn.get();
                    LogUtils.i("SyncConfigStrategy", "[isEnabledDispatchHoldOn] Current process switch = " + dispatchHoldOnCache);
                }
            }
        }
        return dispatchHoldOnCache;
    }
}
