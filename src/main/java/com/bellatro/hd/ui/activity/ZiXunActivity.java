/*
 * Shows a paged list of ZxListBean items, ten per request from ApiIndexMethods.getZxList, in a
 * RecyclerView inside a SmartRefreshLayout. setUpContentView binds the views and reads the title
 * extra. setUpView then loads page 1 and wires pull-to-refresh (page 1) and load-more (next page)
 * to initData. Responses fill the shared commList and adapter, and the listener itself steps the
 * page field back when a later page fails. onResume and onPause report page start and end to Baidu
 * StatService, and tapping an item opens ZiXunDetailActivity.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.bellatro.hd.adapter.ZiXunAdapter;
import com.bellatro.hd.bean.LimitBean;
import com.bellatro.hd.bean.ZxListBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZiXunActivity extends BaseActivity {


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
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Set in setUpContentView so the listeners and utility calls have a Context.
     */
    private Activity activity;
    /**
     * Null until the first successful response; each page-1 response replaces it with a new
     * adapter.
     */
    private ZiXunAdapter ziXunAdapter;
    /**
     * Last page requested: reset to 1 on refresh, incremented before load-more, and decremented by
     * the listener when that page fails.
     */
    private int page = 1;
    private boolean isLastPage;//是否是最后一页
    /**
     * Shared with each adapter, so appending to it and notifying shows new rows in place.
     */
    private ArrayList<ZxListBean> commList = new ArrayList<>();
    /**
     * Read from the "tlkNames" extra; it is null when the extra is absent.
     */
    private String tlkNames;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_zixun);
        ButterKnife.bind(this);
        activity = this;
        try {
            // A ClassCastException here is caught, leaving the margin unchanged; otherwise the
            // content is pushed below the status bar.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
            params.topMargin = XgxUtils.getStatusBarHeight(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        XgxUtils.setDrakBack(this);
        // Paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
        tlkNames = getIntent().getStringExtra("tlkNames");
    }

    @Override
    protected void setUpView() {
        // Null and empty names both fall back to "资讯".
        if (tlkNames != null && !"".equals(tlkNames)) {
            texTopTitle.setText(tlkNames);
        } else {
            texTopTitle.setText("资讯");
        }
        initData(1);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the field means the next load-more asks for page 2.
                page = 1;
                initData(1);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The field moves first; a failed request steps it back so the same page is
                // retried.
                page = page + 1;
                initData(page);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name matches the one passed to onPageEnd in onPause, so the two calls pair up
        // as one visit.
        StatService.onPageStart(this, "咨询列表页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "咨询列表页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The parameter shadows the field; the listener reads this captured value and reaches the
     * field through ZiXunActivity.this.page. The request map holds the MapUtils.getDotMap entries
     * plus pageNo and a pageSize of 10.
     */
    private void initData(final int page) {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("pageNo", page);
        map.put("pageSize", 10);
        ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<ZxListBean>>>> listener = new ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<ZxListBean>>>>() {
            @Override
            public void onNext(BaseAdapter<LimitBean<ArrayList<ZxListBean>>> infobean) {
                int status = infobean.status;
                String message = infobean.message;
                if (200 == status) {
                    LimitBean<ArrayList<ZxListBean>> infoBean = infobean.content;
                    isLastPage = infoBean.isLastPage;
                    ArrayList<ZxListBean> list = infoBean.list;

                    // Page 1 replaces the list and rebuilds the adapter, then clears no-more-data
                    // so load-more works again after a refresh that follows the end.
                    if (page == 1) {
                        if (page == 1) {
                            commList.clear();
                            commList.addAll(list);
                            setAdapter(commList);
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                        }
                    } else {
                        // Later pages append; if page 1 never loaded, the adapter is still null
                        // and is created here.
                        commList.addAll(list);
                        if (ziXunAdapter == null) {
                            setAdapter(commList);
                        } else {
                            ziXunAdapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishLoadMore();
                    }
                    // Example: if the server marks page 3 as last, load-more is closed with no
                    // more data; any earlier page keeps it open.
                    if (isLastPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setNoMoreData(false);
                    }

                } else {
                    // On a non-200 status the field steps back for pages above 1, so the next
                    // load-more retries the same page, and the server message is shown.
                    if (page != 1) {
                        ZiXunActivity.this.page = page - 1;
                    }
                    ShowUtils.showShort(activity, message, false);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors end whichever indicator the request started: refresh for page 1, or a
                // failed load-more via finishLoadMore(false) together with stepping the page back.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    ZiXunActivity.this.page = page - 1;
                    refreshLayout.finishLoadMore(false);
                }
            }
        };
        ApiIndexMethods.getZxList(new MyObserver<BaseAdapter<LimitBean<ArrayList<ZxListBean>>>>(activity, listener), map);
    }


    /**
     * Builds a new vertical layout manager and adapter on each call, with rows full width and
     * wrap-content height.
     */
    private void setAdapter(ArrayList<ZxListBean> list) {
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ziXunAdapter = new ZiXunAdapter(this, list);
        reZixunlist.setLayoutManager(manager);
        reZixunlist.setAdapter(ziXunAdapter);
        ziXunAdapter.setOnItemClickListener(new ZiXunAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(ZiXunActivity.this, ZiXunDetailActivity.class);
                // Passes the int the adapter hands to onItemClick as the "id" extra.
                intent.putExtra("id", pos);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void setUpData() {

    }


    /**
     * Bound to the back layout only; it closes the activity.
     */
    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked() {
        finish();
    }

    /**
     * Only the string "remove" acts, calling showQuickControl(false).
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
