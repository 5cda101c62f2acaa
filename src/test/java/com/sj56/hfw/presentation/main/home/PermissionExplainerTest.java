/*
 * Logs the seed user in, opens MainActivity and taps the scan icon without camera permission, then
 * checks the explainer dialog's title. It then reads the permission request Robolectric recorded,
 * feeds a denial back through the activity's own callback, and checks the newest dialog's title.
 */
package com.sj56.hfw.presentation.main.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Permission explainers: the home scan without camera permission explains what the camera is for
 * while the system asks; a refusal leads to the dialog pointing at the app settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionExplainerTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Casts whatever view findViewById returns, so a missing id makes the call throw and fails the
     * test.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void cameraExplainedThenRefusalPointsToSettings() throws InterruptedException {
        Session.login("13800138000");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.pass();
        main.findViewById(R.id.iv_scan).performClick();
        // Idling runs the main-thread work queued by the click, so the dialog exists before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("麦克风/摄像头权限使用说明", text(ShadowDialog.getLatestDialog(), R.id.tv_title));

        // The recorded request supplies the request code and the permission array, so the denial
        // goes back under exactly the code the activity asked with.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The single DENIED entry answers the one camera permission checked above.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // The title is read by tv_dialog_title rather than tv_title, so the newest dialog must be
        // a different layout from the explainer.
        assertEquals("相机权限不可用", text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_title));
    }
}
