/*
 * Each test sets up DeliveryRecordActivity and calls openRow, which switches to one status tab,
 * checks the first named row's job, region and width, taps it and returns the started intent. The
 * test then builds the status screen from that intent and checks its texts. The onboarding test
 * also accepts the offer and rebuilds the screen from the same intent to see the acceptance kept.
 * The not-fit test runs on a taller screen.
 */
package com.sj56.hfw.presentation.main.home.resume.delivery_record;

import com.sj56.hfw.BackendRule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.main.home.resume.bhs.NotFitActivity;
import com.sj56.hfw.presentation.main.home.resume.dms.WaitInterviewActivity;
import com.sj56.hfw.presentation.main.home.resume.drz.WaitInductionActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Delivery records of the seed user 13800138000 by tab: a row spans the list, names the job's city and
 * district, and opens the screen of its status (awaiting interview, awaiting onboarding, not a fit with the jobs it
 * recommends named) for that delivery.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryStatusTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // Every test reads the seed user's deliveries, so login runs before each one.
        Session.login("13800138000");
    }

    /**
     * Depth-first search for the first TextView with that id and non-empty text, so blank rows are
     * passed over. Returns null when none matches.
     */
    private static View find(View v, int id) {
        if (v.getId() == id && v instanceof TextView && ((TextView) v).getText().length() > 0) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the tab, checks its only row and taps it; returns what the tap started. */
    private static Intent openRow(Activity records, int tab, String job, String region) throws InterruptedException {
        Session.pass();
        records.findViewById(tab).performClick();
        Session.pass();
        // Only the first named row is used, which matches each tab holding a single delivery.
        View name = find(records.findViewById(R.id.recyclerview), R.id.tv_job_name);
        assertEquals(job, ((TextView) name).getText().toString());
        // The walk climbs to the RecyclerView's direct child, so the region is read from the same
        // row as the job name.
        View row = name;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertEquals(region, ((TextView) row.findViewById(R.id.tv_job_region)).getText().toString());
        // The row's width must equal the RecyclerView's width. A row laid out narrower than the
        // list fails here.
        assertEquals(((View) row.getParent()).getWidth(), row.getWidth());
        // Clearing earlier started activities makes the intent returned after the tap the tap's
        // own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row.performClick();
        return Session.nextStarted();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void awaitingInterviewShowsTheJob() throws InterruptedException {
        Activity records = Robolectric.buildActivity(DeliveryRecordActivity.class).setup().get();
        Intent next = openRow(records, R.id.tv_wait_interview, "叉车司机", "上海市·嘉定区");
        assertEquals(WaitInterviewActivity.class.getName(), next.getComponent().getClassName());
        // The interview screen reads its data after Session.pass. Both the company name and the
        // job name must come from the tapped delivery.
        Activity interview = Robolectric.buildActivity(WaitInterviewActivity.class, next).setup().get();
        Session.pass();
        assertEquals("嘉定仓储", text(interview, R.id.tv_company_name));
        assertEquals("叉车司机", text(interview, R.id.tv_job_name));
    }

    @Test
    public void acceptedOfferIsKept() throws InterruptedException {
        Activity records = Robolectric.buildActivity(DeliveryRecordActivity.class).setup().get();
        Intent next = openRow(records, R.id.tv_wait_induction, "普工（电子厂）", "苏州市·吴中区");
        assertEquals(WaitInductionActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept so the same screen can be asked about finishing after the accept
        // tap.
        ActivityController<WaitInductionActivity> offer = Robolectric.buildActivity(WaitInductionActivity.class, next).setup();
        Session.pass();
        assertEquals("吴中电子厂", text(offer.get(), R.id.tv_company_name));
        assertTrue(text(offer.get(), R.id.tv_material).contains("身份证原件"));
        // Accepting is expected to finish the screen once the pending work has run.
        offer.get().findViewById(R.id.tv_accept).performClick();
        Session.pass();
        assertTrue(offer.get().isFinishing());

        // A second screen built from the same intent must read the accepted state back. It must
        // show the accepted label and hide the accept button, which shows the acceptance outlasted
        // the first screen.
        Activity again = Robolectric.buildActivity(WaitInductionActivity.class, next).setup().get();
        Session.pass();
        assertEquals("已接受", text(again, R.id.tv_already));
        assertEquals(View.GONE, again.findViewById(R.id.tv_accept).getVisibility());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void notFitShowsTheReason() throws InterruptedException {
        Activity records = Robolectric.buildActivity(DeliveryRecordActivity.class).setup().get();
        Intent next = openRow(records, R.id.tv_not_fit, "夜班打包员", "上海市·浦东新区");
        assertEquals(NotFitActivity.class.getName(), next.getComponent().getClassName());
        // The delivery's jobId, 6 here, is passed on in the intent. The default of 0 makes a
        // missing extra fail.
        assertEquals(6, next.getIntExtra("jobId", 0));
        Activity notFit = Robolectric.buildActivity(NotFitActivity.class, next).setup().get();
        Session.pass();
        assertEquals("夜班打包员", text(notFit, R.id.tv_job_name));
        assertEquals("原因：岗位已招满", text(notFit, R.id.tv_not_fit_reason));
        // The visible tv_job_name texts must include a recommended job besides the delivered one.
        // The page's visible text as a whole must not include the delivery time label.
        assertTrue(Session.seen(notFit.getWindow().getDecorView(), R.id.tv_job_name).contains("仓库分拣员"));
        assertFalse(Session.seen(notFit.getWindow().getDecorView(), View.NO_ID).contains("投递时间"));
    }
}
