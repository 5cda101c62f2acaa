/*
 * Opens the H5 screens through Robolectric against the page that BackendRule serves, then drives
 * them from Java. The first test calls navi on the JSController registered on the WebView. The
 * second calls the WebView's own WebViewClient. Each action is judged by the next Intent that
 * Session.nextStarted reports, so checks follow their actions in order.
 */
package com.sj56.hfw.presentation.company_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sj56.hfw.R;
import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.WebViewActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.presentation.main.MyPdfViewActivity;
import com.sj56.hfw.utils.JSController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The generic H5 page as a home banner opens it: the page's script navigates the app through the
 * appSdk object (a link to view, back to the "my" tab); a link to another site opens outside it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSdkBridgeTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void pageScriptCallsReachTheApp() throws InterruptedException {
        Session.login("13800138000");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class)
                .putExtra("link", backend.url() + "h5/index.html").putExtra("ingress", "home").putExtra("isShowHead", "true");
        Activity page = Robolectric.buildActivity(CompanyDetailActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.main_web);
        // This is the object the page script reaches under the name appSdk; calling navi on it
        // from Java runs the same method the script would.
        JSController appSdk = (JSController) shadowOf(web).getJavascriptInterface("appSdk");

        // The link points to a PDF, which the app is expected to open in MyPdfViewActivity with
        // the URL as the url extra.
        appSdk.navi("{\"type\":\"link\",\"data\":\"" + backend.url() + "contract/1.pdf\"}");
        Intent link = Session.nextStarted();
        assertEquals(MyPdfViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(backend.url() + "contract/1.pdf", link.getStringExtra("url"));

        appSdk.navi("{\"type\":\"my\"}");
        Intent my = Session.nextStarted();
        assertEquals(MainActivity.class.getName(), my.getComponent().getClassName());
        // The "my" action asks MainActivity for num 1; the default 0 in the check tells an absent
        // extra apart from it.
        assertEquals(1, my.getIntExtra("num", 0));
        // The bridged page finishes itself, so back from the main screen does not return to it.
        assertTrue(page.isFinishing());
    }

    @Test
    public void linkToAnotherSiteLeavesTheBridgedPage() throws InterruptedException {
        Session.login("13800138000");
        String start = backend.url() + "h5/index.html";
        for (Class<? extends Activity> screen : Arrays.asList(CompanyDetailActivity.class, WebViewActivity.class)) {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("link", start);
            Activity page = Robolectric.buildActivity(screen, open).setup().get();
            WebView web = page.findViewById(R.id.main_web);
            WebViewClient client = shadowOf(web).getWebViewClient();

            // A page on the backend's own host loads inside the WebView, as getLastLoadedUrl
            // confirms.
            client.shouldOverrideUrlLoading(web, backend.url() + "h5/next.html");
            assertEquals(backend.url() + "h5/next.html", shadowOf(web).getLastLoadedUrl());

            // Clears launches queued by the steps above, so the next started Intent belongs to the
            // outside link.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            client.shouldOverrideUrlLoading(web, "https://other.example/page.html");
            // The last loaded URL stays at next.html: the other site is not loaded in the WebView
            // but handed to the system as ACTION_VIEW.
            assertEquals(backend.url() + "h5/next.html", shadowOf(web).getLastLoadedUrl());
            Intent outside = Session.nextStarted();
            assertEquals(Intent.ACTION_VIEW, outside.getAction());
            assertEquals("https://other.example/page.html", outside.getDataString());
        }
    }
}
