package com.bellatro.hd.more;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.HaiBaoActivity;
import com.bellatro.hd.ui.activity.KaiTuanSuccessActivity;
import com.bellatro.hd.ui.activity.NewLessonesTwoDetailActivity;
import com.bellatro.hd.ui.activity.ShareActivity;
import com.bellatro.hd.ui.activity.ShareAppActivity;
import com.bellatro.hd.ui.activity.ShouYIActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertTrue;

/**
 * Sharing a course, posters, invitations and earnings. Nothing can be shared here: the
 * share stand-in answers that WeChat is not installed, and the tests check that the user is told.
 */
public class SharingTest extends MoreTest {

    private static final String NOT_INSTALLED = "没有安装微信客户端";

    @Before
    public void storage() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Lets the screens' delayed poster snapshots (3 s, or 2 s and 2 s) run. */
    private static void snapshot() {
        for (int i = 0; i < 5; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        settle(200);
    }

    private static boolean told(String text) {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Share a course as a poster with a chosen background, or as a link; WeChat is not installed. */
    @Test
    public void sharesACoursePoster() {
        signIn();
        ShareActivity share = start(ShareActivity.class, new Intent()
                .putExtra("surfacePlot", "https://api.app.example/files/course1.png").putExtra("id", 1));
        RecyclerView templates = share.findViewById(R.id.recy_back);
        assertTrue(waitFor(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 3));
        touch(share.findViewById(R.id.img_share));
        snapshot();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "1share.png").length() > 0);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.view_share_weixin));
        assertTrue(told(NOT_INSTALLED));
        // The course's link, from the commission sheet of its intro tab: the page tells the answer.
        NewLessonesTwoDetailActivity detail = start(NewLessonesTwoDetailActivity.class, new Intent().putExtra("lessonId", 1));
        assertTrue(waitFor(() -> detail.findViewById(R.id.img_yongjin) != null && detail.findViewById(R.id.img_yongjin).isShown()));
        touch(detail.findViewById(R.id.img_yongjin));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.view_share_weixin));
        assertTrue(told("您还没有安装此应用"));
    }

    /** Make a commission poster for a course; WeChat is not installed. */
    @Test
    public void makesACommissionPoster() {
        signIn();
        HaiBaoActivity poster = start(HaiBaoActivity.class, new Intent().putExtra("lessonId", 1));
        View qr = poster.findViewById(R.id.img_erweima);
        assertTrue(waitFor(() -> ((ViewGroup.MarginLayoutParams) qr.getLayoutParams()).topMargin > 0));
        snapshot();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "xgxhaibao.png").length() > 0);
        touch(poster.findViewById(R.id.tex_weichat_login));
        assertTrue(told(NOT_INSTALLED));
    }

    /** Invite friends with the app's poster; see the invitation records. */
    @Test
    public void invitesFriendsAndShowsTheRecords() throws Exception {
        signIn();
        ShareAppActivity invite = start(ShareAppActivity.class, new Intent());
        assertTrue(texts(invite), waitFor(() -> texts(invite).contains("您已成功邀请2位好友")));
        touch(invite.findViewById(R.id.tex_gotoyq));
        snapshot();
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.view_share_weixin));
        assertTrue(told(NOT_INSTALLED));
        touch(invite.findViewById(R.id.tex_yqnum));
        Activity records = follow(invite);
        assertTrue(texts(records), waitFor(() -> texts(records).contains("139****0001")));
    }

    /**
     * See earnings; a balance under 50 cannot be withdrawn, nor can a withdrawal without an
     * amount; see the withdrawal history.
     */
    @Test
    public void showsEarningsAndWithdrawals() throws Exception {
        signIn();
        ShouYIActivity earnings = start(ShouYIActivity.class, new Intent());
        assertTrue(texts(earnings), waitFor(() -> texts(earnings).contains("累计收益¥22.8元")
                && texts(earnings).contains("手机摄影30讲")));
        touch(earnings.findViewById(R.id.tex_right_title));
        Activity withdraw = follow(earnings);
        assertTrue(texts(withdraw), waitFor(() -> texts(withdraw).contains("zhang@example.com")));
        tap(withdraw.findViewById(R.id.ll_my_shengq));
        assertTrue(told("您的收益小于最小提现要求~"));
        tap(withdraw.findViewById(R.id.tex_tijiao));
        assertTrue(told("请选择提现金额"));
        touch(withdraw.findViewById(R.id.tex_right_title));
        Activity history = follow(withdraw);
        assertTrue(texts(history), until(() -> texts(history).contains("zhang@example.com")
                && texts(history).contains("审核中")));
    }

    /** Invite friends to a group buy just opened; WeChat is not installed. */
    @Test
    public void invitesFriendsToAGroupBuy() {
        signIn();
        KaiTuanSuccessActivity group = start(KaiTuanSuccessActivity.class, new Intent()
                .putExtra("courseTitle", "Excel高效办公").putExtra("assemblePrice", 9.9)
                .putExtra("courseSurfacePlot", "https://api.app.example/files/course1.png")
                .putExtra("assemblePeople", 2).putExtra("assembleContiTime", 24)
                .putExtra("joinAssembleRecordId", 1).putExtra("assembleRecordId", 1));
        assertTrue(texts(group), waitFor(() -> texts(group).contains("Excel高效办公")));
        touch(group.findViewById(R.id.tex_kaituan));
        GridView channels = ShadowDialog.getLatestDialog().findViewById(R.id.index_grades);
        touchRow(channels, 0);
        assertTrue(told(NOT_INSTALLED));
    }
}
