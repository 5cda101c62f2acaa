package com.sj56.hfw.presentation.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.presentation.main.circle.find.FindCircleActivity;
import com.sj56.hfw.presentation.main.home.resume.delivery_record.DeliveryRecordActivity;
import com.sj56.hfw.vendor.bgabanner.BGABanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Backend;

/**
 * Entries of the home tab for the seed user 13800138000: the offer prompt for the delivery with a new
 * offer, and the backend's banners with their jump targets.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("hfw.api.base", backend.url());
        Session.login("13800138000");
    }

    @After
    public void stopBackend() {
        System.clearProperty("hfw.api.base");
        backend.stop();
    }

    @Test
    public void offerPromptOpensTheOnboardingTab() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        Session.pass();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(offer);
        offer.findViewById(R.id.tv_see).performClick();
        Intent next = Session.nextStarted();
        assertEquals(DeliveryRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("item", 0));

        Activity records = Robolectric.buildActivity(DeliveryRecordActivity.class, next).setup().get();
        Session.pass();
        assertEquals("普工（电子厂）", ((TextView) records.findViewById(R.id.tv_job_name)).getText().toString());
    }

    @Test
    public void circleBannerOpensAllCircles() throws InterruptedException {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.pass();
        BGABanner banner = main.findViewById(R.id.banner);
        assertEquals(3, banner.getItemCount());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        banner.getItemImageView(2).performClick();
        Intent next = Session.nextStarted();
        assertEquals(FindCircleActivity.class.getName(), next.getComponent().getClassName());
    }
}
