package com.sj56.hfw.utils;

import android.app.Activity;
import android.os.Environment;

import com.sj56.hfw.HfwApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * 字节写入公共图片目录下的文件（Android 10 以下）
     */
    public static File byte2File(byte[] bytes, String fileName) {
        // Goes to the shared public Pictures directory, not the app's own folder.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return write(dir, fileName, bytes);
    }

    /**
     * 字节写入应用自己的图片目录（Android 10 及以上）
     */
    public static File saveSignImageBox(Activity activity, String fileName, byte[] bytes) {
        // getExternalFilesDir returns null when external storage is unavailable, and write() then
        // returns null.
        return write(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName, bytes);
    }

    /**
     * 在应用目录下新建空文件，type "1" 为拍照图片，其它为下载文件；失败时为null
     */
    public static File createFile(String name, String type) {
        // Any type other than "1", including null, selects Downloads.
        String dirType = "1".equals(type) ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_DOWNLOADS;
        File dir = HfwApp.getAppContext().getExternalFilesDir(dirType);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        File file = new File(dir, name);
        try {
            // An existing file is returned as it is, without truncation, so its old content
            // remains.
            if (file.exists() || file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Overwrites any existing file of that name. Returns null when dir or bytes is null, when the
     * directory cannot be created, or when writing fails.
     */
    private static File write(File dir, String fileName, byte[] bytes) {
        if (dir == null || bytes == null) {
            return null;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bytes);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
