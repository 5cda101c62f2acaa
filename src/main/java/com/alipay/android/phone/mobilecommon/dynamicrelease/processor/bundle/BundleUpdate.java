/*
 * Fetches which bundles have pending updates by calling static methods on a class that is looked
 * up by name at run time, so this code does not need that class at compile time. Three of the
 * methods make the same reflective call, each with its own method name, and return the resulting
 * set of strings, or null if the call fails or returns something other than a Set. Errors are
 * logged and never thrown. getUpdateBundles builds on the key set and turns each key into a
 * name-to-version pair.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle;

import android.content.Context;

import com.alipay.mobile.quinox.bundle.tools.BundleHelper;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BundleUpdate {

    public static Set<String> getUpdateBundleKeys(Context context) {
        Set<String> bundleKeys = null;
        try {
            // Class.forName and the reflective call can both throw, for example when the class or
            // method is absent. The catch below handles every Throwable, so the caller only sees
            // null.
            Object result = com.alipay.mobile.quinox.utils.ReflectUtil.invokeMethod(Class.forName("com.alipay.mobile.quinox.bundle.BundleUpdate"),
                    "getUpdateBundleKeys",
                    new Class<?>[]{Context.class}, new Object[]{context});
            // A null result fails the instanceof test and is logged as a warning. The cast is
            // unchecked: the elements are not checked to be Strings.
            if (result != null && result instanceof Set) {
                bundleKeys = (Set<String>) result;
            } else {
                TraceLogger.w("DynamicRelease", "BundleUpdate.getUpdateBundleKeys()=" + result);
            }
        } catch (Throwable e) {
            TraceLogger.e("DynamicRelease", e);
        }
        return bundleKeys;
    }

    public static Set<String> getUpdateBundleNames(Context context) {
        Set<String> bundleNames = null;
        try {
            Object result = com.alipay.mobile.quinox.utils.ReflectUtil.invokeMethod(Class.forName("com.alipay.mobile.quinox.bundle.BundleUpdate"),
                    "getUpdateBundleNames",
                    new Class<?>[]{Context.class}, new Object[]{context});
            if (result != null && result instanceof Set) {
                bundleNames = (Set<String>) result;
            } else {
                TraceLogger.w("DynamicRelease", "BundleUpdate.getUpdateBundleNames()=" + result);
            }
        } catch (Throwable e) {
            TraceLogger.e("DynamicRelease", e);
        }
        return bundleNames;
    }

    /**
     * Never returns null. An empty map is returned when the key set is null or empty. Keys that
     * BundleHelper cannot split into both a name and a version are skipped. If two keys give the
     * same name, the one visited later in the set's iteration order wins.
     */
    public static Map<String, String> getUpdateBundles(Context context) {
        Map<String, String> updateBundles = new HashMap<>();
        Set<String> bundleKeys = getUpdateBundleKeys(context);
        if (bundleKeys != null && !bundleKeys.isEmpty()) {
            for (String bundleKey : bundleKeys) {
                String bundleName = BundleHelper.keyToName(bundleKey);
                String bundleVersion = BundleHelper.keyToVersion(bundleKey);
                if (bundleName != null && bundleVersion != null) {
                    updateBundles.put(bundleName, bundleVersion);
                }
            }
        }
        return updateBundles;
    }

    /**
     * Uses the same reflective pattern as getUpdateBundleKeys and has the same null-on-failure
     * result.
     */
    public static Set<String> getReusableBundleKeys(Context context) {
        Set<String> reusableBundleKeys = null;
        try {
            Object result = com.alipay.mobile.quinox.utils.ReflectUtil.invokeMethod(Class.forName("com.alipay.mobile.quinox.bundle.BundleUpdate"),
                    "getReusableBundleKeys",
                    new Class<?>[]{Context.class}, new Object[]{context});
            if (result != null && result instanceof Set) {
                reusableBundleKeys = (Set<String>) result;
            } else {
                TraceLogger.w("DynamicRelease", "BundleUpdate.getReusableBundleKeys()=" + result);
            }
        } catch (Throwable e) {
            TraceLogger.e("DynamicRelease", e);
        }
        return reusableBundleKeys;
    }
}
