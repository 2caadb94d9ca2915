/*
 * Hosts a two-column grid of orders fed by OrderListAdapter, under a header whose back area closes
 * the screen and whose right-hand title opens OrderActivity. The base-class setup hooks do three
 * things: bind the views and register with EventBus, then style the header, then build the list.
 * onDestroy drops the EventBus registration. While registered, the screen listens for plain String
 * events and reacts only to "remove". Page start and end are reported to Baidu Mobstat on resume
 * and pause.
 */
package com.bellatro.hd.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.OrderListAdapter;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.utils.RecycleItem;
import com.bellatro.hd.utils.XgxUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderListActivity extends BaseActivity {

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

    /**
     * Adapter for reZixunlist, created in setUpData with this activity as its context.
     */
    private OrderListAdapter goodTeacherTjAdapter;
    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_orderlists);
        // Binding must come before any use of the @BindView fields in setUpView and setUpData.
        // Registering here pairs with the guarded unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpView() {
        XgxUtils.setDrakBack(this);
        texTopTitle.setText("购物助手");
        texRightTitle.setTextColor(Color.parseColor("#333333"));
        texRightTitle.setText("订单");
    }

    @Override
    protected void setUpData() {
        // Only the left key gets a nonzero value, 13 dp converted to pixels; top, bottom and right
        // are 0. How these keys become item offsets is decided inside RecycleItem.
        int dimenDecoration = XgxUtils.dipToPx(this,13);
        HashMap<String, Integer> decorationMap = new HashMap<>();
        decorationMap.put("top_decoration", 0);
        decorationMap.put("bottom_decoration", 0);
        decorationMap.put("left_decoration", dimenDecoration);
        decorationMap.put("right_decoration", 0);

        reZixunlist.addItemDecoration(new RecycleItem(decorationMap));

        // Two spans per row, laid out vertically, so items fill the left cell then the right one
        // before wrapping to the next row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);

        goodTeacherTjAdapter = new OrderListAdapter(this);
        reZixunlist.setLayoutManager(manager);
        reZixunlist.setAdapter(goodTeacherTjAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same label is passed in onPause, so the start and end calls pair up as one page
        // visit.
        StatService.onPageStart(this, "购物助手页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"购物助手页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking first avoids unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.user_course_back_layout,R.id.tex_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.tex_right_title:
                startActivity(new Intent(this, OrderActivity.class));
                break;
        }
    }

    /**
     * EventBus delivers every posted String here, on the posting thread because no thread mode is
     * given. Null, empty and unknown actions are ignored. Only "remove" acts, calling the
     * base-class showQuickControl with false.
     */
    @Subscribe
    public void getEventBus(String action) {
        if (action != null && !"".equals(action)) {
            if ("remove".equals(action)) {
                showQuickControl(false);
            }
        }
    }
}
