/*
 * Shows a study calendar. When the user picks a day, it fetches that day's study durations and
 * shows them in a dialog, grouped into six time-of-day ranges. Layout views are bound by
 * ButterKnife in setUpContentView, and setUpView then attaches the calendar listener to those
 * bound views. That listener drives getStudyDuration, whose network callback does the grouping and
 * then opens a StudyTimeDialog or shows a short message. The activity registers with EventBus for
 * its whole lifetime so a "remove" string can reach it, and it reports page start and end to Baidu
 * statistics on resume and pause.
 */
package com.bellatro.hd.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.my.StudyTime;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.view.signcalendar.ZWCalendarView;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.StudyTimeDialog;
import com.bellatro.hd.utils.XgxUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 学习日历
 */
public class StudyCalendarActivity extends BaseActivity {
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
    @BindView(R.id.tex_today)
    TextView texToday;
    /**
     * Calendar widget whose SelectListener updates texToday and triggers the per-day request.
     */
    @BindView(R.id.calendarView)
    ZWCalendarView calendarView;

    /**
     * 创建activity
     */
    @Override
    protected void setUpContentView() {
        XgxUtils.setDrakBack(this);
        setContentView(R.layout.study_calendar);
        // Binding must happen before setUpView runs, because setUpView dereferences texTopTitle,
        // texToday and calendarView.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. EventBus rejects registering an object
        // that has no @Subscribe method, so getEventBus must stay.
        EventBus.getDefault().register(StudyCalendarActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(StudyCalendarActivity.this);
    }

    // 此方法用于接收Eventbus传递过来的string数据
    @Subscribe
    public void getEventBus(String st) {
        // 如果不为空且不是“”的话
        if (st != null && !"".equals(st)) {
            // Only the exact string "remove" acts; every other non-empty string posted on the
            // default bus is ignored here.
            if ("remove".equals(st)) {
                showQuickControl(false);
            }
        }
    }

    /**
     * 页面统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Start and end must use the same label so the statistics service can pair them into one
        // page visit.
        StatService.onPageStart(this, "日历页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "日历页面");
    }

    /**
     * 设置view
     */
    @Override
    protected void setUpView() {
        texTopTitle.setText("日历");
        calendarView.setSelectListener(new ZWCalendarView.SelectListener() {
            @Override
            public void change(int year, int month) {
                // A month change only updates the header text; no request is made until a day is
                // selected.
                String st = String.format("%s 年 %s 月", year, month);
                texToday.setText(st);
            }

            @Override
            public void select(int year, int month, int day) {
                String st = String.format("%s 年 %s 月 %s日", year, month, day);
                texToday.setText(st);
                // Parts are joined without zero padding, so month 3 and day 7 produce a string
                // ending in "-3-7". That string becomes the prefix of both time bounds below.
                getStudyDuration(year + "-" + month + "-" + day);
            }
        });
    }

    /**
     * 设置数据
     */
    @Override
    protected void setUpData() {
    }

    public void getStudyDuration(String day) {
        final Map<String, Object> params = MapUtils.getDotMap(StudyCalendarActivity.this);
        // Type 2 is sent for the single-day query; the weekly chart in StudyRecordActivity sends
        // type 1.
        params.put("type", 2);
        // The two bounds cover the whole selected day, from 00:00:00 through 23:59:59.
        params.put("startTime", day + " 00:00:00");
        params.put("endTime", day + " 23:59:59");
        ObserverOnNextListener studyDurationListener = new ObserverOnNextListener<StudyTime>() {
            @Override
            public void onNext(StudyTime baseBean) {
                // Any status other than 200 is reported as a failed request, even when the call
                // itself succeeded.
                if (200 == baseBean.getStatus()) {
                    List<StudyTime.ContentBean> content = baseBean.getContent();
                    if (content != null) {
                        List<String> xvalue = new ArrayList<>();
                        List<Float> yvalue = new ArrayList<>();
                        xvalue.add("0-4点");
                        xvalue.add("5-8点");
                        xvalue.add("9-12点");
                        xvalue.add("13-16点");
                        xvalue.add("17-20点");
                        xvalue.add("21-24点");
                        // Running sum of getTotalDuration for the current range; it is reset to 0
                        // each time a range is flushed into yvalue.
                        int values = 0;
                        float y = 0;
                        // Entries are treated as consecutive slots by index. Indices 0–4 form the
                        // first range and 5–8, 9–12, 13–16 and 17–20 the next four, each flushed
                        // at its upper index. If the list ends before a flush index, that partial
                        // sum is never added, so yvalue can hold fewer than six values.
                        for (int i = 0; i < content.size(); i++) {
                            if (i <= 4) {
                                values += content.get(i).getTotalDuration();
                                if (i == 4) {
                                    // Locale.US forces a '.' decimal separator, so Float.valueOf
                                    // can parse the formatted text; a comma separator would make
                                    // it throw NumberFormatException.
                                    DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                                    // Sum divided by 60, then rounded to one decimal through the
                                    // format. For example, 95 gives 1.5833, formatted "1.6",
                                    // stored as 1.6f.
                                    y = values * 1.0f / 60;
                                    yvalue.add(Float.valueOf(decimalFormat.format(y)));
                                    values = 0;
                                }
                            } else if (i <= 8) {
                                values += content.get(i).getTotalDuration();
                                if (i == 8) {
                                    // The ".0" pattern drops the leading zero, so 0.5 formats as
                                    // ".5"; Float.valueOf still parses that as 0.5.
                                    DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                                    y = values * 1.0f / 60;
                                    yvalue.add(Float.valueOf(decimalFormat.format(y)));
                                    values = 0;
                                }
                            } else if (i <= 12) {
                                values += content.get(i).getTotalDuration();
                                if (i == 12) {
                                    DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                                    y = values * 1.0f / 60;
                                    yvalue.add(Float.valueOf(decimalFormat.format(y)));
                                    values = 0;
                                }
                            } else if (i <= 16) {
                                values += content.get(i).getTotalDuration();
                                if (i == 16) {
                                    DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                                    y = values * 1.0f / 60;
                                    yvalue.add(Float.valueOf(decimalFormat.format(y)));
                                    values = 0;
                                }
                            } else if (i <= 20) {
                                values += content.get(i).getTotalDuration();
                                if (i == 20) {
                                    DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                                    y = values * 1.0f / 60;
                                    yvalue.add(Float.valueOf(decimalFormat.format(y)));
                                    values = 0;
                                }
                            } else if (i <= 24) {
                                values += content.get(i).getTotalDuration();
                                // The last range starts at index 21 but is flushed at index 23, so
                                // it adds only indices 21–23; any entry at index 24 is summed but
                                // never flushed.
                                if (i == 23) {
                                    DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                                    y = values * 1.0f / 60;
                                    yvalue.add(Float.valueOf(decimalFormat.format(y)));
                                    values = 0;
                                }
                            }
                        }
                        // The dialog receives the six fixed labels and the computed values. As
                        // shown above, the values list may be shorter than the labels.
                        new StudyTimeDialog(StudyCalendarActivity.this, xvalue, yvalue).show();
                    } else {
                        // A null content list counts as "no study record". An empty list still
                        // opens the dialog, with no values.
                        ShowUtils.showShort(StudyCalendarActivity.this, "没有学习记录", false);
                    }
                } else {
                    ShowUtils.showShort(StudyCalendarActivity.this, "请求失败", false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parse errors show the same message as a non-200 status.
                ShowUtils.showShort(StudyCalendarActivity.this, "请求失败", false);
            }
        };
        // MyObserver wraps the listener and receives the response for getStudyDurationRecord,
        // which is called with the same endpoint as the weekly chart but a different type.
        ApiModfiedMethods.getStudyDurationRecord(new MyObserver<>
                (StudyCalendarActivity.this, studyDurationListener), params);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.user_course_back_layout})
    public void onViewClicked(View view) {
        // Only the back layout is registered through @OnClick, and it closes the screen.
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
        }
    }
}
