/*
 * Keeps a JSON list of local image file paths in its own private SharedPreferences file, appending
 * one path per call.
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
 * 首页轮播图离线缓存的本地图片路径
 */
public class ImageSpUtil {

    private static final String FILE_NAME = "hfw_image_cache";
    private static final String KEY_IMG_PATH = "img_path_list";
    private final SharedPreferences sp;

    public ImageSpUtil() {
        sp = HfwApp.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 追加一个图片路径
     */
    public synchronized void saveImgPath(String path) {
        // Read-modify-write. It is synchronized on this instance only, and duplicates are kept:
        // saving the same path twice stores it twice.
        List<String> list = getImgPathList();
        list.add(path);
        // commit writes synchronously before returning.
        sp.edit().putString(KEY_IMG_PATH, new Gson().toJson(list)).commit();
    }

    public List<String> getImgPathList() {
        String json = sp.getString(KEY_IMG_PATH, null);
        // A key that was never saved yields a new, empty, mutable list.
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public void clear() {
        // Clears the whole file, which holds only this one key.
        sp.edit().clear().commit();
    }
}
