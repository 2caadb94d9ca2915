/*
 * Shows a paged grid of teacher records fetched from the server, with pull-to-refresh and
 * load-more driving the same request. setUpContentView binds the views and reads the title extra.
 * setUpView wires the refresh listeners and fires the first request. initData's callback either
 * rebuilds the adapter for page 1 or appends to commList for later pages. The page field, commList
 * and the adapter are shared between the listeners and the callback, and onLoadFailed moves page
 * back when a load-more fails. A String event of "remove" on the default event bus hides the quick
 * control.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bellatro.hd.adapter.GoodTeacherTjAdapter;
import com.bellatro.hd.bean.TeacherBean;
import com.bellatro.hd.bean.TeacherDetailBean;
import com.bellatro.hd.bean.TeacherListBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.RecycleItem;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodTeacherActivity extends BaseActivity {

    @BindView(R.id.re_zixunlist)
    RecyclerView reZixunlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.texnum)
    TextView texnum;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    /**
     * Set to this activity in setUpContentView and used as the Context for utilities, toasts and
     * intents.
     */
    private Activity activity;
    private String moduleName;
    /**
     * Last page asked for by refresh or load-more; starts at 1 and is reset to 1 on
     * pull-to-refresh.
     */
    private int page = 1;
    /**
     * Set from each successful response; true makes the refresh layout stop offering load-more.
     */
    private boolean isLastPage;
    /**
     * Backing list handed to the adapter; page 1 replaces its contents and later pages append, so
     * the adapter keeps seeing this same instance.
     */
    private ArrayList<TeacherDetailBean> commList = new ArrayList<>();
    private GoodTeacherTjAdapter goodTeacherTjAdapter;

    @Override
    protected void setUpContentView() {
        //全透明状态栏
        ViewUtils.transparencyBar(this);
        setContentView(R.layout.activity_goodtracher);
        ButterKnife.bind(this);
        activity = this;
        // Undone in onDestroy; getEventBus then receives every String posted on the default bus.
        EventBus.getDefault().register(this);
        // May be null when the extra is absent, which setUpView checks before setting the title.
        moduleName = getIntent().getStringExtra("moduleName");
    }

    @Override
    protected void setUpView() {
        /**
         * 放文本
         */
        if (moduleName != null && !"".equals(moduleName)) {
            texTopTitle.setText(moduleName);
        }
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the field keeps later load-more requests counting up from page 2.
                page = 1;
                initData(1);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The field advances before the request, and onLoadFailed moves it back if this
                // page fails. For example, page 3 failing returns it to 2, so the next load-more
                // asks for 3 again.
                page++;
                initData(page);
            }
        });

        // Only the left edge gets a gap, 10 dp converted to pixels; the other three sides stay 0.
        int offset = XgxUtils.dipToPx(activity, 10);
        HashMap<String, Integer> configMap = new HashMap<>();
        //设置整体四边的偏移量
        configMap.put("top_decoration", 0);
        configMap.put("bottom_decoration", 0);
        configMap.put("left_decoration", offset);
        configMap.put("right_decoration", 0);
        reZixunlist.addItemDecoration(new RecycleItem(configMap));
        initData(1);
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "名师推荐页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "名师推荐页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Requests one page of 10 records. The parameter shadows the page field, so the callback below
     * works with the page that was requested, not whatever the field holds when the response
     * arrives.
     */
    private void initData(final int page) {
        // editionType is read from shared preferences and sent as the type filter, alongside the
        // base parameters from MapUtils.getDotMap.
        int editionType = SpUtils.getInt(activity, "editionType");
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("type", editionType);
        map.put("pageNo", page);
        map.put("pageSize", 10);
        ObserverOnNextListener<BaseAdapter<TeacherBean<TeacherListBean<ArrayList<TeacherDetailBean>>>>> observer
                = new ObserverOnNextListener<BaseAdapter<TeacherBean<TeacherListBean<ArrayList<TeacherDetailBean>>>>>() {
            @Override
            public void onNext(BaseAdapter<TeacherBean<TeacherListBean<ArrayList<TeacherDetailBean>>>> indexBaseAdapter) {
                int status = indexBaseAdapter.status;
                String message = indexBaseAdapter.message;
                // Any status other than 200 shows the server message and ends the pending
                // refresh or load-more. The list stays as it was.
                if (200 == status) {
                    TeacherBean<TeacherListBean<ArrayList<TeacherDetailBean>>> index = indexBaseAdapter.content;
                    int count = index.count;
                    // count is the total reported by the server and is shown as text; it is not
                    // the size of commList.
                    texnum.setText(count + "");
                    TeacherListBean<ArrayList<TeacherDetailBean>> teacherList = index.teacherList;
                    isLastPage = teacherList.isLastPage;
                    ArrayList<TeacherDetailBean> list = teacherList.list;
                    // Page 1 rebuilds the adapter and ends the refresh animation; other pages
                    // append to commList and end the load-more animation.
                    if (page == 1) {
                        if (page == 1) {
                            commList.clear();
                            commList.addAll(list);
                            setAdapter(commList);
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                        }
                    } else {
                        // Appending relies on goodTeacherTjAdapter having been created by an
                        // earlier page-1 response.
                        commList.addAll(list);
                        goodTeacherTjAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    }
                    // Checked after either branch, so a first page that is also the last one
                    // disables load-more at once.
                    if (isLastPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setNoMoreData(false);
                    }
                } else {
                    ShowUtils.showShort(activity, message, false);
                    // Passes the requested page so the rollback applies only to the request that
                    // failed.
                    onLoadFailed(page);
                }
            }

            @Override
            public void onError(Throwable e) {
                ShowUtils.showShort(activity, "请检查您的网络连接", false);
                onLoadFailed(page);
            }
        };
        ApiIndexMethods.getGoodTeacherList(new MyObserver<>(activity, observer), map);
    }

    /**
     * For page 1, only the refresh animation ends. For later pages, the page field goes back one
     * step only if no newer load-more has already moved it, and then the load-more animation ends.
     */
    private void onLoadFailed(int failedPage) {
        if (failedPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            if (page == failedPage) {
                page = failedPage - 1;
            }
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Runs on every successful page-1 response, each time building a new four-column vertical grid
     * manager and a new adapter over the given list.
     */
    private void setAdapter(ArrayList<TeacherDetailBean> list) {
        // 将数据与适配器管理起来,并指定其显示样式
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        goodTeacherTjAdapter = new GoodTeacherTjAdapter(activity, list);
        // 将管理器应用在recyclerview的显示样式中
        reZixunlist.setLayoutManager(linearLayoutManager);
        //设置适配器
        reZixunlist.setAdapter(goodTeacherTjAdapter);
        // A tapped item opens newSearchDetailActivity and passes its keyword as the "hotlist"
        // extra, but only when the keyword is not null.
        goodTeacherTjAdapter.setOnItemClickListener(new GoodTeacherTjAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String keyword) {
                Intent intent = new Intent(activity, newSearchDetailActivity.class);
                if (keyword != null) {
                    intent.putExtra("hotlist", keyword);
                }
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked() {
        GoodTeacherActivity.this.finish();
    }

    /**
     * EventBus的响应事件
     */
    @Subscribe
    public void getEventBus(String event) {
        // Null, empty and any text other than "remove" are ignored; "remove" calls the base
        // class's showQuickControl with false.
        if (event != null && !"".equals(event)) {
            if ("remove".equals(event)) {
                showQuickControl(false);
            }
        }
    }
}
