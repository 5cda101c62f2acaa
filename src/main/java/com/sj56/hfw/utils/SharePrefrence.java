/*
 * Wraps one private SharedPreferences file with typed save and read methods, plus named getters
 * and setters that use them with fixed keys. Every save goes through the single editor made in the
 * constructor and is committed synchronously. Reads go straight to sp, so a saved value is visible
 * as soon as its save returns. Missing keys read as null, 0, false or an empty list.
 */
package com.sj56.hfw.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sj56.hfw.HfwApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own store of login state and settings (token, user id, phone, agreement flag, ...),
 * kept in one SharedPreferences file.
 */
public class SharePrefrence {

    /**
     * Both are opened once per instance, and every write on this instance goes through this one
     * editor.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Public so that other code can open the same file by name.
     */
    public static final String FILE_NAME = "hfw_share_data";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TEL = "tel";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String KEY_IMG_CODE_HEADER = "img_code_header";
    private static final String KEY_READ_XY = "is_read_xy";
    private static final String KEY_FIRST_LOGIN = "is_first_login";
    private static final String KEY_FIRST_SHOW = "is_first_show";
    /**
     * A prefix to which the type number is appended; for example, type 2 gives key "is_see_2".
     */
    private static final String KEY_IS_SEE = "is_see_";
    private static final String KEY_BILL_ID = "bill_id";
    private static final String KEY_SIGN_CODE = "sign_code";

    public SharePrefrence() {
        this.sp = HfwApp.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        this.editor = sp.edit();
    }

    /**
     * 清除本地sp
     */
    public void clear() {
        // Removes every key in the file, including the token and the agreement flag.
        editor.clear();
        editor.commit();
    }

    public void saveString(String key, String value) {
        editor.putString(key, value);
        // commit blocks until the write completes, so on the main thread the disk I/O happens
        // there.
        editor.commit();
    }

    /**
     * 读取string，没有时为null
     */
    public String readString(String key) {
        return sp.getString(key, null);
    }

    public void saveInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public int readInt(String key) {
        // A missing int reads as 0, which cannot be told apart from a stored 0.
        return sp.getInt(key, 0);
    }

    public void saveBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean readBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean readBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * 保存字符串列表（json）
     */
    public void setDataList(String key, List<String> list) {
        // Stored as JSON text. A null list is saved as "null", and getDataList reads that back as
        // an empty list.
        saveString(key, new Gson().toJson(list));
    }

    /**
     * 读取字符串列表，没有时为空列表
     */
    public List<String> getDataList(String key) {
        String json = readString(key);
        if (json == null) {
            return new ArrayList<>();
        }
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        // Gson returns null when it parses "null", so this guard turns that into an empty list.
        return list == null ? new ArrayList<>() : list;
    }

    public String getToken() {
        return readString(KEY_TOKEN);
    }

    public void setToken(String token) {
        saveString(KEY_TOKEN, token);
    }

    public String getUserId() {
        return readString(KEY_USER_ID);
    }

    public void setUserId(String userId) {
        saveString(KEY_USER_ID, userId);
    }

    public String getTel() {
        return readString(KEY_TEL);
    }

    public void setTel(String tel) {
        saveString(KEY_TEL, tel);
    }

    public String getUserName() {
        return readString(KEY_USER_NAME);
    }

    public void setUserName(String userName) {
        saveString(KEY_USER_NAME, userName);
    }

    public String getDeviceToken() {
        return readString(KEY_DEVICE_TOKEN);
    }

    public void setDeviceToken(String deviceToken) {
        saveString(KEY_DEVICE_TOKEN, deviceToken);
    }

    /**
     * 图形验证码的imageId，请求验证码时带回
     */
    public String getImageCodeHeader() {
        return readString(KEY_IMG_CODE_HEADER);
    }

    public void setImgCodeHeader(String imageId) {
        saveString(KEY_IMG_CODE_HEADER, imageId);
    }

    /**
     * 是否已同意用户协议和隐私政策
     */
    public boolean getIsReadXY() {
        return readBoolean(KEY_READ_XY);
    }

    /**
     * Despite its name this is a setter; it stores the flag that getIsReadXY reads.
     */
    public void isReadXY(boolean read) {
        saveBoolean(KEY_READ_XY, read);
    }

    public void isFirstLogin(boolean first) {
        saveBoolean(KEY_FIRST_LOGIN, first);
    }

    /**
     * 弹窗是否正在显示，避免重复弹出
     */
    public boolean getIsFirstShow() {
        return readBoolean(KEY_FIRST_SHOW);
    }

    public void isFirstShow(boolean show) {
        saveBoolean(KEY_FIRST_SHOW, show);
    }

    /**
     * 金额是否可见，按类型分别保存
     */
    public boolean getIsSee(int type) {
        // Each type has its own flag: after setIsSee(true, 1), getIsSee(1) is true, while
        // getIsSee(2) stays false until it is set.
        return readBoolean(KEY_IS_SEE + type);
    }

    public void setIsSee(boolean see, int type) {
        saveBoolean(KEY_IS_SEE + type, see);
    }

    public void setBillId(int billId) {
        saveInt(KEY_BILL_ID, billId);
    }

    /**
     * Returns 0 when no sign code has been saved.
     */
    public int getSignCode() {
        return readInt(KEY_SIGN_CODE);
    }

    public void setSignCode(int signCode) {
        saveInt(KEY_SIGN_CODE, signCode);
    }
}
