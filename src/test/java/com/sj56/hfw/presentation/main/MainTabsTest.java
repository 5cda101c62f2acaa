/*
 * Logs in through Session, starts the main activity and, after Session.pass, checks the message
 * tab's unread badge, then taps each tab button and reads the pager's current index.
 */
package com.sj56.hfw.presentation.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sj56.hfw.R;
import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Main tabs: the messages tab carries the user's unread count from the backend, and the tab
 * buttons switch the pages (home, messages, me without the circle switch).
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void unreadCountAndTabsSwitchPages() throws InterruptedException {
        Session.login("13800138000");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.pass();
        TextView unread = main.findViewById(R.id.message_tip_tv);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("5", unread.getText().toString());

        ViewPager pages = main.findViewById(R.id.shows_vp);
        // The taps go me, messages, home so each one moves the pager off its previous index (2,
        // then 1, then 0); a tab that did not switch would leave a stale index and fail.
        main.findViewById(R.id.user_btn).performClick();
        assertEquals(2, pages.getCurrentItem());
        main.findViewById(R.id.msg_btn).performClick();
        assertEquals(1, pages.getCurrentItem());
        main.findViewById(R.id.home_btn).performClick();
        assertEquals(0, pages.getCurrentItem());
    }
}
