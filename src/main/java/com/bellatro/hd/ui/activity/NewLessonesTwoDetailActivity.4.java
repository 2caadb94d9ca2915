package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import com.flyco.tablayout.SlidingTabLayout;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.MyViewPagerAdapter;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.bean.MemoryPlay;
import com.bellatro.hd.bean.TrySeePeriodBean;
import com.bellatro.hd.bean.VideoListBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.greenDao.db.MemoryPlayDao;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.fragment.ClassIntroduceFragment;
import com.bellatro.hd.ui.fragment.ClassVideoCatalogFragmen;
import com.bellatro.hd.ui.fragment.FragmentItemZhx;
import com.bellatro.hd.ui.fragment.FragmentTuiJian;
import com.bellatro.hd.ui.fragment.LessonCircleFragment;
import com.bellatro.hd.ui.fragment.NewPingLunFragment;
import com.bellatro.hd.ui.fragment.product.LessonProductFragment;
import com.bellatro.hd.ui.service.XiaoJieService;
import com.bellatro.hd.ui.view.lessones.NoneScrollViewPager;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Course detail screen. It fetches the first period of a course from the trial list or the full
 * list, stores and announces it, and builds the tab pager of course fragments.
 */
public class NewLessonesTwoDetailActivity extends BaseActivity {
    private Activity activity;
    private List<ClassDetailBean.ContentBean.LectureTeacherListBean> lectureTeacherList;
    private List<ClassDetailBean.ContentBean.courseShortVideoListBean> courseShortVideoList;
    /**
     * -1 marks no course. The trial requests then leave courseId out of the query, while the
     * full-list requests always send it as is.
     */
    private int lessonId;
    private int id, type, task1;
    private int courseType;
    /**
     * Boxed so that null means not set; only non-null values go into the fragment arguments.
     */
    private Long beginTime, endTime;
    private String evaluationLink;
    private String channelAvaliDay, channelBuyAvaliDay;
    private MemoryPlayDao memoryPlayDao;
    private ClassIntroduceFragment classIntroduceFragment;
    private ClassDetailBean.ContentBean content;
    private MyViewPagerAdapter adapter;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_page)
    NoneScrollViewPager viewPage;
    private PromptDialog promptDialog;


    /**
     * Passed to initxiaoData when type is 1007.
     */
    private int xiaojieId;


    /**
     * Trial period request. It takes the first period, posts it over EventBus and stores it as
     * periodId, then loads video or audio depending on courseType.
     */
    private void initFreeData() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        if (-1 != lessonId) {
            map.put("courseId", lessonId);
        }
        ObserverOnNextListener<TrySeePeriodBean> observerOnNextListener = new ObserverOnNextListener<TrySeePeriodBean>() {
            @Override
            public void onNext(TrySeePeriodBean odBean) {
                int status = odBean.getStatus();
                String message = odBean.getMessage();
                if (200 == status) {
                    TrySeePeriodBean.ContentBean content = odBean.getContent();
                    List<TrySeePeriodBean.ContentBean.PeriodsListBean> periodsList = content.getPeriodsList();
                    // Only the first period is used. This branch reads index 0 directly, so it
                    // relies on non-null content with at least one period.
                    periodsList.get(0).getCourseId();
                    int id = periodsList.get(0).getId();
                    periodsList.get(0).getSort();
                    String fileSize = periodsList.get(0).getFileSize();
                    // The events are plain strings with the period id appended, e.g. id 42 gives
                    // "noice42" and "shuaxin42". Subscribers have to match the same prefix and
                    // number.
                    EventBus.getDefault().post("noice" + id);
                    EventBus.getDefault().post("shuaxin" + id);
                    //存入
                    SpUtils.saveInt(activity, "periodId", id);
                    // courseType 1 is video and 2 is audio; any other value only stores periodId
                    // and posts the events.
                    if (1 == courseType) {
                        //视频
                        if (fileSize != null) {
                            SpUtils.saveString(activity, "fileSize", fileSize);
                        }
                        initListData(id);

                    } else if (2 == courseType) {
                        //音频
                        initVoiceData(id, 0);
                    }
                } else {
                    // Any non-200 status shows the server message.
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.getTrySeePeriodList(new MyObserver<TrySeePeriodBean>(activity, observerOnNextListener), map);
    }

    /**
     * Full period list request, on the same endpoint for video and audio. It picks the first entry
     * like initFreeData, but for video it also calls initYqData.
     */
    private void initAllData() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("courseId", lessonId);
        ObserverOnNextListener<VideoListBean> observerOnNextListener = new ObserverOnNextListener<VideoListBean>() {
            @Override
            public void onNext(VideoListBean videoListBean) {
                int status = videoListBean.getStatus();
                String message = videoListBean.getMessage();
                // 200 is success, 500 shows the server message, and 401 and 405 both open the
                // XgxUtils alert dialog. Any other status is dropped silently.
                if (200 == status) {
                    List<VideoListBean.ContentBean> content = videoListBean.getContent();
                    content.get(0).getCourseId();
                    int id = content.get(0).getId();
                    content.get(0).getSort();
                    String fileSize = content.get(0).getFileSize();
                    EventBus.getDefault().post("noice" + id);
                    EventBus.getDefault().post("shuaxin" + id);
                    //存入
                    SpUtils.saveInt(activity, "periodId", id);
                    if (1 == courseType) {
                        //视频
                        initListData(id);
                        initYqData(id);
                        if (fileSize != null) {
                            SpUtils.saveString(activity, "fileSize", fileSize);
                        }
                        //存入
                        SpUtils.saveInt(activity, "periodId", id);
                    } else if (2 == courseType) {
                        //音频
                        initVoiceData(id, 0);
                    }
                } else if (500 == status) {
                    ShowUtils.showShort(activity, message, false);
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        ApiIndexMethods.getVideoList(new MyObserver<VideoListBean>(activity, observerOnNextListener), map);
    }

    /**
     * Audio variant. It starts XiaoJieService with the first entry's courseId as "voiceId" and
     * this screen's lessonId as "voiceLessonId". For other course types it only stores periodId.
     */
    private void initAllVoiceData() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("courseId", lessonId);
        ObserverOnNextListener<VideoListBean> observerOnNextListener = new ObserverOnNextListener<VideoListBean>() {
            @Override
            public void onNext(VideoListBean videoListBean) {
                int status = videoListBean.getStatus();
                String message = videoListBean.getMessage();
                if (200 == status) {
                    List<VideoListBean.ContentBean> content = videoListBean.getContent();
                    int courseId = content.get(0).getCourseId();
                    int id = content.get(0).getId();
                    //存入
                    SpUtils.saveInt(activity, "periodId", id);
                    if (2 == courseType) {
                        //音频
                        Intent intent = new Intent(activity, XiaoJieService.class);
                        intent.putExtra("voiceId", courseId);
                        intent.putExtra("voiceLessonId", lessonId);
                        startService(intent);
                        initYqData(id);
                    }
                } else if (500 == status) {
                    ShowUtils.showShort(activity, message, false);
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        ApiIndexMethods.getVideoList(new MyObserver<VideoListBean>(activity, observerOnNextListener), map);
    }

    /**
     * Like initAllData, but it only stores periodId and calls initYqData. Null or empty content
     * does nothing.
     */
    private void initAllDatas() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("courseId", lessonId);
        ObserverOnNextListener<VideoListBean> observerOnNextListener = new ObserverOnNextListener<VideoListBean>() {
            @Override
            public void onNext(VideoListBean videoListBean) {
                int status = videoListBean.getStatus();
                String message = videoListBean.getMessage();
                if (200 == status) {
                    List<VideoListBean.ContentBean> content = videoListBean.getContent();
                    if (content != null && content.size() > 0) {
                        int id = content.get(0).getId();
                        //存入
                        SpUtils.saveInt(activity, "periodId", id);
                        initYqData(id);
                    }
                } else if (500 == status) {
                    ShowUtils.showShort(activity, message, false);
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        ApiIndexMethods.getVideoList(new MyObserver<VideoListBean>(activity, observerOnNextListener), map);
    }

    /**
     * Trial counterpart of initAllDatas. Null content or an empty list does nothing, and a non-200
     * status shows the message.
     */
    private void initFreeDatas() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        if (-1 != lessonId) {
            map.put("courseId", lessonId);
        }
        ObserverOnNextListener<TrySeePeriodBean> observerOnNextListener = new ObserverOnNextListener<TrySeePeriodBean>() {
            @Override
            public void onNext(TrySeePeriodBean odBean) {
                int status = odBean.getStatus();
                String message = odBean.getMessage();
                if (200 == status) {
                    TrySeePeriodBean.ContentBean content = odBean.getContent();
                    if (content != null) {
                        List<TrySeePeriodBean.ContentBean.PeriodsListBean> periodsList = content.getPeriodsList();
                        if (periodsList != null && periodsList.size() > 0) {
                            int id = periodsList.get(0).getId();
                            //存入
                            SpUtils.saveInt(activity, "periodId", id);
                            initYqData(id);
                        }
                    }
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.getTrySeePeriodList(new MyObserver<TrySeePeriodBean>(activity, observerOnNextListener), map);
    }

    /**
     * Trial counterpart of initAllVoiceData. Non-200 statuses are dropped without a message, and
     * periodId is stored only for audio courses.
     */
    private void initFreeVoiceData() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        if (-1 != lessonId) {
            map.put("courseId", lessonId);
        }
        ObserverOnNextListener<TrySeePeriodBean> observerOnNextListener = new ObserverOnNextListener<TrySeePeriodBean>() {
            @Override
            public void onNext(TrySeePeriodBean odBean) {
                int status = odBean.getStatus();
                odBean.getMessage();
                if (200 == status) {
                    TrySeePeriodBean.ContentBean content = odBean.getContent();
                    List<TrySeePeriodBean.ContentBean.PeriodsListBean> periodsList = content.getPeriodsList();
                    int courseId = periodsList.get(0).getCourseId();
                    int id = periodsList.get(0).getId();
                    if (2 == courseType) {
                        //音频
                        Intent intent = new Intent(activity, XiaoJieService.class);
                        intent.putExtra("voiceId", courseId);
                        intent.putExtra("voiceLessonId", lessonId);
                        startService(intent);
                        initYqData(id);
                        //存入
                        SpUtils.saveInt(activity, "periodId", id);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.getTrySeePeriodList(new MyObserver<TrySeePeriodBean>(activity, observerOnNextListener), map);
    }

    /**
     * 构建Table
     */
    private void intTable(int ifshowgoods, int showCircle, ClassDetailBean.ContentBean data) {

        // Fragments enter the adapter in the same order as the titles arrays below, so each
        // mTitles array must list exactly the added tabs in that order. E.g. ifshowgoods 1,
        // showCircle 0 and an empty evaluationLink give 5 pages: 介绍, 目录, 评论, 推荐, 好物.
        classIntroduceFragment = new ClassIntroduceFragment();//介绍
        ClassVideoCatalogFragmen classVideoCatalogFragmen = new ClassVideoCatalogFragmen();//目录
        NewPingLunFragment pl = new NewPingLunFragment();//详情评论
        FragmentTuiJian ft = new FragmentTuiJian();//推荐
        LessonProductFragment product = new LessonProductFragment();//好物
        FragmentItemZhx fragmentItem = new FragmentItemZhx();//测评
        // mb is shared by the catalog, comment, recommendation, product and evaluation tabs. The
        // intro fragment gets its own bundle carrying the detail data and the teacher list.
        Bundle mb = new Bundle();
        mb.putInt("lessonId", lessonId);
        // videoId carries the lessonId as well.
        mb.putInt("videoId", lessonId);
        mb.putInt("courseType", courseType);
        if (data != null) {
            mb.putInt("limitType", data.getTimeLimitType());
        }
        if (beginTime != null) {
            mb.putLong("beginTime", beginTime);
        }
        if (endTime != null) {
            mb.putLong("endTime", endTime);
        }
        // An empty link is treated like null: no key in the arguments and no 测评 tab.
        if (evaluationLink != null && !"".equals(evaluationLink)) {
            mb.putString("evaluationLink", evaluationLink);
        }
        if (channelAvaliDay != null) {
            mb.putString("channelAvaliDay", channelAvaliDay);
        }
        if (channelBuyAvaliDay != null) {
            mb.putString("channelBuyAvaliDay", channelBuyAvaliDay);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("lessonId", lessonId);
        bundle.putInt("videoId", lessonId);
        bundle.putInt("courseType", courseType);

        bundle.putSerializable("data", data);
        // The cast requires the runtime list to implement Serializable, otherwise it throws
        // ClassCastException.
        bundle.putSerializable("lectureTeacherList", (Serializable) lectureTeacherList);
        // Both lists are also written to preferences under these keys.
        SpUtils.putList(activity, "lectureTeacherList", lectureTeacherList);
        SpUtils.putList(activity, "courseShortVideoList", courseShortVideoList);
        classIntroduceFragment.setArguments(bundle);
        classVideoCatalogFragmen.setArguments(mb);
        pl.setArguments(mb);
        ft.setArguments(mb);
        adapter = new MyViewPagerAdapter(activity, getSupportFragmentManager());
        adapter.addFragment(classIntroduceFragment, "介绍");
        adapter.addFragment(classVideoCatalogFragmen, "目录");
        // When shown, the circle tab sits third and shifts every later tab by one.
        if (1 == showCircle) {
            LessonCircleFragment lessonCircleFragment = LessonCircleFragment.newInstance(lessonId);
            adapter.addFragment(lessonCircleFragment, "圈子");
        }
        adapter.addFragment(pl, "评论");
        adapter.addFragment(ft, "推荐");
        String[] mTitles = null;
        // 好物 is added before 测评, so when both appear 测评 is last.
        if (1 == ifshowgoods) {
            if (TextUtils.isEmpty(evaluationLink)) {
                product.setArguments(mb);
                adapter.addFragment(product, "好物");
                if (1 == showCircle) {
                    mTitles = new String[]{"介绍", "目录", "圈子", "评论", "推荐", "好物"};
                    viewPage.setAdapter(adapter);
                    tabLayout.setViewPager(viewPage, mTitles);
                } else {
                    mTitles = new String[]{"介绍", "目录", "评论", "推荐", "好物"};
                    viewPage.setAdapter(adapter);
                    tabLayout.setViewPager(viewPage, mTitles);
                }
            } else {
                product.setArguments(mb);
                adapter.addFragment(product, "好物");
                fragmentItem.setArguments(mb);
                adapter.addFragment(fragmentItem, "测评");
                if (1 == showCircle) {
                    mTitles = new String[]{"介绍", "目录", "圈子", "评论", "推荐", "好物", "测评"};
                    viewPage.setAdapter(adapter);
                    tabLayout.setViewPager(viewPage, mTitles);
                } else {
                    mTitles = new String[]{"介绍", "目录", "评论", "推荐", "好物", "测评"};
                    viewPage.setAdapter(adapter);
                    tabLayout.setViewPager(viewPage, mTitles);
                }
            }
        } else {
            if (TextUtils.isEmpty(evaluationLink)) {
                if (1 == showCircle) {
                    mTitles = new String[]{"介绍", "目录", "圈子", "评论", "推荐"};
                    viewPage.setAdapter(adapter);
                    tabLayout.setViewPager(viewPage, mTitles);
                } else {
                    mTitles = new String[]{"介绍", "目录", "评论", "推荐"};
                    viewPage.setAdapter(adapter);
                    tabLayout.setViewPager(viewPage, mTitles);
                }
            } else {
                fragmentItem.setArguments(mb);
                adapter.addFragment(fragmentItem, "测评");
                if (1 == showCircle) {
                    mTitles = new String[]{"介绍", "目录", "圈子", "评论", "推荐", "测评"};
                    viewPage.setAdapter(adapter);
                    tabLayout.setViewPager(viewPage, mTitles);
                } else {
                    mTitles = new String[]{"介绍", "目录", "评论", "推荐", "测评"};
                    viewPage.setAdapter(adapter);
                    tabLayout.setViewPager(viewPage, mTitles);
                }
            }
        }

        // Index 1 is always 目录, since 介绍 and 目录 are added first. Bought courses open on the
        // catalog; everything else opens on the intro.
        if (data != null) {
            if (1 == data.getIsBuy()) {
                viewPage.setCurrentItem(1);
            } else {
                viewPage.setCurrentItem(0);
            }
        } else {
            viewPage.setCurrentItem(0);
        }
        // Keeps one page on each side alive; tabs further away can be destroyed and rebuilt when
        // revisited.
        viewPage.setOffscreenPageLimit(1);
        tabLayout.setClickable(true);
        //切换监听
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The Handler posts to the looper of the thread running intTable. Both delays count from
        // the same moment, so the dialog closes at 500 ms and the record lookup runs at 1000 ms.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                promptDialog.dismiss();
            }
        }, 500);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Type 1006 skips this step, and 1007 calls initxiaoData with xiaojieId. Any other
                // type looks up a stored MemoryPlay by lessonId.
                if (1006 != type) {
                    if (1007 == type) {
                        initxiaoData(xiaojieId);
                    } else {
                        //根据lessonId查询播放记录
                        MemoryPlay memoryPlay = memoryPlayDao.load((long) lessonId);
                        if (null != memoryPlay) {
                            if (memoryPlay.getXiaoJIeId() != 0) {
                                int periodId = SpUtils.getInt(activity, "ypVoiceId");
                                if (periodId != lessonId || 0 == periodId) {
                                    int task = task1;
                                }
                            }
                        }
                    }
                }
            }
        }, 1000);
    }

}
