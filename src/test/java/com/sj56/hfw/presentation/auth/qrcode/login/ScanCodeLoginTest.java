/*
 * Logs in, grants the camera, opens MainActivity and drains the activities it started. It then
 * taps the scan icon with a web login link queued as the scan result. The confirm page intent must
 * carry the uuid from the link's query. The confirm page is built twice from that intent: the
 * first confirm finishes the page with the login-success toast, and the second shows the
 * expired-code tip.
 */
package com.sj56.hfw.presentation.auth.qrcode.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.device.DeviceInput;

/**
 * Web login by QR scan: the home scan reads a web login code and opens the confirm page; confirming
 * logs the web page in, and the same code confirmed again has expired.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeLoginTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void scannedWebLoginIsConfirmedOnce() throws InterruptedException {
        Session.login("13800138000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.pass();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        main.findViewById(R.id.iv_scan).performClick();
        DeviceInput.deliver("scan", "https://pc.example/login?uuid=7f3a9c&targetProject=hfw");
        Intent confirm = Session.nextStarted();
        assertNotNull(confirm);
        assertEquals(ScanCodeLoginActivity.class.getName(), confirm.getComponent().getClassName());
        // Only the uuid query value is checked to reach the extras; targetProject is not checked.
        assertEquals("7f3a9c", confirm.getStringExtra("uuid"));

        // Both pages are built from the same intent, so the second confirm repeats the same uuid.
        Activity first = Robolectric.buildActivity(ScanCodeLoginActivity.class, confirm).setup().get();
        first.findViewById(R.id.tv_ensure).performClick();
        Session.pass();
        assertTrue(first.isFinishing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast);
        // Compared with the string resource rather than a literal, so the check follows the
        // resource text.
        assertEquals(first.getString(R.string.login_success), toast.getText().toString());

        Activity again = Robolectric.buildActivity(ScanCodeLoginActivity.class, confirm).setup().get();
        again.findViewById(R.id.tv_ensure).performClick();
        Session.pass();
        // The expiry shows in the page's tip view, not in a toast.
        assertEquals("二维码过期，请重新扫描", ((TextView) again.findViewById(R.id.tv_qr_code_overdue_tips)).getText().toString());
    }
}
