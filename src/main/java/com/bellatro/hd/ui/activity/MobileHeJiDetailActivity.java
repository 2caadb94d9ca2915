/*
 * Lists the items of one order in a vertical RecyclerView backed by dataList; the order id arrives
 * as the "data" Intent extra. setUpContentView inflates and binds the layout and registers on
 * EventBus, and setUpView needs those bound views to wire the adapter and the refresh, load-more
 * and item-click listeners. onResume, pull-to-refresh and load-more all call getDataList, whose
 * callback replaces dataList and stops the refresh layout's indicators. The EventBus registration
 * is dropped in onDestroy.
 */
package com.bellatro.hd.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.MergeDetailListAdapter;
import com.bellatro.hd.bean.MergeDetail;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MobileHeJiDetailActivity extends BaseActivity {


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
    @BindView(R.id.line)
    View line;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.tex_empty)
    TextView texEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.root)
    RelativeLayout root;
    private MergeDetailListAdapter adapter;
    /**
     * Shared by reference with the adapter, so changes here show only after notifyDataSetChanged.
     */
    private List<MergeDetail.ContentBean> dataList = new ArrayList<>();
    /**
     * Set to 1 on resume and on refresh, and raised by one on each load-more. getDataList receives
     * it, but builds its request map from the order id alone.
     */
    private int page = 1;
    private String orderId;

    @Override
    protected void setUpContentView() {
        XgxUtils.setDrakBack(this);
        setContentView(R.layout.activity_fans_list);
        ButterKnife.bind(this);

        try {
            // The cast assumes root sits in a FrameLayout. If it does not, the ClassCastException
            // is caught and printed, and the margin is left as laid out. Otherwise the top margin
            // equals the status bar height, so the header sits below the bar.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
            int statusBarHeight = XgxUtils.getStatusBarHeight(this);
            params.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }

        texTopTitle.setText("合集详情");
        // Pairs with the unregister in onDestroy. EventBus throws if the same object registers
        // twice.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void getEventBus(String data) {
        if (data != null && !"".equals(data)) {
            if ("remove".equals(data)) {
                showQuickControl(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setUpView() {
        Intent intent = getIntent();
        // Read once here, and every later request uses this value.
        orderId = intent.getStringExtra("data");
        LinearLayoutManager layoutManager = new LinearLayoutManager(MobileHeJiDetailActivity.this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        adapter = new MergeDetailListAdapter(this, MobileHeJiDetailActivity.this, dataList);
        recycle.setAdapter(adapter);
        recycle.setNestedScrollingEnabled(false);

        // Refresh restarts at page 1 and load-more steps forward, so three load-mores after a
        // refresh give 2, 3 and then 4. Both gestures issue a fresh request.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getDataList(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
                getDataList(page);
            }
        });
        adapter.setOnItemClickListener(new MergeDetailListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(MergeDetail.ContentBean content) {
                XgxUtils.JumpToLesstion(MobileHeJiDetailActivity.this,content.getId());
            }
        });
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, including the first one after creation, which
        // is why setUpData has nothing to fetch.
        page = 1;
        getDataList(page);
    }

    private void getDataList(int page) {

        // Starts from the map that MapUtils.getDotMap builds for this context and adds the order
        // id under mobileOrderId.
        Map<String, Object> map = MapUtils.getDotMap(this);
        map.put("mobileOrderId", orderId);
        ObserverOnNextListener<MergeDetail> onNextListener = new ObserverOnNextListener<MergeDetail>() {
            @Override
            public void onNext(MergeDetail mergeDetail) {
                if (mergeDetail.getStatus() == 200) {
                    // On a 200 status, the whole list is replaced with this response's content
                    // rather than appended to.
                    dataList.clear();
                    dataList.addAll(mergeDetail.getContent());
                    adapter.notifyDataSetChanged();
                    // All three finish calls run on every outcome, so whichever indicator started
                    // the request stops. finishLoadMoreWithNoMoreData also marks the footer as
                    // having no more data.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.finishLoadMore();
            }
        };
        MyObserver<MergeDetail> mergeDetailMyObserver = new MyObserver<>(this, onNextListener);
        ApiIndexMethods.getMoblieOrderDetail(mergeDetailMyObserver, map);
    }

    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked() {
        finish();
    }
}
