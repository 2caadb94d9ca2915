/*
 * Shows one group-buy course: a header with its cover, title, group price and struck-through
 * original price, plus a paged list of started groups, each with a masked phone, the number of
 * members still missing and a countdown. getLessonDetail fills the header and stores ids, price,
 * the VIP flag and channelAvaliDay in fields, while onRefresh loads list pages and records
 * serviceTime for the countdowns. The header button and each row's button run the same login,
 * phone-binding and VIP checks. They then either request order info directly or show a buy dialog
 * first, and on success both open MiaoShaAccountActivity.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.CanTuanBean;
import com.bellatro.hd.bean.JoinAssembleCourseInfoBean;
import com.bellatro.hd.bean.PageInfoBean;
import com.bellatro.hd.bean.PlaceOrderInfoBean;
import com.bellatro.hd.core.BaseListActivity;
import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.appview.AppView;
import com.bellatro.hd.widget.pull.BaseViewHolder;
import com.bellatro.hd.widget.pull.PullRecycler;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CanTuanActivity extends BaseListActivity<JoinAssembleCourseInfoBean> {
    @BindView(R.id.user_course_back)//返回
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)//返回布局
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.img_lesson)
    ImageView imgLesson;
    @BindView(R.id.tex_title)
    TextView texTitle;
    @BindView(R.id.tex_pintuan_price)
    TextView texPintuanPrice;
    @BindView(R.id.tex_yuanjia)
    TextView texYuanjia;
    @BindView(R.id.tex_kaituan)
    TextView texKaituan;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.mAppView)
    AppView mAppView;
    @BindView(R.id.mPullRecycler)
    PullRecycler mPullRecycler;

    /**
     * Holds this activity so anonymous listeners and callbacks can pass it as a Context.
     */
    private Activity activity;
    /**
     * Current list page: a refresh resets it to 1, a load more advances it before sending, and a
     * failed load more rolls it back.
     */
    private int page;
    /**
     * Both are set from the header response: lessonId takes content.courseId while courseId takes
     * content.id, and courseId is what later goes out as assembleCourseId for order info.
     */
    private int lessonId;
    private int courseId;
    /**
     * A value of 1 means VIP, which skips buying and opens the lesson instead.
     */
    private int isVip;
    private int assembleCourseId;
    private double assemblePrice;
    /**
     * Compared with "0" to decide whether buying skips the dialog; any other non-empty value is
     * shown in the dialog as the study end date.
     */
    private String channelAvaliDay;
    /**
     * Server time from the latest list response, used as the start point for each row's countdown.
     */
    private String serviceTime;

    @Override
    protected void setUpContentView() {
        ViewUtils.transparencyBar(this);
        setContentView(R.layout.activity_cantuan_list);
        ButterKnife.bind(this);
        activity = this;
        // Falls back to -1 when the launching Intent has no such extra, and getLessonDetail then
        // sends no id or paging parameters.
        assembleCourseId = getIntent().getIntExtra("assembleCourseId", -1);
        // Registers getEventBus as a subscriber for String events.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void setUpView() {
        super.setUpView();
        XgxUtils.setDrakBack(activity);
        texTopTitle.setText("开团");
        // Sets status 1005, the same value onRefresh sets once a page arrives.
        mAppView.setStatus(1005);
        mPullRecycler.setRefreshing();
        mPullRecycler.enableLoadMore(true);
        // The header is loaded separately from the list, which onResume fetches through onRefresh.
        getLessonDetail();

    }

    private void getLessonDetail() {
        Map<String, Object> netData = MapUtils.getDotMap(activity);
        // The id and the first-page paging values are only sent when an id came with the Intent.
        if (-1 != assembleCourseId) {
            netData.put("assembleCourseId", assembleCourseId);
            netData.put("currentPage", 1);
            netData.put("pageSize", 10);
        }
        // Uses the same endpoint as onRefresh, but only the course fields of the response are read
        // here and its page list is ignored.
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseAdapter<CanTuanBean<PageInfoBean<ArrayList<JoinAssembleCourseInfoBean>>>>>() {
            @Override
            public void onNext(BaseAdapter<CanTuanBean<PageInfoBean<ArrayList<JoinAssembleCourseInfoBean>>>> t) {
                int status = t.status;
                String message = t.message;
                // The values stored here are read later by the click handlers; the header is
                // filled only on status 200, otherwise the server message is shown.
                if (200 == status) {//获取成功
                    CanTuanBean<PageInfoBean<ArrayList<JoinAssembleCourseInfoBean>>> content = t.content;
                    channelAvaliDay = content.channelAvaliDay;
                    String courseTitle = content.courseTitle;
                    assemblePrice = content.assemblePrice;
                    String doubleString = XgxUtils.getDoubleString(assemblePrice);
                    String courseSurfacePlot = content.courseSurfacePlot;
                    double coursePrice = content.coursePrice;
                    courseId = content.id;
                    lessonId = content.courseId;
                    isVip = content.isVip;
                    // coursePrice + "" gives Java's double text, so 99.0 is saved as "99.0"; the
                    // lesson id is also saved under ctlessonId.
                    SpUtils.saveString(activity, "sellingPrice", coursePrice + "");
                    SpUtils.saveInt(activity, "ctlessonId", lessonId);
                    // The image is cropped to fill first and then given corners with a 15 px
                    // radius, so the rounding applies to the cropped image; the same mipmap shows
                    // while loading and on error.
                    RoundedCorners roundedCorners = new RoundedCorners(15);
                    RequestOptions options = new RequestOptions();
                    options.transforms(new CenterCrop(), roundedCorners)
                            .placeholder(R.mipmap.middle_xue)
                            .error(R.mipmap.middle_xue);

                    Glide.with(CustomApplication.getContext())
                            .load(courseSurfacePlot)
                            .apply(options)
                            .into(imgLesson);
                    texTitle.setText(courseTitle);
                    texPintuanPrice.setText("拼团价：" + doubleString + "币");
                    // setFlags replaces all paint flags, so anti-aliasing is set again together
                    // with the strike-through.
                    texYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    texYuanjia.setText(coursePrice + "币");
                    texKaituan.setText("我要开团（" + doubleString + "币）");

                } else {//获取失败
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.getJoinAssembleCourseInfo(new MyObserver<BaseAdapter<CanTuanBean<PageInfoBean<ArrayList<JoinAssembleCourseInfoBean>>>>>(activity, observerOnNextListener), netData);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list from page 1 each time the activity comes to the foreground, including
        // its first start, so returning to it shows current groups.
        onRefresh(0);
        /**百度数据统计**/
        StatService.onPageStart(this, "参团页");

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "参团页");
    }

    @Override
    public void onRefresh(int action) {
        // Hides the empty placeholder while a request is in flight; the callback decides whether
        // to show it again.
        ll_empty.setVisibility(View.GONE);
        Map<String, Object> netData = MapUtils.getDotMap(activity);
        // The list is created here if needed so the response callbacks can clear it and append to
        // it.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // Action 0 is a refresh that resets page to 1 and sets status 1004, and any other action
        // loads the next page; after page 2, a load more sends currentPage 3.
        if (action == 0) {
            mAppView.setStatus(1004);
            page = 1;
            netData.put("assembleCourseId", assembleCourseId);
            netData.put("currentPage", page);
            netData.put("pageSize", 10);
        } else {
            netData.put("assembleCourseId", assembleCourseId);
            netData.put("currentPage", ++page);
            netData.put("pageSize", 10);
        }
        // The callback captures action so it knows whether it answers a refresh or a load more.
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseAdapter<CanTuanBean<PageInfoBean<ArrayList<JoinAssembleCourseInfoBean>>>>>() {
            @Override
            public void onNext(BaseAdapter<CanTuanBean<PageInfoBean<ArrayList<JoinAssembleCourseInfoBean>>>> t) {
                int status = t.status;
                if (200 == status) {
                    serviceTime = t.content.serviceTime;
                    // Only a refresh drops the old rows, so a load more appends to them.
                    if (action == 0) {
                        mDataList.clear();
                    }
                    // A null or empty page turns off load more, since no further rows are
                    // expected, and the adapter is still notified so a list just cleared by a
                    // refresh redraws.
                    if (t.content.pageInfo.list != null && t.content.pageInfo.list.size() != 0) {
                        ll_empty.setVisibility(View.GONE);
                        if (mPullRecycler != null) {

                            mPullRecycler.enableLoadMore(true);
                        }
                        mDataList.addAll(t.content.pageInfo.list);
                        adapter.notifyDataSetChanged();
                    } else {
                        ll_empty.setVisibility(View.GONE);
                        if (mPullRecycler != null) {
                            mPullRecycler.enableLoadMore(false);
                            adapter.notifyDataSetChanged();
                        }

                    }
                    // The placeholder depends on the whole list, not just this page: an empty
                    // third page after two full ones keeps the rows and stays hidden.
                    if (mDataList.size() == 0 && mAppView != null) {
                        mAppView.setStatus(1005);
                        ll_empty.setVisibility(View.VISIBLE);
                    } else {
                        ll_empty.setVisibility(View.GONE);
                        mAppView.setStatus(1005);
                    }

                    if (mPullRecycler != null) {
                        mPullRecycler.onRefreshcompleted();
                    }
                } else {
                    // Undoes the page advance so the next load more asks for the same page again;
                    // a failed page 3 puts page back to 2.
                    if (action != 0) {
                        page--;
                    }
                    if (mAppView != null) {
                        mAppView.setStatus(1002);
                    }
                    if (mPullRecycler != null) {
                        mPullRecycler.onRefreshcompleted();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same rollback as for a non-200 status, so a network error does not skip a page.
                if (action != 0) {
                    page--;
                }
                if (mAppView != null) {
                    mAppView.setStatus(1002);
                }
                mPullRecycler.onRefreshcompleted();
            }
        };
        ApiIndexMethods.getJoinAssembleCourseInfo(new MyObserver<BaseAdapter<CanTuanBean<PageInfoBean<ArrayList<JoinAssembleCourseInfoBean>>>>>(activity, observerOnNextListener), netData);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cantuan_list, parent, false);
        return new SampleViewHolder(item);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    /**
     * Row for one started group; its fields are filled by the generated binder when
     * ButterKnife.bind runs in the constructor.
     */
    class SampleViewHolder extends BaseViewHolder {
        @BindView(R.id.tex_phone)
        TextView texPhone;
        @BindView(R.id.cha_num)
        TextView chaNum;
        @BindView(R.id.tex_over_time)
        TextView texOverTime;
        @BindView(R.id.tex_goto_cantuan)
        TextView texGotoCantuan;
        @BindView(R.id.csv)
        CountdownView csv;


        public SampleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            String createorPhone = mDataList.get(position).createorPhone;
            // Keeps the first three characters and everything from index 7 on, with four stars in
            // place of the four characters between; an 11-character value abcdefghijk shows as
            // abc****hijk, and the value needs at least 7 characters for substring.
            String phone = createorPhone.substring(0, 3) + "****" + createorPhone.substring(7, createorPhone.length());
            int id = mDataList.get(position).id;
            String createdAt = mDataList.get(position).createdAt;
            String endTimeStr = mDataList.get(position).endTimeStr;
            // Time left from serviceTime to the row's end time, scaled by 1000 because
            // CountdownView.start takes milliseconds; a difference of 90 becomes 90000 ms.
            long ms = StringUtils.calDateDifferent(serviceTime, endTimeStr)*1000L;
            texPhone.setText(phone);
            chaNum.setText("还差" + mDataList.get(position).remainderNum + "人成团");
            texOverTime.setText("距离结束还有");
            csv.start(ms);
            // The listener is set again on each bind, so a recycled row always carries the id of
            // the group it now shows.
            texGotoCantuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String token = SpUtils.getString(activity, "token");
                    // The user counts as logged in only when a non-empty token is stored;
                    // otherwise a login alert is shown.
                    if (!"".equals(token) && token != null) {
                        boolean goToBInd = XgxUtils.goToBInd(activity);
                        if (goToBInd) {//去绑定手机号
                            XgxUtils.bindPhone(activity);
                        } else {
                            if (1 == isVip) {
                                ShowUtils.showShort(activity, "您已经是vip用户，无需购买", false);
                                XgxUtils.JumpToLesstion(activity, lessonId);
                            } else {
                                // To join, "0" sends the order-info request for this row's id
                                // straight away, and any other value shows the buy dialog with
                                // that id first.
                                if("0".equals(channelAvaliDay)) {
                                    getCanTuanInfo(id);
                                }else {
                                    initBuyDialog(id);
                                }
                            }
                        }
                    } else {
                        XgxUtils.initAlertDialog(activity);
                    }
                }
            });
        }

        @Override
        public void onItemClick(View view, int position) {

        }
    }

    /**
     * Back closes the screen, while tex_kaituan opens a new group after the same checks as a row's
     * join button, calling getInfo or passing 0 to the dialog in place of a row id.
     */
    @OnClick({R.id.user_course_back_layout, R.id.tex_kaituan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.tex_kaituan:
                String token = SpUtils.getString(activity, "token");
                if (!"".equals(token) && token != null) {
                    boolean goToBInd = XgxUtils.goToBInd(activity);
                    if (goToBInd) {//去绑定手机号
                        XgxUtils.bindPhone(activity);
                    } else {
                        if (1 == isVip) {
                            ShowUtils.showShort(activity, "您已经是vip用户，无需购买", false);
                            XgxUtils.JumpToLesstion(activity, lessonId);
                        } else {
                            if("0".equals(channelAvaliDay)) {
                                getInfo();
                            }else {
                                initBuyDialog(0);
                            }
                        }
                    }
                } else {
                    XgxUtils.initAlertDialog(activity);
                }
                break;
        }
    }

    /**
     * Requests order info for the header's group using courseId; only on status 200 does it open
     * checkout with assembleType 1 and courseId as joinAssembleRecordId, otherwise it shows the
     * server message.
     */
    private void getInfo() {
        Map<String, Object> netData = MapUtils.getDotMap(activity);
        netData.put("assembleCourseId", courseId);
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseAdapter<PlaceOrderInfoBean>>() {
            @Override
            public void onNext(BaseAdapter<PlaceOrderInfoBean> t) {
                int status = t.status;
                String message = t.message;
                if (200 == status) {//获取成功
                    Intent intent = new Intent(activity, MiaoShaAccountActivity.class);
                    intent.putExtra("lessonId", lessonId);
                    intent.putExtra("buyType", 2);
                    intent.putExtra("assembleType", 1);
                    intent.putExtra("joinAssembleRecordId", courseId);
                    intent.putExtra("price", assemblePrice);
                    startActivity(intent);

                } else {//获取失败
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.getPlaceOrderInfo(new MyObserver<BaseAdapter<PlaceOrderInfoBean>>(activity, observerOnNextListener), netData);
    }

    /**
     * Sends the same request as getInfo, but for joining a group: checkout gets assembleType 2,
     * the chosen row's id as joinAssembleRecordId and courseId as a separate extra.
     */
    private void getCanTuanInfo(int id) {
        Map<String, Object> netData = MapUtils.getDotMap(activity);
        netData.put("assembleCourseId", courseId);
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseAdapter<PlaceOrderInfoBean>>() {
            @Override
            public void onNext(BaseAdapter<PlaceOrderInfoBean> t) {
                int status = t.status;
                String message = t.message;
                if (200 == status) {//获取成功
                    Intent intent = new Intent(activity, MiaoShaAccountActivity.class);
                    intent.putExtra("lessonId", lessonId);
                    intent.putExtra("buyType", 2);
                    intent.putExtra("assembleType", 2);
                    intent.putExtra("joinAssembleRecordId", id);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("price", assemblePrice);
                    startActivity(intent);

                } else {//获取失败
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.getPlaceOrderInfo(new MyObserver<BaseAdapter<PlaceOrderInfoBean>>(activity, observerOnNextListener), netData);
    }

    /**
     * Receives String events posted on the default EventBus; null and empty strings are ignored,
     * and only "remove" has an effect, calling showQuickControl(false).
     */
    @Subscribe
    public void getEventBus(String pushType) {
        if (pushType != null && !"".equals(pushType)) {
            if ("remove".equals(pushType)) {
                showQuickControl(false);
            }
        }
    }

    /**
     * Shows a custom buy dialog in which id 0 means opening a new group and any other value is the
     * group record to join; its call button runs getInfo or getCanTuanInfo to match and then
     * dismisses the dialog.
     */
    private void initBuyDialog(int id) {
        View view = LayoutInflater.from(this).inflate(R.layout.buy_dialog, null);
        TextView cancel = (TextView) view.findViewById(R.id.tex_cancel);
        TextView call = (TextView) view.findViewById(R.id.tex_call);
        TextView buy = (TextView) view.findViewById(R.id.tex_buy);
        // The buy text from the layout stays as it is when channelAvaliDay is null, empty or "0".
        if (channelAvaliDay != null && !"".equals(channelAvaliDay)) {
            if(!"0".equals(channelAvaliDay)) {
                buy.setText("有效学习时间至：" + channelAvaliDay);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        // show() builds and displays the dialog, and its window content is then replaced with the
        // inflated layout whose buttons are wired below.
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(view);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 is the value passed by the header button; ids from rows go to getCanTuanInfo.
                if(id==0) {
                    getInfo();
                }else {
                    getCanTuanInfo(id);
                }
                dialog.dismiss();
            }
        });
    }
}
