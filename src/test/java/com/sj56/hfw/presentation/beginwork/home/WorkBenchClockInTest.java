/*
 * Each test logs in a seed user, sets the phone's position through phoneAt, builds
 * WorkBenchActivity and waits until its site list has items. It then lays the list out at
 * 1080x1920 so its rows exist for clicks. Clock-in tests tap the first site and run several
 * passes. Scan tests queue a QR payload before tapping scan, and passPhotoCheck walks the
 * photo-check page through a liveness result and a submit. The bench controller is kept in a field
 * so tearDown can destroy it. The two warehouse-rule tests check only which check page opens and
 * its warehouseId extra.
 */
package com.sj56.hfw.presentation.beginwork.home;

import com.sj56.hfw.BackendRule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.beginwork.belong.MyBelongActivity;
import com.sj56.hfw.presentation.beginwork.ensure_belong.EnsureBelongActivity;
import com.sj56.hfw.presentation.beginwork.signout.ScanSignOutActivity;
import com.sj56.hfw.presentation.beginwork.verify_way.faceId.FaceIdVerifyActivity;
import com.sj56.hfw.presentation.beginwork.verify_way.takephoto.TakePhotoVerifyActivity;
import com.sensetime.liveness.silent.SilentLivenessActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubs.device.DeviceInput;

