package com.bellatro.hd.study;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bellatro.hd.AppTest;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.DdBean;
import com.bellatro.hd.bean.InvitationCodeBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ui.activity.ChatActivity;
import com.bellatro.hd.ui.activity.CompilationsListActivity;
import com.bellatro.hd.ui.activity.HeJiDetailActivity;
import com.bellatro.hd.ui.activity.MainActivityReal;
import com.bellatro.hd.ui.activity.MobileHeJiDetailActivity;
import com.bellatro.hd.ui.activity.NewLessonesTwoDetailActivity;
import com.bellatro.hd.ui.activity.VipClassActivity;
import com.bellatro.hd.ui.activity.my.StudyCalendarActivity;
import com.bellatro.hd.ui.activity.my.StudyRecordActivity;
import com.bellatro.hd.ui.activity.my.WatchHistoryActivity;
import com.bellatro.hd.ui.fragment.ClassIntroduceFragment;
import com.bellatro.hd.ui.fragment.SeClassFragment;
import com.bellatro.hd.ui.fragment.mobileCompilationsFragment;
import com.bellatro.hd.ui.fragment.product.LessonProductFragment;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import server.ServerMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What a course's intro tab offers (promo videos, invitation code, gifting a lesson,
 * points for sharing, linked goods) and the study side of the app (study tab, watch history, study
 * achievements, member courses, compilations, customer-service chat).
 */
public class StudyTest extends AppTest {

    /** Play a course's promo short videos */
    @Test
    public void playsAPromoShortVideoOfTheCourse() {
        NewLessonesTwoDetailActivity detail = openCourse(new Intent().putExtra("lessonId", 1));
        ClassIntroduceFragment intro = fragment(detail, ClassIntroduceFragment.class);
        AdapterView<?> videos = intro.getView().findViewById(R.id.index_grades);
        assertTrue(waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getCount() == 1));

