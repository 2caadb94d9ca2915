/*
 * Drives the study circle through the main screen's third tab and its post, topic and image
 * screens, checking what they show and the rows ServerMain holds. The circle helper opens that
 * tab, keeps the main activity in a field and waits for the five-post feed. The posting and image
 * tests use that field for their touches and for follow, so they call circle first.
 */
package com.bellatro.hd.more;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.MainActivityReal;
import com.bellatro.hd.ui.activity.study.AddWeiboActivity;
import com.bellatro.hd.ui.activity.study.CommendDetailActivity;
import com.bellatro.hd.ui.activity.study.PushNewTopicActivity;
import com.bellatro.hd.ui.activity.study.TopicDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.ServerMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The study circle, posting, a post's comments, likes and shares, topics and full-screen
 * images.
 */
public class CircleTest extends MoreTest {

    /**
     * True when some row holds a value equal to the given one under the key. equals is called on
     * the given value, so that value must not be null, while a row lacking the key just fails to
     * match.
     */
    private static boolean stored(String table, String key, Object value) {
        return ServerMain.rows(table).stream().anyMatch(r -> value.equals(r.get(key)));
    }

    /**
     * Compares userId and the key as longs, so Integer and Long cells match alike. Every scanned
     * row must hold numbers under both keys, since they are unboxed.
     */
    private static boolean stored(String table, long userId, String key, long value) {
        return ServerMain.rows(table).stream().anyMatch(r -> ((Number) r.get("userId")).longValue() == userId
                && ((Number) r.get(key)).longValue() == value);
    }

    /**
     * Null until circle runs; each call replaces it with a freshly started main screen.
     */
    private MainActivityReal main;

