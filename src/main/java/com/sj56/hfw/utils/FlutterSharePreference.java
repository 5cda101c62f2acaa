/*
 * Reads and writes string and boolean values in the app's private "FlutterSharedPreferences" file.
 * Each instance makes one editor and commits after every change, so each write is on disk before
 * the method returns.
 */
package com.sj56.hfw.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sj56.hfw.HfwApp;

public class FlutterSharePreference {

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    public static final String FILE_NAME = "FlutterSharedPreferences";

    public FlutterSharePreference() {
        this.sp = HfwApp.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // One editor is kept for the object's life, and each commit writes all edits pending on
        // it.
        this.editor = sp.edit();
    }

    /**
     * 清除本地sp
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }


    /**
     * 保存string
     */
    public void saveString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 保存bool
     */
    public void saveBool(String key, Boolean value) {
        // The Boolean is unboxed, so a null value throws NullPointerException.
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 读取string
     */
    public String readString(String key) {
        // A missing key reads as an empty string; readBool below reads a missing key as false.
        return sp.getString(key, "");
    }

    /**
     * 读取Boolean
     */
    public Boolean readBool(String key) {
        return sp.getBoolean(key, false);
    }
}
