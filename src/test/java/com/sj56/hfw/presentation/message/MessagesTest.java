/*
 * Logs in, opens the messages tab of MainActivity and polls the visible texts until a given
 * message title appears, also checking a second message. It then taps the title's row, checks the
 * detail intent's title, and builds the text detail screen from that intent to check its full
 * content.
 */
package com.sj56.hfw.presentation.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Messages tab: the user's messages from the backend are listed; tapping an unread text message
 * marks it read and opens its detail with the message's full text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MessagesTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The view showing that text that a person sees, or null. */
    static View row(View root, String text) {
        // The one-argument Session.seen yields TextViews. Only an exact, whole-text match is
        // returned, the first one found.
        for (TextView v : Session.seen(root)) if (text.equals(v.getText().toString())) return v;
        return null;
    }

    @Test
    public void textMessageOpensItsDetail() throws InterruptedException {
        Session.login("13800138000");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.pass();
        main.findViewById(R.id.msg_btn).performClick();
        View title = null;
        // At most 100 passes, each with 50 ms of real sleep and 100 ms of main-looper time. The
        // loop stops once the title is found.
        for (int i = 0; i < 100 && title == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            title = row(main.getWindow().getDecorView(), "排班通知");
        }
        assertNotNull(title);
        assertNotNull(row(main.getWindow().getDecorView(), "11月工资3260.50元已发放到钱包"));

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Started activities were drained just before, so Session.nextStarted returns the tap's
        // intent. The walk climbs from the title until findViewById, which also matches the view
        // itself, finds ll_action_item_msg, so it stops at the first ancestor holding the
        // clickable row part.
        View item = title;
        while (item.findViewById(R.id.ll_action_item_msg) == null) item = (View) item.getParent();
        item.findViewById(R.id.ll_action_item_msg).performClick();
        Intent detail = Session.nextStarted();
        assertNotNull(detail);
        assertEquals(TextMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The message title travels to the detail screen as the title extra.
        assertEquals("排班通知", detail.getStringExtra("title"));

        Activity text = Robolectric.buildActivity(TextMessageDetailActivity.class, detail).setup().get();
        // The full text is checked with contains, so the shift line only has to appear somewhere
        // in it.
        assertTrue(((TextView) text.findViewById(R.id.tv_content)).getText().toString().contains("白班 08:00-17:00"));
    }
}
