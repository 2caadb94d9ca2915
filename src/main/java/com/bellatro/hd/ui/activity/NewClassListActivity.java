/*
 * Shows a course list one page at a time inside a pull-to-refresh layout, and opens a course's
 * lesson screen when a row is tapped. The intent extras read in setUpContentView decide the header
 * and which request initData sends. setUpView builds the adapter over commList and wires refresh
 * to reload page 1 and load-more to fetch the next page; setUpData makes the first request. Both
 * outcomes of a request meet in one listener, which closes both refresh states, hands the page and
 * commList to XgxUtils.showPage, and rolls page back when a request fails. The activity stays
 * registered with EventBus from setUpContentView to onDestroy.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.bellatro.hd.adapter.FenLeiListAdapter;
import com.bellatro.hd.bean.LimitBean;
import com.bellatro.hd.bean.NewLimitBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The "more" list of a home course module, 10 courses a page. The "type" extra picks the list:
 * "free" the free courses, "hot" the most watched ones, "fenLei" the courses of the module's
 * targetId, a category (subModules 1) or a label (subModules 2). "title" is the module's name.
 */
public class NewClassListActivity extends BaseActivity {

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
    @BindView(R.id.tex_empty)
    TextView texEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * Kept so the anonymous listeners can pass this activity as a Context.
     */
    private Activity activity;
    private String type;
    private String title;
    /**
     * Only 2 selects a label filter; any other value, including the default 0 when the extra is
     * absent, selects a category filter.
     */
    private int subModules;
    /**
     * Defaults to 0 when the extra is missing, and that 0 is then sent as the filter id.
     */
    private int targetId;
    /**
     * A 1-based counter shared by the refresh, load-more and rollback paths; it is bumped before
     * the request goes out, so it names the page being fetched, not the last one shown.
     */
    private int page = 1;
    private FenLeiListAdapter listAdapter;
    /**
     * The same instance backs the adapter, so it must be changed in place and never reassigned, or
     * the adapter would keep showing the old list.
     */
    private ArrayList<NewLimitBean> commList = new ArrayList<>();
    /**
     * Time of the last accepted row tap, in milliseconds; starting at 0 lets the first tap
     * through.
     */
    private long oldTime;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_new_class_list);
        ButterKnife.bind(this);
        XgxUtils.setDrakBack(this);
        EventBus.getDefault().register(this);
        activity = this;

        // 顶部留出状态栏高度
        try {
            // The cast assumes root sits in a FrameLayout; if it does not, the ClassCastException
            // is caught and printed, and the list gets no status-bar offset.
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            linearParams.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        subModules = intent.getIntExtra("subModules", 0);
        targetId = intent.getIntExtra("targetId", 0);
    }

    @Override
    protected void setUpView() {
        // Without a "title" extra the list is named after its kind.
        if (title != null && !"".equals(title)) {
            texTopTitle.setText(title);
        } else if ("free".equals(type)) {
            texTopTitle.setText("免费课程");
        } else if ("hot".equals(type)) {
            texTopTitle.setText("热门课程");
        } else {
            texTopTitle.setText("课程列表");
        }
        texRightTitle.setVisibility(View.GONE);
        texEmpty.setText("暂无课程");

        setAdapter();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the counter here means a later load-more continues from page 2.
                page = 1;
                initData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented first so the request asks for the next page; initData rolls this
                // back if that request fails.
                page++;
                initData(page);
            }
        });
    }

    @Override
    protected void setUpData() {
        page = 1;
        initData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name as onPageEnd in onPause, so the statistics library can match the
        // two calls as one visit.
        StatService.onPageStart(this, "课程列表页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "课程列表页面");
    }

    /**
     * The listener captures pageNo, so each response is checked against the page it asked for,
     * even if page has moved on meanwhile.
     */
    private void initData(final int pageNo) {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // This type is the stored edition type and is unrelated to the type extra, which only
        // picks the endpoint below.
        dotMap.put("type", SpUtils.getInt(activity, "editionType"));
        dotMap.put("pageNo", pageNo);
        dotMap.put("pageSize", 10);
        ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> onNextListener = new ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>>() {
            @Override
            public void onNext(BaseAdapter<LimitBean<ArrayList<NewLimitBean>>> result) {
                // When refreshLayout is null, the response is dropped and both page and commList
                // are left unchanged.
                if (refreshLayout == null) {
                    return;
                }
                // Both finish calls run whichever gesture started the request, so neither spinner
                // is left running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (200 == result.status) {
                    LimitBean<ArrayList<NewLimitBean>> content = result.content;
                    // A null content is passed on as a null list with isLastPage set to true, so
                    // showPage is told there is nothing more to load.
                    XgxUtils.showPage(refreshLayout, commList, content == null ? null : content.list, pageNo,
                            content == null || content.isLastPage, llEmpty);
                    listAdapter.notifyDataSetChanged();
                } else {
                    // Example: a load-more for page 3 fails while page is still 3, so page goes
                    // back to 2 and the next load-more asks for 3 again. If a refresh had reset
                    // page to 1 in the meantime, page no longer equals 3 and is left alone. Page 1
                    // is never rolled back to 0.
                    if (pageNo > 1 && page == pageNo) {
                        page = pageNo - 1;
                    }
                    ShowUtils.showShort(activity, result.message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error gets the same rollback as a non-200 status, but this listener
                // shows no toast for it.
                if (pageNo > 1 && page == pageNo) {
                    page = pageNo - 1;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        };
        // Any type other than free or hot, including a missing extra, takes the filtered request
        // below.
        if ("free".equals(type)) {
            ApiIndexMethods.getFreeList(new MyObserver<>(activity, onNextListener), dotMap);
        } else if ("hot".equals(type)) {
            ApiIndexMethods.getHotList(new MyObserver<>(activity, onNextListener), dotMap);
        } else {
            // Module 12 sends its category (subModules 1), module 13 its label (subModules 2).
            if (2 == subModules) {
                dotMap.put("labelId", targetId);
            } else {
                dotMap.put("classifyId", targetId);
            }
            ApiIndexMethods.getListByClassifyIdLabelId(new MyObserver<>(activity, onNextListener), dotMap);
        }
    }

    private void setAdapter() {
        // Default child params are full width and wrap-content height, so a row without its own
        // layout params fills the list's width.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listAdapter = new FenLeiListAdapter(activity, commList);
        reZixunlist.setLayoutManager(layoutManager);
        reZixunlist.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new FenLeiListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int id) {
                // 解决短时间内多次点击跳转多次问题
                long newTime = System.currentTimeMillis();
                // A tap no more than 1000 ms after the last accepted one is dropped, and oldTime
                // is not updated. Example: with a tap accepted at 5000, a tap at 5800 is skipped
                // and a tap at 6200 opens a lesson, since 6200 - 5000 = 1200.
                if (newTime - oldTime <= 1000) {
                    return;
                }
                oldTime = newTime;
                XgxUtils.JumpToLesstion(activity, id);
            }
        });
    }

    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setUpContentView; without it EventBus would keep the
        // finished activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    /**
     * No thread mode is given, so this runs on whichever thread posts the event; only the string
     * "remove" has an effect and any other string is ignored.
     */
    @Subscribe
    public void getEventBus(String event) {
        if ("remove".equals(event)) {
            showQuickControl(false);
        }
    }
}
