/*
 * Drives MainActivity and its upgrade dialogs against BackendRule. Each test picks the server's
 * upgrade and force-update answers through stubs.* system properties, sets them before building
 * the activity, and tearDown clears them. shown waits on both real time and the main looper until
 * the expected dialog is showing. Before each click that should launch the installer, pending
 * started activities are drained, so the next one read is that click's Intent.
 */
package com.sj56.hfw.presentation.main;

import com.sj56.hfw.BackendRule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.Session;
import com.sj56.hfw.dialog.CodeUpdateDialog;
import com.sj56.hfw.dialog.InstallApkDialog;
import com.sj56.hfw.widget.HfwDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * App upgrade: a newer version on the servers brings up the upgrade dialog, whose confirm downloads
 * the apk, then installs it, and, at the next start, offers to install it; a server that no longer serves the app's
 * version forces the update, downloads its apk and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    /**
     * These are all the settings any test here may set; tearDown clears each one, so a force
     * update set in one test cannot carry into the next.
     */
    private static final String[] SETTINGS = {"upgrade.newestVersion", "upgrade.guideMemo", "upgrade.downloadURL",
            "forceUpdate.minVersion", "forceUpdate.memo"};
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // Storage and phone-state permissions are granted before any activity starts, so the
        // upgrade path finds them already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        for (String key : SETTINGS) System.clearProperty("stubs." + key);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T shown(Class<T> kind) throws InterruptedException {
        // Gives up with an AssertionError after 100 rounds, each sleeping 50 ms and idling the
        // looper for 100 ms: about 5 s real and 10 s of main-looper time.
        for (int i = 0; i < 100; i++) {
            // Only a dialog of the requested class that is still showing counts; a dismissed one
            // of that class is passed over.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (kind.isInstance(d) && d.isShowing()) return (T) d;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("no " + kind.getSimpleName() + " shown");
    }

    @Test
    public void newerVersionDownloadsAndOffersInstall() throws InterruptedException {
        Session.login("13800138000");
        System.setProperty("stubs.upgrade.newestVersion", "5.13.0");
        System.setProperty("stubs.upgrade.guideMemo", "修复打卡问题");
        System.setProperty("stubs.upgrade.downloadURL", "https://upgrade.example/download/hfw-5.13.0.apk");
        Robolectric.buildActivity(MainActivity.class).setup();
        CodeUpdateDialog upgrade = shown(CodeUpdateDialog.class);
        // The dialog shows the server's version name prefixed with V.
        assertEquals("V5.13.0", upgrade.tvUpgradeCode.getText().toString());
        assertEquals("修复打卡问题", upgrade.tvUpgradeContent.getText().toString());

        upgrade.tvUpgradeEnsure.performClick();
        // Waits, on the same budget as shown, for the confirm button to switch to the install
        // label; this happens only after the download has finished.
        for (int i = 0; i < 100 && !"立即安装".contentEquals(upgrade.tvUpgradeEnsure.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The progress label reads 100/100 once everything has arrived.
        assertEquals("100/100", upgrade.tvUpgradeSize.getText().toString());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        upgrade.tvUpgradeEnsure.performClick();
        assertEquals("application/vnd.android.package-archive",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());

        // A second MainActivity build plays the next app start; with the apk already downloaded,
        // it offers InstallApkDialog instead of a new upgrade.
        Robolectric.buildActivity(MainActivity.class).setup();
        shown(InstallApkDialog.class).tvUpgradeEnsure.performClick();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The kept file is named after the version, and at over 1 << 20 bytes (1 MiB) it holds a
        // full download rather than an empty file.
        assertEquals("5.13.0.apk", apk.getName());
        assertTrue(apk.length() > 1 << 20);
    }

    @Test
    public void olderVersionOnTheServerOffersNoUpgrade() throws InterruptedException {
        Session.login("13800138000");
        // the app's 5.12 is newer than 5.9
        System.setProperty("stubs.upgrade.newestVersion", "5.9");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Three passes give the upgrade check time to answer before the shown dialogs are
        // inspected.
        for (int i = 0; i < 3; i++) Session.pass();
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof CodeUpdateDialog && d.isShowing());
    }

    @Test
    public void versionNoLongerServedForcesUpdate() throws InterruptedException, IOException {
        Session.login("13800138000");
        System.setProperty("stubs.forceUpdate.minVersion", "6.0");
        System.setProperty("stubs.forceUpdate.memo", "旧版本已停用，请更新");
        Robolectric.buildActivity(MainActivity.class).setup();
        HfwDialog dialog = shown(HfwDialog.class);
        assertEquals("旧版本已停用，请更新", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        Intent install = Session.nextStarted();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer gets a content URI from the app's file provider, not a plain file path.
        assertEquals("com.sj56.hfw.fileProvider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "hfw/hfw.apk");
        // The apk is read as ISO-8859-1, so every byte maps to one char and the text search works
        // on binary content; the apk served for 6.0 carries this marker.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.ISO_8859_1).contains("com.sj56.hfw 6.0"));
    }

    @Test
    public void backOnForcedUpdateSendsAppHome() throws InterruptedException {
        Session.login("13800138000");
        System.setProperty("stubs.forceUpdate.minVersion", "6.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        HfwDialog dialog = shown(HfwDialog.class);

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Back closes the forced-update dialog and, instead of returning to the app, starts the
        // home screen.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
