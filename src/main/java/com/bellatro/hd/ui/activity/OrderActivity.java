/*
 * Shows a vertical list of order entries. setUpContentView inflates the layout, binds the
 * annotated views and registers with the default EventBus. setUpView and setUpData then use those
 * bound views, so binding has to come first: the title is set, and the RecyclerView gets a
 * top-spacing decoration, a vertical LinearLayoutManager and an OrderDetailAdapter. While the
 * activity is registered, a "remove" string on the bus hides the quick control. The back row
 * finishes the activity, and onDestroy drops the bus registration.
 */
package com.bellatro.hd.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.OrderDetailAdapter;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.utils.RecycleItem;
import com.bellatro.hd.utils.XgxUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 课程订单详情
 */
public class OrderActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields through OrderActivity_ViewBinding when ButterKnife.bind runs
     * in setUpContentView.
     */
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
    @BindView(R.id.re_zixunlist)
    RecyclerView reZixunlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // Registration is what lets getEventBus receive strings; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpView() {
        XgxUtils.setDrakBack(this);
        texTopTitle.setText("订单列表");
    }

    @Override
    protected void setUpData() {
        int top_decoration = XgxUtils.dipToPx(OrderActivity.this, 5.0F);
        // RecycleItem reads these four keys; only the top edge of each item gets spacing and the
        // other three sides stay at 0.
        HashMap<String, Integer> decorations = new HashMap<>();
        decorations.put("top_decoration", top_decoration);
        decorations.put("bottom_decoration", 0);
        decorations.put("left_decoration", 0);
        decorations.put("right_decoration", 0);
        reZixunlist.addItemDecoration(new RecycleItem(decorations));
        // Vertical and not reversed, so the first adapter item sits at the top.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(OrderActivity.this, LinearLayoutManager.VERTICAL, false);
        OrderDetailAdapter mAdapter = new OrderDetailAdapter(OrderActivity.this);
        reZixunlist.setLayoutManager(mLayoutManager);
        reZixunlist.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bus is asked first, so unregister runs only while this activity is still a
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked() {
        finish();
    }

    //EventBus接收消息
    @Subscribe
    public void getEventBus(String msg) {
        // Null and empty messages are ignored, and "remove" is the only value acted on; any other
        // string posted on the bus falls through.
        if (msg != null && !"".equals(msg)) {
            if ("remove".equals(msg)) {
                showQuickControl(false);
            }
        }
    }
}
