/*
 * Shows a two-column, pull-to-refresh, pageable grid of users followed by the user whose id
 * arrives in the intent's "data" extra. It reuses the fans layout, FansBean and FansListAdapter,
 * and loads pages through ApiIndexMethods.getFollowList. Views are bound and EventBus registration
 * happens in setUpContentView, the grid and its refresh, load-more and item-tap listeners are set
 * up in setUpView, and onResume reloads page 1 on every return. The callback in getDataList
 * decides between replacing and appending, shows the empty view for an empty first page and
 * updates the refresh layout's no-more-data state.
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

public class FollowListActivity extends BaseActivity {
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
     * Same list instance the adapter renders; it is only mutated in place and then the adapter is
     * notified.
     */
    private List<FansBean> dataList = new ArrayList<>();
    private FansListAdapter adapter;

    /**
     * Current page. It is reset to 1 by refresh and onResume and raised by load-more, so two
     * load-mores after a resume leave it at 3.
     */
    private int page = 1;
    private String pageUserId;

    @Override
    protected void setUpContentView() {
        XgxUtils.setDrakBack(this);
        // Shares the fans screen's layout; only the title text set below differs.
        setContentView(R.layout.activity_fans_list);
        ButterKnife.bind(this);
        try {
            // Offsets the root by the status bar height by editing its params in place. A failed
            // cast to FrameLayout params is caught and leaves the layout as it was.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
            params.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        texTopTitle.setText("我关注的");


        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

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
        // Id of the user whose follow list is loaded; every request sends it as pageUserId.
        pageUserId = getIntent().getStringExtra("data");

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // Vertical is also GridLayoutManager's default, so the grid scrolls vertically with two
        // entries per row.
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        adapter = new FansListAdapter(FollowListActivity.this, this, dataList);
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
                // The field is incremented before the request, so it already names the page being
                // fetched.
                getDataList(++page);
            }
        });

        adapter.setOnItemClickListener(new FansListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(FansBean bean) {
                Intent intent = new Intent(FollowListActivity.this, UserCenterActivity.class);
                // Opens the tapped user's page, passing the stored "userid" preference as the
                // viewer and the entry's id as the page user, both as strings.
                intent.putExtra("userId", String.valueOf(SpUtils.getInt(FollowListActivity.this, "userid")));
                intent.putExtra("pageUserId", String.valueOf(bean.getId()));//设置为参数
                FollowListActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts again from page 1 and drops any later pages already shown.
        page = 1;
        getDataList(page);
    }

    private void getDataList(int page) {
        // Adds page number, a page size of 10 and the viewed user's id to the common parameter map
        // from MapUtils.
        Map<String, Object> map = MapUtils.getDotMap(this);
        map.put("pageNo", page);
        map.put("pageSize", 10);
        map.put("pageUserId", pageUserId);

        String userId = String.valueOf(SpUtils.getInt(this, "userid"));
        // Stored ids -1 and 0 stand for no signed-in user, so userId is omitted; any other value,
        // such as 12, is sent as "12".
        if (!userId.equals("-1") && !userId.equals("0")) {
            map.put("userId", userId);
        }

        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<FansBean>>>>() {
            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<FansBean>>> adapter) {
                // Read before the status check, so it relies on content being present in every
                // response.
                boolean isLastPage = adapter.content.isLastPage;
                if (adapter.status == 200) {
                    // Uses the page value captured for this request, not the current field, so a
                    // late page-1 response still replaces the list.
                    if (page == 1) {
                        // A null or empty first page switches to the empty view and hides the
                        // grid.
                        if (adapter.content.list == null || adapter.content.list.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                            recycle.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            recycle.setVisibility(View.VISIBLE);
                            dataList.clear();
                            dataList.addAll(adapter.content.list);
                            FollowListActivity.this.adapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishRefresh();
                    } else {
                        // Later pages are appended after the entries already shown.
                        dataList.addAll(adapter.content.list);
                        FollowListActivity.this.adapter.notifyDataSetChanged();
                    }

                    // finishLoadMoreWithNoMoreData disables further load-more on the last page;
                    // setNoMoreData(false) re-enables it when more pages remain, for example after
                    // a refresh.
                    if (isLastPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    // On a non-200 status, as in onError, both spinners stop and load-more is
                    // marked exhausted.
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

        // MyObserver passes the response to the listener above, and getFollowList sends the
        // request with the built map.
        MyObserver observer = new MyObserver(FollowListActivity.this, observerOnNextListener);
        ApiIndexMethods.getFollowList(observer, map);
    }

    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked() {
        finish();
    }
}
