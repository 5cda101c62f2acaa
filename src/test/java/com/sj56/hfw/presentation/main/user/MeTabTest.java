/*
 * Both tests start from openMeTab, which logs in, grants location, builds MainActivity and taps
 * the user tab. The first test checks the name and the hidden bind prompt, then walks a head
 * change through each hand-off: the header popup, the storage permission, a gallery pick answered
 * with a generated PNG, and the crop screen's result fed back to MainActivity. It ends at the
 * stored head_url, which must point at the backend and be served there. The second test clears the
 * token, logs in again with the tab still open, and counts the default heads shown.
 */
package com.sj56.hfw.presentation.main.user;

import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.main.CropActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Me tab: the user's info from the backend (name, a bank card bound), then a new head from the
 * gallery: picked, cropped, uploaded to the user bucket and saved by editUserIconById, and the tab
 * reloads it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTabTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The seed user 13800138000 logs in and opens the me tab. */
    private static MainActivity openMeTab() throws InterruptedException {
        Session.login("13800138000");
        // Location permissions are granted before MainActivity is built, so its setup finds them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.user_btn).performClick();
        Session.pass();
        return main;
    }

    @Test
    public void meTabShowsUserAndChangesHeadFromGallery() throws Exception {
        MainActivity main = openMeTab();
        assertEquals("张三", ((TextView) main.findViewById(R.id.name_tv)).getText().toString());
        // A bound card is expected, so the bind prompt must be gone.
        assertEquals(View.GONE, main.findViewById(R.id.tv_go_bind).getVisibility());
        // The current head_url is kept so the later loop can tell when a new value has been
        // stored.
        String oldHead = new SharePrefrence().readString("head_url");
        assertTrue(oldHead.endsWith("img/avatar/1001.png"));

        main.findViewById(R.id.header_iv).performClick();
        // The latest popup window is the one the header tap opened, and its photo item starts the
        // gallery path.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.item_popupwindow_photo).performClick();
        // The storage prompt, allowed.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Granting alone does not answer the request, so the result is also dispatched through the
        // activity-result path under the requestPermissions key. The results array new int[n] is
        // all zeros, and each zero equals PERMISSION_GRANTED, one entry per asked permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.requestedPermissions.length]));
        Session.pass();
        // Only after the allowed permission does the screen start the gallery pick, an ACTION_PICK
        // on the external image store.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        // Writes a 600x400 solid-colour PNG into the cache directory, so the gallery answer points
        // at a real, decodable file.
        File photo = new File(main.getCacheDir(), "gallery.png");
        Bitmap picture = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick's result goes to MainActivity as if the gallery had returned that file's Uri,
        // and the screen is expected to start CropActivity next.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropActivity cropScreen = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        cropScreen.findViewById(R.id.tv_ensure).performClick();
        // The crop screen's own result code and intent are forwarded to MainActivity, as the
        // system would do when the crop screen finishes.
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        // Runs at most five passes and stops as soon as head_url differs from the old value, since
        // storing the new address may need more than one pass.
        for (int i = 0; i < 5 && oldHead.equals(new SharePrefrence().readString("head_url")); i++) Session.pass();

        String head = new SharePrefrence().readString("head_url");
        // The address is passed as the failure message. It must start with the backend's address
        // plus the user image path and end with the expected file name.
        assertTrue(head, head.startsWith(backend.url() + "hfw-user/userImage/") && head.endsWith("/1001_userImage.png"));
        // A real HTTP fetch must answer 200 with a non-empty body, which shows the uploaded bytes
        // are served at the stored address.
        HttpURLConnection served = (HttpURLConnection) new URL(head).openConnection();
        assertEquals(200, served.getResponseCode());
        assertTrue(served.getInputStream().readAllBytes().length > 0);
    }

    /** Logging in again reloads the me tab; its default heads are then listed once each. */
    @Test
    public void defaultHeadsListedOnceAfterLoginAgain() throws Exception {
        MainActivity main = openMeTab();
        // a logout (which drops the stored token) and the one-key login again, the tab still open
        new SharePrefrence().setToken(null);
        // Logging in again runs while the me tab from openMeTab is still alive.
        Session.login("13800138000");

        main.findViewById(R.id.header_iv).performClick();
        // The second popup item opens the grid of default heads in a new popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_reply_photo).performClick();
        Session.pass();
        View grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Exactly three default heads must be shown. Adding the list again on the second login
        // would raise this count.
        assertEquals(3, Session.shown(grid, R.id.item_image_iv).size());
    }
}
