package com.bellatro.hd.course;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bellatro.hd.AppTest;
import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.FreeClassActivity;
import com.bellatro.hd.ui.activity.MyCollectActivity;
import com.bellatro.hd.ui.activity.NewLessonesTwoDetailActivity;
import com.bellatro.hd.ui.activity.NewPromptthreeActivity;
import com.bellatro.hd.ui.activity.YpxjActivity;
import com.bellatro.hd.ui.receiver.MediaButtonIntentReceiver;
import com.bellatro.hd.ui.service.PlayVoiceService;
import com.bellatro.hd.ui.service.XiaoJieService;
import com.bellatro.hd.ui.view.AliyunVodPlayerView;
import com.bellatro.hd.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ServerMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The course page (NewLessonesTwoDetailActivity, opened as XgxUtils.JumpToLesstion does),
 * its tabs, the video and audio players behind it, and what its bars do, against the stand-in server.
 */
// A tall screen, so that the catalogue tab lays out all the lessons of a course.
@Config(qualifiers = "h1600dp")
public class CourseTest extends AppTest {

    private static final String FILES = "https://api.app.example/files/";

    /** The course page's controller, to take it through pause as Android does. */
    private ActivityController<NewLessonesTwoDetailActivity> page;
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    @Before
    public void freshProcess() {
        // A new process holds no audio state (the service keeps it in static fields).
        PlayVoiceService.playState = 0;
        PlayVoiceService.voicePostion = 0;
        PlayVoiceService.arrayListId.clear();
        XiaoJieService.xiaoJiePotion = 0;
        XiaoJieService.arrayListxj.clear();
        XiaoJieService.arrayListxjId.clear();
        XiaoJieService.arrayListxjTtle.clear();
        // The user has allowed storage, which XgxUtils.JumpToLesstion and the free list ask for.
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The process ends: the audio stops (its timers with it) and the screen and services go. */
    @After
    public void endProcess() {
        if (PlayVoiceService.playState == 1001) {
            EventBus.getDefault().post("closeVoice");
        }
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
        if (page != null) {
            page.pause().stop().destroy();
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the course page as XgxUtils.JumpToLesstion does, and waits for the course's title. */
    private NewLessonesTwoDetailActivity open(int lessonId, String title) {
        while (Shadows.shadowOf(app()).getNextStartedActivity() != null) {
            // Screens started before (the main screen after signing in) are not this page's.
        }
        Intent intent = new Intent(app(), NewLessonesTwoDetailActivity.class).putExtra("lessonId", lessonId);
        page = Robolectric.buildActivity(NewLessonesTwoDetailActivity.class, intent).setup();
        NewLessonesTwoDetailActivity detail = page.get();
        assertTrue(texts(detail), waitFor(() -> texts(detail).contains(title)));
        settle(1200);
        return detail;
    }

    /** Taps the first of the views that is shown. */
    private static void touch(Activity activity, int... ids) {
        for (int id : ids) {
            View view = activity.findViewById(id);
            if (view != null && view.isShown()) {
                touch(view);
                settle(300);
                return;
            }
        }
        throw new AssertionError("none of the views is shown:\n" + texts(activity));
    }

    /** Taps the shown text with a finger (what holds it and is clickable takes the tap). */
    private static void clickText(View root, String text) {
        assertTrue(text + " not shown:\n" + texts(root), waitFor(() -> findContaining(root, text) != null));
        touch(findContaining(root, text));
        settle(300);
    }

    private static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    private static TextView findContaining(View view, String text) {
        return (TextView) first(view, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    /** Runs the services the app has started since the last call, as Android would. */
    private List<Service> runStartedServices() throws Exception {
        List<Service> started = new ArrayList<>();
        Intent intent;
        while ((intent = Shadows.shadowOf(app()).getNextStartedService()) != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            ServiceController<? extends Service> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
            services.add(service);
            started.add(service.get());
        }
        return started;
    }

    /** The number of rows of a server table whose column holds the value. */
    private static long count(String table, String column, Object value) {
        return ServerMain.rows(table).stream().filter(r -> r.get(column) instanceof Number && value instanceof Number
                ? ((Number) r.get(column)).doubleValue() == ((Number) value).doubleValue() : value.equals(r.get(column))).count();
    }

    /** Opens the free audio course and starts it with the play button; returns the player service. */
    private PlayVoiceService playAudioCourse() throws Exception {
        signIn();
        NewLessonesTwoDetailActivity detail = open(12, "儿童英语绘本精读");
        runStartedServices();
        touch(detail, R.id.imgplay);
        assertTrue(waitFor(() -> Shadows.shadowOf(app()).peekNextStartedService() != null));
        settle(500);
        PlayVoiceService player = null;
        for (Service service : runStartedServices()) {
            if (service instanceof PlayVoiceService) {
                player = (PlayVoiceService) service;
            }
        }
        assertNotNull("the play button started no player", player);
        assertTrue(waitFor(() -> PlayVoiceService.playState == 1001));
        return player;
    }

    /** Open a course and see its tabs (intro, catalogue, circle, comments, related, goods). */
    @Test
    public void opensACourseWithItsTabs() {
        NewLessonesTwoDetailActivity detail = open(1, "Excel高效办公");
        // Signing in with the page underneath reloads it ("loginSucess"), and its tabs' views anew.
        signIn();
        settle(1200);
        String shown = texts(detail);
        for (String tab : new String[]{"介绍", "目录", "圈子", "评论", "推荐", "好物"}) {
            assertTrue(tab + "\n" + shown, shown.contains(tab));
        }
        assertTrue(shown, shown.contains("王明"));
        // The pager keeps one page either side: coming back from 推荐 builds the comments' view again.
        for (String tab : new String[]{"推荐", "介绍", "评论", "目录"}) {
            clickText(detail, tab);
        }
        assertTrue(texts(detail), waitFor(() -> texts(detail).contains("第3讲 实战")));
    }

    /** Play a video lesson from the catalogue where it was left, and report the progress when leaving. */
    @Test
    public void playsAVideoLessonAndReportsProgress() {
        signIn();
        NewLessonesTwoDetailActivity detail = open(2, "PPT设计入门");
        clickText(detail, "目录");
        clickText(detail, "第2讲 进阶");
        assertTrue(waitFor(() -> (FILES + "c2p2.mp4").equals(SpUtils.getString(detail, "localUrl"))));
        // The lesson resumes where the student left it (300 s).
        AliyunVodPlayerView player = detail.findViewById(R.id.player);
        assertTrue(waitFor(() -> player.getCurrentPosition() >= 300_000));
        long reports = count("studyRecords", "periodId", 5);
        page.pause();
        assertTrue(waitFor(() -> count("studyRecords", "periodId", 5) == reports + 1));
    }

    /** A lesson of a course not bought (and not a trial) offers the purchase instead of playing. */
    @Test
    public void aLessonOfACourseNotBoughtOffersThePurchase() {
        signIn();
        NewLessonesTwoDetailActivity detail = open(1, "Excel高效办公");
        clickText(detail, "目录");
        clickText(detail, "第2讲 进阶");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settle(500);
        assertFalse((FILES + "c1p2.mp4").equals(SpUtils.getString(detail, "localUrl")));
    }

    /**
     * Play an audio course in the background (it plays on while the page is left), go to the
     * next lesson and back (each time the progress of the lesson left is reported) and pause.
     */
    @Test
    public void playsAnAudioCourseInTheBackground() throws Exception {
        PlayVoiceService player = playAudioCourse();
        assertTrue(waitFor(() -> PlayVoiceService.arrayListId.size() == 3));
        assertNotNull(Shadows.shadowOf(player).getLastForegroundNotification());
        page.pause();
        settle(1100);
        assertEquals(1001, PlayVoiceService.playState);
        page.resume();
        long reports = count("studyRecords", "periodId", 34);
        touch((Activity) page.get(), R.id.img_right);
        assertTrue(waitFor(() -> count("studyRecords", "periodId", 34) > reports));
        assertTrue(waitFor(() -> PlayVoiceService.voicePostion == 1 && PlayVoiceService.playState == 1001));
        settle(1100);
        // Back to the first lesson: the progress reported is the second's, the one heard.
        long heard = count("studyRecords", "periodId", 35);
        touch((Activity) page.get(), R.id.img_left);
        assertTrue(waitFor(() -> count("studyRecords", "periodId", 35) > heard));
        assertTrue(waitFor(() -> PlayVoiceService.voicePostion == 0 && PlayVoiceService.playState == 1001));
        settle(1100);
        touch((Activity) page.get(), R.id.imgpause);
        assertTrue(waitFor(() -> PlayVoiceService.playState == 1002));
    }

    /** A headset press pauses the audio, the next plays it again; a double press or the next key goes on. */
    @Test
    public void headsetButtonControlsTheAudio() throws Exception {
        playAudioCourse();
        assertTrue(waitFor(() -> PlayVoiceService.arrayListId.size() == 3));
        pressHeadset(KeyEvent.KEYCODE_HEADSETHOOK, 10_000);
        assertTrue(waitFor(() -> PlayVoiceService.playState == 1002));
        pressHeadset(KeyEvent.KEYCODE_HEADSETHOOK, 20_000);
        assertTrue(waitFor(() -> PlayVoiceService.playState == 1001));
        pressHeadset(KeyEvent.KEYCODE_HEADSETHOOK, 30_000, 30_300);
        assertTrue(waitFor(() -> PlayVoiceService.voicePostion == 1 && PlayVoiceService.playState == 1001));
        // A headset's own next key goes on to the next lesson too.
        pressHeadset(KeyEvent.KEYCODE_MEDIA_NEXT, 40_000);
        assertTrue(waitFor(() -> PlayVoiceService.voicePostion == 2 && PlayVoiceService.playState == 1001));
    }

    /** Presses a headset key at the given event times, then lets the double-press time pass. */
    private static void pressHeadset(int keyCode, long... eventTimes) {
        for (long eventTime : eventTimes) {
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                KeyEvent key = new KeyEvent(eventTime, eventTime, action, keyCode, 0);
                Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, key);
                new MediaButtonIntentReceiver().onReceive(app(), intent);
            }
        }
        // A press acts once the double-press time (800 ms) has passed.
        pass(1000);
    }

    /** Read the text page of the audio lesson that plays. */
    @Test
    public void readsTheTextOfTheAudioLesson() throws Exception {
        playAudioCourse();
        assertTrue(waitFor(() -> XiaoJieService.arrayListxj.size() == 3));
        settle(1100);
        touch((Activity) page.get(), R.id.img_wengao);
        Activity text = follow(page.get());
        assertTrue(text.getClass() + " " + text.getIntent(), text instanceof YpxjActivity);
        assertTrue(texts(text), texts(text).contains("第1讲 入门"));
        String html = Shadows.shadowOf((android.webkit.WebView) text.findViewById(R.id.tex_xiaojie)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("本讲内容：儿童英语绘本精读第1部分。"));
    }

    /** Listen to the free trial lessons of an audio course not bought. */
    @Test
    public void listensToAFreeTrial() throws Exception {
        signIn();
        NewLessonesTwoDetailActivity detail = open(9, "时间管理21天");
        touch(detail, R.id.tex_free);
        Activity free = follow(detail);
        assertTrue(free instanceof FreeClassActivity);
        assertFalse(texts(free), texts(free).contains("第2讲 进阶"));
        clickText(free, "第1讲 入门");
        Activity lesson = follow(free);
        assertEquals(25, lesson.getIntent().getIntExtra("xiaojieId", 0));
        pass(1500);
        List<Intent> started = new ArrayList<>();
        assertTrue(started.toString(), waitFor(() -> {
            for (Intent next; (next = Shadows.shadowOf(app()).getNextStartedService()) != null; ) {
                started.add(next);
            }
            return started.stream().anyMatch(i -> (FILES + "c9p1.mp3").equals(i.getStringExtra("url")));
        }));
    }

    /** Like a course. */
    @Test
    public void likesACourse() {
        signIn();
        NewLessonesTwoDetailActivity detail = open(2, "PPT设计入门");
        touch(detail, R.id.img_zan);
        assertTrue(waitFor(() -> count("courseLikes", "courseId", 2) == 1));
        assertTrue(waitFor(() -> detail.findViewById(R.id.img_zanned).isShown()));
        assertEquals("13", ((TextView) detail.findViewById(R.id.tex_zanumer)).getText().toString());
    }

    /** Signed out, like and collect open the login prompt and store nothing. */
    @Test
    public void signedOutLikeAndCollectAskToSignIn() {
        NewLessonesTwoDetailActivity detail = open(2, "PPT设计入门");
        touch(detail, R.id.img_zan);
        assertEquals(NewPromptthreeActivity.class.getName(), Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        touch(detail, R.id.collectIv, R.id.collectIv1, R.id.collectIv2, R.id.collectIv3);
        assertEquals(NewPromptthreeActivity.class.getName(), Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        settle(1000);
        assertEquals(0, ServerMain.rows("courseLikes").size());
        assertEquals(0, ServerMain.rows("collections").size());
    }

    /** Collect a course, find it in my collection, then uncollect it. */
    @Test
    public void collectsAndUncollectsACourse() {
        signIn();
        NewLessonesTwoDetailActivity detail = open(1, "Excel高效办公");
        touch(detail, R.id.collectIv, R.id.collectIv1, R.id.collectIv2, R.id.collectIv3);
        assertTrue(waitFor(() -> count("collections", "courseId", 1) == 1));
        MyCollectActivity mine = start(MyCollectActivity.class, new Intent());
        assertTrue(texts(mine), waitFor(() -> texts(mine).contains("Excel高效办公")));
        touch(detail, R.id.collectIv, R.id.collectIv1, R.id.collectIv2, R.id.collectIv3);
        assertTrue(waitFor(() -> count("collections", "courseId", 1) == 0));
    }

    /** Post a comment on a course and see it in the comments. */
    @Test
    public void postsACourseComment() {
        signIn();
        NewLessonesTwoDetailActivity detail = open(1, "Excel高效办公");
        touch(detail, R.id.ll_pinglun, R.id.ll_pinlun, R.id.ll_pinlun1, R.id.ll_pinlun2);
        ((EditText) detail.findViewById(R.id.chat_input_et)).setText("讲得很清楚");
        touch(detail, R.id.add_menu_btn);
        assertTrue(waitFor(() -> count("courseComments", "content", "讲得很清楚") == 1));
        assertTrue(texts(detail), waitFor(() -> texts(detail).contains("讲得很清楚")));
        // A published comment shows its menu, which deletes one's own comment.
        View menu = inRow(findContaining(detail.getWindow().getDecorView(), "讲得很清楚"), R.id.img_more);
        assertTrue(menu.isShown());
        touch(menu);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.delete));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.tex_ok));
        assertTrue(waitFor(() -> count("courseComments", "content", "讲得很清楚") == 0));
    }

    /** A comment with a banned word is not sent. */
    @Test
    public void aCommentWithABannedWordIsNotSent() {
        signIn();
        NewLessonesTwoDetailActivity detail = open(1, "Excel高效办公");
        touch(detail, R.id.ll_pinglun, R.id.ll_pinlun, R.id.ll_pinlun1, R.id.ll_pinlun2);
        ((EditText) detail.findViewById(R.id.chat_input_et)).setText("一起来赌博");
        touch(detail, R.id.add_menu_btn);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("赌博")));
        assertEquals(0, count("courseComments", "content", "一起来赌博"));
    }

    /** The comments past the first ten come in when the list is pulled up at its end. */
    @Test
    public void loadsTheNextPageOfComments() throws Exception {
        signIn();
        NewLessonesTwoDetailActivity first = open(1, "Excel高效办公");
        for (int i = 1; i <= 9; i++) {
            String text = "第" + i + "条评论";
            touch(first, R.id.ll_pinglun, R.id.ll_pinlun, R.id.ll_pinlun1, R.id.ll_pinlun2);
            ((EditText) first.findViewById(R.id.chat_input_et)).setText(text);
            touch(first, R.id.add_menu_btn);
            assertTrue(waitFor(() -> count("courseComments", "content", text) == 1));
            // A second send within a second is taken for a double tap.
            settle(1000);
        }
        page.pause().stop().destroy();
        NewLessonesTwoDetailActivity detail = open(1, "Excel高效办公");
        clickText(detail, "评论");
        View newest = detail.findViewById(R.id.newst_pl);
        assertTrue(waitFor(() -> newest.isShown() && ((ViewGroup) newest).getChildCount() == 10));
        View scroll = (View) newest.getParent().getParent().getParent();
        for (int pulls = 0; scroll.canScrollVertically(1) && pulls < 10; pulls++) {
            pull(scroll, -400);
        }
        pull(scroll, -400);
        assertTrue(texts(newest), waitFor(() -> ((ViewGroup) newest).getChildCount() == 11));
    }

    /** See the related courses and open one. */
    @Test
    public void opensARelatedCourse() throws Exception {
        signIn();
        NewLessonesTwoDetailActivity detail = open(1, "Excel高效办公");
        clickText(detail, "推荐");
        clickText(detail, "PPT设计入门");
        Activity related = follow(detail);
        assertEquals(2, related.getIntent().getIntExtra("lessonId", 0));
        assertTrue(texts(related), waitFor(() -> texts(related).contains("PPT设计入门")));
    }

    /** Join the course circle: copy its contact, then open the messenger (not installed here). */
    @Test
    public void joinsTheCourseCircle() {
        signIn();
        NewLessonesTwoDetailActivity detail = open(1, "Excel高效办公");
        clickText(detail, "圈子");
        assertTrue(waitFor(() -> detail.findViewById(R.id.add) != null && detail.findViewById(R.id.add).isShown()));
        touch(detail.findViewById(R.id.add));
        settle(300);
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("study_1", clip.getText().toString());
        // The messenger is not installed here: opening it fails and the page says so.
        Shadows.shadowOf(app()).checkActivities(true);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.open_wechat));
        settle(300);
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
    }
}
