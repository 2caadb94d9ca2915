/*
 * Started service that loads the sections of one course and shares them through static lists.
 * onStartCommand reads the buy, free and VIP flags from SpUtils and requests either the full video
 * list or the trial period list. A successful response refills three parallel static lists (ids,
 * titles, introductions) and sets xiaoJiePotion to the index of the current voiceId. It then posts
 * "titleCompltion" on EventBus so that listeners know the lists are ready. The service stays
 * subscribed to EventBus between onCreate and onDestroy, so a "buy" event for the current course
 * reloads the full list after payment.
 */
package com.bellatro.hd.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.bellatro.hd.bean.TrySeePeriodBean;
import com.bellatro.hd.bean.VideoListBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class XiaoJieService extends Service {
    /**
     * Index in arrayListxjId of the id equal to voiceId; if no id matches it is left unchanged and
     * may still hold a value from an earlier list.
     */
    public static   int xiaoJiePotion;
    /**
     * The three lists are parallel: index i in each refers to the same section. They are static,
     * so every user of this class sees the last loaded course.
     */
    public static ArrayList<Integer> arrayListxjId = new ArrayList<>();
    public static ArrayList<String> arrayListxjTtle = new ArrayList<>();
    public static ArrayList<String> arrayListxj = new ArrayList<>();
    /**
     * Course id from the latest start intent; getEventBus compares purchase events against it.
     */
    private int voiceLessonId;
    private int voiceId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here and unregistering in onDestroy limits event delivery to the lifetime of
        // the running service.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service works only through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int isFree = SpUtils.getInt(this, "isFree");
        int isBuy = SpUtils.getInt(this, "isBuy");
        boolean noVip = SpUtils.getBoolean(this, "noVip");
        // Both ids default to -1 when the extra is missing.
        voiceLessonId = intent.getIntExtra("voiceLessonId", -1);
        voiceId = intent.getIntExtra("voiceId", -1);
        int flag = intent.getIntExtra("flag",-1);
        // The trial list is used only when the course is neither bought nor free and noVip is
        // true. For example, isBuy=0, isFree=0 and noVip=true calls getFreeList, while isBuy=1
        // calls getAllList.
        if ((1 == isBuy || 1 == isFree) || !noVip) {
            getAllList(voiceLessonId);
        } else {
            getFreeList(voiceLessonId);
        }
        // START_NOT_STICKY: if the process is killed, the service is not restarted with a null
        // intent.
        return START_NOT_STICKY;
    }

    private void getAllList(int voiceLesson) {
        // The common request parameters come from MapUtils, and courseId is always added here,
        // even when it is -1.
        Map<String, Object> map = MapUtils.getDotMap(this);
        map.put("courseId", voiceLesson);
        ObserverOnNextListener<VideoListBean> listener = new ObserverOnNextListener<VideoListBean>() {
            private String voiceTitle;

            @Override
            public void onNext(VideoListBean videoListBean) {
                int status = videoListBean.getStatus();
                String message = videoListBean.getMessage();
                // A non-200 status or an error leaves the lists untouched and posts no event.
                if (200 == status) {
                    List<VideoListBean.ContentBean> content = videoListBean.getContent();
                    // Clearing first stops sections of a previously loaded course from staying
                    // mixed into the new list.
                    arrayListxjId.clear();
                    arrayListxjTtle.clear();
                    arrayListxj.clear();
                    for (int i = 0; i < content.size(); i++) {
                        int id = content.get(i).getId();
                        arrayListxjId.add(id);
                    }
                    for (int i = 0; i < content.size(); i++) {
                        String title = content.get(i).getTitle();
                        arrayListxjTtle.add(title);
                    }
                    for (int i = 0; i < content.size(); i++) {
                        String introduce = content.get(i).getIntroduce();
                        arrayListxj.add(introduce);
                    }
                    // The loop does not break, so the last match wins. For example, ids [5, 7, 9]
                    // with voiceId 7 give xiaoJiePotion 1.
                    for (int i = 0; i < arrayListxjId.size(); i++) {//查找当前小节的位置
                        Integer id = arrayListxjId.get(i);
                        if (voiceId == id) {
                            xiaoJiePotion = i;
                        }
                    }
                    // Subscribers read the static lists and xiaoJiePotion after this string event
                    // arrives.
                    EventBus.getDefault().post("titleCompltion");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.getVideoList(new MyObserver<>(this, listener), map);
    }


    private void getFreeList(final int voiceLesson) {
        Map<String, Object> map = MapUtils.getDotMap(this);
        // Unlike getAllList, courseId is left out of the request when no course id was passed.
        if(-1 != voiceLesson){
            map.put("courseId", voiceLesson);
        }
        ObserverOnNextListener<TrySeePeriodBean> listener = new ObserverOnNextListener<TrySeePeriodBean>() {
            private String voiceTitle;
            @Override
            public void onNext(TrySeePeriodBean trySeePeriodBean) {
                int status = trySeePeriodBean.getStatus();
                String message = trySeePeriodBean.getMessage();
                if (200 == status) {
                    // Sections come from content.periodsList instead of the top-level content
                    // list, and they fill the same static lists.
                    List<TrySeePeriodBean.ContentBean.PeriodsListBean> periodsList = trySeePeriodBean.getContent().getPeriodsList();
                    arrayListxjId.clear();
                    arrayListxjTtle.clear();
                    arrayListxj.clear();
                    for (int i = 0; i < periodsList.size(); i++) {
                        int id = periodsList.get(i).getId();
                        arrayListxjId.add(id);
                    }
                    for (int i = 0; i < periodsList.size(); i++) {
                        String title = periodsList.get(i).getTitle();
                        arrayListxjTtle.add(title);
                    }
                    for (int i = 0; i < periodsList.size(); i++) {
                        String introduce = periodsList.get(i).getIntroduce();
                        arrayListxj.add(introduce);
                    }
                    for (int i = 0; i < arrayListxjId.size(); i++) {//查找当前小节的位置
                        Integer id = arrayListxjId.get(i);
                        if (voiceId == id) {
                            xiaoJiePotion = i;
                        }
                    }
                    EventBus.getDefault().post("titleCompltion");
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        };
        // Goes to the trial-period endpoint, unlike getAllList.
        ApiModfiedMethods.getTrySeePeriodList(new MyObserver<>(this, listener), map);

    }

    @Subscribe
    public void getEventBus(String eventBusVs){
        // Events are plain strings: "buy" followed by a course id. For example, "buy42" gives the
        // substring "42", which matches voiceLessonId 42.
        if(null != eventBusVs && !"".equals(eventBusVs) && eventBusVs.startsWith("buy")){
            String substring = eventBusVs.substring(3);
            if(("" + voiceLessonId).equals(substring)){//支付之后对应课程刷新数据
                // After a purchase the full list is always loaded, without checking the SpUtils
                // flags again.
                getAllList(voiceLessonId);
            }
        }
    }
}
