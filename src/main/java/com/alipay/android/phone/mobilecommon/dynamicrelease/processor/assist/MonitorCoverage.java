/*
 * Sends a coverage log, either unconditionally (forced) or only when something tracked has
 * changed. Tracked values are the current day string, the user tag, and the hotpatch version and
 * description. writeLog compares the current values with copies kept in the multi-process
 * "DynamicReleaseTools" preferences and commits any differences. When a write or change happened,
 * it builds a map from upgrade settings, hotpatch values and applied resource versions read from
 * the database. It then passes that map to DynamicReleaseBehaveLogger.writeCoverageLog.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.assist;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.storage.DynamicReleaseDatabaseHelper;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StrategyFactory;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class MonitorCoverage {
    private static final String KEY_HOTPATCH_DESC = "mc_hotpatch_desc";
    private static final String KEY_HOTPATCH_VERSION = "mc_hotpatch_version";
    private static final String KEY_MONITOR_COVERAGE = "monitor_coverage";
    private static final String KEY_USER_TAG = "user_tag";
    /**
     * Day granularity means the stored coverage string changes only when the calendar day changes,
     * so repeated non-forced calls within one day see no date change. SimpleDateFormat keeps
     * mutable state, and its only use is inside the synchronized writeLog.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * 记录覆盖率监控
     * 
     * @param syncWrite
     *            true 写入当前覆盖率 false 写入与当前覆盖率不同的覆盖率
     * @param context
     *            上下文
     */
    public static synchronized void writeLog(Context context, boolean syncWrite) {
        TraceLogger.i("DynamicRelease", "monitorCoverage(immediately=" + syncWrite + ")");
        String coverage = DATE_FORMAT.format(new Date());
        // The tag may be null: the non-forced path then skips the tag comparison, and the log map
        // receives a null user_tag.
        String userTag = StrategyFactory.getInstance(context).getUserTag();
        // The same preferences file also supplies the client_upgrade_* and wifi_interval values
        // read further down.
        SharedPreferences sp = context.getSharedPreferences("DynamicReleaseTools", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        boolean writeFlag = false;
        boolean changedFlag = false;
        // A forced call stores only the date, leaves the user tag and hotpatch keys untouched, and
        // always proceeds to send the log.
        if (syncWrite) {
            editor.putString(KEY_MONITOR_COVERAGE, coverage);
            writeFlag = true;
        } else {
            // The empty default makes the first call on a fresh install count as a date change.
            String oldCoverage = sp.getString(KEY_MONITOR_COVERAGE, "");
            if (!StringUtil.equals(coverage, oldCoverage)) {
                editor.putString(KEY_MONITOR_COVERAGE, coverage);
                writeFlag = true;
            }

            String oldUserTag = sp.getString(KEY_USER_TAG, null);
            // A null tag never overwrites the stored one and never triggers a log by itself.
            if (userTag != null && !userTag.equals(oldUserTag)) {
                editor.putString(KEY_USER_TAG, userTag);
                changedFlag = true;
            }

            String oldHotpatchVer = sp.getString(KEY_HOTPATCH_VERSION, "");
            String newHotpatchVer = LoggerFactory.getLogContext().getHotpatchVersion();
            if (newHotpatchVer != null && !newHotpatchVer.equals(oldHotpatchVer)) {
                editor.putString(KEY_HOTPATCH_VERSION, newHotpatchVer);
                changedFlag = true;
            }

            String oldHotpatchDesc = sp.getString(KEY_HOTPATCH_DESC, "");
            String newHotpatchDesc = LoggerFactory.getLogContext().getHotpatchDesc();
            if (newHotpatchDesc != null && !newHotpatchDesc.equals(oldHotpatchDesc)) {
                editor.putString(KEY_HOTPATCH_DESC, newHotpatchDesc);
                changedFlag = true;
            }
        }

        // commit is synchronous, so the compared values are persisted before the log is built; it
        // also runs when the editor holds no changes.
        editor.commit();

        // In the non-forced path with the same day, tag and hotpatch values, nothing is logged.
        if (writeFlag || changedFlag) {
            Map<String, String> coverageLog = new HashMap<String, String>();
            coverageLog.put("Coverage", "Start");
            coverageLog.put(KEY_USER_TAG, userTag);
            coverageLog.put("client_upgrade_type",
                    sp.getString("client_upgrade_type", null));
            coverageLog.put("client_upgrade_version",
                    sp.getString("client_upgrade_version", null));
            coverageLog.put("client_upgrade_abi_bit",
                    sp.getString("client_upgrade_abi_bit", null));
            coverageLog.put("wifi_interval",
                    Long.toString(sp.getLong("wifi_interval", 0)));
            obtainUCCoreCoverage(coverageLog);
            // 热补丁描述信息
            String newHotpatchDesc = LoggerFactory.getLogContext().getHotpatchDesc();
            // A hotpatch description of "0" counts as no hotpatch and is left out of the log, but
            // the block below still stores it because it is non-empty.
            if (!TextUtils.isEmpty(newHotpatchDesc) && !TextUtils.equals("0", newHotpatchDesc)) {
                coverageLog.put(DynamicResourceBizType.HOTPATCH.name() + "_DESC", newHotpatchDesc);
            }
            if (!TextUtils.isEmpty(newHotpatchDesc)) {
                // apply writes asynchronously; this also refreshes the stored description after a
                // forced call, which skipped it above.
                sp.edit().putString(KEY_HOTPATCH_DESC, newHotpatchDesc).apply();
            }
            // 热补丁版本号 string
            String newHotpatchVer = LoggerFactory.getLogContext().getHotpatchVersion();
            if (!TextUtils.isEmpty(newHotpatchVer) && !TextUtils.equals("0", newHotpatchVer)) {
                coverageLog.put(DynamicResourceBizType.HOTPATCH.name(), newHotpatchVer);
            }
            if (!TextUtils.isEmpty(newHotpatchVer)) {
                sp.edit().putString(KEY_HOTPATCH_VERSION, newHotpatchVer).apply();
            }
            // query资源信息
            for (int i = 0; i < 2; i++) {
                try {
                    DynamicReleaseDatabaseHelper helper = DynamicReleaseDatabaseHelper.getInstance(context);
                    Map<String, String> versions = helper.queryAppliedDynamicResourceItem();
                    if (versions != null && !versions.isEmpty()) {
                        // putAll overwrites any earlier map key with the same name, such as a
                        // HOTPATCH entry.
                        coverageLog.putAll(versions);
                    }
                    break;
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().warn("DynamicRelease", t);
                }
            }

            DynamicReleaseBehaveLogger.writeCoverageLog(coverageLog, true, "global", null);
        }
    }

    /**
     * Private constructor: the class is used only through its static method.
     */
    private MonitorCoverage() {
    }

    private static void obtainUCCoreCoverage(Map<String, String> coverageMap) {
    }
}
