/*
 * Logs in a seed user, grants the camera permission and registers a camera app so the capture
 * intent resolves. It also queues an OCR reply through DeviceInput before FddIdentityActivity
 * starts. The photograph helper answers each capture request by writing a small JPEG to the file
 * named in EXTRA_OUTPUT and returning RESULT_OK. After that, the OCR step fills the ID number and
 * sex fields. Ticking the checkbox and submitting must then start WalletHomeActivity and show the
 * success toast, with camera intents that have no component skipped on the way.
 */
package com.sj56.hfw.presentation.auth.fddIdentity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.wallet.home.WalletHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import stubs.device.DeviceInput;

/**
 * Real-name verification as the home wallet icon opens it: both sides of the ID card are
 * photographed, the OCR reads the card held to the camera, and submitting verifies the account and
 * opens the wallet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealNameVerificationTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The camera app takes a picture into the file the app asked for. */
    private static void photograph(Activity screen, int viewId) throws InterruptedException, IOException {
        // The click has to start an activity for result; otherwise getNextStartedActivityForResult
        // gives null and the next line fails.
        screen.findViewById(viewId).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is rebuilt from the last path segment of the output Uri under the app's
        // external pictures directory. This matches only while the app's Uri points at a file of
        // that name in that directory.
        File file = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(file)) {
            // The picture's content does not matter, since the OCR reply is queued beforehand; a
            // decodable 64x40 JPEG at the expected path is all that is written.
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered for the same intent that was captured, so Robolectric routes it
        // to the request code the app used.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // Three passes let the app's work after each photo finish before the next step starts.
        for (int i = 0; i < 3; i++) Session.pass();
    }

    @Test
    public void cardReadByOcrVerifiesAndOpensTheWallet() throws InterruptedException, IOException {
        Session.login("13900139000");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Queued before the screen opens, so the reply is already waiting when the OCR step asks
        // for it.
        DeviceInput.deliver("ocr", "{\"name\":\"李四\",\"idcard\":\"310104199505056719\",\"nation\":\"汉\",\"birthday\":\"1995-05-05\","
                + "\"address\":\"上海市徐汇区漕溪北路8号\",\"authority\":\"上海市公安局徐汇分局\",\"timelimit\":\"2020.01.01-2040.01.01\"}");

        Intent open = new Intent(app, FddIdentityActivity.class).putExtra("type", "qianbao").putExtra("fromPage", 6);
        Activity screen = Robolectric.buildActivity(FddIdentityActivity.class, open).setup().get();
        Session.pass();
        photograph(screen, R.id.iv_card_front);
        photograph(screen, R.id.iv_code_negative);
        screen.findViewById(R.id.ll_next_ocr).performClick();
        // The ID number comes straight from the OCR reply. The reply has no sex key, so the value
        // in the sex field is produced by the app.
        assertEquals("310104199505056719", ((TextView) screen.findViewById(R.id.card_et)).getText().toString());
        assertEquals("男", ((TextView) screen.findViewById(R.id.tv_sex_content)).getText().toString());

        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        // A pass after ticking the box lets queued UI work run before submit is tapped.
        Session.pass();
        screen.findViewById(R.id.ll_next_update_info).performClick();
        // Started intents are read in order. The capture intents from the photo steps are still
        // queued and carry no component, so the loop below skips them.
        Intent next = Session.nextStarted();
        while (next != null && next.getComponent() == null) next = Session.nextStarted(); // the camera intents
        assertEquals(WalletHomeActivity.class.getName(), next.getComponent().getClassName());

        // The toast uses a custom view, so its text is read from the view's toast TextView.
        assertEquals("实名认证成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast)).getText().toString());
    }
}
