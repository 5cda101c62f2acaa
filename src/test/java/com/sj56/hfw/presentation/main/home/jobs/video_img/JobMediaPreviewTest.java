/*
 * Both tests go through tapSlide. It builds a job detail from a hand-made intent carrying jobId,
 * finds the shown banner slide, checks whether it carries the play mark, taps it and returns the
 * started intent. Each test then checks the target activity and the end of its path extra, and
 * sets that activity up from the intent. Job 1 is expected to show a picture first and job 2 a
 * video.
 */
package com.sj56.hfw.presentation.main.home.jobs.video_img;

import com.sj56.hfw.BackendRule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.main.home.jobs.PositionDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A job detail's pictures and video: tapping a picture opens the picture preview with its address,
 * tapping a video (shown by its cover with the play mark) opens the player with the video's address.
 */
@RunWith(RobolectricTestRunner.class)
public class JobMediaPreviewTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // Every test builds a detail screen, so login runs before each one.
        Session.login("13800138000");
    }

    /**
     * Depth-first search for the first view with the id for which isShown holds, so a view that is
     * hidden or inside a hidden parent is passed over. Returns null when nothing matches.
     */
    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the job's detail and taps the banner slide on screen; returns what the tap started. */
    private static Intent tapSlide(int jobId, boolean video) throws InterruptedException {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PositionDetailActivity.class).putExtra("jobId", jobId);
        Activity detail = Robolectric.buildActivity(PositionDetailActivity.class, open).setup().get();
        Session.pass();
        // The search is limited to the banner. The walk then climbs to the RecyclerView's direct
        // child, the slide view that takes the tap.
        View slide = shown(detail.findViewById(R.id.banner), R.id.iv_banner);
        while (!(slide.getParent() instanceof RecyclerView)) slide = (View) slide.getParent();
        // Passes only when the play logo's visibility agrees with the video flag: visible for a
        // video, anything else for a picture.
        assertEquals(video, slide.findViewById(R.id.ic_video_play_logo).getVisibility() == View.VISIBLE);
        // Earlier started activities are cleared so the intent returned afterwards is the tap's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        slide.performClick();
        return Session.nextStarted();
    }

    @Test
    public void pictureOpensPreview() throws InterruptedException {
        Intent next = tapSlide(1, false);
        assertEquals(PicturePreviewActivity.class.getName(), next.getComponent().getClassName());
        // Only the end of the address is checked, so the prefix before img/job/ is free to vary.
        assertTrue(next.getStringExtra("path").endsWith("img/job/1-hall.png"));
        // Setting the preview up from that intent checks that the screen can start with the extra
        // it was given.
        Robolectric.buildActivity(PicturePreviewActivity.class, next).setup();
    }

    @Test
    public void videoOpensPlayer() throws InterruptedException {
        Intent next = tapSlide(2, true);
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("path").endsWith("img/job/2-route.mp4"));
        Robolectric.buildActivity(VideoPlayActivity.class, next).setup();
    }
}
