/*
 * Shows the items of one collection, whose id comes from the launching intent's "data" extra, in a
 * pull-to-refresh list. getDataList sends the id to ApiIndexMethods.getOrderDetail, and on success
 * replaces the contents of dataList, the list the adapter shares. It runs on every onResume, on
 * pull-to-refresh and on load-more. The activity registers with EventBus when its content view is
 * set and unregisters in onDestroy; a "remove" String event calls showQuickControl(false).
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.NonNull;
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

public class HeJiDetailActivity extends BaseActivity {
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
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
     */
    private List<MergeDetail.ContentBean> dataList = new ArrayList<>();
    private MergeDetailListAdapter adapter;
    /**
     * Reset to 1 on resume and on refresh, and raised by one on each load-more.
     */
    private int page = 1;
    /**
     * Read from the intent in setUpView; it stays null if the extra is absent, and null is then
     * what goes into the request map.
     */
    private String orderId;

    @Override
    protected void setUpContentView() {
        XgxUtils.setDrakBack(HeJiDetailActivity.this);
        setContentView(R.layout.activity_fans_list);
        ButterKnife.bind(this);
        // The cast fails if root's layout params are not FrameLayout.LayoutParams; the exception
        // is caught and root keeps its original top margin.
        try {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            // Pushes root down by the height that XgxUtils.getStatusBarHeight returns.
            layoutParams.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        texTopTitle.setText("合集详情");
        // Must match the unregister in onDestroy, or the bus keeps a reference to the destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void getEventBus(String data) {
        // Null and empty strings are ignored; "remove" is the only value that triggers an action.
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
    protected void setUpData() {

    }

    @Override
    protected void setUpView() {
        orderId = getIntent().getStringExtra("data");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        adapter = new MergeDetailListAdapter(this, this, dataList);
        recycle.setAdapter(adapter);
        // With nested scrolling off, the RecyclerView does not pass its scrolls on to a
        // nested-scrolling parent.
        recycle.setNestedScrollingEnabled(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getDataList(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                getDataList(page);
            }
        });
        adapter.setOnItemClickListener(new MergeDetailListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(MergeDetail.ContentBean data) {
                // Opens the lesson for the tapped item's course id.
                XgxUtils.JumpToLesstion(HeJiDetailActivity.this, data.getCourseId());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The initial load happens here because setUpData is empty, and it repeats each time the
        // screen returns to the foreground.
        page = 1;
        getDataList(page);
    }

    private void getDataList(int mPage) {
        // Starts from the common parameter map that MapUtils.getDotMap builds, then adds the
        // collection id.
        Map<String, Object> map = MapUtils.getDotMap(this);
        map.put("orderId", orderId);
        ObserverOnNextListener<MergeDetail> observer = new ObserverOnNextListener<MergeDetail>() {
            @Override
            public void onNext(MergeDetail data) {
                // Only status 200 counts as success. Clear and addAll leave just the latest
                // response, so if 5 items are shown and a refresh returns 3, the list shows 3.
                if (data.getStatus() == 200) {
                    dataList.clear();
                    dataList.addAll(data.getContent());
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    // Every path, success or not, stops the refresh and load-more indicators and
                    // marks the footer as having no more data.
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
                // On a failed request the list keeps its previous contents and only the indicators
                // are stopped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.finishLoadMore();
            }
        };
        // MyObserver wraps the listener together with this activity and is passed to the API call,
        // which reports back through onNext or onError.
        MyObserver myObserver = new MyObserver(this, observer);
        ApiIndexMethods.getOrderDetail(myObserver, map);
    }

    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked() {
        // The back area closes the screen.
        finish();
    }
}
