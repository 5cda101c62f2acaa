package com.sj56.hfw.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.auth.login.new_login.LoginActivity;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start of the app: a new user sees the privacy dialog; agreeing stores the consent and, a
 * second later, opens the login page; declining twice closes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * The dialog on screen, after the second a person takes to read it (taps within a second of
     * the last one, by the wall clock, are ignored as double taps).
     */
    private Dialog privacyDialog() throws InterruptedException {
        Thread.sleep(1100);
        // Runs what the screen posted to the main looper, including showing the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void decliningTwiceClosesTheAppAndAgreeingOpensLogin() throws InterruptedException {
        ActivityController<WelcomeActivity> first = Robolectric.buildActivity(WelcomeActivity.class).setup();
        privacyDialog().findViewById(R.id.tv_no_agree).performClick();
        // The first decline leaves the app open, and only the second one closes it.
        assertFalse(first.get().isFinishing());
        privacyDialog().findViewById(R.id.tv_no_agree).performClick();
        assertTrue(first.get().isFinishing());
        // Declining stores no consent, so the next launch shows the dialog again.
        assertFalse(new SharePrefrence().getIsReadXY());

        // The second launch finds consent still false and so shows the dialog once more.
        ActivityController<WelcomeActivity> second = Robolectric.buildActivity(WelcomeActivity.class).setup();
        privacyDialog().findViewById(R.id.tv_agree).performClick();
        assertTrue(new SharePrefrence().getIsReadXY());
        // Nothing starts at the moment of agreeing. The login page opens only after a second of
        // looper time has passed.
        assertEquals(null, shadowOf(second.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(second.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
