/*
 * Builds each circle screen with Robolectric from the Intent the app would use, against
 * BackendRule's seeded data, then reads the results from the view tree. The h2000dp qualifier
 * makes the screen 2000dp tall, so lists lay out more rows at once. Helpers chain the steps:
 * tapOpens clicks, checks which activity started and builds it from that Intent, and row finds the
 * list item around a matching text. asSecondUser posts JSON straight to the backend as
 * 13900139000, so screens see another user's posts, likes and follows. Session.pass follows
 * actions whose results come from the backend, before views are read.
 */
package com.sj56.hfw.presentation.main.circle;

import com.sj56.hfw.BackendRule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.presentation.main.circle.find.FindCircleActivity;
import com.sj56.hfw.presentation.main.circle.find.detail.CircleDetailActivity;
import com.sj56.hfw.presentation.main.circle.mine.MineActivity;
import com.sj56.hfw.presentation.main.circle.mine.minefans.MineFansActivity;
import com.sj56.hfw.presentation.main.circle.msg.CircleMessageActivity;
import com.sj56.hfw.presentation.main.circle.post.PostDetailActivity;
import com.sj56.hfw.presentation.main.circle.post.comment.CommentDetailActivity;
import com.sj56.hfw.presentation.main.circle.publish.PostingActivity;
import com.sj56.hfw.presentation.main.circle.publish.circle.SelectCircleActivity;
import com.sj56.hfw.presentation.main.circle.publish.topic.SelectTopicActivity;
import com.sj56.hfw.presentation.main.circle.topic.TopicDetailActivity;
import com.sj56.hfw.presentation.release.selectphoto.PhotoPreviewActivity;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.SharePrefrence;

