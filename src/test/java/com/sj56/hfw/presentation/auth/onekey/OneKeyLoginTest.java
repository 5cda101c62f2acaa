package com.sj56.hfw.presentation.auth.onekey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.text.TextUtils;

import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.WelcomeActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        new SharePrefrence().isReadXY(true);
        DeviceInput.deliver("onekey", "13800138000");
        Robolectric.buildActivity(WelcomeActivity.class).setup();

        Intent next = Session.nextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(TextUtils.isEmpty(new SharePrefrence().getUserId()));
        assertFalse(TextUtils.isEmpty(new SharePrefrence().getToken()));
    }
}
