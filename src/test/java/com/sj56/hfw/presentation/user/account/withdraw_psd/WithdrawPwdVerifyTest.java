/*
 * Tests the face route to a new withdrawal password. It logs in, grants storage and camera
 * permissions, and opens WithdrawPwdVerifyActivity. It then queues a passing face verdict in the
 * DeviceInput stub and taps the start button, and the started activity must be SetPayPsdActivity
 * with fromPage 2.
 */
package com.sj56.hfw.presentation.user.account.withdraw_psd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.sj56.hfw.R;
import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.user.mypay.forgetPayPsd.SetPayPsdActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.device.DeviceInput;

/**
 * Changing the withdrawal password by face: the live face, checked against the identity on file,
 * passes on the device's verdict and leads to entering the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawPwdVerifyTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void passedFaceCheckOpensTheNewPassword() throws InterruptedException {
        Session.login("13800138000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        Activity verify = Robolectric.buildActivity(WithdrawPwdVerifyActivity.class).setup().get();
        Session.pass();
        // The verdict is queued before the tap so that it is already waiting when the verification
        // reads device input.
        DeviceInput.deliver("face", "pass,0.93");
        verify.findViewById(R.id.tv_begin_face_verify).performClick();
        Intent next = Session.nextStarted();
        assertNotNull(next);
        assertEquals(SetPayPsdActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing fromPage fails this check instead of slipping
        // through.
        assertEquals(2, next.getIntExtra("fromPage", 0));
    }
}
