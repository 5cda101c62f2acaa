/*
 * Logs in through WelcomeActivity and waits until a user id is stored. It then builds
 * SearchNewActivity from an intent carrying the keyword under NewHomeFragment's key, and checks
 * the search box and the job names listed. A new keyword entered with the search action must
 * replace the list, and a keyword with no matches must show the no-data view. awaitJobNames and
 * collect read the list.
 */
package com.sj56.hfw.presentation.search;

import com.sj56.hfw.BackendRule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.WelcomeActivity;
import com.sj56.hfw.presentation.main.home.NewHomeFragment;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.device.DeviceInput;

/**
 * Job search: for a logged-in user, the home search bar's keyword opens the search screen, which
 * lists the backend's jobs whose name holds it; a new keyword typed on the screen replaces the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchNewActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Job names the list shows, once the requests have finished and the list is laid out. */
    private static List<String> awaitJobNames(Activity search, int count) throws InterruptedException {
        // Each pass clears and rescans, so names is always a fresh snapshot. The loop ends when
        // the snapshot has count entries or after 100 passes, and returns the last snapshot, so a
        // wrong list fails the caller's comparison.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 100 && names.size() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            names.clear();
            collect(search.findViewById(R.id.rv_release), names);
        }
        return names;
    }

    /**
     * Unlike the home list walk, blank names are kept, so a blank row counts toward the expected
     * size.
     */
    private static void collect(View v, List<String> names) {
        if (v.getId() == R.id.tv_job_name) names.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), names);
        }
    }

    @Test
    public void keywordListsMatchingJobs() throws InterruptedException {
        new SharePrefrence().isReadXY(true);
        DeviceInput.deliver("onekey", "13800138000");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Login has finished once a user id is stored. This waits up to 100 passes for that before
        // the search screen is built.
        for (int i = 0; i < 100 && new SharePrefrence().getUserId() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchNewActivity.class);
        intent.putExtra(NewHomeFragment.str_search_key, "仓库");
        // locationCode is given as an empty string, not left out.
        intent.putExtra("locationCode", "");
        Activity search = Robolectric.buildActivity(SearchNewActivity.class, intent).setup().get();

        TextView box = search.findViewById(R.id.cet_search);
        assertEquals("仓库", box.getText().toString());
        // The comparison is ordered, so both the names and the backend's order must match.
        assertEquals(Arrays.asList("仓库分拣员", "仓库理货员"), awaitJobNames(search, 2));
        assertTrue(search.findViewById(R.id.ll_no_data).getVisibility() != View.VISIBLE);

        box.setText("叉车");
        // Calling onEditorAction with the search action runs the box's editor listener as a
        // keyboard search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("叉车司机"), awaitJobNames(search, 1));

        box.setText("飞行员");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // awaitJobNames with a count of 0 would stop before its first pass, because an empty list
        // already matches. So this waits a fixed 40 passes: 2 s of real sleep and 4 s of looper
        // time.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_no_data).getVisibility());
    }
}
