/*
 * Shows a paged list of ZtListBean items, ten per request from ApiIndexMethods.Ztlist, in a
 * RecyclerView inside a SmartRefreshLayout. setUpContentView binds the views and reads the title
 * extra. setUpView then sets the title, loads page 1, and wires pull-to-refresh (back to page 1)
 * and load-more (next page) to initData. Every response lands in the shared commList and its
 * adapter, and the page field tracks the last requested page, which onLoadFailed steps back when a
 * later page fails. Tapping an item opens ZtDetailActivity, and an EventBus "remove" string calls
 * showQuickControl(false).
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.bellatro.hd.adapter.ZtListAdapter;
import com.bellatro.hd.bean.LimitBean;
import com.bellatro.hd.bean.ZtListBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZhuanTiListActivity extends BaseActivity {


    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.right_title)
    ImageView rightTitle;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.re_zixunlist)
    RecyclerView reZixunlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Set in setUpContentView so the anonymous listeners and utility calls have a Context.
     */
    private Activity activity;
    private String tlkName;
    /**
     * Last page requested: it starts at 1, is reset to 1 on refresh, is incremented before each
     * load-more, and onLoadFailed steps it back when that page fails.
     */
    private int page = 1;
    /**
     * Taken from the last successful response; it decides whether the load-more footer ends with
     * "no more data".
     */
    private boolean isLastPage;//是否是最后一页
    /**
     * Null until the first successful response; each page-1 response replaces it with a new
     * adapter over the same commList.
     */
    private ZtListAdapter limitListAdapter;
    /**
     * One list instance is shared with every adapter, so appending to it and calling
     * notifyDataSetChanged shows new rows without rebuilding the adapter.
     */
    private ArrayList<ZtListBean> commList = new ArrayList<>();

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_ztlist);
        ButterKnife.bind(this);
        activity = this;
        try {
            // If root's layout params are not FrameLayout params, the cast throws
            // ClassCastException and the catch leaves the margin unchanged instead of aborting
            // setup; otherwise the content starts below the status bar.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
            params.topMargin = XgxUtils.getStatusBarHeight(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        XgxUtils.setDrakBack(this);
        // Paired with the unregister in onDestroy; getEventBus receives messages only between the
        // two.
        EventBus.getDefault().register(this);
        // Null when the extra is absent, and setUpView then falls back to the default title.
        tlkName = getIntent().getStringExtra("tlkName");
    }

    @Override
    protected void setUpView() {
        // Uses tlkName, which setUpContentView fills, so this must run after it; null and empty
        // names both fall back to "专题".
        if (tlkName != null && !"".equals(tlkName)) {
            texTopTitle.setText(tlkName);
        } else {
            texTopTitle.setText("专题");
        }

        initData(1);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the field here means the next load-more asks for page 2 again.
                page = 1;
                initData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The field is bumped before the request, and if it fails onLoadFailed steps it
                // back so the same page is retried.
                page = page + 1;
                initData(page);
            }
        });
    }

    /**
     * The parameter shadows the page field, and the listener captures this value, so each response
     * is handled for the page it asked for even if the field has moved since. The request map
     * comes from MapUtils.getDotMap, plus the stored "editionType" preference as "type", pageNo
     * and a pageSize of 10.
     */
    private void initData(final int page) {
        int editionType = SpUtils.getInt(activity, "editionType");
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("type", StringUtils.toInt(editionType));
        map.put("pageNo", page);
        map.put("pageSize", 10);
        ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<ZtListBean>>>> listener = new ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<ZtListBean>>>>() {
            @Override
            public void onNext(BaseAdapter<LimitBean<ArrayList<ZtListBean>>> infobean) {
                int status = infobean.status;
                String message = infobean.message;
                // Only status 200 counts as success; any other status shows the server message as
                // a toast and rolls back the same way as a network error.
                if (200 == status) {
                    LimitBean<ArrayList<ZtListBean>> infoBean = infobean.content;
                    isLastPage = infoBean.isLastPage;
                    ArrayList<ZtListBean> list = infoBean.list;
                    // Page 1 replaces the contents and builds a new adapter. Later pages append
                    // and notify the existing adapter, or build it if page 1 never loaded. After
                    // pages 1 and 2 of 10 items each, commList holds 20.
                    if (page == 1) {
                        commList.clear();
                        commList.addAll(list);
                        setAdapter(commList);
                        refreshLayout.finishRefresh();
                    } else {
                        commList.addAll(list);
                        if (limitListAdapter == null) {
                            setAdapter(commList);
                        } else {
                            limitListAdapter.notifyDataSetChanged();
                        }
                    }
                    // Once the server flags the last page, finishLoadMoreWithNoMoreData stops
                    // further load-more triggers; otherwise setNoMoreData(false) re-enables them,
                    // which a refresh needs after the end was reached.
                    if (isLastPage) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                        refreshLayout.setNoMoreData(false);
                    }
                } else {
                    ShowUtils.showShort(activity, message, false);
                    onLoadFailed(page);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Network or parse errors end both indicators and roll the page back through
                // onLoadFailed.
                onLoadFailed(page);
            }
        };
        ApiIndexMethods.Ztlist(new MyObserver<BaseAdapter<LimitBean<ArrayList<ZtListBean>>>>(activity, listener), map);
    }

    /**
     * Both finish calls run whichever gesture started the request. The field is rolled back only
     * for pages above 1 and only while it still equals the failed page, so a refresh that reset it
     * to 1 meanwhile is kept. Example: load-more sets page to 3, the request fails, page returns
     * to 2, and the next load-more asks for 3 again.
     */
    private void onLoadFailed(int failedPage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
    }


    /**
     * Builds a new vertical layout manager and adapter on each call; the overridden
     * generateDefaultLayoutParams makes rows full width with wrap-content height.
     */
    private void setAdapter(ArrayList<ZtListBean> list) {
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        limitListAdapter = new ZtListAdapter(activity, list);
        reZixunlist.setLayoutManager(manager);
        reZixunlist.setAdapter(limitListAdapter);
        limitListAdapter.setOnItemClickListener(new ZtListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(activity, ZtDetailActivity.class);
                // Forwards whatever int the adapter passes to onItemClick as the "id" extra.
                intent.putExtra("id", pos);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void setUpData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only while registered, matching the register call in setUpContentView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @OnClick({R.id.user_course_back_layout, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;

        }
    }

    /**
     * Every posted String reaches this subscriber, but only "remove" triggers an action.
     */
    @Subscribe
    public void getEventBus(String msg) {
        if (msg != null && !"".equals(msg)) {
            if ("remove".equals(msg)) {
                showQuickControl(false);
            }
        }
    }

}
