/*
 * Checks entries of the home tab: setUp logs in through Session, each test builds the main
 * activity, and results are read from the views Session.shown finds in the window. tapOpens clears
 * queued intents, taps, captures the started intent and builds that screen from it, so each opened
 * screen gets the extras its caller set. Tests needing a device position call phoneAt, which
 * grants location permissions and delivers a position through DeviceInput; the located flag lets
 * tearDown clear that position afterwards.
 */
package com.sj56.hfw.presentation.main.home;

import com.sj56.hfw.BackendRule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.presentation.main.circle.find.FindCircleActivity;
import com.sj56.hfw.presentation.main.home.city.SelectCityActivity;
import com.sj56.hfw.presentation.main.home.filtrate.FiltrateActivity;
import com.sj56.hfw.presentation.main.home.resume.delivery_record.DeliveryRecordActivity;
import com.sj56.hfw.vendor.bgabanner.BGABanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.device.DeviceInput;

/**
 * Entries of the home tab for the seed user 13800138000: the offer prompt for the delivery with a new
 * offer, the backend's banners with their jump targets, and the city picker and job filter, whose
 * choice refilters the home job list (each filter row offers 不限 once).
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the rows below the home header are laid out.
@Config(qualifiers = "w360dp-h4000dp")
public class HomeEntriesTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        Session.login("13800138000");
    }

    /**
     * JUnit builds a new instance for each test, so this starts false and is set only by phoneAt.
     */
    private boolean located;

    @After
    public void tearDown() {
        if (located) DeviceInput.deliver("location", null); // the next test's phone has no position
    }

    /** The phone is at the position (with the city and address the location SDK names) and the app may use it. */
    private void phoneAt(String position) {
        located = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // As the tests call it, the string holds latitude, longitude, city and address separated
        // by commas.
        DeviceInput.deliver("location", position);
    }

    @Test
    public void offerPromptOpensTheOnboardingTab() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        Session.pass();
        // The offer prompt is expected to be the latest dialog the app showed; null means no
        // prompt appeared.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(offer);
        offer.findViewById(R.id.tv_see).performClick();
        Intent next = Session.nextStarted();
        assertEquals(DeliveryRecordActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing item extra fail; 2 is the tab the records screen must
        // open on.
        assertEquals(2, next.getIntExtra("item", 0));

        Activity records = Robolectric.buildActivity(DeliveryRecordActivity.class, next).setup().get();
        Session.pass();
        // findViewById returns the first job name on the records screen, which must be the job
        // with the offer.
        assertEquals("普工（电子厂）", ((TextView) records.findViewById(R.id.tv_job_name)).getText().toString());
    }

    @Test
    public void circleBannerOpensAllCircles() throws InterruptedException {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.pass();
        BGABanner banner = main.findViewById(R.id.banner);
        // Three banners come from the backend; index 2, the third, is the circle banner.
        assertEquals(3, banner.getItemCount());
        // Clears earlier starts so nextStarted returns the one from the banner tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        banner.getItemImageView(2).performClick();
        Intent next = Session.nextStarted();
        assertEquals(FindCircleActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Texts of the shown views with that id that have one. */
    private static List<String> texts(Activity a, int id) {
        List<String> out = new ArrayList<>();
        for (View v : Session.shown(a.getWindow().getDecorView(), id)) {
            // Empty texts are skipped, so rows without text do not count; every matched view is
            // cast to TextView.
            if (((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private static View withText(Activity a, int id, String text) {
        for (View v : Session.shown(a.getWindow().getDecorView(), id)) if (((TextView) v).getText().toString().equals(text)) return v;
        // The failure message lists the shown texts of that id.
        throw new AssertionError("no " + text + " in " + texts(a, id));
    }

    /** Taps the view and returns the screen it started, built from its intent. */
    private static <T extends Activity> T tapOpens(View v, Class<T> screen) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Over a second of real time passes before the tap, and the cleared queue means only this
        // tap's start is seen.
        Thread.sleep(1100);
        v.performClick();
        Intent next = Session.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        Session.pass();
        return opened;
    }

    @Test
    public void pickedCityRefiltersTheJobs() throws InterruptedException {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.pass();
        Activity cities = tapOpens(main.findViewById(R.id.tv_location), SelectCityActivity.class);
        withText(cities, R.id.tv_city_name, "北京市").performClick();
        Session.pass();
        // Picking a city finishes the picker and sets the home city label; the job list then holds
        // only the one job for that city.
        assertTrue(cities.isFinishing());
        assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        assertEquals(List.of("仓库理货员"), texts(main, R.id.tv_job_name));
    }

    @Test
    public void chosenFilterRefiltersTheJobs() throws InterruptedException {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.pass();
        Activity filter = tapOpens(main.findViewById(R.id.tv_filtrate), FiltrateActivity.class);
        // Four 不限 options, one per filter row, each offered once.
        assertEquals(4, Collections.frequency(texts(filter, R.id.tv_tag_name), "不限"));
        withText(filter, R.id.tv_tag_name, "包住").performClick();
        filter.findViewById(R.id.tv_confirm).performClick();
        Session.pass();
        assertTrue(filter.isFinishing());
        // One chosen tag shows as a count of 1 beside the filter entry, and the list keeps the
        // three matching jobs in the order shown.
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_filtrate_num)).getText().toString());
        assertEquals(List.of("快递配送员", "仓库理货员", "普工（电子厂）"), texts(main, R.id.tv_job_name));
    }

    @Test
    public void locatedCityIsTheHomeCityWithItsJobs() throws InterruptedException {
        phoneAt("31.27,120.63,苏州市,苏州市吴中区东吴北路1号");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.pass();
        Session.pass();
        // The located city replaces the home city label, and the job list holds that city's one
        // job.
        assertEquals("苏州市", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        assertEquals(List.of("普工（电子厂）"), texts(main, R.id.tv_job_name));
    }

    @Test
    public void pickerShowsTheLocatedCity() throws InterruptedException {
        phoneAt("39.96,116.55,北京市,北京市朝阳区东坝路50号");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.pass();
        Activity cities = tapOpens(main.findViewById(R.id.tv_location), SelectCityActivity.class);
        Session.pass();
        // The picker's located-city row shows the city from the delivered position.
        assertEquals("北京市", ((TextView) cities.findViewById(R.id.tv_location_city)).getText().toString());
    }
}
