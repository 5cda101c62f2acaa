/*
 * Starts from QuestionActivity and follows the forgot link to CheckTelephoneActivity. It fills in
 * the phone number and the image code the phone received, requests an SMS code and submits it. It
 * then checks that the ResetPasswordActivity intent carries the phone and the code as the tele and
 * code extras. The received helper polls DeviceInput while running the main looper, so values the
 * app produces asynchronously are picked up.
 */
package com.sj56.hfw.presentation.auth.login.check_telephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.auth.login.question.QuestionActivity;
import com.sj56.hfw.presentation.auth.login.reset_psd.ResetPasswordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.device.DeviceInput;

/**
 * Login help → forgot password: the phone check sends an SMS code to a registered phone, and the
 * code received leads on to setting a new password for that phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The latest value of a kind the phone received, waiting for one. */
    private static String received(String kind) throws InterruptedException {
        // Polls up to 100 rounds; each round sleeps 50 ms and advances the looper 100 ms, giving
        // up with null after about 5 s of real time.
        String value = null;
        for (int i = 0; i < 100 && value == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            value = DeviceInput.take(kind);
        }
        // After the first hit, drains any more values of that kind and keeps the last, so a value
        // delivered twice yields the newer one.
        for (String newer; (newer = DeviceInput.take(kind)) != null; ) value = newer;
        return value;
    }

    @Test
    public void registeredPhoneGetsCodeAndMovesToReset() throws InterruptedException {
        while (DeviceInput.take("sms") != null) ;
        // SMS codes left over from earlier runs were drained just before, so received("sms") can
        // only return a code sent during this test.
        Activity help = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        help.findViewById(R.id.ll_forgot).performClick();
        Intent check = Session.nextStarted();
        assertEquals(CheckTelephoneActivity.class.getName(), check.getComponent().getClassName());

        Activity phone = Robolectric.buildActivity(CheckTelephoneActivity.class, check).setup().get();
        // Read before typing, so the image code entered is exactly the one delivered to the phone.
        String image = received("imagecode");
        ((TextView) phone.findViewById(R.id.telNum_et)).setText("13800138000");
        ((TextView) phone.findViewById(R.id.et_img_code)).setText(image);
        phone.findViewById(R.id.tv_get_code).performClick();
        String sms = received("sms");
        assertNotNull(sms);
        ((TextView) phone.findViewById(R.id.et_code)).setText(sms);
        // More than a second of wall clock after the get-code tap, so the submit tap is not
        // dropped as a double tap.
        Thread.sleep(1100);
        phone.findViewById(R.id.login_bt_main).performClick();

        Intent reset = Session.nextStarted();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("13800138000", reset.getStringExtra("tele"));
        assertEquals(sms, reset.getStringExtra("code"));
    }
}
