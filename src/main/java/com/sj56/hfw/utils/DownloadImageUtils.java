/*
 * Resolves an image URL to a local file through a Glide download-only request, and saves that path
 * with ImageSpUtil from a background task.
 */
package com.sj56.hfw.utils;

import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.sj56.hfw.HfwApp;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class DownloadImageUtils {


    public static String getImgPathFromCache(String url) {
        FutureTarget<File> future = Glide.with(HfwApp.getAppContext())
                .load(url)
                .downloadOnly(100, 100);
        try {
            // Blocks until Glide finishes, which is why the call is made from doInBackground; an
            // interruption or a failed download returns null.
            File cacheFile = future.get();
            String path = cacheFile.getAbsolutePath();
            return path;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class DownImgTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... url) {
            // Only the first argument is used, and the path is saved even when it is null.
            String path = getImgPathFromCache(url[0]);
            ImageSpUtil imageSpUtil = new ImageSpUtil();
            imageSpUtil.saveImgPath(path);
            return path;
        }
    }
}
