/*
 * Delivers connectivity changes to registered observers through reflection. init registers a
 * receiver for CONNECTIVITY_ACTION on the application, and each broadcast is classified with
 * getNetType and passed to post. post calls each matching @NetWork method. registerObserver looks
 * up an observer's annotated public methods once and caches them. The observers map is guarded by
 * its own lock because registration and broadcast delivery share it. Nothing is delivered before
 * init runs, and an observer stays referenced until unRegisterObserver removes it.
 */
package com.sj56.hfw.utils.network;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.sj56.hfw.utils.network.annotation.NetWork;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监听网络连接变化，调用已注册对象中标有 @NetWork 的方法
 */
public class NetworkManager {

    private static final String TAG = "NetworkManager";
    private static volatile NetworkManager instance;

    /**
     * Maps each observer to its annotated methods. Keys use the observer's equals and hashCode,
     * and the references are strong.
     */
    private final Map<Object, List<Method>> observers = new HashMap<>();

    private NetworkManager() {
    }

    /**
     * Double-checked locking: the volatile field makes the second thread see a fully built
     * instance, and the lock runs only while the field is still null.
     */
    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注册网络变化广播
     */
    public void init(Application application) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    // getNetType is read fresh from the system on each broadcast instead of from
                    // the intent extras.
                    post(getNetType(context));
                }
            }
        }, filter);
    }

    /**
     * 注册观察者，找出它的 @NetWork 方法
     */
    public void registerObserver(Object observer) {
        synchronized (observers) {
            // Registering the same observer twice keeps the method list found the first time.
            if (!observers.containsKey(observer)) {
                observers.put(observer, findAnnotatedMethods(observer));
            }
        }
    }

    public void unRegisterObserver(Object observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    /**
     * 当前网络类型
     */
    public static NetType getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No connectivity service, no active network, or a network that is not connected all map
        // to NONE.
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI;
        }
        String extra = info.getExtraInfo();
        // A non-WiFi network whose extra info contains "wap" in any case maps to CMWAP. Every
        // other connected non-WiFi network maps to CMNET.
        if (extra != null && extra.toLowerCase().contains("wap")) {
            return NetType.CMWAP;
        }
        return NetType.CMNET;
    }

    private void post(NetType netType) {
        Map<Object, List<Method>> snapshot;
        synchronized (observers) {
            // Copying under the lock lets observers register or unregister from inside a callback,
            // and the reflective calls run without holding the lock.
            snapshot = new HashMap<>(observers);
        }
        for (Map.Entry<Object, List<Method>> entry : snapshot.entrySet()) {
            for (Method method : entry.getValue()) {
                NetType wanted = method.getAnnotation(NetWork.class).netType();
                // A method annotated WIFI receives WIFI and NONE but not CMNET, an AUTO method
                // receives every type, and NONE reaches every method.
                if (wanted == NetType.AUTO || wanted == netType || netType == NetType.NONE) {
                    invoke(method, entry.getKey(), netType);
                }
            }
        }
    }

    private void invoke(Method method, Object observer, NetType netType) {
        try {
            // The method must accept a single NetType. Otherwise invoke throws; the exception is
            // logged and the remaining observers are still called.
            method.invoke(observer, netType);
        } catch (Exception e) {
            Log.e(TAG, "invoke " + method.getName(), e);
        }
    }

    private List<Method> findAnnotatedMethods(Object observer) {
        List<Method> list = new ArrayList<>();
        // getMethods returns only public methods, inherited ones included, so a non-public
        // @NetWork method is never found.
        for (Method method : observer.getClass().getMethods()) {
            NetWork netWork = method.getAnnotation(NetWork.class);
            if (netWork != null) {
                list.add(method);
            }
        }
        return list;
    }
}