    /** The circle tab of the main screen, once the feed has come in. */
    private View circle() {
        main = start(MainActivityReal.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        View circle = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        RecyclerView feed = circle.findViewById(R.id.recycle);
        // Needs five items counted by the adapter and five laid-out children, so tests can read
        // posts by child index. The screen's text is the failure message.
        assertTrue(texts(circle), waitFor(() -> texts(circle).contains("每日打卡")
                && feed.getAdapter().getItemCount() == 5 && feed.getChildCount() == 5));
        return circle;
    }

    /** Browse the study circle (hot topics, top posts, feed) and search it by keyword. */
    @Test
    public void browsesAndSearchesTheCircle() {
        signIn();
        View circle = circle();
        ((EditText) circle.findViewById(R.id.search_editText)).setText("晚霞");
        touch(circle.findViewById(R.id.search));
        // The other post and the hashtag topic entry must both vanish, which shows the search
        // replaced the feed instead of adding to it.
        assertTrue(texts(circle), waitFor(() -> texts(circle).contains("今天拍的晚霞")
                && !texts(circle).contains("欢迎来到学习圈") && !texts(circle).contains("#每日打卡")));
    }

    /** A search without matches shows the empty view. */
    @Test
    public void showsTheEmptyViewForASearchWithoutMatches() {
        View circle = circle();
        ((EditText) circle.findViewById(R.id.search_editText)).setText("没有这样的帖子");
        touch(circle.findViewById(R.id.search));
        View empty = circle.findViewById(R.id.ll_empty);
        // isShown also checks ancestors, so the empty view must be truly visible while the list is
        // hidden.
        assertTrue(waitFor(() -> empty.isShown() && !circle.findViewById(R.id.recycle).isShown()));
    }

    /** Post text to the study circle, from the circle tab's post area (below its add icon). */
    @Test
    public void postsToTheCircle() throws Exception {
        signIn();
        View area = circle().findViewById(R.id.add);
        int[] at = new int[2];
        area.getLocationInWindow(at);
        float x = at[0] + area.getWidth() / 2f;
        // A finger on the area's lowest row, below the add icon (which opens the topic screen).
        float y = at[1] + area.getHeight() - 1;
        long now = SystemClock.uptimeMillis();
        // The events are dispatched through the activity, so the window routes them to whichever
        // child lies under the point, as a tap 50 ms long. Height minus one keeps y on the area's
        // last pixel row; for example, top 800 and height 200 give 999.
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Activity add = follow(main);
        assertTrue(add instanceof AddWeiboActivity);
        ((EditText) add.findViewById(R.id.content)).setText("今天学完了Excel第一讲，收获很大");
        touch(add.findViewById(R.id.tex_right_title));
        // The editor finishing itself marks the submit as done, and only then is the stored row
        // checked.
        assertTrue(waitFor(add::isFinishing));
        assertTrue(stored("posts", "msgContent", "今天学完了Excel第一讲，收获很大"));
    }

    /** Open a post and comment on it by text. */
    @Test
    public void commentsOnAPost() {
        signIn();
        // The post id is a String extra here, while the topic screen takes an int.
        CommendDetailActivity detail = start(CommendDetailActivity.class, new Intent().putExtra("data", "1"));
        assertTrue(texts(detail), waitFor(() -> texts(detail).contains("欢迎来到学习圈")
                && texts(detail).contains("坚持打卡！")));
        // The text box and confirm button are reached through the latest dialog, so no other
        // dialog may open between these steps.
        touch(detail.findViewById(R.id.push));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.content)).setText("写得真好");
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertTrue(texts(detail), waitFor(() -> texts(detail).contains("写得真好")));
        assertTrue(stored("circleComments", "commentContent", "写得真好"));
        // A live comment shows its menu, which reports it.
        RecyclerView comments = detail.findViewById(R.id.recycle);
        // Only laid-out rows are scanned; if several hold that comment's text, the last one's menu
        // is used.
        View more = null;
        for (int i = 0; i < comments.getChildCount(); i++) {
            if (texts(comments.getChildAt(i)).contains("一起加油")) {
                more = comments.getChildAt(i).findViewById(R.id.more);
            }
        }
        assertTrue(more.isShown());
        tap(more);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.ljgg));
        assertTrue(waitFor(() -> stored("reports", "kind", "circleComment")));
    }

    /** Like a post from the feed; sharing it to WeChat answers that WeChat is not installed. */
    @Test
    public void likesAndSharesAPost() {
        signIn();
        RecyclerView feed = circle().findViewById(R.id.recycle);
        touch(feed.getChildAt(0).findViewById(R.id.ll_zan));
        assertTrue(waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));
        // Exactly one like row is expected, so this test needs the table empty beforehand.
        assertEquals(1, ServerMain.rows("postLikes").size());
        // A live post shows its menu, which reports it.
        View more = feed.getChildAt(0).findViewById(R.id.more);
        assertTrue(more.isShown());
        tap(more);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.ljgg));
        assertTrue(waitFor(() -> stored("reports", "kind", "post")));
        touch(feed.getChildAt(0).findViewById(R.id.share));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.share_weixin));
        assertTrue(waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Open a topic and follow it. */
    @Test
    public void opensAndFollowsATopic() {
        signIn();
        TopicDetailActivity topic = start(TopicDetailActivity.class, new Intent().putExtra("data", 2));
        assertTrue(texts(topic), waitFor(() -> texts(topic).contains("#学习方法#")
                && texts(topic).contains("今天拍的晚霞")));
        touch(topic.findViewById(R.id.follow));
        assertTrue(waitFor(() -> "话题关注成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(stored("topicFollows", 3, "topicId", 2));
    }

    /** Propose a new topic; it waits for review. */
    @Test
    public void proposesATopic() {
        signIn();
        PushNewTopicActivity push = start(PushNewTopicActivity.class, new Intent());
        ((EditText) push.findViewById(R.id.topic_name)).setText("读书笔记");
        ((EditText) push.findViewById(R.id.contnet)).setText("分享每天读到的好句子");
        touch(push.findViewById(R.id.tex_right_title));
        assertTrue(waitFor(push::isFinishing));
        // get throws when no topic of that name was stored. Status 0 is compared as a long,
        // whatever boxed type the row holds.
        Map<String, Object> topic = ServerMain.rows("topics").stream()
                .filter(t -> "读书笔记".equals(t.get("topicName"))).findFirst().get();
        assertEquals(0L, ((Number) topic.get("status")).longValue());
    }

    /** View a post's images full screen from the feed, at the tapped one. */
    @Test
    public void showsPostImagesFullScreen() throws Exception {
        RecyclerView feed = circle().findViewById(R.id.recycle);
        GridView images = null;
        // Stops at the first row whose image grid is shown; touchRow then picks that grid's second
        // image.
        for (int i = 0; i < feed.getChildCount() && images == null; i++) {
            GridView grid = feed.getChildAt(i).findViewById(R.id.grid_img);
            if (grid.isShown()) {
                images = grid;
            }
        }
        touchRow(images, 1);
        Activity watch = follow(main);
        ViewPager pager = watch.findViewById(R.id.vp);
        // Two pages, opened at index 1, the image that was touched.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertFalse(watch.isFinishing());
    }
}
