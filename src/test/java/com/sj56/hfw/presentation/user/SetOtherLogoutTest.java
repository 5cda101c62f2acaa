/*
 * Robolectric test of the settings screen's log-out button. It logs a phone number in through the
 * Session helper and confirms a token was stored. It then taps tv_quit_login on SetOtherActivity
 * and checks that the next started activity is LoginActivity and that SharePrefrence holds neither
 * token nor phone.
 */
package com.sj56.hfw.presentation.user;

import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.auth.login.new_login.LoginActivity;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings → log out: the session (token, phone) is cleared and, with no one-key token on the
 * device, the login screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SetOtherLogoutTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void logoutClearsSessionAndOpensLogin() throws InterruptedException {
        Session.login("13800138000");
        // This guards the premise: without a stored token, the emptiness checks after the tap
        // would pass even if logout did nothing.
        assertFalse(TextUtils.isEmpty(new SharePrefrence().getToken()));

        Activity settings = Robolectric.buildActivity(SetOtherActivity.class).setup().get();
        settings.findViewById(R.id.tv_quit_login).performClick();

        Intent next = Session.nextStarted();
        assertNotNull(next);
        // Only the component's class name is compared, so any extras or flags on the login Intent
        // are left unchecked.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(new SharePrefrence().getToken()));
        assertTrue(TextUtils.isEmpty(new SharePrefrence().getTel()));
    }
}
