/*
 * Sets up LoginActivity, clicks its user-agreement text and takes the started intent from
 * Session.nextStarted. It then builds WebViewLoginPolicyActivity from that same intent and checks
 * the last URL its main_web WebView loaded.
 */
package com.sj56.hfw.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.sj56.hfw.R;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.auth.login.new_login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Agreement pages: the user agreement link of the login page opens the agreement web page, which
 * loads the agreement's address.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementPageTest {

    @Test
    public void loginAgreementLinkLoadsTheAgreement() throws InterruptedException {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Lets more than a second pass on the wall clock, so the click is not dropped as a double
        // tap.
        Thread.sleep(1100);
        login.findViewById(R.id.tv_user_agreement).performClick();
        Intent page = Session.nextStarted();
        assertEquals(WebViewLoginPolicyActivity.class.getName(), page.getComponent().getClassName());

        // Building the page from the captured intent gives it exactly the extras the login page
        // put in.
        Activity agreement = Robolectric.buildActivity(WebViewLoginPolicyActivity.class, page).setup().get();
        WebView web = agreement.findViewById(R.id.main_web);
        assertEquals("https://h5.example/html/index.html#userAgreements", shadowOf(web).getLastLoadedUrl());
    }
}
