/*
 * Shows the user's membership status and card list, fetched by ApiLoginMethods.getUserMemberInfo.
 * The list is fetched again on every onResume and whenever an EventBus string event "noVipCard"
 * arrives. A status-200 response sets the two status texts from isVip, then fills the RecyclerView
 * or shows the empty view. Any other status, and any request error, shows a toast instead. The
 * EventBus registration made in setUpView is undone in onDestroy. Header taps close the screen or
 * open the purchase history or card binding screens.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.bellatro.hd.adapter.VipCardAdapter;
import com.bellatro.hd.bean.UserVipBean;
import com.bellatro.hd.bean.VipCardBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VipCrarActivity extends BaseActivity {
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
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * The activity itself, kept as the Context for lookups, requests, toasts and intents.
     */
    private Activity activity;
    private Unbinder bind;
    @BindView(R.id.pullLoadMoreRecyclerView)
    RecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.bind_hyk)
    LinearLayout bindHyk;
    @BindView(R.id.tex_vipinfo)
    TextView texVipinfo;
    @BindView(R.id.tex_vipqy)
    TextView texVipqy;
    private int page;


    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_vipcardlist);
        // Fields must be bound here before setUpView touches them.
        bind = ButterKnife.bind(this);
        activity = this;
    }

    @Override
    protected void setUpView() {
        // The empty view starts hidden until a response decides whether to show it.
        ll_empty.setVisibility(View.GONE);
        texTopTitle.setText("会员卡");
        texRightTitle.setText("购买记录");
        XgxUtils.setDrakBack(activity);
        //注册通知
        EventBus.getDefault().register(this);
        // The EventBus registration just above pairs with unregister in onDestroy; the try block
        // offsets root below the status bar and only prints the error if the layout params are not
        // FrameLayout params.
        try {
            //替换沉浸式状态栏
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            layoutParams.topMargin = XgxUtils.getStatusBarHeight(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume refreshes the status and the list after returning from the card
        // binding or purchase history screens.
        initVipCard();
        StatService.onPageStart(VipCrarActivity.this,"会员卡页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(VipCrarActivity.this,"会员卡页面");
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no event reaches this activity once it is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //获取数据
    private void initVipCard() {
        // Request parameters come from MapUtils.getDotMap for this context.
        Map<String, Object> map = MapUtils.getDotMap(activity);
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<BaseAdapter<UserVipBean<ArrayList<VipCardBean>>>>() {
            @Override
            public void onNext(BaseAdapter<UserVipBean<ArrayList<VipCardBean>>> response) {// 接口返回过来的数据
                int status = response.status;
                String message = response.message;
                // Only status 200 updates the screen; the message is shown only on other statuses.
                if (200 == status) {//正常
                    int isVip = response.content.isVip;
                    // isVip 1 means active and shows the deadline, 2 means expired, and any other
                    // value, 0 for example, is treated as not opened.
                    if (1 == isVip) {
                        String deadline = response.content.deadline;
                        // With a null deadline, texVipinfo keeps whatever text it had before.
                        if (deadline != null) {
                            texVipinfo.setText(getString(R.string.vip_youxiaoqi) + deadline);
                        }
                        texVipqy.setText(R.string.vip_have);
                    } else if (2 == isVip) {//已失效
                        texVipinfo.setText(R.string.vip_timeout);
                        texVipqy.setText(R.string.vip_xuefei);
                    } else {//未开通
                        texVipinfo.setText(R.string.no_vip);
                        texVipqy.setText(R.string.vip_freelearn);
                    }
                    ArrayList<VipCardBean> memberInfoList = response.content.memberInfoList;
                    // A null or empty list shows the empty view; otherwise a fresh adapter is
                    // built, and isVip is passed along with the list.
                    if (null != memberInfoList && memberInfoList.size() > 0) {// 数据不为空
                        if (null != ll_empty) {
                            ll_empty.setVisibility(View.GONE);
                        }
                        setAdapter(memberInfoList,isVip);
                    } else {
                        if (null != ll_empty) {// 显示无数据提示
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                    }
                } else {// 非200;有错误---toast提示
                    // On an error status the empty view is hidden and the server's message is
                    // shown in a toast.
                    if (null != ll_empty) {
                        ll_empty.setVisibility(View.GONE);
                    }
                    ShowUtils.showShort(activity, message, false);
                }

            }

            @Override
            public void onError(Throwable e) {
                // On a network failure the list area keeps its previous contents, the empty view
                // is hidden, and a toast asks the user to check the connection.
                ll_empty.setVisibility(View.GONE);
                ShowUtils.showShort(activity, "请检查您的网络连接", false);
            }


        };
        ApiLoginMethods.getUserMemberInfo(new MyObserver<BaseAdapter<UserVipBean<ArrayList<VipCardBean>>>>(activity, onNextListener), map);

    }

    private void setAdapter(ArrayList<VipCardBean> memberInfoList,int isVip) {
        // Children added without layout params get full width and wrap-content height instead of
        // the manager's default params.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            //重写RecycleView的方法
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                return params;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Each response builds a new layout manager and adapter, replacing the previous ones on
        // the same RecyclerView.
        if (null != mPullLoadMoreRecyclerView) {
            mPullLoadMoreRecyclerView.setLayoutManager(layoutManager);
            VipCardAdapter vipListAdapter = new VipCardAdapter(activity, memberInfoList, isVip);
            mPullLoadMoreRecyclerView.setAdapter(vipListAdapter);
        }

    }

    /**
     * The back button finishes; the right title opens the purchase list; bind_hyk opens the card
     * binding screen.
     */
    @OnClick({R.id.user_course_back_layout, R.id.tex_right_title, R.id.bind_hyk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.tex_right_title:
                startActivity(new Intent(activity, BuyVipListActivity.class));
                break;
            case R.id.bind_hyk:
                startActivity(new Intent(activity, BindHykActivity.class));
                break;
        }
    }

    @Override
    protected void setUpData() {

    }

    /**
     * With no thread mode given, this runs on the posting thread. "remove" hides the quick control
     * and "noVipCard" fetches the cards again; any other string is ignored.
     */
    @Subscribe
    public void getEventBus(String text) {
        if (text!=null && !"".equals(text) && "remove".equals(text)){
            showQuickControl(false);
        }else if (text!=null && !"".equals(text) && "noVipCard".equals(text)){
            initVipCard();
        }
    }

}
