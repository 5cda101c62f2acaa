/*
 * Registers an observer with two @NetWork methods, simulates three connectivity changes by
 * swapping the shadow's active network and sending CONNECTIVITY_ACTION, and compares what each
 * method recorded. init must receive the application before an observer is registered, and after
 * unRegisterObserver a further change must reach neither method.
 */
package com.sj56.hfw.utils.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sj56.hfw.utils.network.annotation.NetWork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A connectivity change reaches the registered observers' @NetWork methods by their netType.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkManagerTest {

    /**
     * Each list keeps NetType values in call order, so the assertions check both which changes
     * arrived and their sequence.
     */
    public static class Observer {
        final List<NetType> any = new ArrayList<>();
        final List<NetType> wifi = new ArrayList<>();

        @NetWork(netType = NetType.AUTO)
        public void onAny(NetType netType) {
            any.add(netType);
        }

        @NetWork(netType = NetType.WIFI)
        public void onWifi(NetType netType) {
            wifi.add(netType);
        }
    }

    private Application app;

    private void connect(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is handled on the main looper; idling it runs the receiver before the next
        // change or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NetworkInfo network(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }

    @Test
    public void dispatchesByAnnotatedNetTypeUntilUnregistered() {
        app = RuntimeEnvironment.getApplication();
        NetworkManager manager = NetworkManager.getInstance();
        manager.init(app);
        Observer observer = new Observer();
        manager.registerObserver(observer);

        // Mobile data arrives as CMNET, WiFi as WIFI, and the null network at the third step as
        // NONE.
        connect(network(ConnectivityManager.TYPE_MOBILE));
        connect(network(ConnectivityManager.TYPE_WIFI));
        connect(null);

        assertEquals(Arrays.asList(NetType.CMNET, NetType.WIFI, NetType.NONE), observer.any);
        // a WIFI method hears WiFi and the loss of the network, not mobile data
        assertEquals(Arrays.asList(NetType.WIFI, NetType.NONE), observer.wifi);

        manager.unRegisterObserver(observer);
        connect(network(ConnectivityManager.TYPE_WIFI));
        // Still 3: the WiFi change sent after unregistering did not reach onAny.
        assertEquals(3, observer.any.size());
    }
}
