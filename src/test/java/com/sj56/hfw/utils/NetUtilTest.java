/*
 * Each step replaces the active network through the shadow ConnectivityManager, then reads
 * getNetworkState, getNetWorkState and isNetworkReachable against the same context. Steps do not
 * depend on each other because each one overwrites the previous network.
 */
package com.sj56.hfw.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The network codes the screens and logs compare against: -1 none, 1 WiFi, 2/3/4/5 for the
 * cellular generation (getNetworkState), 0 mobile (getNetWorkState).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetUtilTest {

    private void active(Context context, int type, int subType) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type means no connection: the active network is set to null instead of a
        // NetworkInfo; subType only matters for mobile.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subType, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void mapsConnectionToTheAppsCodes() {
        Context context = RuntimeEnvironment.getApplication();

        active(context, -1, 0);
        assertEquals(-1, NetUtil.getNetworkState(context));
        assertEquals(-1, NetUtil.getNetWorkState(context));
        assertFalse(NetUtil.isNetworkReachable(context));

        active(context, ConnectivityManager.TYPE_WIFI, 0);
        assertEquals(1, NetUtil.getNetworkState(context));
        assertEquals(1, NetUtil.getNetWorkState(context));
        assertTrue(NetUtil.isNetworkReachable(context));

        // EDGE maps to 2 and LTE to 4, while getNetWorkState ignores the generation and gives 0
        // for mobile, checked here with LTE.
        active(context, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        assertEquals(2, NetUtil.getNetworkState(context));
        active(context, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals(4, NetUtil.getNetworkState(context));
        assertEquals(0, NetUtil.getNetWorkState(context));
    }
}
