/*
 * Lists the signed-in user's learning cards ten per page and lets the user bind a new card by
 * number and password. initCard requests the next page and appends it to mDataList. A scroll
 * listener on the outer scroll view calls onLoadMore at the bottom while pages keep coming back
 * full. Binding is a chain of network calls: click validation, then initUser for the profile, then
 * verify for the card, then either bindCard or a LeanCardDialgActivity opened for a result. Both
 * paths end by clearing the list and reloading page one through initCards, and page, loading and
 * lastPage are shared by all of these callbacks.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.BindCardAdapter;
import com.bellatro.hd.bean.BindCardBean;
import com.bellatro.hd.bean.LearnCardBean;
import com.bellatro.hd.bean.OrderListBean;
import com.bellatro.hd.bean.UserInfoBean;
import com.bellatro.hd.bean.my.UserTypeBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.JudgeNestedScrollView;
import com.bellatro.hd.utils.LoadMoreRecyclerView;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LearnCardTwoActivity extends BaseActivity {

    private Unbinder bind;
    @BindView(R.id.edx_kahao)
    EditText edxKahao;
    @BindView(R.id.edx_mima)
    EditText edxMima;
    @BindView(R.id.tex_bind)
    TextView texBind;
    @BindView(R.id.pullLoadMoreRecyclerView)
    LoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.myscrollview)
    JudgeNestedScrollView myscrollview;
    @BindView(R.id.footer)
    TextView footer;
    @BindView(R.id.root)
    RelativeLayout root;
    private Activity activity;
    /**
     * Number of the last page requested. It is incremented before each initCard request and rolled
     * back on error, so it starts at 0 and the first request asks for page 1.
     */
    private int page;
    /**
     * True from onLoadMore until initCard's callback returns; the scroll listener starts no new
     * load while it is set.
     */
    private boolean loading;
    /**
     * Set when a response holds fewer than ten cards or none, which stops further loads; initCards
     * resets it.
     */
    private boolean lastPage;
    /**
     * Holds every card loaded so far and is shared with the adapter. Pages are appended to it, and
     * it is emptied only before a full reload.
     */
    private ArrayList<LearnCardBean> mDataList;
    private BindCardAdapter mRecyclerViewAdapter;
    /**
     * Stays 0 until initUser succeeds. Only a nonzero value makes bindCard send profile fields,
     * and the values 1, 2 and 3 pick extra fields or the dialog path.
     */
    private int userType = 0;
    /**
     * Profile from the last successful initUser. bindCard reads it, and the initUser then verify
     * then bindCard chain sets it before that read.
     */
    private UserInfoBean.ContentBean content;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_learn_cards);

        bind = ButterKnife.bind(this);
        activity = this;

        mDataList = new ArrayList<>();
        // Registered so getEventBus receives String events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        try {
            // Moves root down by the status bar height. The cast throws if root's layout params
            // are not FrameLayout params, and the catch then leaves the default margin.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            layoutParams.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    protected void onResume() {
        super.onResume();
        // Chooses the vendor-specific light status bar call: MIUI first, then Flyme, otherwise the
        // stock Android call.
        boolean flyme = ViewUtils.isFlymeV4OrAbove();
        if (ViewUtils.isMiUIV6OrAbove()) {
            ViewUtils.MIUISetStatusBarLightMode(this, true);
        } else if (flyme) {
            ViewUtils.setFlymeLightStatusBar(this, false);
        } else {
            // 设置状态栏亮色模式
            ViewUtils.setAndroidNativeLightStatusBar(this, true);
        }
        // Paired with the page-end call in onPause so the statistics service can time each visit
        // to this screen.
        StatService.onPageStart(this, "我的学习卡页面");
    }
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "我的学习卡页面");
    }

    @Override
    protected void setUpView() {

        texTopTitle.setText("学习卡");
        //关闭触摸快速回弹
        mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);


    }

    @Override
    protected void setUpData() {
        // First load happens here; page is still 0, so initCard requests page 1.
        initCard();

        myscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动到底部且当前页已满时加载下一页
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The check above is true only at the very bottom of the scroll range. A load
                    // starts only when at least ten cards are shown, no request is running and the
                    // last page was full. Example: 10 cards with lastPage false loads page 2; if
                    // page 2 returns 7 cards, the list holds 17 and lastPage turns true, so
                    // scrolling stops loading.
                    if (null != mDataList && mDataList.size() >= 10 && !loading && !lastPage) {
                        onLoadMore();
                    }

                }
            }
        });
    }


    private void initCard() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // The pre-increment makes page hold the number just sent: 1 on the first call, 2 on the
        // next.
        dotMap.put("currentPage", ++page);
        dotMap.put("pageSize", 10);
        ObserverOnNextListener<BaseAdapter<OrderListBean<ArrayList<LearnCardBean>>>> onNextListener = new ObserverOnNextListener<BaseAdapter<OrderListBean<ArrayList<LearnCardBean>>>>() {
            @Override
            public void onError(Throwable e) {
                // Undoes the increment so the next attempt asks for the same page again, and
                // clears loading so scrolling can retry.
                page--;
                loading = false;
            }

            @Override
            public void onNext(BaseAdapter<OrderListBean<ArrayList<LearnCardBean>>> base) {
                loading = false;
                // A null list or fewer than pageSize (10) items means there are no more pages.
                lastPage = null == base.content.list || base.content.list.size() < 10;
                if (null == base.content.list || base.content.list.size() == 0) {
                    if (null != llEmpty) {
                        llEmpty.setVisibility(View.GONE);
                    }
                } else {
                    if (null != llEmpty && null != mDataList) {
                        llEmpty.setVisibility(View.GONE);
                        mDataList.addAll(base.content.list);
                    }

                }
                // The empty state depends on the whole accumulated list, not this page alone, so
                // an empty later page keeps the cards already shown.
                if (mDataList.size() == 0) {
                    if (null != llEmpty) {
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null != llEmpty) {
                        llEmpty.setVisibility(View.GONE);
                    }
                    // Each successful page builds a new layout manager and adapter over mDataList.
                    setAdapter();
                }

            }
        };
        MyObserver<BaseAdapter<OrderListBean<ArrayList<LearnCardBean>>>> observer = new MyObserver<>(activity, onNextListener);
        ApiModfiedMethods.getLearningCardPageByUserId(observer, dotMap);
    }


    private void setAdapter() {
        // Every row gets full width and the height of its content, since the list sits inside a
        // scroll view with nested scrolling turned off.
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        if (null != mPullLoadMoreRecyclerView) {
            mPullLoadMoreRecyclerView.setLayoutManager(manager);

            // The adapter receives mDataList itself, so cards added later appear after a notify or
            // the next setAdapter.
            mRecyclerViewAdapter = new BindCardAdapter(activity, mDataList);
            mPullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);
        }

    }

    /**
     * 加载更多
     */
    public void onLoadMore() {
        // Set before the delay so scroll events during the two-second wait cannot start a second
        // load.
        loading = true;
        if (null != llMore) {
            llMore.setVisibility(View.VISIBLE);
        }
        // Runs 2000 ms later on the main thread. The llMore footer stays visible during the wait
        // and is hidden as soon as the request has been sent, not when its response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //更新数据
                initCard();

                if (null != mRecyclerViewAdapter) {
                    mRecyclerViewAdapter.notifyDataSetChanged();
                }

                if (null != llMore) {
                    llMore.setVisibility(View.GONE);
                }
            }
        }, 2000);

    }

    @OnClick({R.id.user_course_back_layout, R.id.tex_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.tex_bind:
                // Checks run in order: empty card number, then empty password, then a card number
                // that is not exactly 18 characters after trimming. Only input that passes all
                // three starts the user lookup.
                String kaHao = edxKahao.getText().toString().trim();
                String miMa = edxMima.getText().toString().trim();
                if ("".equals(kaHao)) {
                    ShowUtils.showShort(activity, "请输入卡号", false);
                } else if ("".equals(miMa)) {
                    ShowUtils.showShort(activity, "请输入密码", false);
                } else if (18 != kaHao.length()) {
                    ShowUtils.showShort(activity, "卡号位数不正确", false);
                } else {
                    initUser();
                }
                break;
        }
    }


    /**
     * 绑定学习卡
     */
    private void bindCard() {
        String kaHao = edxKahao.getText().toString().trim();
        String miMa = edxMima.getText().toString().trim();
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("cardNum", kaHao);
        dotMap.put("password", miMa);
        // Profile fields are added only after initUser set a nonzero userType. Type 2 also sends
        // education, type 3 sends gradeType, and any other nonzero type sends only the common
        // fields.
        if (0 != userType) {
            dotMap.put("userType", userType);
            dotMap.put("provinceId", content.getProvinceId());
            dotMap.put("cityId", content.getCityId());
            dotMap.put("areaId", content.getAreaId());
            dotMap.put("schooleId", content.getSchooleId());
            dotMap.put("nickname", content.getNickname());
            if (2 == userType) {
                dotMap.put("education", content.getEducation());
            } else if (3 == userType) {
                dotMap.put("gradeType", content.getGradeType());
            }
        }

        ObserverOnNextListener<BindCardBean> onNextListener = new ObserverOnNextListener<BindCardBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BindCardBean card) {
                int status = card.getStatus();
                String message = card.getMessage();
                // Status 200 hides the keyboard, clears both inputs, empties the list and reloads
                // page one through initCards; any other status shows the server's message.
                if (200 == status) {
                    if (ShowUtils.isSoftShowing(activity)) {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the keyboard state, so the isSoftShowing check
                        // makes this call only close it.
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    edxKahao.setText("");
                    edxMima.setText("");
                    mDataList.clear();
                    initCards();
                    ShowUtils.showShort(activity, "绑定成功", true);

                } else {
                    ShowUtils.showShort(activity, message, false);
                }

            }
        };
        MyObserver<BindCardBean> observer = new MyObserver<>(activity, onNextListener);
        ApiModfiedMethods.bindLearningCard(observer, dotMap);
    }


    /**
     * 获取用户信息
     */
    private void initUser() {

        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // The stored token tells the server which user's profile to return.
        dotMap.put("token", SpUtils.getString(activity, "token"));
        ObserverOnNextListener<UserInfoBean> onNextListener = new ObserverOnNextListener<UserInfoBean>() {

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UserInfoBean user) {

                int status = user.getStatus();
                String message = user.getMessage();


                // On 200 the profile and userType are stored before verify, because bindCard reads
                // both later. Statuses 401 and 405 both open the same alert dialog, and any other
                // status shows the message.
                if (200 == status) {
                    content = user.getContent();
                    userType = content.getUserType();
                    verify();
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }
        };
        MyObserver<UserInfoBean> observer = new MyObserver<UserInfoBean>(activity, onNextListener);
        ApiModfiedMethods.getUserInfoById(observer, dotMap);
    }

    private void verify() {
        final String kaHao = edxKahao.getText().toString().trim();
        final String miMa = edxMima.getText().toString().trim();
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("cardNum", kaHao);
        dotMap.put("password", miMa);

        ObserverOnNextListener<UserTypeBean> onNextListener = new ObserverOnNextListener<UserTypeBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UserTypeBean type) {
                int status = type.getStatus();
                String message = type.getMessage();

                if (200 == status) {
                    if (ShowUtils.isSoftShowing(activity)) {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    UserTypeBean.ContentBean content = type.getContent();
                    int useType = content.getUseType();
                    // Only card use type 1 together with user type 1 opens the dialog activity,
                    // which receives the card number and password. Every other combination binds
                    // directly, and request code 1 is the one checked in onActivityResult.
                    if (1 == useType && 1 == userType) {
                        Intent intent = new Intent(activity, LeanCardDialgActivity.class);
                        intent.putExtra("cardNum", kaHao);
                        intent.putExtra("password", miMa);
                        startActivityForResult(intent, 1);
                    } else {
                        bindCard();
                    }

                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }
        };

        MyObserver<UserTypeBean> observer = new MyObserver<>(activity, onNextListener);
        ApiModfiedMethods.verifyLearningCard(observer, dotMap);
    }

    /**
     * Reloads from page 1 after a bind and resets the page counter that initCard uses.
     */
    private void initCards() {
        // Setting page to 1 makes the next scroll-triggered initCard ask for page 2, and clearing
        // lastPage lets loading resume. Results are appended, so callers clear mDataList first.
        page = 1;
        lastPage = false;
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("currentPage", 1);
        dotMap.put("pageSize", 10);
        ObserverOnNextListener<BaseAdapter<OrderListBean<ArrayList<LearnCardBean>>>> onNextListener = new ObserverOnNextListener<BaseAdapter<OrderListBean<ArrayList<LearnCardBean>>>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseAdapter<OrderListBean<ArrayList<LearnCardBean>>> base) {
                // Uses the same empty-state logic as initCard, but it leaves loading unchanged and
                // does nothing on error.
                if (null == base.content.list || base.content.list.size() == 0) {
                    llEmpty.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.GONE);

                    mDataList.addAll(base.content.list);
                }
                if (mDataList.size() == 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                    setAdapter();
                }
            }
        };
        MyObserver<BaseAdapter<OrderListBean<ArrayList<LearnCardBean>>>> observer = new MyObserver<>(activity, onNextListener);
        ApiModfiedMethods.getLearningCardPageByUserId(observer, dotMap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clears the bound view fields; the null checks in the network callbacks cover responses
        // that arrive after this point.
        bind.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with result code 3 triggers the same clear-and-reload as a direct
        // successful bind; any other result leaves the inputs and the list unchanged.
        if (1 == requestCode && 3 == resultCode) {
            edxKahao.setText("");
            edxMima.setText("");
            mDataList.clear();
            initCards();
        }


    }

    @Subscribe
    public void getEventBus(String str) {
        // Only the exact string "remove" has an effect; null, empty and any other strings are
        // ignored.
        if (null != str && !"".equals(str)) {
            if ("remove".equals(str)) {
                showQuickControl(false);
            }
        }

    }
}
