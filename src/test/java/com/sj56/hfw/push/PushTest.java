/*
 * Push handling after a simulated app start: with login or stored consent, the test re-runs
 * Application.onCreate, delivers a payload through DeviceInput and follows the notification tap.
 * openPush posts the push, takes the newest notification, empties the started-activity queue,
 * sends the notification's PendingIntent and builds the push click screen from the intent it
 * started; tapPush then returns the next screen that screen started. The vendor test takes another
 * path: the delivered payload starts its own activity directly, which opens the main tabs.
 */
package com.sj56.hfw.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sj56.hfw.BackendRule;
import com.sj56.hfw.R;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.auth.login.new_login.LoginActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.presentation.message.TextMessageDetailActivity;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.device.DeviceInput;

/**
 * Push: an app started with the user's consent registers for push (and the vendor channels); a
 * push shows a notification whose tap routes by the message's action, or to login without a
 * session; a vendor-channel tap opens the vendor click screen, which opens the main tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The custom field is a JSON object written as an escaped string inside the outer JSON; its
     * text action carries the content the detail screen must show.
     */
    private static final String TEXT_PUSH = "{\"display_type\":\"notification\",\"body\":{\"title\":\"排班变更\","
            + "\"text\":\"您的排班已调整\",\"after_open\":\"go_custom\",\"custom\":\"{\\\"action\\\":[{\\\"action\\\":\\\"text\\\","
            + "\\\"actionBody\\\":[{\\\"actionValue\\\":\\\"周三改为夜班 20:00-05:00\\\"}]}]}\"}}";
    /**
     * Same title, but the action is zpApplet with no path given.
     */
    private static final String MINI_PUSH = "{\"display_type\":\"notification\",\"body\":{\"title\":\"排班变更\","
            + "\"text\":\"新岗位已发布\",\"after_open\":\"go_custom\",\"custom\":\"{\\\"action\\\":[{\\\"action\\\":\\\"zpApplet\\\"}]}\"}}";
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The app process starting again, now with the consent stored. */
    private static void restart() {
        // Calling onCreate again on the same Application instance stands for a new process start
        // that reads whatever was stored beforehand.
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Delivers a push and taps its notification; the screen the click opened, after the click screen. */
    private static Intent tapPush(String json) throws InterruptedException {
        openPush(json);
        return Session.nextStarted();
    }

    /** Delivers a push, taps its notification and lets the click screen hand it to the app. */
    private static void openPush(String json) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        DeviceInput.deliver("push", json);
        // Idling the main looper lets the delivered push post its notification before the
        // notification list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Notification notification = shown.get(shown.size() - 1);
        assertEquals("排班变更", notification.extras.getString(Notification.EXTRA_TITLE));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The started-activity queue was drained just above, so after the send the next started
        // activity is the click screen; the test sleeps 1.1 s before sending.
        Thread.sleep(1100);
        try {
            notification.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // A cancelled PendingIntent fails the test rather than escaping the helper as a
            // checked exception.
            throw new AssertionError(e);
        }
        Intent click = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(com.umeng.message.PushAgent.ClickActivity.class, click).setup();
    }

    @Test
    public void startWithConsentRegistersPushAndTapOpensTheAction() throws InterruptedException {
        // No device token is stored before login and the restart.
        assertNull(new SharePrefrence().getDeviceToken());
        Session.login("13800138000");
        restart();
        assertNotNull(new SharePrefrence().getDeviceToken());

        Intent opened = tapPush(TEXT_PUSH);
        assertEquals(TextMessageDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("排班变更", opened.getStringExtra("title"));
        assertEquals("周三改为夜班 20:00-05:00", opened.getStringExtra("content"));
    }

    @Test
    public void miniProgramPushWithoutPathTriesTheMiniProgramHome() throws InterruptedException {
        Session.login("13800138000");
        restart();
        openPush(MINI_PUSH);
        assertEquals("未检测到微信或当前微信版本过低！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast)).getText().toString());
    }

    @Test
    public void startWithConsentShowsNoPushVersionToast() throws InterruptedException {
        // Marks the agreement as read without logging in, so the app starts with consent but no
        // session.
        new SharePrefrence().isReadXY(true);
        restart();
        Session.pass();
        assertFalse(ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));
    }

    @Test
    public void tapWithoutSessionLeadsToLogin() throws InterruptedException {
        new SharePrefrence().isReadXY(true);
        restart();
        Intent opened = tapPush(TEXT_PUSH);
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void vendorChannelTapOpensMainTabs() throws InterruptedException {
        Session.login("13800138000");
        restart();
        DeviceInput.deliver("mipush", "{\"mi_activity\":\"com.sj56.hfw.push.MipushTestActivity\",\"body\":{\"title\":\"工资到账\"}}");
        Intent vendor = Session.nextStarted();
        assertEquals(MipushTestActivity.class.getName(), vendor.getComponent().getClassName());
        // The body extra holds the payload's body as text; the regex pulls out the value of its
        // title key.
        assertEquals("工资到账", vendor.getStringExtra("body").replaceAll(".*\"title\":\"([^\"]*)\".*", "$1"));
        Robolectric.buildActivity(MipushTestActivity.class, vendor).setup();
        assertEquals(MainActivity.class.getName(), Session.nextStarted().getComponent().getClassName());
    }
}
