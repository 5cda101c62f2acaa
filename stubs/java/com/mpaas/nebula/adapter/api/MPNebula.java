package com.mpaas.nebula.adapter.api;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the mPaaS Nebula H5 container facade (a host). No H5 engine or package server
 * runs here: an H5 view is an empty container, offline packages are only noted, and the update
 * asks nobody. A JSAPI call that a page would make is handed to the registered plugins by
 * {@link #dispatch} (the phone runner's input).
 */
public class MPNebula {
    private static final String TAG = "MPNebula";
    private static final List<String> plugins = new ArrayList<>();

    public static View getH5View(Activity activity, Bundle params) {
        FrameLayout view = new FrameLayout(activity);
        view.setTag(params);
        return view;
    }

    public static void registerH5Plugin(String className, String bundleName, String scope, String[] events) {
        synchronized (plugins) {
            plugins.add(className);
        }
    }

    public static void loadOfflineNebula(String json, MPNebulaOfflineInfo... infos) {
        for (MPNebulaOfflineInfo info : infos) Log.i(TAG, "offline package " + info.appId + " " + info.version);
    }

    public static void updateAllApp(MpaasNebulaUpdateCallback callback) {
    }

    /** Hands a page's JSAPI call (action, JSON parameters) to the registered plugin that takes it. */
    public static boolean dispatch(String action, String paramJson) throws ReflectiveOperationException {
        List<String> names;
        synchronized (plugins) {
            names = new ArrayList<>(plugins);
        }
        for (String name : names) {
            H5SimplePlugin plugin = (H5SimplePlugin) Class.forName(name).getDeclaredConstructor().newInstance();
            H5EventFilter filter = new H5EventFilter();
            plugin.onPrepare(filter);
            if (filter.hasAction(action)) {
                H5BridgeContext context = result -> true;
                return plugin.handleEvent(new H5Event(action, JSON.parseObject(paramJson)), context);
            }
        }
        return false;
    }
}
