/*
 * Runs circle screens against the backend rule for a user whom setUp logs in by posting the login
 * request itself, storing the returned token, user id and phone in SharePrefrence before any
 * screen is built. Each test builds screens from intents, advances the main looper with pass, and
 * reads results by searching the whole window for visible views of an id, in tree order. Some
 * tests write extra data through post first.
 */
package com.sj56.hfw.presentation.main.circle;

import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import static org.junit.Assert.assertEquals;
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
import com.sj56.hfw.presentation.main.circle.find.detail.CircleDetailActivity;
import com.sj56.hfw.presentation.main.circle.mine.MineActivity;
import com.sj56.hfw.presentation.main.circle.mine.minefollows.MineFollowsActivity;
import com.sj56.hfw.presentation.main.circle.post.PostDetailActivity;
import com.sj56.hfw.presentation.main.circle.publish.PostingActivity;
import com.sj56.hfw.widget.ChatInput_comment;
import com.sj56.hfw.utils.SharePrefrence;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Circle jobs for a logged-in user (13800138000): a circle's posts and likes, publishing a post,
 * following another user, commenting on a post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CircleTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // post returns the connection without reading it; getInputStream below sends the request
        // and throws on an error status, so a failed login stops every test here.
        HttpURLConnection c = post("auth/app/login/hfw", "{\"userPhone\":\"13800138000\",\"userPassword\":\"hfw123456\"}", null);
        JSONObject login = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        // The token is the top-level field of the reply and the user id sits under data; appending
        // an empty string turns the int id into a string for the store.
        new SharePrefrence().setToken(login.getString("token"));
        new SharePrefrence().setUserId(login.getJSONObject("data").getInt("userId") + "");
        new SharePrefrence().setTel("13800138000");
    }

    /** Sends the JSON to the backend, with the token when one is given. */
    private HttpURLConnection post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        // Turning output on makes HttpURLConnection send a POST once the body stream is opened.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("PASO-API-Authorization", token);
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    /**
     * Each round sleeps 50 ms of real time so background request threads can progress, then runs
     * main looper tasks due within the next 100 ms of virtual time; pass(30) is thus 1.5 s real
     * and 3 s virtual.
     */
    private static void pass(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void collect(View v, int id, List<View> out) {
        // Only the view's own visibility is checked, and children are still visited under a hidden
        // parent, so a visible child of a hidden group is collected.
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) out.add(v);
        if (v instanceof ViewGroup) {
            // Depth-first, parent before children, so the list follows tree order; tests treat
            // index 0 as the first row shown.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private static List<View> views(Activity a, int id) {
        List<View> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, out);
        return out;
    }

    private static Intent nextStarted() throws InterruptedException {
        Intent next = null;
        // Polls at most 100 rounds, about 5 s of real time, stopping at the first started
        // activity; assertNotNull fails the test if none started.
        for (int i = 0; i < 100 && next == null; i++) {
            pass(1);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    private static String text(Activity a, int id, int index) {
        // The index counts only visible matches in tree order; too few matches throws
        // IndexOutOfBoundsException, and a view that is not a TextView throws ClassCastException.
        return ((TextView) views(a, id).get(index)).getText().toString();
    }

    /** Circle detail lists the circle's posts newest first; a like tap raises the post's count. */
    @Test
    public void circleDetailListsPostsAndLikeRaisesCount() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circleId", 11);
        Activity detail = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        pass(30);

        assertEquals("仓储人", ((TextView) detail.findViewById(R.id.title_tv)).getText().toString());
        List<View> contents = views(detail, R.id.tv_post_content);
        assertEquals(2, contents.size());
        assertTrue(((TextView) contents.get(0)).getText().toString().contains("扫码枪先对准条码"));
        assertTrue(((TextView) contents.get(1)).getText().toString().contains("夜班记得带个保温杯"));
        // Index 0 of the like counts belongs to the first, newest post, which starts at one like.
        assertEquals("1", ((TextView) views(detail, R.id.tv_like_counts).get(0)).getText().toString());
        // post 31 is hot: a person sees its badge
        assertEquals(1, views(detail, R.id.iv_goods_post).stream().filter(Session::inSight).count());

        // Over a second of real time passes after the screen opens before the like is tapped.
        Thread.sleep(1100);
        views(detail, R.id.ll_like).get(0).performClick();
        pass(30);
        assertEquals("2", ((TextView) views(detail, R.id.tv_like_counts).get(0)).getText().toString());
    }

    /** A post sent from the posting screen, opened as circle detail opens it, appears in that circle. */
    @Test
    public void publishedPostAppearsInCircle() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostingActivity.class).putExtra("from_page", "circle");
        ActivityController<PostingActivity> posting = Robolectric.buildActivity(PostingActivity.class, intent).setup();
        // These static fields are fed with postValue, which delivers only when the main looper
        // runs, so pass(20) comes before the content is typed and sent.
        PostingActivity.circleId.postValue(11);
        PostingActivity.circleName.postValue("仓储人");
        pass(20);
        ((TextView) posting.get().findViewById(R.id.et_content)).setText("叉车进出库口记得鸣笛提醒。");
        Thread.sleep(1100);
        posting.get().findViewById(R.id.tv_send).performClick();
        pass(30);
        assertTrue(posting.get().isFinishing());
        // The posting screen is driven to destroyed and the looper run twice before circle detail
        // is built, so nothing of it stays active while the next screen loads.
        posting.pause().stop().destroy();
        pass(2);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circleId", 11);
        Activity detail = Robolectric.buildActivity(CircleDetailActivity.class, open).setup().get();
        pass(30);
        // Three posts: the circle's two plus the new one, which as the newest sits at index 0.
        assertEquals(3, views(detail, R.id.tv_post_content).size());
        assertTrue(text(detail, R.id.tv_post_content, 0).contains("叉车进出库口记得鸣笛提醒。"));
    }

    /** Following a user on their circle homepage lists them under the own homepage's follows. */
    @Test
    public void followedUserShowsInFollowsList() throws InterruptedException {
        Intent other = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class).putExtra("userId", 1003);
        Activity theirs = Robolectric.buildActivity(MineActivity.class, other).setup().get();
        pass(30);
        // On another user's page the follow button must be visible before it is tapped.
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.ll_focus).getVisibility());
        // their name beside the button
        assertEquals(List.of("合伙人王五"), Session.seen(theirs.getWindow().getDecorView(), R.id.tv_name));
        theirs.findViewById(R.id.ll_focus).performClick();
        pass(30);
        assertEquals("已关注", ((TextView) theirs.findViewById(R.id.tv_focus_status)).getText().toString());

        Intent own = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class).putExtra("userId", 1001);
        Activity mine = Robolectric.buildActivity(MineActivity.class, own).setup().get();
        pass(20);
        // Clears intents queued while the two homepages opened, so nextStarted returns the one
        // started by the follows tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Thread.sleep(1100);
        mine.findViewById(R.id.ll_gz).performClick();
        Intent next = nextStarted();
        assertEquals(MineFollowsActivity.class.getName(), next.getComponent().getClassName());
        Activity follows = Robolectric.buildActivity(MineFollowsActivity.class, next).setup().get();
        pass(30);
        assertEquals(List.of("合伙人王五"), Session.seen(follows.getWindow().getDecorView(), R.id.tv_name_fans));
        assertEquals("已关注", text(follows, R.id.tv_qxgz, 0));
    }

    /** A comment sent from a post's detail screen is saved and listed under the post. */
    @Test
    public void commentOnPostIsListed() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("postId", 33);
        Activity post = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        pass(30);
        assertTrue(((TextView) post.findViewById(R.id.tv_post_content_detail)).getText().toString().contains("下雨天电动车"));
        assertEquals(1, views(post, R.id.tv_content).size());

        ChatInput_comment input = post.findViewById(R.id.input_panel);
        input.setText("雨衣也要备一件。");
        // Relies on the panel's child order: its child at index 1 is tapped to send the typed
        // text.
        input.getChildAt(1).performClick();
        pass(30);
        List<View> comments = views(post, R.id.tv_content);
        assertEquals(2, comments.size());
        boolean listed = false;
        // Every row is scanned because only the count of the new comment is asserted, not its
        // position.
        for (View v : comments) listed |= ((TextView) v).getText().toString().contains("雨衣也要备一件。");
        assertTrue(listed);
        // Session.seen reads the nickname views of the whole window, and the list must match in
        // both order and count.
        assertEquals(List.of("四妹", "合伙人王五", "三哥"), Session.seen(post.getWindow().getDecorView(), R.id.tv_nick_name));
    }

    /** Opening a post with two pages of comments lists its first page, each comment once (on a screen tall enough for them all). */
    @Test
    @Config(qualifiers = "h6000dp")
    public void postDetailListsFirstCommentPageOnce() throws Exception {
        // ten more comments on post 33: eleven in all, two pages of ten
        for (int i = 1; i <= 10; i++) {
            // Each comment is saved directly with the stored token; getResponseCode sends the
            // request and must return 200.
            assertEquals(200, post("app/comment/hfw/saveComment/v1", "{\"postId\":33,\"type\":1,\"content\":\"第" + i + "条\"}",
                    new SharePrefrence().getToken()).getResponseCode());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("postId", 33);
        Activity post = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        pass(30);
        List<String> comments = new ArrayList<>();
        for (View v : views(post, R.id.tv_content)) comments.add(((TextView) v).getText().toString());
        // The first page holds ten: the comment the post already had, then 第1条 to 第9条; 第10条 falls
        // on the second page, and comparing whole lists also fails on any repeated row.
        List<String> firstPage = new ArrayList<>(List.of("注意安全！"));
        for (int i = 1; i <= 9; i++) firstPage.add("第" + i + "条");
        assertEquals(firstPage, comments);
    }
}
