package com.sj56.hfw.presentation.user.mypay.forgetPayPsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.device.DeviceInput;

/**
 * Forgotten withdrawal password: the SMS code sent to the user's phone and the ID card on file
 * lead to setting a new password.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationProvingTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void smsCodeAndIdCardOpenTheNewPassword() throws InterruptedException {
        Session.login("13800138000");
        // The Me tab stores the phone number from the user info.
        new SharePrefrence().setTel("13800138000");

        Activity proving = Robolectric.buildActivity(PersonalInformationProvingActivity.class).setup().get();
        // A code must be requested before one can be taken from the device input.
        proving.findViewById(R.id.get_code).performClick();
        Session.pass();
        ((TextView) proving.findViewById(R.id.et_private_code)).setText(DeviceInput.take("sms"));
        ((TextView) proving.findViewById(R.id.tv_code_num)).setText("310101199001011234");
        proving.findViewById(R.id.tv_next).performClick();
        Intent next = Session.nextStarted();
        assertNotNull(next);
        assertEquals(SetPayPsdActivity.class.getName(), next.getComponent().getClassName());
        // The phone number passed on is masked, keeping the first three and last four digits and
        // starring the middle four.
        assertEquals("138****8000", next.getStringExtra("tel"));
    }
}
