/*
 * Shows the user's study summary: avatar and nickname, total study days, hours and course count, a
 * line chart of recent daily study time, and up to five recent courses. The profile comes from a
 * "data" extra on the launching intent. setUpData fires three independent requests whose callbacks
 * each fill their own part of the layout, so the parts can arrive in any order. Buttons open the
 * study calendar and the full study record list, and tapping a course goes through jumpToLesson.
 * As with the calendar screen, the activity is registered on EventBus between setup and onDestroy
 * to react to a "remove" string.
 */
package com.bellatro.hd.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.my.StudyInfoAdapter;
import com.bellatro.hd.bean.CouponsBean;
import com.bellatro.hd.bean.UserInfoBean;
import com.bellatro.hd.bean.my.StudyInfo;
import com.bellatro.hd.bean.my.StudyItem;
import com.bellatro.hd.bean.my.StudyTime;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.activity.ActiveActivity;
import com.bellatro.hd.ui.activity.LittleKnowActivity;
import com.bellatro.hd.ui.activity.ZiXunDetailActivity;
import com.bellatro.hd.ui.view.discussionavatarview.GlideCircleTransform;
import com.bellatro.hd.utils.DisplayUtils;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.utils.chatrow.DateUtil;
import com.bellatro.hd.widget.LineView;
import com.bellatro.hd.widget.NoScrollListView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 学习成就
 */
