/*
 * The first test marks privacy consent as given in SharePrefrence, queues a carrier phone for
 * one-key login and starts WelcomeActivity. It expects MainActivity to start next, with a user id
 * and a token stored. The second test logs in, opens the main tabs, and twice quits from
 * SetOtherActivity with a one-key reply queued. Each time it skips started intents that have no
 * component until MainActivity appears. At the end, no index-out-of-bounds toast may have shown,
 * and OneKeyLoginUtils.mInstance must be null.
 */
package com.sj56.hfw.presentation.auth.onekey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.text.TextUtils;

import com.sj56.hfw.BackendRule;
import com.sj56.hfw.R;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.WelcomeActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.presentation.user.SetOtherActivity;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.device.DeviceInput;

/**
 * One-key login from the start: with consent given and no session, the welcome screen hands over
 * to one-key login; the carrier's token logs the user in at the backend and the main tabs open.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void carrierTokenLogsInAndOpensMainTabs() throws InterruptedException {
        // With consent already stored, the welcome screen does not show the privacy dialog a new
        // user sees.
        new SharePrefrence().isReadXY(true);
        // Queued before the screen starts, so the reply is waiting when the one-key flow asks for
        // it.
        DeviceInput.deliver("onekey", "13800138000");
        Robolectric.buildActivity(WelcomeActivity.class).setup();

        Intent next = Session.nextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(TextUtils.isEmpty(new SharePrefrence().getUserId()));
        assertFalse(TextUtils.isEmpty(new SharePrefrence().getToken()));
    }

    @Test
    public void logoutAndTwoOneKeyLoginsRunToTheEnd() throws InterruptedException {
        Session.login("13800138000");
        Robolectric.buildActivity(MainActivity.class).setup();
        // A one-key reply is queued before each quit, so every round has its own reply to consume.
        for (int i = 0; i < 2; i++) {
            DeviceInput.deliver("onekey", "13800138000");
            Robolectric.buildActivity(SetOtherActivity.class).setup().get().findViewById(R.id.tv_quit_login).performClick();
            Intent next;
            // Intents without a component, such as the permission prompt, are skipped until an
            // explicit activity start appears.
            do next = Session.nextStarted(); while (next.getComponent() == null); // a permission prompt comes first
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
        Session.pass();
        assertFalse(ShadowToast.showedToast("Index 0 out of bounds for length 0"));
        assertNull(OneKeyLoginUtils.mInstance);
    }
}
