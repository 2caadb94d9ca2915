/*
 * Shows one free course's details and its period list, and starts playback of a chosen period.
 * setUpContentView reads lessonId and title from the launching Intent and courseType from SpUtils,
 * and registers for EventBus. setUpView and setUpData depend on those fields, so it must run
 * before them. setUpData asks the server for the course and its periods; on status 200 it fills
 * the cover, title and counts, then builds the list. A tapped item passes a storage-permission
 * check and a two-second throttle, saves the period id and title to SpUtils, and asks for a play
 * address before opening the lesson. onDestroy undoes the EventBus registration.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.ClassFreeAdapter;
import com.bellatro.hd.bean.TrySeePeriodBean;
import com.bellatro.hd.bean.YzmBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.permission.PermissionActivity;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FreeClassActivity extends BaseActivity {

    /**
     * Set to this in setUpContentView and used as the Context for every request, toast, preference
     * and adapter call below.
     */
    private Activity activity;
    private Unbinder bind;
    /**
     * Time of the last accepted list tap in milliseconds. It starts at 0, so the first tap always
     * passes the throttle.
     */
    private long oldTime;
    /**
     * Holds -1 when the Intent carries no "lessonId" extra. setUpData then leaves courseId out of
     * its request.
     */
    private int lessonId;//课程id
    private String title;
    private String surfacePlot;//课程封面
    /**
     * Read from preferences, not from the server. The course type returned in setUpData goes only
     * to the adapter, and this stored value alone decides definitionType in initListData.
     */
    private int courseType;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.mPullRecycler)
    RecyclerView mPullRecycler;
    @BindView(R.id.img_free_class)
    ImageView imgTeach;
    @BindView(R.id.tex_class_title)
    TextView texClassTitle;
    @BindView(R.id.tex_seed_person)
    TextView texSeedPerson;
    @BindView(R.id.tex_dianzan_nums)
    TextView texDianzanNums;
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;


    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_free_lessones);
        bind = ButterKnife.bind(this);
        activity = this;
        Intent intent = getIntent();
        // The default -1 marks a missing id. setUpData and initListData depend on that marker.
        lessonId = intent.getIntExtra("lessonId", -1);
        title = intent.getStringExtra("title");
        courseType = SpUtils.getInt(activity, "courseType");
        EventBus.getDefault().register(this);
        XgxUtils.setDrakBack(this);

    }
    
    @Override
    protected void setUpView() {
        // The string comparison comes first but cannot throw on null, because "".equals(null) is
        // false. A null or empty title keeps the layout's own heading text.
        if (!"".equals(title) && title != null) {
            texTopTitle.setText(title);
        }

    }

    @Override
    protected void setUpData() {
        //获取课程详情
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // Example: an Intent without the extra gives lessonId -1, so the map keeps only the fields
        // from MapUtils.getDotMap.
        if(-1!=lessonId) {
            dotMap.put("courseId", lessonId);
        }

        ObserverOnNextListener observer = new ObserverOnNextListener<TrySeePeriodBean>() {
            @Override
            public void onNext(TrySeePeriodBean trySeePeriodBean) {
                int status = trySeePeriodBean.getStatus();
                String mesg = trySeePeriodBean.getMessage();
                // Any other status shows the server's message as a toast and leaves the header and
                // list untouched.
                if (200 == status) {
                    TrySeePeriodBean.ContentBean content = trySeePeriodBean.getContent();
                    List<TrySeePeriodBean.ContentBean.PeriodsListBean> periodsList = content.getPeriodsList();
                    TrySeePeriodBean.ContentBean.CoursesBean courses = content.getCourses();
                    surfacePlot = courses.getSurfacePlot();
                    String title = courses.getTitle();
                    int courseBrowsCount = courses.getCourseBrowsCount();//浏览人数
                    int courseUserLikeCount = courses.getCourseUserLikeCount();//点赞人数
                    int courseType = trySeePeriodBean.getContent().getCourses().getCourseType();//判断课程类型
                    // The transforms are applied in order: center crop first, then 15-pixel
                    // rounded corners on the cropped result.
                    RoundedCorners roundedCorners = new RoundedCorners(15);
                    RequestOptions centerCrop = new RequestOptions();
                    centerCrop.transforms(new CenterCrop(), roundedCorners).placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue);
                    // The load runs only when there is a cover URL, the image view is still bound,
                    // and the callback is on the main thread. Otherwise the view keeps the image
                    // from its layout.
                    if (null != surfacePlot && null != imgTeach && Util.isOnMainThread()) {
                        Glide.with(CustomApplication.getContext()).load(surfacePlot).apply(centerCrop).into(imgTeach);//加载课程封面
                    }
                    texClassTitle.setText(title);//设置课程标题
                    // The counts are joined to fixed text. Example: 120 views and 8 likes give
                    // "120人看过" and "8 赞".
                    texSeedPerson.setText(courseBrowsCount + "人看过");
                    texDianzanNums.setText(courseUserLikeCount + " 赞");//设置点赞人数
                    setAdapter(periodsList, courseType);//加载课程列表
                } else {
                    ShowUtils.showShort(activity, mesg, false);
                }
            }

            // The listener ignores failures, so on error the header and list stay as inflated.
            @Override
            public void onError(Throwable e) {

            }
        };
        // MyObserver wraps the listener and receives the response. onNext above acts only on the
        // parsed bean.
        ApiModfiedMethods.getTrySeePeriodList(new MyObserver<TrySeePeriodBean>(activity, observer), dotMap);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so each visible span is
        // counted once.
        StatService.onPageStart(this, "免费课程页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "免费课程页面");

    }
    //加载课程列表
    private void setAdapter(List<TrySeePeriodBean.ContentBean.PeriodsListBean> periodsList, int courseType) {
        // 创建布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        //创建并设置适配器
        ClassFreeAdapter mAdapter = new ClassFreeAdapter(activity, periodsList, courseType);
        // Each call creates a new layout manager and adapter, which replace any list shown before.
        mPullRecycler.setLayoutManager(linearLayoutManager);
        mPullRecycler.setAdapter(mAdapter);
        // The adapter reports the position along with the period id and title, so this handler
        // needs no lookup in periodsList.
        mAdapter.setOnItemClickListener(new ClassFreeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, final int courseId, final String title) {
                //获取视频播放权限
                checkPermission(new PermissionActivity.CheckPermListener() {
                    @Override
                    public void superPermission() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Drops taps within 2000 ms of the last accepted one. Example: with
                        // oldTime 10000, a tap at 11500 (gap 1500) is ignored and a tap at 12001
                        // is accepted.
                        if (currentTimeMillis - oldTime <= 2000) {
                            return;
                        }
                        oldTime = currentTimeMillis;
                        // These values are saved before the play-address request, so they stay
                        // saved even if that request fails.
                        SpUtils.saveInt(activity, "periodId", courseId);//传递课程id
                        SpUtils.saveString(activity, "videoTitle", title);//传递课程名称
                        initListData(courseId, position);

                    }
                }, R.string.videoread, "android.permission.WRITE_EXTERNAL_STORAGE");

            }
        });

    }
    //获取播放地址后跳转课程
    private void initListData(final int courseId, final int position) {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // periodId is the clicked item's id. courseId is the course this page was opened with.
        dotMap.put("periodId", courseId);
        dotMap.put("courseId", lessonId);
        // A stored courseType of 2 sends definitionType 0, and every other value, including a
        // missing one, sends 1.
        if (2 == courseType) {
            dotMap.put("definitionType", 0);
        } else {
            dotMap.put("definitionType", 1);
        }
        // netType defaults to 1 and becomes 2 on Wi-Fi.
        int i = 1;
        if (NetSrevice.isWiFi(FreeClassActivity.this)) {
            i = 2;
        }

        dotMap.put("netType", i);
        ObserverOnNextListener observer = new ObserverOnNextListener<YzmBean>() {
            @Override
            public void onNext(YzmBean yzmBean) {
                int status = yzmBean.getStatus();
                // Only status 200 opens the lesson, with the course id and the clicked period id.
                // Other statuses and errors do nothing visible.
                if (200 == status) {
                    yzmBean.getContent();
                    // 传递课程id,和章节id
                    XgxUtils.JumpToXXJLesstion(activity, lessonId, courseId);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        ApiIndexMethods.getResoursePlayUrl(new MyObserver<YzmBean>(activity, observer), dotMap);
    }
    //返回
    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked() {
        FreeClassActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running for an instance that is no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    //接收eventbus消息
    @Subscribe
    public void getEventBus(String action) {
        // Null, empty and unknown strings are ignored. Only "remove" hides the quick control.
        if (null != action && !"".equals(action)) {
            if ("remove".equals(action)) {//移除悬浮框
                showQuickControl(false);
            }
        }
    }
}
