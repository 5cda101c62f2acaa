/*
 * Detects app version upgrades and keeps the version from before the upgrade in persistent
 * storage, so that later sync requests can ask for compensation data. checkAppUpgrade compares the
 * current product version with the stored old_product_version and, on an upgrade, records the old
 * version once for the device and once for each known account. fillVersionParams and
 * getCompensationKeyValues later read those records back as dv and uv and add stored compensation
 * sync keys from SyncCompensationManager. The clear methods remove a version record together with
 * its compensation data. Detection and every read-side method do nothing or return null while the
 * compensation switch is off; the clear and save methods do not check it.
 */
package com.alipay.mobile.rome.syncservice;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncadapter.api.MixAdapterService;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.store.SyncCommonStorage;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.util.MessageCodec;
import com.alipay.mobile.rome.syncservice.sync.SyncCompensationManager;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoKeyValuePair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  app升级帮助类
 *
 */
public final class AppUpgradeHelper {
    /**
     * Holder idiom: INSTANCE is created when the holder class is first initialized through
     * getInstance, and class initialization guarantees a single instance without locks.
     */
    private static final class InstanceHolder {
        static final AppUpgradeHelper INSTANCE = new AppUpgradeHelper();
    }

    public static AppUpgradeHelper getInstance(){
        return AppUpgradeHelper.InstanceHolder.INSTANCE;
    }
    private AppUpgradeHelper() {
    }