        touchRow(videos, 0);
        assertTrue(waitFor(() -> "https://api.app.example/files/sv1.mp4".equals(SpUtils.getString(detail, "localUrl"))));
    }

    /** Unlock a course with an invitation code */
    @Test
    public void unlocksTheCourseWithAnInvitationCode() {
        signIn();
        NewLessonesTwoDetailActivity detail = openCourse(new Intent().putExtra("lessonId", 1));
        touch(fragment(detail, ClassIntroduceFragment.class).getView().findViewById(R.id.img_yaoqm));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edxbind_yaoqm)).setText("YQ8K2M5P");
        touch(dialog.findViewById(R.id.tex_bind));

        assertTrue(waitFor(() -> !dialog.isShowing()));
        assertEquals("使用成功", ShadowToast.getTextOfLatestToast());
        assertTrue(has(ServerMain.rows("grants"), "userId", 3, "courseId", 1));
    }

    /** A code of another course is refused and the dialog stays for another try */
    @Test
    public void refusesTheCodeOfAnotherCourse() {
        signIn();
        NewLessonesTwoDetailActivity detail = openCourse(new Intent().putExtra("lessonId", 1));
        touch(fragment(detail, ClassIntroduceFragment.class).getView().findViewById(R.id.img_yaoqm));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edxbind_yaoqm)).setText("YQ3N7Q1R");
        touch(dialog.findViewById(R.id.tex_bind));

        assertTrue(waitFor(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(dialog.isShowing());
        assertTrue(ServerMain.rows("grants").isEmpty());
    }

    /** Gift a lesson to friends */
    @Test
    public void giftsALessonToAFriend() {
        View gift = giftButtonOfLessonTwo();
        assertEquals("赠好友看", ((TextView) gift).getText().toString());
        touch(gift);
        assertTrue(waitFor(() -> has(ServerMain.rows("periodShares"), "userId", 3, "periodId", 2)));
        assertTrue(waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("赠好友看")));
        // WeChat is not installed here, and the page says so.
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.view_share_weixin));
        assertTrue(waitFor(() -> "您还没有安装此应用".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A lesson may be gifted three times; the fourth time the app says the gifts are used up */
    @Test
    public void tellsWhenTheGiftsOfALessonAreUsedUp() {
        View gift = giftButtonOfLessonTwo();
        for (int i = 1; i <= 3; i++) {
            int gifts = i;
            touch(gift);
            assertTrue(waitFor(() -> ServerMain.rows("periodShares").size() == gifts));
        }

        touch(gift);
        assertTrue(waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分享失败")));
        assertEquals(3, ServerMain.rows("periodShares").size());
    }

    /** Earn points for sharing a lesson */
    @Test
    public void earnsPointsForSharingTheCourse() {
        signIn();
        NewLessonesTwoDetailActivity detail = openCourse(new Intent().putExtra("lessonId", 1));
        touch(detail.findViewById(R.id.img_share));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.index_grades) != null));
        AdapterView<?> targets = ShadowDialog.getLatestDialog().findViewById(R.id.index_grades);
        // A share tap within two seconds of the share button's tap is ignored.
        settle(2100);
        // The share sheet offers the poster first, then WeChat.
        touchRow(targets, 1);

        assertTrue(waitFor(() -> has(ServerMain.rows("integralRecords"), "userId", 3, "key", "share")));
        // 120 points before, 5 for a share.
        assertEquals(125L, ((Number) user(3).get("integralNum")).longValue());
        // WeChat is not installed here, and the page says so.
        assertTrue(waitFor(() -> "您还没有安装此应用".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Buy linked goods from a course */
    @Test
    public void opensTheShopOfAGoodLinkedToTheCourse() {
        signIn();
        NewLessonesTwoDetailActivity detail = openCourse(new Intent().putExtra("lessonId", 1));
        ViewPager pages = detail.findViewById(R.id.view_page);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        assertTrue(waitFor(() -> fragment(detail, LessonProductFragment.class) != null
                && texts(fragment(detail, LessonProductFragment.class).getView()).contains("Excel函数速查手册")));
        AdapterView<?> goods = fragment(detail, LessonProductFragment.class).getView().findViewById(R.id.grid);
        touchRow(goods, 1);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));

        Intent shop = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://shop.app.example/goods/2", shop.getDataString());
    }

    /** Study tab lists the courses the user holds */
    @Test
    public void studyTabListsTheBoughtCourses() throws Exception {
        signIn();
        redeem("YQ8K2M5P", 1);
        MainActivityReal main = start(MainActivityReal.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);

        assertTrue(texts(main), waitFor(() -> texts(main).contains("已购课程") && texts(main).contains("Excel高效办公")));

        // The free tab: the free courses the student has studied.
        ViewPager pages = (ViewPager) first(main.getWindow().getDecorView(),
                v -> v.getId() == R.id.viewPagers && ((ViewPager) v).getAdapter() instanceof FragmentStatePagerAdapter);
        pages.setCurrentItem(1, false);
        assertTrue(texts(main), waitFor(() -> texts(main).contains("PPT设计入门")));

        // The group-buy tab: a refresh that fails (no server) stops its spinner.
        ServerMain.stop();
        pages.setCurrentItem(2, false);
        View groups = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(2).getView();
        pull(groups.findViewById(R.id.re_zixunlist), 600);
        assertTrue(texts(groups), waitFor(() -> !texts(groups).contains("正在刷新...")));
    }

    /** Signed out, the study tab has nothing to list and sends the user to the home tab */
    @Test
    public void studyTabSignedOutLeadsToTheHomeTab() {
        MainActivityReal main = start(MainActivityReal.class, new Intent());
        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation_bar);
        tabs.selectTab(3);
        View toFind = main.findViewById(R.id.ll_tofind);
        assertTrue(waitFor(() -> toFind.getVisibility() == View.VISIBLE));

        touch(toFind);
        assertTrue(waitFor(() -> tabs.getCurrentSelectedPosition() == 0));
    }

    /** Watch history lists the courses opened, by kind */
    @Test
    public void watchHistoryListsTheOpenedCourse() throws Exception {
        signIn();
        openCourse(new Intent().putExtra("lessonId", 1));
        MainActivityReal main = mine();
        touchRow(main.findViewById(R.id.user_grid), 6);
        Activity history = follow(main);

        assertTrue(history instanceof WatchHistoryActivity);
        assertTrue(texts(history), waitFor(() -> texts(history).contains("Excel高效办公")));
    }

    /** Study achievements and calendar */
    @Test
    public void studyAchievementsSumUpTheTimeStudied() throws Exception {
        signIn();
        // What the player reports after an hour and a half of lesson 1: each second watched.
        StringBuilder seconds = new StringBuilder();
        for (int i = 0; i < 5400; i++) {
            seconds.append(i).append(',');
        }
        Map<String, Object> record = MapUtils.getDotMap(RuntimeEnvironment.getApplication());
        record.put("courseId", 1);
        record.put("periodId", 1);
        record.put("learnRate", 5400);
        record.put("realLearnRate", 5400);
        record.put("studyPoint", seconds.toString());
        record.put("lastStudyPoint", 5400);
        record.put("netType", 2);
        boolean[] done = {false};
        ApiLoginMethods.savePeriodStudyRecords(new MyObserver<DdBean>(RuntimeEnvironment.getApplication(), listener(done)), record);
        assertTrue(waitFor(() -> done[0]));

        MainActivityReal main = mine();
        touchRow(main.findViewById(R.id.user_grid), 7);
        Activity achievements = follow(main);
        assertTrue(achievements instanceof StudyRecordActivity);
        assertTrue(texts(achievements), waitFor(() -> texts(achievements).contains("Excel高效办公")));
        // The 1380 s the student had studied before and the 5400 s just reported, in hours.
        String shown = texts(achievements);
        assertTrue(shown, shown.contains("张同学") && shown.contains("1.9"));

        touch(achievements.findViewById(R.id.custom));
        assertTrue(follow(achievements) instanceof StudyCalendarActivity);
    }

    /** Member course area, adult and children's lists */
    @Test
    public void memberCourseAreaListsAdultAndChildrenCourses() throws Exception {
        VipClassActivity vip = start(VipClassActivity.class, new Intent());
        assertTrue(texts(vip), waitFor(() -> texts(vip).contains("职场沟通的艺术")
                && texts(vip).contains("成人课") && texts(vip).contains("少儿课")));

        touch(vip.findViewById(R.id.tex_xszk));
        assertTrue(texts(vip), waitFor(() -> texts(vip).contains("亲子绘本共读")));

        // A refresh that fails (no server) stops its spinner. The tab's smooth scroll moves only as
        // frames are drawn, so the pager jumps to the children's page.
        ServerMain.stop();
        ViewPager pager = vip.findViewById(R.id.view_pager);
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(1, false);
        View children = fragment(vip, SeClassFragment.class).getView();
        pull(children.findViewById(R.id.re_zixunlist), 600);
        assertTrue(texts(children), waitFor(() -> !texts(children).contains("正在刷新...")));
    }

    /** Browse course compilations and their contents */
    @Test
    public void compilationsListTheirCourses() throws Exception {
        signIn();
        CompilationsListActivity list = start(CompilationsListActivity.class, new Intent());
        assertTrue(texts(list), waitFor(() -> texts(list).contains("免费入门合集")));
        RecyclerView normal = (RecyclerView) list.findViewById(R.id.recycle);
        touch(normal.getChildAt(0));
        Activity detail = follow(list);
        assertTrue(detail instanceof HeJiDetailActivity);
        assertTrue(texts(detail), waitFor(() -> texts(detail).contains("PPT设计入门") && texts(detail).contains("古典音乐欣赏")));

        ((ViewPager) list.findViewById(R.id.view_page)).setCurrentItem(1, false);
        assertTrue(texts(list), waitFor(() -> texts(list).contains("少儿免费合集")));
        RecyclerView mobile = fragment(list, mobileCompilationsFragment.class).getView().findViewById(R.id.recycle);
        touch(mobile.getChildAt(0));
        Activity mobileDetail = follow(list);
        assertTrue(mobileDetail instanceof MobileHeJiDetailActivity);
        assertTrue(texts(mobileDetail), waitFor(() -> texts(mobileDetail).contains("英语启蒙儿歌") && texts(mobileDetail).contains("机器人搭建入门")));
    }

    /** Chat with customer service */
    @Test
    public void chatsWithCustomerService() throws Exception {
        signIn();
        MainActivityReal main = mine();
        touchRow(main.findViewById(R.id.user_gridtwo), 2);
        Activity chat = follow(main);
        assertTrue(chat instanceof ChatActivity);

        ((EditText) chat.findViewById(R.id.chat_input)).setText("课程怎么下载？");
        touch(chat.findViewById(R.id.chat_send));
        assertTrue(texts(chat), waitFor(() -> texts(chat).contains("课程怎么下载？")));
    }

    // ---- helpers ----

    /** Opens a course as OpenCourse does, and waits for its intro tab to show the course. */
    private static NewLessonesTwoDetailActivity openCourse(Intent intent) {
        NewLessonesTwoDetailActivity detail = start(NewLessonesTwoDetailActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), NewLessonesTwoDetailActivity.class));
        assertTrue(texts(detail), waitFor(() -> {
            ClassIntroduceFragment intro = fragment(detail, ClassIntroduceFragment.class);
            return intro != null && intro.getView() != null && texts(intro.getView()).contains("人学习");
        }));
        return detail;
    }

    /**
     * Signed in, holding course 1, on its lesson 2 (which may be gifted) opened from a list as
     * XgxUtils.JumpToXXJLesstion does: the intro tab's gift button once it shows.
     */
    private static View giftButtonOfLessonTwo() {
        signIn();
        redeem("YQ8K2M5P", 1);
        NewLessonesTwoDetailActivity detail = openCourse(new Intent().putExtra("lessonId", 1)
                .putExtra("xiaojieId", 2).putExtra("type", 1007));
        View gift = fragment(detail, ClassIntroduceFragment.class).getView().findViewById(R.id.img_yhyk);
        // The screen turns to the lesson asked for a second after it has built its tabs.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> gift.getVisibility() == View.VISIBLE));
        // The gift button is on the intro tab.
        touch(find(detail.getWindow().getDecorView(), "介绍"));
        return gift;
    }

    /** The main screen on its Mine tab, once that shows the signed-in user. */
    private static MainActivityReal mine() {
        MainActivityReal main = start(MainActivityReal.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        assertTrue(texts(main), waitFor(() -> texts(main).contains("张同学")));
        return main;
    }

    /** Redeems an invitation code through the app's own call, for tests that need a course held. */
    private static void redeem(String code, int courseId) {
        Map<String, Object> map = MapUtils.getDotMap(RuntimeEnvironment.getApplication());
        map.put("tokenType", "1");
        map.put("invitationCode", code);
        map.put("courseId", courseId);
        boolean[] done = {false};
        ApiLoginMethods.useInvitationCode(new MyObserver<InvitationCodeBean>(RuntimeEnvironment.getApplication(), listener(done)), map);
        assertTrue(waitFor(() -> done[0]));
    }

    private static <T> ObserverOnNextListener<T> listener(boolean[] done) {
        return new ObserverOnNextListener<T>() {
            @Override
            public void onNext(T t) {
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        };
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static Map<String, Object> user(long id) {
        for (Map<String, Object> u : ServerMain.rows("users")) {
            if (((Number) u.get("id")).longValue() == id) {
                return u;
            }
        }
        throw new AssertionError("no user " + id);
    }

    /** Whether a row holds both values (numbers compared as whole numbers). */
    private static boolean has(List<Map<String, Object>> rows, String k1, Object v1, String k2, Object v2) {
        for (Map<String, Object> r : rows) {
            if (same(r.get(k1), v1) && same(r.get(k2), v2)) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return String.valueOf(a).equals(String.valueOf(b));
    }
}
