/*
 * Drives the one-key login through WelcomeActivity and follows the intent it starts into
 * MainActivity. It then polls that screen's rv_content list until a job name appears, taps the
 * first job's row, and checks the detail intent and the detail screen's visible texts. The steps
 * must run in this order, because each activity is built from the intent the step before it
 * started. The static collect walk is shared by the polling loop and the row lookup.
 */
package com.sj56.hfw.presentation.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.WelcomeActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.presentation.main.home.jobs.PositionDetailActivity;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.device.DeviceInput;

/**
 * Home tab: after login the main screen's home tab replaces its skeleton rows with the backend's
 * job list, and tapping a job opens that job's detail, which shows the job in place of its placeholder.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the rows below the home header are laid out.
@Config(qualifiers = "w360dp-h4000dp")
public class HomeJobListTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Depth-first walk that adds each tv_job_name view whose text is non-empty, so rows whose name
     * is still blank are left out. The matched view is cast to TextView, so that id must only be
     * used on TextViews.
     */
    private static void collect(View v, List<View> rows) {
        if (v.getId() == R.id.tv_job_name && ((TextView) v).getText().length() > 0) rows.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), rows);
        }
    }

    @Test
    public void homeTabListsBackendJobsAndOpensDetail() throws InterruptedException {
        // The isReadXY flag and the queued one-key answer are both set before WelcomeActivity is
        // set up, because the test expects that setup alone to start MainActivity.
        new SharePrefrence().isReadXY(true);
        DeviceInput.deliver("onekey", "13800138000");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent main = Session.nextStarted();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        List<View> rows = new ArrayList<>();
        // Polls at most 100 times and stops at the first non-empty scan. Each pass sleeps 50 ms of
        // real time for work off the main thread, advances the paused main looper by 100 ms, and
        // then rescans. The worst case is therefore about 5 s of real sleep.
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            collect(home.findViewById(R.id.rv_content), rows);
        }
        assertTrue(rows.size() > 0);
        // Only the first row is checked, so this relies on the backend's job order.
        assertEquals("仓库分拣员", ((TextView) rows.get(0)).getText().toString());

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above drained every activity started so far, so the next started intent read
        // after the tap can only be the tap's own. A real pause of just over one second comes
        // before the tap.
        Thread.sleep(1100);
        // The row view that takes the click is the RecyclerView's direct child, so the walk climbs
        // from the name text up to that child.
        View row = rows.get(0);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(PositionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 means a missing jobId extra fails this check instead of passing
        // silently.
        assertEquals(1, detail.getIntExtra("jobId", 0));

        // The detail screen is built from the captured intent. Its visible texts must include the
        // job's name and must not include the placeholder label.
        Activity job = Robolectric.buildActivity(PositionDetailActivity.class, detail).setup().get();
        Session.pass();
        List<String> seen = Session.seen(job.getWindow().getDecorView(), View.NO_ID);
        assertTrue(seen.contains("仓库分拣员"));
        assertFalse(seen.contains("职位名称"));
    }
}
