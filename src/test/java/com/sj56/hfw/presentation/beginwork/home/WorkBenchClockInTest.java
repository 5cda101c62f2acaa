package com.sj56.hfw.presentation.beginwork.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.device.DeviceInput;
import stubs.server.Backend;

/**
 * Work bench of an idle hourly worker (seed user 1004: verified, partner bound, contract signed):
 * the phone's position comes through the location SDK, the bench lists the nearby sites, and
 * clocking in at a site checks the distance to it before signing in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkBenchClockInTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("hfw.api.base", backend.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty("hfw.api.base");
        backend.stop();
    }

    /** The phone is at the given position and the app may use it. */
    static void phoneAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DeviceInput.deliver("location", latitude + "," + longitude);
    }

    private Activity benchWithSites(double latitude, double longitude) throws InterruptedException {
        Session.login("13600136000");
        phoneAt(latitude, longitude);
        Activity bench = Robolectric.buildActivity(WorkBenchActivity.class).setup().get();
        RecyclerView sites = bench.findViewById(R.id.rv_website_sign_in);
        for (int i = 0; i < 20 && (sites.getAdapter() == null || sites.getAdapter().getItemCount() == 0); i++) Session.pass();
        sites.measure(0, 0);
        sites.layout(0, 0, 1080, 1920);
        return bench;
    }

    private static void clockInAtFirstSite(Activity bench) throws InterruptedException {
        RecyclerView sites = bench.findViewById(R.id.rv_website_sign_in);
        assertEquals("张江便利店补货", ((TextView) sites.getChildAt(0).findViewById(R.id.tv_warehouse_name)).getText().toString());
        sites.getChildAt(0).findViewById(R.id.ll_clock_to_sign_in).performClick();
        for (int i = 0; i < 8; i++) Session.pass();
    }

    @Test
    public void clockingInNearTheSiteSignsIn() throws InterruptedException {
        Activity bench = benchWithSites(31.2035, 121.5905);
        clockInAtFirstSite(bench);
        View signedIn = bench.findViewById(R.id.ll_warehouse_address);
        assertEquals(View.VISIBLE, signedIn.getVisibility());
        assertEquals("张江便利店补货", ((TextView) signedIn.findViewById(R.id.tv_warehouse_address)).getText().toString());
    }

    @Test
    public void clockingInAwayFromTheSiteIsRefusedWithTheExcess() throws InterruptedException {
        Activity bench = benchWithSites(31.2300, 121.5900);
        clockInAtFirstSite(bench);
        String toast = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast)).getText().toString();
        assertTrue(toast, toast.matches("(?s)超出打卡范围\\{ [1-9]\\d*\\.0 米 }\n.*"));
    }
}
