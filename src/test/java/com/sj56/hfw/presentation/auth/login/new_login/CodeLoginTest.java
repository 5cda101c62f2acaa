/*
 * Builds LoginActivity and waits for the image code the screen produced. It then types the phone
 * and image code, asks for an SMS code, enters it with the agreement box ticked and taps login.
 * The next started intent must open MainActivity, and SharePrefrence must then hold the typed
 * phone number and a non-empty token.
 */
package com.sj56.hfw.presentation.auth.login.new_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.device.DeviceInput;

/**
 * SMS code login: phone number and the image code on screen ask the backend for an SMS code; the
 * code received logs the user in and the main tabs open.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Lets a second pass (the app ignores taps within a second) and the requests finish. */
    private static String awaitInput(String kind) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep plus 100 ms of looper time; value stays null if
        // nothing of that kind arrives.
        String value = null;
        for (int i = 0; i < 100 && value == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            value = DeviceInput.take(kind);
        }
        // The sleep runs whether or not a value was found, so every caller gets the delay before
        // its next tap.
        Thread.sleep(1100);
        return value;
    }

    @Test
    public void smsCodeLogsInAndOpensMainTabs() throws InterruptedException {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String imageCode = awaitInput("imagecode");
        // A null here means no image code arrived within the polling window of about 5 s.
        assertNotNull(imageCode);
        ((TextView) login.findViewById(R.id.telNum_et)).setText("13900139000");
        ((TextView) login.findViewById(R.id.et_img_code)).setText(imageCode);
        login.findViewById(R.id.tv_get_code).performClick();
        String sms = awaitInput("sms");
        assertNotNull(sms);
        ((TextView) login.findViewById(R.id.et_code)).setText(sms);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.login_bt_main).performClick();

        Intent next = Session.nextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900139000", new SharePrefrence().getTel());
        // Only non-emptiness is checked, because the token value comes from the backend reply.
        assertFalse(TextUtils.isEmpty(new SharePrefrence().getToken()));
    }
}
