package com.sj56.hfw.presentation.main.home;

import com.sj56.hfw.BackendRule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.WelcomeActivity;
import com.sj56.hfw.presentation.main.home.jobs.PositionDetailActivity;
import com.sj56.hfw.presentation.main.home.resume.delivery_record.DeliveryRecordActivity;
import com.sj56.hfw.presentation.user.setself.UserProfileActivity;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.device.DeviceInput;

/**
 * Applying for a job: the job detail shows the backend's job; signing up opens the resume page as
 * the delivery page, and its "saved" message makes the detail send the resume; the detail then
 * reads "applied" and the delivery records list the job under "applied".
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyForJobTest {
    /**
     * A new backend for every test.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Lets requests finish and a second pass (the app ignores taps within a second). */
    private static Intent settle() throws InterruptedException {
        Intent next = null;
        // Twenty-two rounds give about 1.1 s real and 2.2 s looper time, enough to pass the
        // one-second tap guard. The loop keeps idling after an activity starts and returns the
        // first one started.
        for (int i = 0; i < 22; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    private static void collect(View v, List<String> names) {
        if (v.getId() == R.id.tv_job_name) names.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), names);
        }
    }

    @Test
    public void signUpSendsResumeAndDeliveryIsListed() throws InterruptedException {
        new SharePrefrence().isReadXY(true);
        // The one-key login will yield this number, and the welcome screen logs in with it.
        DeviceInput.deliver("onekey", "13900139000");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Up to five settles until a token is stored, then one more so work that follows the login
        // can finish.
        for (int i = 0; i < 5 && new SharePrefrence().getToken() == null; i++) settle();
        settle();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), PositionDetailActivity.class);
        open.putExtra("jobId", 1);
        Activity detail = Robolectric.buildActivity(PositionDetailActivity.class, open).setup().get();
        settle();
        TextView signUp = detail.findViewById(R.id.tv_sign_up);
        assertEquals("仓库分拣员", ((TextView) detail.findViewById(R.id.tv_position_name)).getText().toString());
        assertEquals("立即报名", signUp.getText().toString());

        signUp.performClick();
        // settle returns the first activity started during it, here the resume page.
        Intent resume = settle();
        assertNotNull(resume);
        assertEquals(UserProfileActivity.class.getName(), resume.getComponent().getClassName());
        // fromPage 1 is how the resume page is opened as the delivery page.
        assertEquals(1, resume.getIntExtra("fromPage", 0));
        // What the resume page posts once "保存并投递" has saved the resume (the page itself cannot
        // save here: the backend stand-in's empty resume carries no resumeId).
        EventBusUtil.post("send_resume", 1);
        settle();
        assertEquals("已报名", signUp.getText().toString());

        Activity records = Robolectric.buildActivity(DeliveryRecordActivity.class).setup().get();
        List<String> names = new ArrayList<>();
        // Up to five settles until the records list has rows.
        for (int i = 0; i < 5 && names.isEmpty(); i++) {
            settle();
            collect(records.findViewById(R.id.recyclerview), names);
        }
        // The applied job is the first record listed.
        assertEquals("仓库分拣员", names.get(0));
    }
}
