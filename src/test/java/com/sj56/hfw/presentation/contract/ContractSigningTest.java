/*
 * Drives contract signing across four screens under Robolectric: it logs in through Session,
 * builds the work bench, taps its contract entry and builds the signing screen from the intent
 * that tap started. The signing page is completed by handing its web client the completion URL
 * directly. Then the contract list is built, its rows are laid out and the first row is tapped to
 * capture the PDF viewer's intent. The viewer's URL is fetched over HTTP to check the file itself,
 * and Session.pass runs after each step whose result is asserted next.
 */
package com.sj56.hfw.presentation.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.beginwork.home.WorkBenchActivity;
import com.sj56.hfw.presentation.main.MyPdfViewActivity;
import com.sj56.hfw.presentation.user.sign.SignActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signing the hourly worker's contract from the work bench: the signing page ends by navigating
 * to app://hfw/consractSign, after which the contract list holds the signed PDF and the viewer
 * gets its address.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractSigningTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void signedContractOpensAsPdf() throws InterruptedException, IOException {
        Session.login("13800138000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The controller is kept, not just the activity, because the bench has to be paused,
        // stopped and destroyed at the end of the test.
        ActivityController<WorkBenchActivity> benchController = Robolectric.buildActivity(WorkBenchActivity.class).setup();
        Activity bench = benchController.get();
        Session.pass();
        bench.findViewById(R.id.rl_contract_sign).performClick();
        Intent signing = Session.nextStarted();
        assertEquals(ElectronicContractActivity.class.getName(), signing.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(ElectronicContractActivity.class, signing).setup().get();
        WebView web = page.findViewById(R.id.main_web);
        // No page is loaded; the test calls whatever client the activity registered on the web
        // view, as the page would when it navigates to that address.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "app://hfw/consractSign");
        Session.pass();
        assertTrue(page.isFinishing());

        Activity list = Robolectric.buildActivity(SignActivity.class, new Intent(bench, SignActivity.class)).setup().get();
        Session.pass();
        View rows = list.findViewById(R.id.rv_content);
        // A fixed 1080 by 1920 measure and layout gives the recycler view a size to place rows in,
        // so the status and item views below can be found.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("已签署", ((TextView) rows.findViewById(R.id.tv_sign_status)).getText().toString());
        Session.pass();
        rows.findViewById(R.id.cl_item).performClick();
        Intent viewer = Session.nextStarted();
        assertEquals(MyPdfViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("url"), viewer.getStringExtra("url").startsWith(backend.url() + "contract/"));

        // The signed file the viewer fetches (Robolectric has no PDF renderer to draw its page).
        try (Response file = new OkHttpClient().newCall(new Request.Builder().url(viewer.getStringExtra("url")).build()).execute()) {
            // ISO-8859-1 maps every byte to one char, so the binary file decodes without error and
            // its header and text can be checked as a string.
            String pdf = new String(file.body().bytes(), StandardCharsets.ISO_8859_1);
            assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("User 1001 signed"));
        }
        // The bench listens on the app-wide event bus while it lives: close it for the next test.
        benchController.pause().stop().destroy();
    }
}
