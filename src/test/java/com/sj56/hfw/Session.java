package com.sj56.hfw;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sj56.hfw.presentation.WelcomeActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.utils.SharePrefrence;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.device.DeviceInput;

/**
 * Test helper: waits as a person and the background requests need, and logs a seed user in through
 * the app's one-key login.
 */
public final class Session {
    private Session() {
    }

    /** Lets requests on background threads finish and a second pass (the app ignores faster taps). */
    public static void pass() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The next activity the app starts, waiting up to about 5 s for it. */
    public static Intent nextStarted() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    public static void login(String phone) throws InterruptedException {
        new SharePrefrence().isReadXY(true);
        DeviceInput.deliver("onekey", phone);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = nextStarted();
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("one-key login did not open the main tabs");
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what else the start-up opened
        }
        pass();
    }

    /** Sets the logged-in user's withdrawal password through the app's own request. */
    public static void withdrawPassword(String password) throws InterruptedException {
        com.sj56.hfw.data.models.withdrawpwd.AddOrEditPwdBody body = new com.sj56.hfw.data.models.withdrawpwd.AddOrEditPwdBody();
        body.setPassword(password);
        body.setConfirmPassword(password);
        new com.sj56.hfw.data.interactors.WithdrawPwdServiceCase().addOrEditPassword(body).subscribe(result -> {
        }, error -> {
            throw new AssertionError(error);
        });
        pass();
    }
}
