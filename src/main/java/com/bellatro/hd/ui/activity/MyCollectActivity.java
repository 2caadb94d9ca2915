/*
 * Shows a paged, pull-to-refresh list of the user's collected courses. setUpView hands commList to
 * the adapter and wires the refresh and load-more listeners. onResume resets to page 1 and calls
 * initData, which requests one page; on a 200 reply it passes the rows and commList to
 * XgxUtils.showPage and then notifies the adapter. The page field is shared between the listeners
 * and the reply callbacks: load-more raises it before requesting, and a failed request for the
 * newest page lowers it again. A 401 or 405 status goes to XgxUtils.initAlertDialog, and any other
 * status shows the server message.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.PygAdapter;
import com.bellatro.hd.bean.BuyedClassLIstBean;
import com.bellatro.hd.bean.CollectBean;
import com.bellatro.hd.bean.RechargeRecordsBean;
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

/**
 * 我的收藏: the courses the user collected, 10 a page, shown like the other course lists; a tapped
 * course opens. The list is reloaded on every return, so a course uncollected on its page leaves it.
 */
public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.re_zixunlist)
    RecyclerView reZixunlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tex_empty)
    TextView texEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.root)
    LinearLayout root;

    /**
     * Rows requested per call; a reply with fewer rows than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;

    private Activity activity;
    /**
     * Page of the latest request, counted from 1; refresh and onResume reset it to 1, and
     * load-more increments it before asking.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter; it is filled through XgxUtils.showPage, and the
     * adapter is notified after each change.
     */
    private final ArrayList<BuyedClassLIstBean> commList = new ArrayList<>();
    private PygAdapter collectAdapter;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_refresh_list);
        ButterKnife.bind(this);
        XgxUtils.setDrakBack(this);
        EventBus.getDefault().register(this);
        activity = this;
        try {
            // Pushes the content below the status bar. The cast assumes root sits in a
            // FrameLayout, and a failed cast is only printed, so the screen still opens.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) root.getLayoutParams();
            lp.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setUpView() {
        texTopTitle.setText(R.string.my_collect);
        texRightTitle.setVisibility(View.GONE);
        texEmpty.setText("暂无收藏的课程");

        reZixunlist.setLayoutManager(new LinearLayoutManager(activity));
        collectAdapter = new PygAdapter(activity, commList);
        reZixunlist.setAdapter(collectAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request; onError moves it back if this page fails.
                page++;
                initData(page);
            }
        });
    }

    @Override
    protected void setUpData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts again from page 1, and this is the only first load because setUpData
        // does nothing.
        page = 1;
        initData(1);
        StatService.onPageStart(this, "我的收藏页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "我的收藏页面");
    }

    private void initData(final int pageNo) {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("currentPage", pageNo);
        dotMap.put("pageSize", PAGE_SIZE);
        // The collected rows are courses, read as the other course lists read them.
        ObserverOnNextListener<BaseAdapter<RechargeRecordsBean<ArrayList<CollectBean.ContentBean.ListBean>>>> listener = new ObserverOnNextListener<BaseAdapter<RechargeRecordsBean<ArrayList<CollectBean.ContentBean.ListBean>>>>() {
            @Override
            public void onNext(BaseAdapter<RechargeRecordsBean<ArrayList<CollectBean.ContentBean.ListBean>>> result) {
                // If the bound views have been cleared by the time the reply arrives, nothing is
                // touched.
                if (refreshLayout == null) {
                    return;
                }
                // Both indicators are stopped, whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (200 == result.status) {
                    // A missing content block becomes a null list, which also counts as the last
                    // page. Example: page 3 returns 4 rows, and since 4 < 10, loading more stops
                    // there.
                    ArrayList<CollectBean.ContentBean.ListBean> list = result.content == null ? null : result.content.list;
                    // A short page is the last one.
                    XgxUtils.showPage(refreshLayout, commList, list, pageNo, list == null || list.size() < PAGE_SIZE, llEmpty);
                    collectAdapter.notifyDataSetChanged();
                } else if (401 == result.status || 405 == result.status) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(activity, result.message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a later page that is still the newest is rolled back. For example,
                // load-more sets page to 3 and the request fails, so page returns to 2 and the
                // next load-more asks for 3 again. A failed page 1, or a stale reply, leaves page
                // alone.
                if (pageNo > 1 && page == pageNo) {
                    page--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        };
        ApiLoginMethods.getMycollectList(new MyObserver<>(activity, listener), dotMap);
    }

    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No thread mode is given, so this runs on the posting thread; a "remove" event calls
     * showQuickControl(false) on this screen.
     */
    @Subscribe
    public void getEventBus(String event) {
        if ("remove".equals(event)) {
            showQuickControl(false);
        }
    }
}