    /**
     * 比较版本号，compareVersions("2.5.8", "2.8.0")为负数
     * 
     * @return 第一个参数大返回正数，第一个参数小返回负数，相等返回零
     * @throws NumberFormatException
     *             版本号不合格式
     */
    private static int compareVersions(String version1, String version2) {
        // Returns -1 whenever either version is empty, whichever one it is. Shorter versions are
        // padded with zero segments, so 1.2 equals 1.2.0. For example, 2.5.8 against 2.8.0 finds 2
        // equal to 2, then 5 less than 8, and returns -1.
        int result = -1;
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return result;
        }
        result = 0;
        String[] v1Array = version1.split("\\.");
        String[] v2Array = version2.split("\\.");
        int v1Size = v1Array.length;
        int v2Size = v2Array.length;
        int compareSize = Math.max(v1Size, v2Size);
        for (int i = 0; i < compareSize; i++) {
            // Segments compare numerically, so 2.10 ranks above 2.9. A non-numeric segment makes
            // Long.parseLong throw NumberFormatException, which checkAppUpgrade does not catch.
            long v1 = i < v1Size ? Long.parseLong(v1Array[i]) : 0;
            long v2 = i < v2Size ? Long.parseLong(v2Array[i]) : 0;
            if (v1 < v2) {
                result = -1;
                break;
            } else if (v1 > v2) {
                result = 1;
                break;
            } else {
                result = 0;
                continue;
            }
        }
        return result;
    }

    /**
     * 检测是否app升级,并保存相关数据
     */
    public static void checkAppUpgrade() {
        if (!SyncConfigStrategy.isCompensationSwitchOpened()) {
            return;
        }

        // Without a current version there is nothing to compare, and nothing is stored.
        String curVersion = LongLinkAppInfo.getInstance().getProductVersion();
        if (TextUtils.isEmpty(curVersion)) {
            return;
        }

        String oldVersion = SyncCommonStorage.getString("old_product_version");

        // On the first run with no stored version, the current one is only recorded. An upgrade is
        // detected only once a later version is seen.
        if (!TextUtils.isEmpty(oldVersion)) {
            // Example: stored 10.1.0 and current 10.2.0 give ret 1, so 10.1.0 is marked as the
            // device and user old version and 10.2.0 is stored. A downgrade also stores the
            // current version but marks nothing, and equal versions skip the write.
            int ret = compareVersions(curVersion, oldVersion);
            if (ret > 0) {// 版本升级
                LogUtils.d("AppUpgradedHelper", "app is upgraded, old version is=" + oldVersion);
                markDeviceOldVersion(oldVersion);
                markUserOldVersion(oldVersion);
            }
            if (ret != 0) {
                SyncCommonStorage.putString("old_product_version", curVersion);
            }
        } else {
            SyncCommonStorage.putString("old_product_version", curVersion);
        }
    }

    /**
     * 标记设备级别的旧版本
     */
    private static void markDeviceOldVersion(String oldVersion) {
        if (TextUtils.isEmpty(oldVersion)) {
            return;
        }
        // An existing device_version is kept. After upgrades 1.0 to 2.0 to 3.0 it still holds 1.0
        // until clearDeviceVersion removes it.
        String dv = SyncCommonStorage.getString("device_version");
        if (!TextUtils.isEmpty(dv)) {
            LogUtils.w("AppUpgradedHelper", "markDeviceOldVersion device_version is not null");
            return;
        }
        SyncCommonStorage.putString("device_version", oldVersion);
    }

    /**
     * 标记用户级别的旧版本
     */
    private static void markUserOldVersion(String oldVersion) {
        if (TextUtils.isEmpty(oldVersion)) {
            return;
        }
        // Marks every account that queryAccountList returns, not only the current user. Accounts
        // that already have a user_version_ entry keep their earlier value.
        List<String> userIdList = MixAdapterService.getInstance().queryAccountList();
        if (userIdList == null || userIdList.isEmpty()) {
            LogUtils.w("AppUpgradedHelper", "markUserOldVersion userIdList is null");
            return;
        }

        String key = null;
        for (String userId : userIdList) {
            key = buildUserVersionKey(userId);
            String uv = SyncCommonStorage.getString(key);
            if (!TextUtils.isEmpty(uv)) {
                LogUtils.w("AppUpgradedHelper", "markUserOldVersion user_version is not null : " + userId);
                continue;
            }
            SyncCommonStorage.putString(key, oldVersion);
        }
    }

    /**
     * 清除设备版本号
     */
    private static void clearDeviceVersion() {
        SyncCommonStorage.removeKey("device_version");
    }

    /**
     * 清除用户当前版本号
     */
    private static void clearUserVersion(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String key = buildUserVersionKey(userId);
        SyncCommonStorage.removeKey(key);
    }

    /**
     * 清除制定用户升级资料，包括补偿数据
     */
    public static void clearAppUpgradeUserInfo(String userId,String topic) {
        LogUtils.d("AppUpgradedHelper", "clearAppUpgradeUserInfo: " + userId);
        // An empty userId returns before anything is cleared, including the compensation data for
        // the topic.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // 清除用户版本号
        clearUserVersion(userId);
        // 清除补偿数据
        SyncCompensationManager.getInstance().clearUserCompensation(userId,topic);

    }

    /**
     * 清除设备资料，包括补偿数据
     */
    public static void clearAppUpgradeDeviceInfo(String topic) {
        // Runs whatever the state of the compensation switch. The device version key is removed
        // before the topic's device compensation data.
        LogUtils.d("AppUpgradedHelper", "clearAppUpgradeDeviceInfo");
        // 清除设备版本号
        clearDeviceVersion();
        // 清除补偿数据
        SyncCompensationManager.getInstance().clearDeviceCompensation(topic);
    }

    /**
     * 长连接登录携带版本号
     */
    public static void fillVersionParams(Map<String, String> param) {
        // 开启开关后才需要携带版本号
        if (!SyncConfigStrategy.isCompensationSwitchOpened()) {
            return;
        }
        if (param == null) {
            return;
        }

        // 设备版本号
        String dv = SyncCommonStorage.getString("device_version");
        // dv is added whenever it is stored, even with no logged-in user. uv needs both the
        // current user id from MessageCodec and that user's own user_version_ entry.
        if (!TextUtils.isEmpty(dv)) {
            param.put("dv", dv);
        }

        // 用户版本号
        String userId = MessageCodec.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String key = buildUserVersionKey(userId);
        String uv = SyncCommonStorage.getString(key);
        if (!TextUtils.isEmpty(uv)) {
            param.put("uv", uv);
        }
    }

    /**
     * topic收集版本号列表
     */
    public static List<ProtoKeyValuePair> getCompensationKeyValues(String syncKey) {
        if (!SyncConfigStrategy.isCompensationSwitchOpened()) {
            return null;
        }
        // Returns null when the switch is off, and otherwise a list that may be empty. The dv and
        // uv pairs come first in HashMap iteration order, then device compensation keys, then the
        // current user's keys.
        List<ProtoKeyValuePair> keyValuePairList = new ArrayList<ProtoKeyValuePair>();
        ProtoKeyValuePair pair = null;

        // 添加dv，uv
        Map<String, String> param = new HashMap<String, String>();
        fillVersionParams(param);
        Iterator<Map.Entry<String, String>> iterator = param.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            pair = new ProtoKeyValuePair();
            pair.key = entry.getKey();
            pair.value = entry.getValue();
            keyValuePairList.add(pair);
        }

        // 添加已经存储的补偿数据
        appendSyncKeyList(keyValuePairList, syncKey);

        return keyValuePairList;
    }

    /**
     * 构造依据用户id区分的key
     */
    private static String buildUserVersionKey(String userId) {
        // Key for one account's old version: user 123 gives user_version_123. mark, clear, fill
        // and save all build it here, so they address the same entry.
        return "user_version_" + userId;
    }

    /**
     * 追加补偿数据
     */
    private static void appendSyncKeyList(List<ProtoKeyValuePair> keyValuePairList, String syncKey) {
        // 添加设备维度的补偿syncKeys
        try {
            // 被调方法未声明 JSONException，保留该捕获可编译
            if (false) {
                throw (JSONException) null;
            }
            // Device-level keys are appended before user-level ones. A JSONException in this block
            // is logged and the user block below still runs.
            JSONObject deviceSyncKeys = SyncCompensationManager.getInstance().getCompensationSyncKeys(syncKey);
            List<ProtoKeyValuePair> temp = jsonToKeyValuePairList(deviceSyncKeys);
            if (temp != null) {
                keyValuePairList.addAll(temp);
            }
        } catch (JSONException e) {
            LogUtils.e("AppUpgradedHelper", "appendSyncKeyList d : " + e);
        }

        // 添加账号维度的补偿syncKeys
        String userId = MessageCodec.getUserId();
        // Without a current user, only the device compensation keys are added.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        try {
            if (false) {
                throw (JSONException) null;
            }
            JSONObject userSyncKeys = SyncCompensationManager.getInstance().getUserSyncKeys(userId, syncKey);
            List<ProtoKeyValuePair> temp = jsonToKeyValuePairList(userSyncKeys);
            if (temp != null) {
                keyValuePairList.addAll(temp);
            }
        } catch (JSONException e) {
            LogUtils.e("AppUpgradedHelper", "appendSyncKeyList u : " + e);
        }
    }

    /**
     * json转KeyValuePair
     */
    private static List<ProtoKeyValuePair> jsonToKeyValuePairList(JSONObject syncKeys) {
        // Null input returns null, and appendSyncKeyList then adds nothing for that source.
        if (syncKeys == null) {
            return null;
        }
        List<ProtoKeyValuePair> keyValuePairList = new ArrayList<ProtoKeyValuePair>();
        ProtoKeyValuePair pair = null;
        try {
            Iterator<String> iterator = syncKeys.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                pair = new ProtoKeyValuePair();
                pair.key = key;
                // Each JSON key becomes one pair with its value read as a string.
                pair.value = syncKeys.optString(key, "0");
                keyValuePairList.add(pair);
            }
        } catch (Exception e) {
            // An exception stops the loop, but the pairs built so far are still returned.
            LogUtils.w("AppUpgradedHelper", "jsonToKeyValuePairList: " + e);
        }

        return keyValuePairList;
    }

    /**
     * 查询某个同步信息的补偿syncKey
     */
    public static JSONObject getCompensationSyncInfo(String topic, String syncType) {
        // This lookup and the three below return null while the compensation switch is off, and
        // otherwise delegate directly to SyncCompensationManager.
        if (!SyncConfigStrategy.isCompensationSwitchOpened()) {
            return null;
        }
        return SyncCompensationManager.getInstance().getCompensationSyncInfo(topic, syncType);
    }

    /**
     * 查询设备绑定的syncKeys
     */
    public static JSONObject getCompensationDeviceKeys(String topic) {
        if (!SyncConfigStrategy.isCompensationSwitchOpened()) {
            return null;
        }
        return SyncCompensationManager.getInstance().getDeviceSyncKeys(topic);
    }

    /**
     * 查询用户绑定的syncKeys
     */
    public static JSONObject getCompensationUserKeys(String userId, String topic) {
        if (!SyncConfigStrategy.isCompensationSwitchOpened()) {
            return null;
        }
        return SyncCompensationManager.getInstance().getUserSyncKeys(userId, topic);
    }

    /**
     * 查询补偿syncKeys
     */
    public static JSONObject getCompensationSyncKeys(String topic) {
        if (!SyncConfigStrategy.isCompensationSwitchOpened()) {
            return null;
        }
        return SyncCompensationManager.getInstance().getCompensationSyncKeys(topic);
    }

    /**
     * 保存补偿数据
     */
    public static void saveCompensationOldSyncKeyInfo(String userId, List<ProtoKeyValuePair> keyValuePairList,
            String topic) {
        if (keyValuePairList == null) {
            return;
        }
        // Saves only when an old version was recorded for the target. An empty userId needs
        // device_version; otherwise that user's user_version_ entry must exist. For example, pairs
        // for a user marked during an upgrade are saved, while pairs for a user never marked are
        // dropped.
        if (TextUtils.isEmpty(userId)) {
            String dv = SyncCommonStorage.getString("device_version");
            if (TextUtils.isEmpty(dv)) {
                LogUtils.d("AppUpgradedHelper", "saveCompensationOldSyncKeyInfo..dv is null");
                return;
            }
        } else {
            String uv = SyncCommonStorage.getString(buildUserVersionKey(userId));
            if (TextUtils.isEmpty(uv)) {
                LogUtils.d("AppUpgradedHelper", "saveCompensationOldSyncKeyInfo..uv is null");
                return;
            }
        }
        LogUtils.d("AppUpgradedHelper", "saveCompensationOldSyncKeyInfo.." + keyValuePairList);
        // Each pair is saved individually under the same userId and topic, and an empty userId is
        // passed on as it is.
        for (ProtoKeyValuePair pair : keyValuePairList) {
            SyncCompensationManager.getInstance().saveCompensationSyncKey(userId, pair.key, pair.value, topic);
        }
    }
}
