package com.sj56.hfw;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sj56.hfw.presentation.WelcomeActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Predicate;

import stubs.device.DeviceInput;

/**
 * Test helper: waits as a person and the background requests need, taps as a finger does, and logs
 * a seed user in through the app's one-key login.
 */
public final class Session {
    private Session() {
    }

    /** Lets requests on background threads finish and a second pass (the app ignores faster taps). */
    public static void pass() throws InterruptedException {
        // This runs 12 rounds of 100 ms real sleep plus 100 ms of main-looper time, about 1.2 s of
        // each in all.
        for (int i = 0; i < 12; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A finger's tap on the view: a press and a release at its middle (a disabled view takes no click). */
    public static void tap(View v) {
        long now = SystemClock.uptimeMillis();
        // The touch goes through dispatchTouchEvent, so disabled views and touch listeners behave
        // as they do on a device. Down and up are 50 ms apart at the centre.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        // View posts the click on ACTION_UP, so the looper must idle before the click has
        // happened.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown views under root with that id, in layout order (scrolled away or not). */
    public static List<View> shown(View root, int id) {
        return shown(root, v -> v.getId() == id);
    }

    private static List<View> shown(View root, Predicate<View> which) {
        List<View> out = new ArrayList<>();
        // A hidden view hides its whole subtree, so no child of it is returned.
        if (!root.isShown()) return out;
        if (which.test(root)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(shown(((ViewGroup) root).getChildAt(i), which));
        }
        return out;
    }

    /** The text views under root that a person sees (shown, with room in the window), in layout order. */
    public static List<TextView> seen(View root) {
        List<TextView> out = new ArrayList<>();
        // getGlobalVisibleRect is false when no part of the view lies within the window.
        for (View v : shown(root, v -> v instanceof TextView && v.getGlobalVisibleRect(new Rect()))) out.add((TextView) v);
        return out;
    }

    /** The texts that a person sees under root, of the text views with that id (View.NO_ID: of all). */
    public static List<String> seen(View root, int id) {
        List<String> out = new ArrayList<>();
        for (TextView v : seen(root)) if (id == View.NO_ID || v.getId() == id) out.add(v.getText().toString());
        return out;
    }

    /** Whether a person sees the view: shown, with room in the window, and not faded out by it or a parent. */
    public static boolean inSight(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            // Zero alpha on the view or any ancestor makes it invisible even when isShown is true.
            if (p.getAlpha() == 0) return false;
        }
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    /** The next activity the app starts, waiting up to about 15 s for it (a loaded machine is slow). */
    public static Intent nextStarted() throws InterruptedException {
        Intent next = null;
        // This runs 300 rounds of 50 ms real sleep, about 15 s, and each round advances the looper
        // 100 ms.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    public static void login(String phone) throws InterruptedException {
        // This is stored before WelcomeActivity is built, so start-up sees it already set.
        new SharePrefrence().isReadXY(true);
        // The one-key result is queued before start-up so the login flow finds it when it asks.
        DeviceInput.deliver("onekey", phone);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = nextStarted();
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("one-key login did not open the main tabs");
        }
        // Other activities started at start-up are drained so that a later nextStarted sees only
        // new starts.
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
        // The request runs in the background; pass gives it time to finish.
        pass();
    }

    /** Types the withdrawal password into the open password popup; returns the screen the app starts next. */
    public static Intent payWithPassword(String password) throws InterruptedException {
        ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.sj56.hfw.R.id.pay_word)).setText(password);
        return nextStarted();
    }

    /**
     * A rule that sets the phone's clock to about noon through its time zone, and back after the
     * test: the app refuses withdrawals at night and calls outside service hours.
     */
    public static ExternalResource noon() {
        return new ExternalResource() {
            private TimeZone zone;

            @Override
            protected void before() {
                // The old default is kept so after can restore it exactly.
                zone = TimeZone.getDefault();
                Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // For example, at 09:30 UTC minutes is 570, so the offset is (720 - 570) min =
                // +02:30 and the local time is 12:00. At 20:00 UTC the offset is -08:00. Offsets
                // stay between -11:59 and +12:00.
                int minutes = utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE);
                TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((12 * 60 - minutes) * 60)));
            }

            @Override
            protected void after() {
                TimeZone.setDefault(zone);
            }
        };
    }
}