/**
 * Work bench of an idle hourly worker (seed user 1004: verified, partner bound, contract signed):
 * the phone's position comes through the location SDK, the bench lists the nearby sites, and
 * clocking in at a site checks the distance to it before signing in; a site with a face check
 * signs in and out after it; a warehouse sign-out shows its result and leaves the bench idle.
 * A user without a partner who enters a wrong invite code sees the binding page close with the
 * backend's message.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkBenchClockInTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Set by every test that builds the bench; while it is null, tearDown does nothing.
     */
    private ActivityController<WorkBenchActivity> bench;

    @After
    public void tearDown() {
        // The bench listens on the app-wide event bus while it lives: close it for the next test.
        if (bench != null) bench.pause().stop().destroy();
    }

    /** The phone is at the given position and the app may use it. */
    static void phoneAt(double latitude, double longitude) {
        // Granting both location permissions and enabling location and GPS keeps a missing
        // permission or a disabled provider from stopping the app's request for a position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The position is queued as "lat,lon" text; for example, 31.2035 and 121.5905 give
        // "31.2035,121.5905".
        DeviceInput.deliver("location", latitude + "," + longitude);
    }

    private Activity benchWithSites(double latitude, double longitude) throws InterruptedException {
        Session.login("13600136000");
        phoneAt(latitude, longitude);
        bench = Robolectric.buildActivity(WorkBenchActivity.class).setup();
        RecyclerView sites = bench.get().findViewById(R.id.rv_website_sign_in);
        // Waits up to 20 passes for the adapter to be set and hold at least one site. If it never
        // does, the test goes on and fails later at getChildAt(0).
        for (int i = 0; i < 20 && (sites.getAdapter() == null || sites.getAdapter().getItemCount() == 0); i++) Session.pass();
        // RecyclerView creates its row views only during layout, so it is measured and laid out at
        // 1080x1920 before getChildAt is used.
        sites.measure(0, 0);
        sites.layout(0, 0, 1080, 1920);
        return bench.get();
    }

    private static void clockInAtFirstSite(Activity bench) throws InterruptedException {
        RecyclerView sites = bench.findViewById(R.id.rv_website_sign_in);
        // The first row must be the expected site, so a change in the site order fails here
        // instead of clocking in at a different site.
        assertEquals("张江便利店补货", ((TextView) sites.getChildAt(0).findViewById(R.id.tv_warehouse_name)).getText().toString());
        sites.getChildAt(0).findViewById(R.id.ll_clock_to_sign_in).performClick();
        // Eight passes let the work started by the tap finish before the bench is checked.
        for (int i = 0; i < 8; i++) Session.pass();
    }

    @Test
    public void clockingInNearTheSiteSignsIn() throws InterruptedException {
        // This position is close enough to the first site for the sign-in to go through, unlike
        // the 31.2300 position in the next test.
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
        // The excess must be a positive whole number of metres written with .0, for example "{
        // 12.0 米 }", followed by a newline and further text. The (?s) flag lets .* span those
        // lines.
        assertTrue(toast, toast.matches("(?s)超出打卡范围\\{ [1-9]\\d*\\.0 米 }\n.*"));
    }

    /** The check screen the bench opened: the face taken passes, then 提交 clocks at the site. */
    private static void passPhotoCheck(Intent check) throws Exception {
        // Built from the intent the bench started, so the check page gets the bench's extras.
        Activity verify = Robolectric.buildActivity(TakePhotoVerifyActivity.class, check).setup().get();
        // A blank 64x64 PNG is written to a temp file, and its path is queued as the liveness
        // result before verify is tapped.
        File face = File.createTempFile("face", ".png");
        try (FileOutputStream out = new FileOutputStream(face)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DeviceInput.deliver("liveness", face.getPath());
        Session.pass();
        verify.findViewById(R.id.tv_verify).performClick();
        Intent camera = Session.nextStarted();
        // The liveness screen is built from the camera intent, and its result code and data are
        // handed back to the check page as if it had finished.
        Activity liveness = Robolectric.buildActivity(SilentLivenessActivity.class, camera).setup().get();
        shadowOf(verify).receiveResult(camera, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        for (int i = 0; i < 5; i++) Session.pass();
        verify.findViewById(R.id.tv_submit_result).performClick();
        for (int i = 0; i < 5; i++) Session.pass();
    }

    @Test
    public void scanningInAndOutWithTheFaceCheckShowsOnTheBench() throws Exception {
        Activity bench = benchWithSites(31.188, 121.437);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // codeType 0 goes with the sign-in scan button and 1 with the sign-out scan button tapped
        // later; the demandId is the same in both payloads.
        DeviceInput.deliver("scan", "{\"demandId\":\"p5Rz6iUVuWhfI3S9ihhmVQ==\",\"codeType\":\"0\"}");
        bench.findViewById(R.id.tv_scan_to_sign).performClick();
        passPhotoCheck(Session.nextStarted());
        View signedIn = bench.findViewById(R.id.ll_warehouse_address);
        // isShown also requires every parent to be visible, a stricter check than the VISIBLE
        // comparison in the clock-in test.
        assertTrue(signedIn.isShown());
        assertEquals("徐汇商超理货", ((TextView) signedIn.findViewById(R.id.tv_warehouse_address)).getText().toString());

        DeviceInput.deliver("scan", "{\"demandId\":\"p5Rz6iUVuWhfI3S9ihhmVQ==\",\"codeType\":\"1\"}");
        bench.findViewById(R.id.tv_scan_to_quit).performClick();
        passPhotoCheck(Session.nextStarted());
        assertFalse(signedIn.isShown());
    }

    @Test
    public void scanningOutOfAWarehouseLeavesTheBenchIdle() throws Exception {
        // This payload holds a warehouseId instead of a demandId, and no check page is built for
        // its sign-in; three passes follow the tap.
        Activity bench = benchWithSites(31.1901, 121.7001);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DeviceInput.deliver("scan", "{\"warehouseId\":\"7vVD5K6yMqTZd6DYAVgT+w==\",\"codeType\":\"0\"}");
        bench.findViewById(R.id.tv_scan_to_sign).performClick();
        for (int i = 0; i < 3; i++) Session.pass();
        View signedIn = bench.findViewById(R.id.ll_warehouse_address);
        assertTrue(signedIn.isShown());

        DeviceInput.deliver("scan", "{\"warehouseId\":\"7vVD5K6yMqTZd6DYAVgT+w==\",\"codeType\":\"1\"}");
        bench.findViewById(R.id.tv_scan_to_quit).performClick();
        // The sign-out opens ScanSignOutActivity, which is built from that intent; tapping its
        // tv_know button must leave the sign-in panel hidden.
        Activity result = Robolectric.buildActivity(ScanSignOutActivity.class, Session.nextStarted()).setup().get();
        Session.pass();
        result.findViewById(R.id.tv_know).performClick();
        Session.pass();
        assertFalse(signedIn.isShown());
    }

    @Test
    public void wrongPartnerCodeClosesTheConfirmPageWithTheMessage() throws InterruptedException {
        Session.login("13900139000");
        bench = Robolectric.buildActivity(WorkBenchActivity.class).setup();
        bench.get().findViewById(R.id.rl_associate_partner).performClick();
        Activity belong = Robolectric.buildActivity(MyBelongActivity.class, Session.nextStarted()).setup().get();
        ((TextView) belong.findViewById(R.id.et_code)).setText("HFW9999");
        // HFW9999 is the wrong invite code for this test, so the confirm page must close with the
        // backend's message.
        belong.findViewById(R.id.tv_ensure).performClick();
        Activity ensure = Robolectric.buildActivity(EnsureBelongActivity.class, Session.nextStarted()).setup().get();
        // One pass lets the confirm page's request finish and the page close.
        Session.pass();
        assertEquals("邀请码无效", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast)).getText().toString());
        assertTrue(ensure.isFinishing());
    }

    /** Scans a warehouse's entry code at the warehouse: the check its rule names opens. */
    private Intent scanIntoWarehouseAt(double latitude, double longitude, String code) throws InterruptedException {
        Activity bench = benchWithSites(latitude, longitude);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DeviceInput.deliver("scan", code);
        bench.findViewById(R.id.tv_scan_to_sign).performClick();
        // Returns the first intent the scan started, which is the check page chosen by the
        // warehouse's rule.
        return Session.nextStarted();
    }

    @Test
    public void warehouseWithFaceRuleOpensTheFaceCheck() throws InterruptedException {
        Intent next = scanIntoWarehouseAt(31.3501, 121.2502, "{\"warehouseId\":\"BVbPdijxjxJyxKW1r80fDQ==\",\"codeType\":\"0\"}");
        // getInt would return 0 if the extra were missing, so the exact id must be present as an
        // int.
        assertEquals(FaceIdVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(62, next.getExtras().getInt("warehouseId"));
    }

    @Test
    public void warehouseWithPhotoRuleOpensThePhotoCheck() throws InterruptedException {
        Intent next = scanIntoWarehouseAt(31.1101, 121.3802, "{\"warehouseId\":\"z9U8yxcuqNxjRWnqRT9YfQ==\",\"codeType\":\"0\"}");
        assertEquals(TakePhotoVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(63, next.getExtras().getInt("warehouseId"));
    }
}
