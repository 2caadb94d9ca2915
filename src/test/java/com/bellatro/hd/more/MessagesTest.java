/*
 * Checks the message screens and push handling by handing the app's receivers and push service the
 * payloads JPush and igexin would deliver, then following the screen each one starts. waitForStart
 * polls the application until some activity start is recorded. The last test changes the shadow
 * connectivity state and broadcasts the change to the audio player screen.
 */
package com.bellatro.hd.more;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.FrequencyActivity;
import com.bellatro.hd.ui.activity.MainActivityReal;
import com.bellatro.hd.ui.activity.MessageActivity;
import com.bellatro.hd.ui.activity.PushReceiveActivity;
import com.bellatro.hd.ui.activity.study.CommendDetailActivity;
import com.bellatro.hd.ui.service.DemoIntentService;
import com.bellatro.hd.utils.SpUtils;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The message centre, the unread badge, JPush and igexin messages handed to the app's
 * receiver and service, and the loss of the network.
 */
public class MessagesTest extends MoreTest {

    /** The message centre shows each category's latest time; a category lists its messages. */
    @Test
    public void showsTheMessageCentreAndACategory() throws Exception {
        signIn();
        MessageActivity centre = start(MessageActivity.class, new Intent());
        // The centre counts as loaded once a category's latest time from the server shows.
        assertTrue(texts(centre), waitFor(() -> texts(centre).contains("2024-06-04 09:00:00")));
        touch(centre.findViewById(R.id.ll_laba));
        Activity horn = follow(centre);
        assertTrue(texts(horn), waitFor(() -> texts(horn).contains("小喇叭")
                && texts(horn).contains("签到领积分活动开始啦") && texts(horn).contains("欢迎使用，新人礼包等你领取")));
    }

    /** The mine tab shows the unread badge while messages are unread. */
    @Test
    public void showsTheUnreadBadge() {
        signIn();
        MainActivityReal main = start(MainActivityReal.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        ImageView msg = main.getSupportFragmentManager().findFragmentByTag("tab4").getView().findViewById(R.id.title_msg);
        // The badge counts as shown when the icon's drawable was created from the unread resource,
        // as recorded by its shadow. A null drawable keeps the wait going.
        assertTrue(waitFor(() -> msg.getDrawable() != null
                && Shadows.shadowOf(msg.getDrawable()).getCreatedFromResId() == R.mipmap.min_title_msg));
    }

    /** A tapped JPush notification about a post opens that post. */
    @Test
    public void opensThePostOfAJPushNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Category and package limit the broadcast to this app's receivers. Here xgxParam is
        // itself a JSON string, so its inner quotes are escaped twice, unlike the igexin payload
        // where it is an object. targetType 5 with targetId 1 must lead to the post detail screen.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"xgxParam\":\"{\\\"targetType\\\":5,\\\"targetId\\\":\\\"1\\\"}\"}")
                .putExtra("cn.jpush.android.MSG_ID", "m1"));
        Intent next = waitForStart(app);
        assertEquals(CommendDetailActivity.class.getName(), next.getComponent().getClassName());
        // The intent is started as it was sent, so the post id it carries decides the post shown.
        Activity post = start(CommendDetailActivity.class, next);
        assertTrue(texts(post), waitFor(() -> texts(post).contains("欢迎来到学习圈")));
    }

    /**
     * The app's start registers with igexin, whose client id reaches the app's service; a
     * tapped notification opens the target its pass-through message carried.
     */
    @Test
    public void opensTheTargetOfAnIgexinMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The first service started since the application was created must be the push service
        // that gets the client id. Its intent is reused to build and start that service.
        Intent clientId = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull("the app's start registered no igexin client", clientId);
        assertEquals(DemoIntentService.class.getName(), clientId.getComponent().getClassName());
        // startCommand passes no flags and start id 1, so the service is in the started state
        // before its callbacks are invoked directly.
        DemoIntentService service = Robolectric.buildService(DemoIntentService.class, clientId).create()
                .startCommand(0, 1).get();
        service.onReceiveMessageData(app, new GTTransmitMessage("app", "t1", "m1", app.getPackageName(), "cid",
                "{\"xgxParam\":{\"targetType\":\"5\",\"targetId\":\"1\"}}".getBytes(StandardCharsets.UTF_8)));
        // The click carries an empty message, so the target must come from the pass-through data
        // received just before. This call therefore has to follow onReceiveMessageData.
        service.onNotificationMessageClicked(app, new GTNotificationMessage());
        Intent next = Shadows.shadowOf(service).getNextStartedActivity();
        assertEquals(PushReceiveActivity.class.getName(), next.getComponent().getClassName());
        Activity post = follow(start(PushReceiveActivity.class, next));
        assertTrue(post instanceof CommendDetailActivity);
        assertTrue(texts(post), waitFor(() -> texts(post).contains("欢迎来到学习圈")));
    }

    /** Losing the network warns on the audio player screen (started by a media-button long press). */
    @Test
    public void warnsWhenTheNetworkIsLost() {
        signIn();
        // The course whose audio plays, as the course page saves it when it starts the player.
        SpUtils.saveInt(RuntimeEnvironment.getApplication(), "voiceLessonId", 12);
        Activity screen = start(FrequencyActivity.class, new Intent()
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        assertTrue(texts(screen), waitFor(() -> texts(screen).contains("儿童英语绘本精读")));
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow's active network becomes a disconnected Wi-Fi one before the broadcast, so
        // anything reading the connectivity state on receipt finds it down.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Intent lost = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        app.sendBroadcast(lost);
        assertTrue(texts(screen), waitFor(() -> texts(screen).contains("网络未连接，前往设置")));
        assertEquals("网络连接已断开", ShadowToast.getTextOfLatestToast());
    }

    private static Intent waitForStart(Application app) {
        // The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent it returns, so a later call would not return it again.
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }
}
