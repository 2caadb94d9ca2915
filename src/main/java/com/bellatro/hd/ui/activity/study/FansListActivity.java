/*
 * Shows a two-column, pull-to-refresh, pageable grid of FansBean entries for the user id given in
 * the launching intent's "data" extra, loaded through ApiIndexMethods.getFansList.
 * setUpContentView binds the views and registers for EventBus string events, setUpView builds the
 * grid and its listeners, and onResume reloads page 1 each time the screen comes to the
 * foreground. getDataList sends one page request; its callback replaces dataList on page 1,
 * appends on later pages, toggles the empty view and tells the refresh layout whether more pages
 * exist. Tapping an entry opens UserCenterActivity for that entry's id.
 */
package com.bellatro.hd.ui.activity.study;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.study.FansListAdapter;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.study.FansBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FansListActivity extends BaseActivity {
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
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
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter must keep using this same list instance.
     */
    private List<FansBean> dataList = new ArrayList<>();
    private FansListAdapter adapter;

    /**
     * Last page requested. Refresh and onResume reset it to 1 and load-more pre-increments it, so
     * after one load-more on a fresh screen it is 2.
     */
    private int page = 1;
    /**
     * Id of the user whose list is shown; it is read from the intent in setUpView and sent with
     * every request.
     */
    private String pageUserId;

    @Override
    protected void setUpContentView() {
        XgxUtils.setDrakBack(this);
        setContentView(R.layout.activity_fans_list);
        // Binding must follow setContentView, and the later uses of root and texTopTitle depend on
        // it.
        ButterKnife.bind(this);
        // Moves the content below the status bar by editing the existing layout params in place.
        // If the root's params are not FrameLayout params, the cast exception is caught and the
        // margin stays unchanged.
        try {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
            params.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        texTopTitle.setText("关注我的");


        // Registered here and unregistered in onDestroy, so string events are received for the
        // whole life of the activity.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives any String posted on the default EventBus. Only the exact value "remove" has an
     * effect; null and empty strings are ignored.
     */
    @Subscribe
    public void getEventBus(String type) {
        if (type != null && !"".equals(type)) {
            if ("remove".equals(type)) {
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
        // Must be set before any request, because getDataList sends it as pageUserId.
        pageUserId = getIntent().getStringExtra("data");

        // Two entries per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recycle.setLayoutManager(manager);
        adapter = new FansListAdapter(FansListActivity.this, this, dataList);
        recycle.setAdapter(adapter);
        recycle.setNestedScrollingEnabled(false);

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
                // The pre-increment updates the field before the call; for example, with page at 3
                // this requests page 4 and leaves the field at 4.
                getDataList(++page);
            }
        });

        adapter.setOnItemClickListener(new FansListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(FansBean bean) {
                Intent intent = new Intent(FansListActivity.this, UserCenterActivity.class);
                // The signed-in id comes from the stored "userid" preference, and the tapped
                // entry's id becomes the viewed user; both are sent as strings.
                intent.putExtra("userId", String.valueOf(SpUtils.getInt(FansListActivity.this, "userid")));
                intent.putExtra("pageUserId", String.valueOf(bean.getId()));//设置为参数
                FansListActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1, replacing any further pages that
        // were loaded.
        page = 1;
        getDataList(page);
    }

    private void getDataList(int page) {
        // Starts from the shared parameter map returned by MapUtils.getDotMap and adds a fixed
        // page size of 10.
        Map<String, Object> map = MapUtils.getDotMap(this);
        map.put("pageNo", page);
        map.put("pageSize", 10);
        map.put("pageUserId", pageUserId);

        String userId = String.valueOf(SpUtils.getInt(this, "userid"));
        // A stored id of -1 or 0 means no signed-in user, and userId is then left out of the
        // request; a stored 57, for example, is sent as "57".
        if (!userId.equals("-1") && !userId.equals("0")) {
            map.put("userId", userId);
        }

        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<FansBean>>>>() {
            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<FansBean>>> adapter) {
                // Read before the status check, so the response must carry content even when its
                // status is not 200.
                boolean isLastPage = adapter.content.isLastPage;
                if (adapter.status == 200) {
                    // This is the method's page parameter captured by the callback, not the field,
                    // so each response is handled as the page it was requested for even if the
                    // field has since changed.
                    if (page == 1) {
                        // A null or empty first page shows the empty view and hides the grid
                        // instead of touching dataList.
                        if (adapter.content.list == null || adapter.content.list.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                            recycle.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            recycle.setVisibility(View.VISIBLE);
                            dataList.clear();
                            dataList.addAll(adapter.content.list);
                            FansListActivity.this.adapter.notifyDataSetChanged();
                        }
                        // The refresh spinner is finished only on page 1, since only refresh and
                        // onResume request page 1.
                        refreshLayout.finishRefresh();
                    } else {
                        dataList.addAll(adapter.content.list);
                        FansListActivity.this.adapter.notifyDataSetChanged();
                    }

                    // On the last page load-more is marked exhausted; otherwise the no-more-data
                    // flag is cleared, so that refreshing after reaching the end turns load-more
                    // back on.
                    if (isLastPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    // A non-200 status, like a failed request in onError, stops both spinners and
                    // blocks load-more until a later successful response clears the flag.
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

        // MyObserver hands the response to the listener above, and getFansList issues the request
        // with the built map.
        MyObserver observer = new MyObserver(FansListActivity.this, observerOnNextListener);
        ApiIndexMethods.getFansList(observer, map);
    }

    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked() {
        finish();
    }
}
