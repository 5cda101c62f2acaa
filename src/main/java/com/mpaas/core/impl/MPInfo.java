/*
 * Holds process-wide runtime facts in static fields, each filled once on first use: whether a
 * marker class is present (aar mode), which component names are listed in the APK's service file,
 * and the chosen MPInitParam. Every initializer sets its done flag in a finally block, so a failed
 * attempt is never retried. The static state is not synchronized.
 */
package com.mpaas.core.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework;
import com.mpaas.MPInitParamManifest;
import com.mpaas.core.MPInitParam;
import com.mpaas.core.spi.MpaasComponentSpi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 运行时信息管理类
 */
public class MPInfo {
    private static boolean aarModeChecked = false;
    private static boolean aarMode = false;

    private static boolean spiInitialized = false;
    private static final HashMap<String, MpaasComponentSpi> spiComponents = new HashMap<>();

    private static boolean paramsInitialized = false;
    private static MPInitParam initParam;

    /**
     * 是否为非基线模式，结果只检测一次。
     */
    public static boolean isAarMode() {
        if (aarModeChecked) {
            return aarMode;
        }
        try {
            // Only the presence of this class matters; loading it decides the mode.
            Class.forName("com.mpaas.project.aar.convert.converter.FinalRInit");
            aarMode = true;
        } catch (ClassNotFoundException e) {
            aarMode = false;
        } catch (Throwable e) {
            // 其他加载错误时保留原值
        } finally {
            // Set even after an error, so later calls return the cached value without loading the
            // class again.
            aarModeChecked = true;
        }
        return aarMode;
    }

    public static boolean isQuinoxlessMode() {
        return QuinoxlessFramework.isQuinoxlessMode();
    }

    /**
     * 收集spi扫描到的服务组件信息
     */
    public static void initSpi(Context context) {
        if (spiInitialized) {
            return;
        }
        BufferedReader bufferedReader = null;
        try {
            // Opens the installed APK as a zip archive to read the service descriptor that lists
            // implementers of MpaasComponentSpi.
            ZipFile zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
            ZipEntry serviceMetaInf = zipFile.getEntry("META-INF/services/" + MpaasComponentSpi.class.getName());
            // ZipEntry.getSize() returns -1 when the size is unknown, so such an entry is skipped
            // the same way an empty one is.
            if (serviceMetaInf != null && serviceMetaInf.getSize() > 0) {
                bufferedReader = new BufferedReader(new InputStreamReader(zipFile.getInputStream(serviceMetaInf)));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Each raw line becomes a key with a null value, untrimmed; only key presence
                    // is used later.
                    spiComponents.put(line, null);
                }
                bufferedReader.close();
            }
            Log.d("MPInfo", "init spi end.");
        } catch (Exception e) {
            Log.e("MPInfo", "init spi exception: " + e.getMessage());
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Marked done even if the zip could not be read, leaving spiComponents empty for
            // hasComponent.
            spiInitialized = true;
        }
    }

    /**
     * 兼容spi扫描的方式来判断是否集成该服务组件
     */
    public static boolean hasComponent(String serviceName) {
        // Matches the exact text of a service-file line; returns false for every name until
        // initSpi has read the file.
        return spiComponents.containsKey(serviceName);
    }

    /**
     * 收集初始化参数信息
     */
    public static void initParams(MPInitParam param, Context context) {
        if (paramsInitialized) {
            return;
        }

        try {
            // Precedence: an explicit param wins, then a class named by the manifest meta-data key
            // mpaas.init.param, then a new default.
            if (param != null) {
                initParam = param;
                Log.d("MPInfo", "init param from input");
            } else {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (ai.metaData != null) {
                    String initParamClass = ai.metaData.getString("mpaas.init.param");
                    if (!TextUtils.isEmpty(initParamClass)) {
                        Class<?> clazz = Class.forName(initParamClass, false, context.getClassLoader());
                        // The named class needs a public no-argument constructor and must
                        // implement MPInitParamManifest, or the catch block below takes over.
                        MPInitParamManifest manifest = (MPInitParamManifest) clazz.newInstance();
                        initParam = manifest.initParam(context);
                        Log.d("MPInfo", "init param from manifest");
                    }
                }
            }
            // Also covers a manifest class whose initParam(context) returned null.
            if (initParam == null) {
                initParam = MPInitParam.obtain();
                Log.d("MPInfo", "init param from default");
            }
        } catch (Exception e) {
            Log.d("MPInfo", "init param exception: " + e.getMessage());
            // A failure at any step still leaves a non-null default.
            if (initParam == null) {
                initParam = MPInitParam.obtain();
                Log.d("MPInfo", "init param from error");
            }
        } finally {
            // The first call wins; later calls, even with a different param, change nothing.
            paramsInitialized = true;
        }
    }

    public static MPInitParam getInitParam() {
        // Null until initParams has run.
        return initParam;
    }
}