import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Circle screens for the seed user 13800138000, each opened as the app opens it: the circle tab,
 * its system messages, all circles, topic detail, a comment's replies, picking circle and topic
 * for a post, the fans list and a post's image preview, deleting posts and comments. What another
 * user does is sent to the backend as that user's requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CircleScreensTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // Every test starts as 13800138000; loginAs switches user for the few that need another
        // one.
        Session.login("13800138000");
    }

    @After
    public void tearDown() {
        // circleTab sets this property; clearing it keeps the circle-tab setting from reaching
        // later tests.
        System.clearProperty("stubs.config.main_tab_circle");
    }

    /** A request of the seed user 13900139000 (四妹), sent as her phone would. */
    private JSONObject asSecondUser(String path, String json) throws Exception {
        // Logs in again on every call and uses the fresh token, so each request stands on its own.
        String token = new JSONObject(send("auth/app/login/hfw",
                "{\"userPhone\":\"13900139000\",\"userPassword\":\"hfw654321\"}", null)).getString("token");
        return new JSONObject(send(path, json, token));
    }

    private String send(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        // setDoOutput makes HttpURLConnection send a POST carrying the JSON body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Without a token the request goes out unauthenticated, as the login request does.
        if (token != null) c.setRequestProperty("PASO-API-Authorization", token);
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException for an error status, so a rejected request fails the
        // test right here.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static List<String> texts(Activity a, int id) {
        List<String> out = new ArrayList<>();
        // Collects the text of each view Session.shown finds under the window's decor view, in the
        // order it returns them.
        for (View v : Session.shown(a.getWindow().getDecorView(), id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** The list row holding the shown view with that id and text. */
    private static View row(Activity a, int id, String text) {
        for (View v : Session.shown(a.getWindow().getDecorView(), id)) {
            if (((TextView) v).getText().toString().equals(text)) {
                while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
                return v;
            }
        }
        // The failure lists the texts that were found, showing what the screen held instead.
        throw new AssertionError("no row " + text + " in " + texts(a, id));
    }

    /** Taps the view and returns the screen it started, built from its intent. */
    private static <T extends Activity> T tapOpens(View v, Class<T> screen) throws InterruptedException {
        // Clears launches queued earlier, so the Intent checked is the one this click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Every click made through this helper comes at least 1.1 s of real time after the step
        // before it.
        Thread.sleep(1100);
        v.performClick();
        Intent next = Session.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        Session.pass();
        return opened;
    }

    private Activity circleTab() throws InterruptedException {
        // Set before MainActivity is built, so the main screen starts with the circle tab enabled.
        System.setProperty("stubs.config.main_tab_circle", "{\"enabled\":true}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.pass();
        main.findViewById(R.id.talk_btn).performClick();
        Session.pass();
        return main;
    }

    /** Another seed user logs in, after a logout (which drops the stored token). */
    private static void loginAs(String phone) throws InterruptedException {
        new SharePrefrence().setToken(null);
        Session.login(phone);
    }

    @Test
    public void circleTabListsPostsAndRefreshes() throws Exception {
        Activity main = circleTab();
        List<String> posts = texts(main, R.id.tv_post_content);
        // The seed data puts four posts in the tab, and the interview post leads the list.
        assertEquals(4, posts.size());
        assertTrue(posts.get(0).contains("面试时带好身份证复印件"));
        assertEquals(List.of("合伙人王五", "四妹", "三哥", "四妹"), Session.seen(main.getWindow().getDecorView(), R.id.tv_nick_name));
        // 四妹's posts 33 and 31 are hot: a person sees their badge in the row
        assertEquals(2, Session.shown(main.getWindow().getDecorView(), R.id.iv_goods_post).stream().filter(Session::inSight).count());

        // The new post goes to circle 11, topic 21; the open tab does not show it until it
        // reloads.
        asSecondUser("app/poster/hfw/pushAppPoster/v1", "{\"circleId\":11,\"topicId\":21,\"postContent\":\"夜班结束记得拉伸。\"}");
        // The circle_home_refresh event makes the tab reload, which puts the new post above the
        // former first one.
        EventBusUtil.post("circle_home_refresh", 1);
        Session.pass();
        posts = texts(main, R.id.tv_post_content);
        assertTrue(posts.get(0).contains("夜班结束记得拉伸。"));
        assertTrue(posts.get(1).contains("面试时带好身份证复印件"));
    }

    @Test
    public void likeFromAnotherUserIsASystemMessage() throws Exception {
        // A like on post 32, which belongs to 13800138000, is made before the tab opens, so the
        // unread count reads 1 when it appears.
        asSecondUser("app/userAction/hfw/handlePosterLike/v1", "{\"eventId\":32,\"handleType\":1,\"gloryType\":1}");
        Activity main = circleTab();
        assertEquals("1", texts(main, R.id.tv_unread_notice).get(0));
        Activity messages = tapOpens(main.findViewById(R.id.msg), CircleMessageActivity.class);
        assertEquals("四妹 赞了你的帖子", texts(messages, R.id.tv_content).get(0));
        // The detail line quotes the liked post, whose text is the post removed in
        // longPressDeletesOwnPostFromCircleTab.
        assertTrue(texts(messages, R.id.tv_detail).get(0).contains("扫码枪先对准条码"));
    }

    @Test
    public void joinedCircleMovesToMyCircles() throws InterruptedException {
        Activity all = Robolectric.buildActivity(FindCircleActivity.class).setup().get();
        Session.pass();
        // Before joining, only the recommended and all-circles sections exist.
        assertEquals(List.of("推荐", "所有圈子"), texts(all, R.id.tv_title));
        // Joinable circles appear in the recommended section and again under all circles, which is
        // why names repeat; 求职交流 appears only under all circles.
        assertEquals(List.of("仓储人", "骑手之家", "仓储人", "骑手之家", "求职交流"), Session.seen(all.getWindow().getDecorView(), R.id.tv_name));
        Thread.sleep(1100);
        row(all, R.id.tv_name, "求职交流").findViewById(R.id.ll_add).performClick();
        Session.pass();
        assertEquals(List.of("我的圈子", "推荐", "所有圈子"), texts(all, R.id.tv_title));
        // Counts views of any id that read 我的圈子, to check that the section header appears exactly
        // once after joining.
        assertEquals(1, Session.seen(all.getWindow().getDecorView(), View.NO_ID).stream().filter("我的圈子"::equals).count());
        assertEquals("求职交流", texts(all, R.id.tv_name).get(0));
        assertEquals(List.of("已加入"), Session.seen(row(all, R.id.tv_name, "求职交流"), R.id.tv_add));
        // The empty-state view for my circles must be gone now that a circle is joined.
        assertEquals(View.GONE, all.findViewById(R.id.ll_my_circle_no_data).getVisibility());
    }

    @Test
    public void circleWithOnePostShowsBackAndJoin() throws InterruptedException {
        Activity all = Robolectric.buildActivity(FindCircleActivity.class).setup().get();
        Session.pass();
        Activity circle = tapOpens(row(all, R.id.tv_name, "骑手之家"), CircleDetailActivity.class);
        // Both the back and the join controls are in sight on a circle that has only one post.
        assertTrue(Session.inSight(circle.findViewById(R.id.ll_back)));
        assertTrue(Session.inSight(circle.findViewById(R.id.ll_add)));
        Thread.sleep(1100);
        Session.tap(circle.findViewById(R.id.ll_add));
        Session.pass();
        assertEquals("已加入", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast)).getText().toString());
        // all circles, still open below, now lists it under 我的圈子
        assertEquals("骑手之家", texts(all, R.id.tv_name).get(0));
        Session.tap(circle.findViewById(R.id.ll_back));
        // Back finishes the detail screen rather than opening another one.
        assertTrue(circle.isFinishing());
    }

    @Test
    public void loadMoreListsTheSecondPage() throws Exception {
        // Twenty-five more posts in circle 12 make sure there is more than one page of 10.
        for (int i = 1; i <= 25; i++) {
            asSecondUser("app/poster/hfw/pushAppPoster/v1", "{\"circleId\":12,\"postContent\":\"第" + i + "条\"}");
        }
        // The expected first post of page 2 is asked of the backend directly, so the check does
        // not depend on how many posts circle 12 had beforehand.
        String secondPageFirst = asSecondUser("app/poster/hfw/selectAppPosterByPage/v1", "{\"circleId\":12,\"page\":2,\"pageSize\":10}")
                .getJSONObject("data").getJSONArray("data").getJSONObject(0).getString("postContent");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circleId", 12);
        Activity circle = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        Session.pass();
        ViewGroup list = circle.findViewById(R.id.rv_content);
        // Takes the RecyclerView, which is the last child of rv_content.
        RecyclerView rows = (RecyclerView) list.getChildAt(list.getChildCount() - 1);
        // Scrolling 100000 px reaches the end of the first page, which makes the screen load the
        // next one.
        rows.scrollBy(0, 100000);
        Session.pass();
        // row 0 is the circle header, so the second page starts at row 11
        rows.scrollToPosition(11);
        Session.pass();
        assertEquals(secondPageFirst, ((TextView) rows.findViewHolderForAdapterPosition(11).itemView
                .findViewById(R.id.tv_post_content)).getText().toString());
    }

    @Test
    public void topicTagOpensTopicWithItsPosts() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circleId", 11);
        Activity circle = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        Session.pass();
        // Takes the TextView of the second post in circle 11, whose text carries a topic tag.
        TextView post = (TextView) row(circle, R.id.tv_post_content, texts(circle, R.id.tv_post_content).get(1))
                .findViewById(R.id.tv_post_content);
        // The topic tag is a ClickableSpan in the post text, and the first span found is taken as
        // the tag.
        ClickableSpan tag = ((Spanned) post.getText()).getSpans(0, post.length(), ClickableSpan.class)[0];
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Thread.sleep(1100);
        tag.onClick(post);
        Intent next = Session.nextStarted();
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
        // The topic id travels as the int extra topId; 21 is the topic of the tagged post.
        assertEquals(21, next.getIntExtra("topId", 0));
        Activity topic = Robolectric.buildActivity(TopicDetailActivity.class, next).setup().get();
        Session.pass();
        assertEquals("夜班怎么熬", texts(topic, R.id.tv_name).get(0));
        List<String> posts = texts(topic, R.id.tv_post_content);
        assertEquals(1, posts.size());
        assertTrue(posts.get(0).contains("夜班记得带个保温杯"));
        assertTrue(Session.inSight(topic.findViewById(R.id.ll_back)));
        Session.tap(topic.findViewById(R.id.ll_back));
        assertTrue(topic.isFinishing());
    }

    @Test
    public void replyIsListedUnderTheComment() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("postId", 31);
        Activity post = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        Session.pass();
        View comment = row(post, R.id.tv_content, "同感，我都带咖啡。");
        // tv_more in the comment row opens that comment's own thread.
        Activity thread = tapOpens(comment.findViewById(R.id.tv_more), CommentDetailActivity.class);
        assertTrue(texts(thread, R.id.tv_content).contains("咖啡喝多了睡不着哈哈"));
        // the header counts the comment's one like and one reply
        assertEquals("1", texts(thread, R.id.tv_like_counts).get(0));
        assertEquals("1", texts(thread, R.id.tv_comment_counts).get(0));

        ((TextView) thread.findViewById(R.id.et_content)).setText("那就喝茶。");
        thread.findViewById(R.id.tv_send).performClick();
        Session.pass();
        boolean listed = false;
        for (String t : texts(thread, R.id.tv_content)) listed |= t.contains("那就喝茶。");
        assertTrue(listed);
        // The last nickname is 三哥, the logged-in 13800138000, whose new reply is added at the end.
        assertEquals(List.of("三哥", "四妹", "三哥"), Session.seen(thread.getWindow().getDecorView(), R.id.tv_nick_name));
    }

    @Test
    public void pickedCircleIsShownOnThePost() throws InterruptedException {
        Activity posting = Robolectric.buildActivity(PostingActivity.class).setup().get();
        Session.pass();
        Activity pick = tapOpens(posting.findViewById(R.id.ll_circle), SelectCircleActivity.class);
        assertEquals(List.of("仓储人", "骑手之家", "仓储人", "骑手之家"), texts(pick, R.id.tv_name));
        row(pick, R.id.tv_name, "骑手之家").performClick();
        // Confirms the pick with tv_ensure; the pass lets the posting screen show it.
        pick.findViewById(R.id.tv_ensure).performClick();
        Session.pass();
        assertEquals("骑手之家", ((TextView) posting.findViewById(R.id.tv_circle_name)).getText().toString());
    }

    @Test
    public void pickedTopicIsShownOnThePost() throws InterruptedException {
        Activity posting = Robolectric.buildActivity(PostingActivity.class).setup().get();
        // These are static fields on PostingActivity set with postValue, which delivers through
        // the main looper, so the pass below must run before the topic picker is opened.
        PostingActivity.circleId.postValue(12);
        PostingActivity.circleName.postValue("骑手之家");
        Session.pass();
        Activity pick = tapOpens(posting.findViewById(R.id.ll_topic), SelectTopicActivity.class);
        // With circle 12 chosen, the picker lists a single topic.
        assertEquals(List.of("下雨天配送"), texts(pick, R.id.tv_topic_name));
        row(pick, R.id.tv_topic_name, "下雨天配送").performClick();
        pick.findViewById(R.id.tv_ensure).performClick();
        Session.pass();
        assertEquals("下雨天配送", ((TextView) posting.findViewById(R.id.tv_topic_name)).getText().toString());
    }

    @Test
    public void followerIsListedAmongFans() throws Exception {
        // handleState 1 makes 13900139000 follow user 1001, which is 13800138000 as
        // circleOwnerSeesAnotherUsersNameAndPhone shows.
        asSecondUser("app/userAction/hfw/handleUpdateFollow/v1", "{\"targetUserId\":1001,\"handleState\":1}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class).putExtra("userId", 1001);
        Activity mine = Robolectric.buildActivity(MineActivity.class, intent).setup().get();
        Session.pass();
        Activity fans = tapOpens(mine.findViewById(R.id.ll_fs), MineFansActivity.class);
        assertEquals(List.of("四妹"), Session.seen(fans.getWindow().getDecorView(), R.id.tv_name_fans));
    }

    @Test
    public void postImageOpensPreviewAtIt() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("postId", 34);
        Activity post = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        Session.pass();
        List<View> images = Session.shown(post.getWindow().getDecorView(), R.id.iv_photo);
        assertEquals(2, images.size());
        // Tapping the second of the two images opens the preview at it, hence 2/2.
        Activity preview = tapOpens(images.get(1), PhotoPreviewActivity.class);
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_index)).getText().toString());
        // The delete control stays hidden when previewing a post's images.
        assertEquals(View.GONE, preview.findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void longPressDeletesOwnPostFromCircleTab() throws Exception {
        Activity main = circleTab();
        // Row 2 is the third post, written by 三哥, the logged-in user, and a long press on it
        // brings up a dialog with a delete option.
        row(main, R.id.tv_post_content, texts(main, R.id.tv_post_content).get(2)).performLongClick();
        Session.pass();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        Session.pass();
        List<String> posts = texts(main, R.id.tv_post_content);
        assertEquals(3, posts.size());
        assertFalse(String.join("", posts).contains("扫码枪先对准条码"));
    }

    @Test
    public void postAuthorDeletesACommentThread() throws Exception {
        // Opened as 13900139000, 四妹, who wrote post 31.
        loginAs("13900139000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("postId", 31);
        Activity post = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        Session.pass();
        Activity thread = tapOpens(row(post, R.id.tv_content, "同感，我都带咖啡。").findViewById(R.id.tv_more), CommentDetailActivity.class);
        // The title menu is shown to her, and its delete closes the thread screen.
        assertTrue(thread.findViewById(R.id.iv_title_more).isShown());
        thread.findViewById(R.id.iv_title_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        Session.pass();
        assertTrue(thread.isFinishing());
    }

    @Test
    public void circleOwnerDeletesAPostWithAReason() throws Exception {
        loginAs("13900139000");
        circleTab();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("postId", 34);
        Activity post = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        Session.pass();
        assertTrue(post.findViewById(R.id.iv_title_more).isShown());
        post.findViewById(R.id.iv_title_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // Delete here first shows a reason list; tv_ensure confirms it, and the post screen
        // closes.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview).isShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        Session.pass();
        assertTrue(post.isFinishing());
    }

    @Test
    public void circleOwnerSeesAnotherUsersNameAndPhone() throws Exception {
        loginAs("13900139000");
        circleTab();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class).putExtra("userId", 1001);
        Activity page = Robolectric.buildActivity(MineActivity.class, intent).setup().get();
        Session.pass();
        // User 1001 is 三哥, and both the name and the phone are visible to this user.
        assertEquals(List.of("三哥"), Session.seen(page.getWindow().getDecorView(), R.id.tv_name));
        assertEquals(List.of("13800138000"), Session.seen(page.getWindow().getDecorView(), R.id.tv_phone));
    }

    @Test
    public void blockedUserGetsTheTipInsteadOfPosting() throws Exception {
        // No other setup: the blocked state comes from the backend's data for 13700137000.
        loginAs("13700137000");
        Activity main = circleTab();
        Thread.sleep(1100);
        main.findViewById(R.id.iv_add).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast);
        assertEquals(main.getString(R.string.black_user_tips), toast.getText().toString());
    }
}
