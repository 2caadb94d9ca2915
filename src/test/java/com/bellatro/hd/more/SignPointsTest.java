/*
 * Drives the sign-in calendar, the make-up card, the poster, points and medal screens through the
 * UI, and checks toasts, view state and rows of the server's tables. Each test signs in first and
 * then starts a screen. The calendar helper returns only after the calendar's text has loaded, so
 * later taps land on a filled screen. signedOn reads the signs table directly, so a sign-in is
 * confirmed by stored data and not only by what the screen shows.
 */
package com.bellatro.hd.more;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import android.support.v7.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.IntegralInfoActivity;
import com.bellatro.hd.ui.activity.MainActivityReal;
import com.bellatro.hd.ui.activity.MedalListActivity;
import com.bellatro.hd.ui.activity.SignCalendarActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import server.ServerMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The daily sign-in calendar, the make-up card, the sign-in poster, points and medals.
 */
public class SignPointsTest extends MoreTest {

    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000, subtracted from the current time to
     * name yesterday's date.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Formats the instant as yyyy-MM-dd in the default time zone and reports whether any signs row
     * for user id 3 has that signDate; userId is read through Number so any stored integer type
     * compares.
     */
    private static boolean signedOn(long millis) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
        return ServerMain.rows("signs").stream()
                .anyMatch(s -> ((Number) s.get("userId")).longValue() == 3 && day.equals(s.get("signDate")));
    }

    private static SignCalendarActivity calendar() {
        // signFlag 0 is passed as the launch extra; the assertion message carries the screen's
        // texts if the loaded text never appears.
        SignCalendarActivity calendar = start(SignCalendarActivity.class, new Intent().putExtra("signFlag", 0));
        assertTrue(texts(calendar), waitFor(() -> texts(calendar).contains("今天也要加油哦")));
        return calendar;
    }

    /** Sign in daily on a calendar. */
    @Test
    public void signsInForToday() {
        signIn();
        SignCalendarActivity calendar = calendar();
        // Tapping the sign button must produce the points toast and a signs row for today's date.
        touch(calendar.findViewById(R.id.tex_qiandao));
        assertTrue(waitFor(() -> "获得5积分".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(signedOn(System.currentTimeMillis()));
        // Opened again, the button and the week's first cell show the day signed.
        SignCalendarActivity again = calendar();
        // A fresh calendar is opened so the signed state comes from reloaded data; the grid must
        // hold all 7 cells before cell 0 is read, since getChildAt returns null for a missing
        // child.
        GridView week = again.findViewById(R.id.rc_qd);
        assertTrue(texts(again), until(() -> texts(again).contains("已签到") && week.getChildCount() == 7));
        assertEquals(View.VISIBLE, week.getChildAt(0).findViewById(R.id.img_have_qd).getVisibility());
        assertEquals(View.GONE, week.getChildAt(0).findViewById(R.id.img_no_qd).getVisibility());
    }

    /** Make up a missed day with a resurgence card. */
    @Test
    public void makesUpYesterdayWithTheCard() {
        signIn();
        SignCalendarActivity calendar = calendar();
        // The card count reads x1 before the tap and x0 after, so one card is spent and
        // yesterday's date gains a signs row.
        assertTrue(texts(calendar), waitFor(() -> texts(calendar).contains("x1")));
        tap(calendar.findViewById(R.id.rl_bq));
        assertTrue(texts(calendar), waitFor(() -> texts(calendar).contains("x0")));
        assertTrue(signedOn(System.currentTimeMillis() - DAY));
        // With no card left, the server's refusal is shown.
        tap(calendar.findViewById(R.id.rl_bq));
        // This second tap comes after the count reached zero, so the refusal toast is the expected
        // outcome.
        assertTrue(waitFor(() -> "没有补签卡".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Make a sign-in poster (templates, QR code) from the calendar's share sheet, save it and share it. */
    @Test
    public void makesAndSavesTheSignInPoster() throws Exception {
        signIn();
        // Write permission is granted before anything tries to save the poster to external
        // storage.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SignCalendarActivity calendar = calendar();
        // The share row shows once today is signed.
        touch(calendar.findViewById(R.id.tex_qiandao));
        // The share sheet is a dialog; row 0 of its grid is the channel that opens the poster
        // screen, which follow returns.
        touch(calendar.findViewById(R.id.tex_share));
        GridView channels = ShadowDialog.getLatestDialog().findViewById(R.id.index_grades);
        touchRow(channels, 0);
        Activity poster = follow(calendar);
        RecyclerView templates = poster.findViewById(R.id.recy_back);
        ImageView qr = poster.findViewById(R.id.img_erweima);
        // The poster is ready once its template list holds 3 items and the QR image has a
        // drawable.
        assertTrue(waitFor(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 3
                && qr.getDrawable() != null));
        // Storage must report mounted before the long click that saves the poster.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        poster.findViewById(R.id.ll_back).performLongClick();
        // Three seconds of main-looper time are run so that delayed work posted by the save can
        // finish before the toast is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(waitFor(() -> "已保存至手机相册".equals(ShadowToast.getTextOfLatestToast())));
        // File.length() is 0 for a missing file, so a positive length proves the poster was
        // written at this path.
        File saved = new File(Environment.getExternalStorageDirectory(), "0sharejf.png");
        assertTrue(saved.length() > 0);
        // The share icon makes the poster anew and offers it on the share sheet.
        assertTrue(saved.delete());
        touch(poster.findViewById(R.id.img_share));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.view_share_weixin) != null));
        assertTrue(saved.length() > 0);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.view_share_weixin));
        // Tapping that channel here yields the toast saying its client is not installed.
        assertTrue(waitFor(() -> "没有安装微信客户端".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** See points balance, history and rules. */
    @Test
    public void showsPointsHistoryAndRules() throws Exception {
        signIn();
        IntegralInfoActivity info = start(IntegralInfoActivity.class, new Intent());
        // The balance page is judged loaded by a fixed line of its text before its two links are
        // followed.
        assertTrue(texts(info), waitFor(() -> texts(info).contains("未到账积分：30")));
        touch(info.findViewById(R.id.tex_mingxi));
        Activity records = follow(info);
        assertTrue(texts(records), waitFor(() -> texts(records).contains("购买课程抵扣")));
        // The rules link sits on the same info screen, so info, not the records screen, is tapped
        // and followed again.
        touch(info.findViewById(R.id.tex_right_title));
        Activity rules = follow(info);
        assertTrue(texts(rules), waitFor(() -> texts(rules).contains("每天最多可获得55积分") && texts(rules).contains("分享课程")));
    }

    /** See medals, from the medal row of the Mine tab. */
    @Test
    public void showsMedals() throws Exception {
        signIn();
        MainActivityReal main = start(MainActivityReal.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        // Tab index 4 is the fifth tab; isShown is true only when the medal row and all its
        // ancestors are visible, so the wait lasts until that tab's page is on screen.
        assertTrue(texts(main), waitFor(() -> main.findViewById(R.id.rl_xunz).isShown()));
        tap(main.findViewById(R.id.rl_xunz));
        Activity medals = follow(main);
        // The followed screen must be the medal list, which then loads text containing 500.
        assertTrue(medals instanceof MedalListActivity);
        assertTrue(texts(medals), waitFor(() -> texts(medals).contains("500")));
    }
}