public class StudyRecordActivity extends BaseActivity {
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.study_day)
    TextView studyDay;
    @BindView(R.id.study_all_day)
    TextView studyAllDay;
    @BindView(R.id.study_course)
    TextView studyCourse;
    @BindView(R.id.seven)
    ImageView seven;
    @BindView(R.id.custom)
    ImageView custom;
    @BindView(R.id.chart)
    LineView chart;
    @BindView(R.id.listView)
    NoScrollListView listView;
    /**
     * Shown in place of the list whenever the course request returns no list.
     */
    @BindView(R.id.nodata)
    TextView noDataText;
    @BindView(R.id.more)
    TextView more;
    /**
     * Row holding the "more" link. It is made visible only when a full page of five courses came
     * back.
     */
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.scroll)
    ScrollView scrollView;

    /**
     * 创建activity
     */
    @Override
    protected void setUpContentView() {
        XgxUtils.setDrakBack(this);
        setContentView(R.layout.activity_study_record);
        // Fields must be bound before the title is set and before setUpView and setUpData touch
        // any view.
        ButterKnife.bind(this);
        texTopTitle.setText("学习成就");
        EventBus.getDefault().register(StudyRecordActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(StudyRecordActivity.this);
    }

    // 此方法用于接收Eventbus传递过来的string数据
    @Subscribe
    public void getEventBus(String st) {
        // 如果不为空且不是“”的话
        if (st != null && !"".equals(st)) {
            if ("remove".equals(st)) {
                showQuickControl(false);
            }
        }
    }

    /**
     * 设置view
     */
    @Override
    protected void setUpView() {
        // Requires the launching intent to carry a UserInfoBean.ContentBean under "data"; if it is
        // absent, the next line throws NullPointerException.
        UserInfoBean.ContentBean contentBean = (UserInfoBean.ContentBean) getIntent().getSerializableExtra("data");
        if (contentBean.getAvatar() != null) {
            // The avatar is cropped to a circle and its fetched data cached on disk. When there is
            // no avatar URL, the head view keeps whatever the layout sets.
            GlideApp.with(this)
                    .load(contentBean.getAvatar())
                    .transform(new GlideCircleTransform(StudyRecordActivity.this))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(head);
        }
        name.setText(contentBean.getNickname());
        // The calendar icon opens the per-day calendar screen.
        custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StudyRecordActivity.this, StudyCalendarActivity.class));
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StudyRecordActivity.this, StudyRecordListActivity.class));
            }
        });
        userCourseBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 设置数据
     */
    @Override
    protected void setUpData() {
        // The three requests are asynchronous and independent. The scroll and focus lines below
        // run before any response arrives.
        getStudyInfo();
        getStudyDuration();
        getStudyCourseList();
        // Starts at the top; getStudyInfo scrolls up again once its data is in.
        scrollView.smoothScrollTo(0, 0);
        // Keeps the list from taking focus when populated, so the surrounding ScrollView is not
        // pulled down to it.
        listView.setFocusable(false);
    }

    public void getStudyInfo() {
        final Map<String, Object> params = MapUtils.getDotMap(StudyRecordActivity.this);
        ObserverOnNextListener studyDurationListener = new ObserverOnNextListener<StudyInfo>() {
            @Override
            public void onNext(StudyInfo baseBean) {
                if (200 == baseBean.getStatus()) {
                    StudyInfo.ContentBean content = baseBean.getContent();
                    if (content != null) {
                        studyDay.setText(String.valueOf(content.getStudyDay()));
                        // Duration divided by 3600 and shown with one decimal. For example, 5400
                        // gives 1.5, shown as "1.5". String.format here uses the default locale.
                        float studyDuration = content.getStudyDuration() * 1.0f / 3600;
                        studyAllDay.setText(String.format("%.1f", studyDuration));
                        studyCourse.setText(String.valueOf(content.getStudyCourse()));
                    } else {
                        ShowUtils.showShort(StudyRecordActivity.this, "没有学习记录", false);
                    }
                } else {
                    ShowUtils.showShort(StudyRecordActivity.this, "请求失败", false);
                }
                // Runs for both success and non-200 responses, so the summary area is brought back
                // to the top after it changes.
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }

            @Override
            public void onError(Throwable e) {
                ShowUtils.showShort(StudyRecordActivity.this, "请求失败", false);
            }
        };
        ApiModfiedMethods.getStudyInfo(new MyObserver<>
                (StudyRecordActivity.this, studyDurationListener), params);
    }

    public void getStudyDuration() {
        final Map<String, Object> params = MapUtils.getDotMap(StudyRecordActivity.this);
        // Type 1 with a range starting at 00:00:00 seven days ago and ending at the current time,
        // so the server returns one entry per day for the chart.
        params.put("type", 1);
        // Only the first 10 characters of DateUtil's result are kept before the midnight time is
        // appended.
        params.put("startTime", DateUtil.getPastDate(7).substring(0, 10) + " 00:00:00");
        params.put("endTime", DateUtil.getNowTime(new Date()));
        ObserverOnNextListener studyDurationListener = new ObserverOnNextListener<StudyTime>() {
            @Override
            public void onNext(StudyTime baseBean) {
                if (200 == baseBean.getStatus()) {
                    List<StudyTime.ContentBean> content = baseBean.getContent();
                    if (content != null) {
                        List<String> time = new ArrayList<>();
                        List<Float> minute = new ArrayList<>();
                        for (StudyTime.ContentBean time1 : content) {
                            // Characters 5 to 9 of xTime are kept and '-' becomes '.', so an xTime
                            // beginning "yyyy-05-12" is labelled "05.12".
                            time.add(time1.getXTime().substring(5, 10).replace("-", "."));
                            // Locale.US keeps '.' as the separator so Float.valueOf can parse the
                            // one-decimal text. For example, 150 divided by 60 gives 2.5.
                            DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                            float v = time1.getTotalDuration() * 1.0f / 60;
                            minute.add(Float.valueOf(decimalFormat.format(v)));
                        }
                        // The last label is replaced with "今天" (today), on the assumption that the
                        // final entry is the current day. The guard avoids remove(-1) on an empty
                        // list.
                        if (time.size() > 0) {
                            time.remove(time.size() - 1);
                            time.add("今天");
                        }
                        chart.setXValues(time);
                        chart.setYValues(minute);
                        // Horizontal spacing is the screen width minus 94dp, divided into 6 gaps
                        // for 7 points. For example, 1080px minus 282px at density 3 leaves 798,
                        // or 133 per gap.
                        chart.setIntervalX((DisplayUtils.getScreenWidth(StudyRecordActivity.this) - DisplayUtils.dp2px(StudyRecordActivity.this, 94)) / 6);
                        // The chart is redrawn only after both value lists and the spacing are
                        // set.
                        chart.invalidate();
                    } else {
                        ShowUtils.showShort(StudyRecordActivity.this, "没有学习记录", false);
                    }
                } else {
                    ShowUtils.showShort(StudyRecordActivity.this, "请求失败", false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ShowUtils.showShort(StudyRecordActivity.this, "请求失败", false);
            }
        };
        ApiModfiedMethods.getStudyDurationRecord(new MyObserver<>
                (StudyRecordActivity.this, studyDurationListener), params);
    }

    public void getStudyCourseList() {
        final Map<String, Object> params = MapUtils.getDotMap(StudyRecordActivity.this);
        // Asks for only the first page of five courses; the full list lives in
        // StudyRecordListActivity.
        params.put("type", 1);
        params.put("pageNo", 1);
        params.put("pageSize", 5);
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<StudyItem>>>>() {
            @Override
            public void onNext(BaseAdapter<CouponsBean<ArrayList<StudyItem>>> responeBeen) {
                if (200 == responeBeen.status) {
                    if (responeBeen.content != null) {
                        if (responeBeen.content.list != null) {
                            listView.setVisibility(View.VISIBLE);
                            noDataText.setVisibility(View.GONE);
                            final List<StudyItem> list = responeBeen.content.list;
                            // A page of exactly five courses means more may exist, so the "more"
                            // row is shown. Fewer means everything fits, and the row is hidden but
                            // keeps its space because INVISIBLE is used.
                            if (list.size() == 5) {
                                llMore.setVisibility(View.VISIBLE);
                            } else {
                                llMore.setVisibility(View.INVISIBLE);
                            }
                            // A new adapter is created for each response and then filled with the
                            // list.
                            StudyInfoAdapter adapter = new StudyInfoAdapter(StudyRecordActivity.this);
                            listView.setAdapter(adapter);
                            adapter.setList(list);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The click handler captures this response's list, so each
                                    // position maps to the course shown at that row.
                                    int courseId = list.get(position).getCourseId();
                                    jumpToLesson(view, 1, String.valueOf(courseId));
                                }
                            });
                        } else {
                            // A null list and a null content both switch to the empty-state text
                            // and hide the "more" row.
                            llMore.setVisibility(View.INVISIBLE);
                            listView.setVisibility(View.GONE);
                            noDataText.setVisibility(View.VISIBLE);
                            ShowUtils.showShort(StudyRecordActivity.this, "没有学习记录", false);
                        }
                    } else {
                        llMore.setVisibility(View.INVISIBLE);
                        listView.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                        ShowUtils.showShort(StudyRecordActivity.this, "没有学习记录", false);
                    }
                } else {
                    // On a non-200 status, list and empty-state visibility are left unchanged;
                    // only the "more" row is hidden.
                    llMore.setVisibility(View.INVISIBLE);
                    ShowUtils.showShort(StudyRecordActivity.this, "请求失败", false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ShowUtils.showShort(StudyRecordActivity.this, "请求失败", false);
            }
        };
        ApiModfiedMethods.getStudyCourseList(new MyObserver<>
                (StudyRecordActivity.this, listener), params);
    }

    /**
     * 点击跳转到各个页面
     */
    private void jumpToLesson(View view, int types, String data) {
        // Type 1 treats data as a course id. Text that does not parse falls back to the 0 passed
        // to toInt.
        if (1 == types) {
            int id = StringUtils.toInt(data, 0);
            XgxUtils.JumpToLesstion(StudyRecordActivity.this, id);
        } else if (2 == types) {
            int articleId = StringUtils.toInt(data, 0);
            Intent zhuangue = new Intent(StudyRecordActivity.this, ZiXunDetailActivity.class);
            zhuangue.putExtra("id", articleId);
            startActivity(zhuangue);
        } else if (3 == types) {
            Intent huodong = new Intent(StudyRecordActivity.this, ActiveActivity.class);
            huodong.putExtra("url", data);
            startActivity(huodong);
        } else if (10 == types) {
            // 短视频
            int shortId = StringUtils.toInt(data, 0);
            // Type 10 stores the id under "shortVideoId" before opening the short-video screen.
            SpUtils.saveInt(StudyRecordActivity.this, "shortVideoId", shortId);
            // Posting "shortVideoPlay@" plus the id also reaches this activity's getEventBus,
            // which ignores it because it is not "remove".
            EventBus.getDefault().post("shortVideoPlay@" + data);
            startActivity(new Intent(StudyRecordActivity.this, LittleKnowActivity.class));
        }
    }
}
