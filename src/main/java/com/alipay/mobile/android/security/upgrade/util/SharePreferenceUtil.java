/*
 * Stores app-upgrade state in the "mpaas_upgrade" preference file and compares dotted version
 * strings. Most accessors get the file through SharedPreferencesManager with the launcher's
 * application context, read or write one key, commit, and log any exception instead of throwing
 * it, so callers get a default value rather than a failure. Per-user values, the silent-download
 * switch and auto-login, use a key that is the MD5 of the user id plus a fixed suffix, so each
 * user has separate entries. setClickUpgradeTargetVersion saves a target that
 * checkIsUpgradeSuccess later compares with the running product version through
 * compareVersionIgnoreLength, which pads the shorter version before compareVersion. The
 * force-abort-login flag lives only in a static field and is never written to the file.
 */
package com.alipay.mobile.android.security.upgrade.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.android.security.upgrade.config.UpgradeConfig;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class SharePreferenceUtil {
    private static final String TAG = "SharePreferenceUtil";
    // wifi先静默下载的开关
    private static final String USER_SILENT_DOWN_SWITCH_KEY = "UserSilentDownSwitch";
    /**
     * Default for the silent-download switch, returned whenever no per-user value can be read.
     */
    private static final int WIFI_SILENT = 1;

    // 自动登录的开关
    private static final String USER_AUTO_LOGIN_KEY = "UserAutoLogin";

    // 点击升级的目标
    private static final String UPGRADE_TARGET_VERSION = "upgrade_target_version";
    private static final String UPGRADE_INSTALL_CURRENT_VERSION = "upgrade_install_current_version";

    //点击升级安装类型
    private static final String UPGRADE_INSTALL_TYPE = "upgrade_install_type";
    /**
     * Install-type codes stored under UPGRADE_INSTALL_TYPE together with the target version;
     * getUpgradeInstallType falls back to NORMAL_INSTALL when none is stored.
     */
    public static final int SILENT_INSTALL = 11;
    public static final int NORMAL_INSTALL = 22;
    public static final int FORCE_INSTALL = 33;

    /**
     * Counter keys: the record methods increment them, the reInit methods delete them, and the
     * getters read 0 when they are absent.
     */
    private static final String UPDATE_DOWNLOAD_FAILED = "update_download_failed";
    private static final String UPDATE_DOWNLOAD_MD5_FAILED = "update_download_md5_failed";
    private static final String UPGRADE_CONCRETE_VERSION = "upgrade_concrete_version";

    /**
     * File name shared by the APSharedPreferences accessors and the plain SharedPreferences
     * accessors for auto-login.
     */
    public static final String MPAAS_UPGRADE_SP = "mpaas_upgrade";
    /**
     * Held only in process memory, so it starts as false in every new process.
     */
    private static boolean isForceAbortLogin = false;

    // 自定义的安装包下载路径
    private static final String CUSTOMIZED_DOWNLOAD_DIR = "customized_download_dir";

    // 空字符串，默认值
    public static final String EMPTY_STRING = "";

    /**
     * 查询Wifi下自动后台下载的开关
     */
    public static int getUserSilentSwitchState() {
        // Stays 1 when there is no user id, no store, an empty hash, no stored entry, or an
        // exception.
        int silentSwitch = WIFI_SILENT;
        try {
            String userId = UpgradeConfig.getInstance().getCurrentUserId();
            // With no logged-in user there is no per-user key to look up, so the default is
            // returned.
            if (TextUtils.isEmpty(userId))
                return silentSwitch;
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                // Hashing user id plus suffix gives each user a distinct key without using the raw
                // id as the key name; the setter builds the same key, so the two must use the same
                // suffix.
                String key = MD5Util.encrypt(userId + USER_SILENT_DOWN_SWITCH_KEY);
                if (!TextUtils.isEmpty(key))
                    silentSwitch = sp.getInt(key, silentSwitch);
            }
            LoggerFactory.getTraceLogger().debug(TAG, "getUserSilentSwitchState Switch = " + silentSwitch);
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, ex);
        }
        return silentSwitch;
    }

    /**
     * 设置Wifi下自动后台下载的开关
     */
    public static void setUserSilentSwitchState(int silentSwitch) {
        try {
            String userId = UpgradeConfig.getInstance().getCurrentUserId();
            // Without a user id nothing is written, so a switch set before login is lost.
            if (TextUtils.isEmpty(userId))
                return;
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                String key = MD5Util.encrypt(userId + USER_SILENT_DOWN_SWITCH_KEY);
                if (!TextUtils.isEmpty(key)) {
                    sp.putInt(key, silentSwitch);
                    // commit writes synchronously before the method returns.
                    sp.commit();
                }
            }
            LoggerFactory.getTraceLogger().debug(TAG, "setUserSilentSwitchState Switch = " + silentSwitch);
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "setUserSilentSwitchState", ex);
        }
    }

    public static int getCurrentAutoLoginState(String userId) {
        // -1 means never set, which callers can tell apart from the 0 and 1 written by
        // setCurrentAutoLoginState.
        int autoLogin = -1;
        try {
            // Reads through the framework's getSharedPreferences in MODE_PRIVATE rather than
            // SharedPreferencesManager, under the same file name.
            SharedPreferences sp = LauncherApplicationAgent.getInstance().getApplicationContext()
		        .getSharedPreferences(MPAAS_UPGRADE_SP, Context.MODE_PRIVATE);
            // An empty user id gives no key, so -1 is returned.
            if (sp != null && !TextUtils.isEmpty(userId)) {
                String key = MD5Util.encrypt(userId + USER_AUTO_LOGIN_KEY);
                if (!TextUtils.isEmpty(key)) {
                    if (sp.contains(key)) {
                        autoLogin = sp.getInt(key, autoLogin);
                    }
                    LoggerFactory.getTraceLogger().debug(TAG,
                            String.format("getCurrentAutoLoginState = %s", autoLogin));
                }
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "getCurrentAutoLoginState", ex);
        }
        return autoLogin;
    }

    public static void setCurrentAutoLoginState(String userId, boolean autoLogin) {
        try {
            SharedPreferences sp = LauncherApplicationAgent.getInstance().getApplicationContext()
		        .getSharedPreferences(MPAAS_UPGRADE_SP, Context.MODE_PRIVATE);
            if (sp != null && !TextUtils.isEmpty(userId)) {
                String key = MD5Util.encrypt(userId + USER_AUTO_LOGIN_KEY);
                if (!TextUtils.isEmpty(key)) {
                    // The boolean is stored as 1 or 0, and apply() writes asynchronously, unlike
                    // the commit() used by the other setters.
                    sp.edit().putInt(key, autoLogin ? 1 : 0).apply();
                    LoggerFactory.getTraceLogger().debug(TAG,
                            String.format("setCurrentAutoLoginState = %s", autoLogin));
                }
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "setCurrentAutoLoginState", ex);
        }
    }

    /**
     * 记录点击升级的新版本号
     */
    public static void setClickUpgradeTargetVersion(String targetVersion, int finalInstallType) {
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                // An empty target skips the whole write, install type included, so any earlier
                // target and type stay in place.
                if (!TextUtils.isEmpty(targetVersion)) {
                    sp.putString(UPGRADE_TARGET_VERSION, targetVersion);
                    sp.putInt(UPGRADE_INSTALL_TYPE, finalInstallType);
                    sp.commit();
                    LoggerFactory.getTraceLogger().debug(TAG, "setClickUpgradeTargetVersion = " + targetVersion);
                }
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "setCurrentAutoLoginState", ex);
        }
    }

    public static void removeClickUpgradeTargetVersion() {
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                // Both keys are removed together, so afterwards getTargetVersion reads empty and
                // getUpgradeInstallType reads NORMAL_INSTALL.
                sp.remove(UPGRADE_TARGET_VERSION);
                sp.remove(UPGRADE_INSTALL_TYPE);
                sp.commit();
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "setCurrentAutoLoginState", ex);
        }
    }

    public static String getTargetVersion() {
        // Returns null only when the store is missing or an exception occurs; an unset key gives
        // the empty string.
        String lastUpgradeVersion = null;
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                lastUpgradeVersion = sp.getString(UPGRADE_TARGET_VERSION, EMPTY_STRING);
                LoggerFactory.getTraceLogger().debug(TAG, "getTargetVersion = " + lastUpgradeVersion);
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "getTargetVersion", ex);
        }
        return lastUpgradeVersion;
    }

    //当前点击升级，最终的升级策略
    public static int getUpgradeInstallType () {
        // NORMAL_INSTALL is returned when nothing was stored, the store is missing, or reading
        // fails.
        int result = NORMAL_INSTALL;
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
                    .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                result = sp.getInt(UPGRADE_INSTALL_TYPE, NORMAL_INSTALL);
                LoggerFactory.getTraceLogger().debug(TAG, "getUpgradeInstallType = " + result);
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "getUpgradeInstallType", ex);
        }
        return result;
    }

    public static boolean checkIsUpgradeSuccess() {
        String targetVersion = getTargetVersion();
        String currentVersion = AppInfo.getInstance().getmProductVersion();
        boolean isOK = false;
        // With no saved target, or a null target from a read failure, there is nothing to compare,
        // so the result is false.
        if (TextUtils.isEmpty(targetVersion)) {
            return false;
        }
        if (TextUtils.isEmpty(currentVersion)) {
            return false;
        }
        if (SharePreferenceUtil.compareVersionIgnoreLength(currentVersion, targetVersion) >= 0) {
            isOK = true;
        }
        return isOK;
    }

    /**
     * 记录用户升级下载失败的次数
     * 
     */
    public static void recordDownloadFailed() {
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                // Read-modify-write: the stored count plus one is written back, starting from 0
                // when the key is absent.
                int downloadFailed = sp.getInt(UPDATE_DOWNLOAD_FAILED, 0);
                sp.putInt(UPDATE_DOWNLOAD_FAILED, downloadFailed + 1);
                sp.commit();
                LoggerFactory.getTraceLogger().debug(TAG, "recordDownloadFailed = " + (downloadFailed + 1));
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "recordDownloadFailed", ex);
        }
    }
    
    /**
     * 重置升级下载失败次数
     * 
     */
    public static void reInitDownloadFailedCount(){
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                // The key is removed rather than set to 0; the getter's default of 0 gives the
                // same result.
                sp.remove(UPDATE_DOWNLOAD_FAILED);
                sp.commit();
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "reInitDownloadFailedCount", ex);
        }
    }
    /**
     * 查询升级下载失败的次数
     */
    public static int getDownloadFailedCount() {
        int downloadFailed = 0;
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                downloadFailed = sp.getInt(UPDATE_DOWNLOAD_FAILED, 0);
                LoggerFactory.getTraceLogger().debug(TAG, "getDownloadFailedCount = " + downloadFailed);
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "getDownloadFailedCount", ex);
        }
        return downloadFailed;
    }

    /**
     * 记录用户升级MD5下载失败的次数
     * 
     */
    public static void recordDownloadMd5Failed() {
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                // Same increment pattern as the download-failure counter, under a separate key.
                int downloadMd5Failed = sp.getInt(UPDATE_DOWNLOAD_MD5_FAILED, 0);
                sp.putInt(UPDATE_DOWNLOAD_MD5_FAILED, downloadMd5Failed + 1);
                sp.commit();
                LoggerFactory.getTraceLogger().debug(TAG, "recordDownloadMd5Failed = " + (downloadMd5Failed + 1));
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "recordDownloadMd5Failed", ex);
        }
    }
    
    /**
     * 重置升级MD5下载失败次数
     * 
     */
    public static void reInitDownloadMd5Failed(){
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                // Removal makes getDownloadMd5FailedCount fall back to 0.
                sp.remove(UPDATE_DOWNLOAD_MD5_FAILED);
                sp.commit();
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "reInitDownloadMd5Failed", ex);
        }
    }
    /**
     * 查询升级下载MD5失败的次数
     */
    public static int getDownloadMd5FailedCount() {
        int downloadMd5Failed = 0;
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                downloadMd5Failed = sp.getInt(UPDATE_DOWNLOAD_MD5_FAILED, 0);
                LoggerFactory.getTraceLogger().debug(TAG, "getDownloadMd5FailedCount = " + downloadMd5Failed);
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "getDownloadMd5FailedCount", ex);
        }
        return downloadMd5Failed;
    }

    /**
     * 记录点击安装, 当前版本号
     */
    public static void setClickInstallCurrentVersion(String lastVersion) {
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                // An empty version is ignored, so the earlier stored value is kept.
                if (!TextUtils.isEmpty(lastVersion)) {
                    sp.putString(UPGRADE_INSTALL_CURRENT_VERSION, lastVersion);
                    sp.commit();
                    LoggerFactory.getTraceLogger().debug(TAG, "setClickInstallCurrentVersion = " + lastVersion);
                }
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "setClickInstallCurrentVersion", ex);
        }
    }

    public static void removeClickInstallLastVersion() {
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                sp.remove(UPGRADE_INSTALL_CURRENT_VERSION);
                sp.commit();
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "removeClickInstallLastVersion", ex);
        }
    }

    public static String getClickInstallLastVersion() {
        // Null only on a missing store or an exception; the empty string when nothing was saved.
        String lastInstallVersion = null;
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                lastInstallVersion = sp.getString(UPGRADE_INSTALL_CURRENT_VERSION, EMPTY_STRING);
                LoggerFactory.getTraceLogger().debug(TAG, "getClickInstallLastVersion = " + lastInstallVersion);
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "getClickInstallLastVersion", ex);
        }
        return lastInstallVersion;
    }
    public static void setForceAbortLoginStatus(boolean status) {
        // Changes only the in-memory flag, which getForceAbortLoginStatus returns.
        isForceAbortLogin = status;
    }

    public static boolean getForceAbortLoginStatus() {
        return isForceAbortLogin;
    }

    /**
     * 比较版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0 0表示相等 1或正数表示所给的v1版本号大
     * Math.abs(return) == 0 表示相等 当 v1.len < v2.len 时 抛出IllegalArgumentException
     * <p/>
     * eg:compareVersion("1.4.0","1.5") return -1 <br/>
     * compareVersion("2.0.0","1.5") return 1 <br/>
     * compareVersion("3.4.5","3.4.5") return 0 <br/>
     * 
     * @param v1 需要比较的版本号1
     * @param v2 需要比较的版本号2
     * @return int 版本差值
     */
    public static int compareVersion(String v1, String v2) {
        // The result is the numeric difference of the first unequal segment pair, not just its
        // sign. Example: "1.4.0" vs "1.5.0" gives 4 - 5 = -1, and "3.0.0" vs "1.5.0" gives 2.
        String[] split1 = spitString(v1);
        String[] split2 = spitString(v2);
        if (split1 != null && split2 != null) {
            int val = 0;

            // The loop reads every index of split1 from split2 too, so both need the same segment
            // count; compareVersionIgnoreLength pads them to equal length before calling here.
            if (split1.length >= split2.length) {
                for (int i = 0; i < split1.length; i++) {
                    int v1Num = Integer.parseInt(split1[i]);
                    int v2Num = Integer.parseInt(split2[i]);
                    val = v1Num - v2Num;

                    if (val != 0) {
                        return val;
                    }
                }
            } else {
                // Reached when v1 has fewer segments than v2.
                throw new IllegalArgumentException("v1 or v2 should not be the same length");
            }

            // val is 0 here only when every segment pair was equal.
            return val;
        } else {
            // Thrown when either argument is null, because spitString returns null for null.
            throw new IllegalArgumentException("v1 or v2 should not be null");
        }
    }

    public static int compareVersionIgnoreLength(String v1, String v2) {
        String[] split1 = spitString(v1);
        String[] split2 = spitString(v2);

        if (split1 != null && split2 != null && (split1.length != split2.length)) {
            boolean isV1Long = split1.length > split2.length;
            // The original string is padded, not the split array; compareVersion splits it again.
            StringBuilder shortVersion = new StringBuilder(isV1Long ? v2 : v1);
            int minusLength = Math.abs(split1.length - split2.length);
            // minusLength is the segment gap, e.g. 4 - 2 = 2, so two ".0" segments are appended.
            for (int i = 0; i < minusLength; i++) {
                shortVersion.append(".0");
            }

            if (isV1Long) {
                v2 = shortVersion.toString();
            } else {
                v1 = shortVersion.toString();
            }
        } 
        return compareVersion(v1, v2);
    }

    public static void setUpgradeVersion(String upgradeVersion) {
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                // An empty version is not stored, so getUpgradeVersion keeps returning the
                // previous value.
                if (!TextUtils.isEmpty(upgradeVersion)) {
                    sp.putString(UPGRADE_CONCRETE_VERSION, upgradeVersion);
                    sp.commit();
                    LoggerFactory.getTraceLogger().debug(TAG, "setUpgradeVersion = " + upgradeVersion);
                }
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "setUpgradeVersion", ex);
        }
    }
    
    public static String getUpgradeVersion() {
        // Null only on a missing store or an exception; the empty string when unset.
        String lastVersion = null;
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                lastVersion = sp.getString(UPGRADE_CONCRETE_VERSION, EMPTY_STRING);
                LoggerFactory.getTraceLogger().debug(TAG, "getUpgradeVersion = " + lastVersion);
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "getUpgradeVersion", ex);
        }
        return lastVersion;
    }

    /**
     * Splits on a literal dot because split takes a regex. Java's split drops trailing empty
     * strings, so "1.2." yields two segments, while "" yields one empty segment that
     * Integer.parseInt later rejects.
     */
    public static String[] spitString(String version) {
        if (version == null) {
            return null;
        }
        String[] split1 = version.split("\\.");
        return split1;
    }
    
    // 设置自定义的安装包下载路径
    public static void setCustomizedDownloadDir(String dir) {
        // Empty input is rejected before the store is touched, so no exception handling is needed
        // on this path.
        if (TextUtils.isEmpty(dir)) {
            LoggerFactory.getTraceLogger().error(TAG,
                    "dir is empty, setCustomizedDownloadDir skipped.");
            return;
        }
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                sp.putString(CUSTOMIZED_DOWNLOAD_DIR, dir);
                sp.commit();
                LoggerFactory.getTraceLogger().debug(TAG, "setCustomizedDownloadDir = " + dir);
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "setCustomizedDownloadDir", ex);
        }
    }
    
    // 获取自定义的安装包下载路径
    public static String getCustomizedDownloadDir() {
        // Null only when the store is missing or reading fails; the empty string when no directory
        // was set.
        String dir = null;
        try {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent
		        .getInstance().getApplicationContext(), MPAAS_UPGRADE_SP);
            if (sp != null) {
                dir = sp.getString(CUSTOMIZED_DOWNLOAD_DIR, EMPTY_STRING);
                LoggerFactory.getTraceLogger().debug(TAG, "getCustomizedDownloadDir = " + dir);
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "getCustomizedDownloadDir", ex);
        }
        return dir;
    }
    
}
