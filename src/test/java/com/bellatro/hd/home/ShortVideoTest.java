package com.bellatro.hd.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.NewTlkAdapter;
import com.bellatro.hd.ui.activity.LittleKnowActivity;
import com.bellatro.hd.ui.activity.MainActivityReal;
import com.bellatro.hd.ui.activity.NewPromptthreeActivity;
import com.bellatro.hd.ui.activity.ShareTwoActivity;
import com.bellatro.hd.ui.activity.VideoBackActivity;
import com.bellatro.hd.ui.view.VideoView;
import com.bellatro.hd.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import server.ServerMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The short-video feed. */
public class ShortVideoTest extends HomeCase {

    @Before
    public void adultEditionAndPermissions() {
        SpUtils.saveInt(RuntimeEnvironment.getApplication(), "editionType", 1);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static View firstRow(Activity feed) {
        RecyclerView rows = feed.findViewById(R.id.re_zixunlist);
        assertTrue(until(() -> rows.getChildCount() > 0));
        return rows.getChildAt(0);
    }

    /** The home 小知识 row shows its videos side by side; watch a short video of the feed. */
    @Test
    public void watchShortVideo() {
        Activity home = start(MainActivityReal.class, new Intent());
        shows(home, "免费专区");
        RecyclerView rows = home.findViewById(R.id.re_freelist);
        // The 小知识 row, the column's eighth module, scrolled into view.
        rows.scrollToPosition(7);
        shows(home, "一分钟学会数据透视表", "手机拍出大片感", "三句话开场白");
        Activity feed = start(LittleKnowActivity.class, new Intent());
        shows(feed, "一分钟学会数据透视表");
        View row = firstRow(feed);
        touch(row);
        VideoView player = row.findViewById(R.id.video_player);
        assertTrue(until(player::isPlaying));
    }

    /** A short video linked from a home row opens the feed at that video (a screen tall enough for the rows). */
    @Test
    @Config(qualifiers = "h3000dp")
    public void homeRowOpensShortVideo() throws Exception {
        Activity main = start(MainActivityReal.class, new Intent());
        tap(main, "职场");
        tap(main, "小猫走迷宫");
        Activity feed = follow(main);
        assertTrue(feed instanceof LittleKnowActivity);
        shows(firstRow(feed), "小猫走迷宫");

        // The banner-style row of the same column links another video.
        touch(((GridView) first(main.getWindow().getDecorView(),
                v -> v instanceof GridView && ((GridView) v).getAdapter() instanceof NewTlkAdapter)).getChildAt(0));
        shows(firstRow(follow(main)), "三句话开场白");
    }

    /** Like a short video, open its course, and make its share poster. */
    @Test
    public void likeOpenCourseAndShare() throws Exception {
        signIn();
        Activity feed = start(LittleKnowActivity.class, new Intent());
        View row = firstRow(feed);
        touch(row.findViewById(R.id.img_zan));
        assertTrue(until(() -> ServerMain.rows("videoLikes").size() == 1));
        assertTrue(until(() -> row.findViewById(R.id.img_zanned).getVisibility() == View.VISIBLE));
        // The row bound again (as when it scrolls back) still shows the like.
        ((RecyclerView) feed.findViewById(R.id.re_zixunlist)).getAdapter().notifyItemChanged(0, "rebind");
        pass(500);
        assertEquals(View.VISIBLE, firstRow(feed).findViewById(R.id.img_zanned).getVisibility());

        touch(row.findViewById(R.id.tex_class_title));
        assertEquals(1, next(feed).getIntExtra("lessonId", 0));

        touch(row.findViewById(R.id.img_share));
        Activity share = follow(feed);
        assertTrue(share instanceof VideoBackActivity);
        tap(share, share.getString(R.string.schb));
        Activity poster = follow(share);
        assertTrue(poster instanceof ShareTwoActivity);
        assertEquals("一分钟学会数据透视表", poster.getIntent().getStringExtra("title"));
    }

    /** A guest's like opens the login gate and stores nothing. */
    @Test
    public void guestLikeOpensLoginGate() {
        Activity feed = start(LittleKnowActivity.class, new Intent());
        touch(firstRow(feed).findViewById(R.id.img_zan));
        Intent gate = next(feed);
        assertEquals(NewPromptthreeActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(1, gate.getIntExtra("login", 0));
        assertTrue(ServerMain.rows("videoLikes").isEmpty());
    }
}
