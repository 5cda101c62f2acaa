/*
 * Wraps LiveEventBus with string keys. init must run once with the Application before events are
 * used; it keeps observers active whatever their lifecycle state and turns off automatic clearing.
 * getMessage unregisters with the owner's lifecycle, while getMessageForever stays registered
 * until removed.
 */
package com.sj56.hfw.utils;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class EventBusUtil {


    public static void init(Application application) {
        LiveEventBus
                .config()
                .setContext(application)
                .lifecycleObserverAlwaysActive(true)
                .autoClear(false);
    }


    public static void post(String key, Object obj) {
        LiveEventBus.get(key).post(obj);

    }


    /**
     * The delay is in milliseconds.
     */
    public static void postDelay(String key, Object obj, Long delay) {
        LiveEventBus.get(key).postDelay(obj, delay);

    }

    public static void getMessage(String key, Observer<Object> observer, LifecycleOwner owner) {

        LiveEventBus.get(key, Object.class).observe(owner, observer);

    }

    public static void getMessageForever(String key, Observer<Object> observer) {

        LiveEventBus
                .get(key)
                .observeForever(observer);
    }


}
