/*
 * Shows the user's study records as a paged list that supports pull-to-refresh and load-more.
 * setUpContentView binds the views and registers with EventBus. setUpView builds the adapter over
 * commList and wires the row taps and both refresh listeners. setUpData asks for page 1. Every
 * request goes through initData, and each response is handed with commList to XgxUtils.showPage
 * before the adapter is notified. The page field is shared by load-more and the response handlers:
 * load-more raises it before sending its request, and a failed request for that page lowers it
 * again.
 */
package com.bellatro.hd.ui.activity.my;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.bellatro.hd.adapter.my.StudyInfoAdapter;
import com.bellatro.hd.bean.CouponsBean;
import com.bellatro.hd.bean.my.StudyItem;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 学习记录: every course the user studied, most recent first, 10 a page, in the rows of the study
 * achievements page (which shows the first five); a tapped course opens.
 */
public class StudyRecordListActivity extends BaseActivity {

    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tex_empty)
    TextView texEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.root)
    LinearLayout root;

    /**
     * Holds this activity as the context for the adapter, the requests, the dialogs and the
     * toasts.
     */
    private Activity activity;
    /**
     * The last page requested. Load-more raises it before it sends the request, and a failed
     * request for that page lowers it again.
     */
    private int page = 1;
    /**
     * The same list instance is set on the adapter and passed to showPage, so notifyDataSetChanged
     * shows whatever the response put into it.
     */
    private final ArrayList<StudyItem> commList = new ArrayList<>();
    private StudyInfoAdapter studyAdapter;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_study_record_list);
        // The views must be bound here, because root is read a few lines below.
        ButterKnife.bind(this);
        XgxUtils.setDrakBack(this);
        // Registered here and unregistered in onDestroy. While registered, getEventBus receives
        // every String event posted on the default bus.
        EventBus.getDefault().register(this);
        activity = this;
        try {
            // Pushes the content below the status bar. If root's parent does not use FrameLayout
            // params, the cast throws; the exception is caught and logged, and the margin stays
            // unchanged.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) root.getLayoutParams();
            lp.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setUpView() {
        texTopTitle.setText("学习记录");
        texRightTitle.setVisibility(View.GONE);
        texEmpty.setText(R.string.lbl_nodata);

        studyAdapter = new StudyInfoAdapter(activity);
        studyAdapter.setList(commList);
        listView.setAdapter(studyAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes commList directly, which matches because the list has no
                // header views.
                XgxUtils.JumpToLesstion(activity, commList.get(position).getCourseId());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts paging over at page 1.
                page = 1;
                initData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1 has loaded, load-more sets page to 2 and requests page 2.
                // If that request fails, page drops back to 1, so the next load-more asks for page
                // 2 again.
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
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "学习记录页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "学习记录页面");
    }

    private void initData(final int pageNo) {
        // The request carries the shared base parameters plus type 1, the page number and a page
        // size of 10.
        Map<String, Object> params = MapUtils.getDotMap(activity);
        params.put("type", 1);
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<StudyItem>>>> listener = new ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<StudyItem>>>>() {
            @Override
            public void onNext(BaseAdapter<CouponsBean<ArrayList<StudyItem>>> result) {
                // A null refreshLayout means the views were already unbound, so a response that
                // arrives late is dropped.
                if (refreshLayout == null) {
                    return;
                }
                // The same handler serves both refresh and load-more, so both spinners are stopped
                // whatever the outcome.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (200 == result.status) {
                    CouponsBean<ArrayList<StudyItem>> content = result.content;
                    // A null content is passed as no items and counts as the last page.
                    XgxUtils.showPage(refreshLayout, commList, content == null ? null : content.list, pageNo,
                            content == null || content.isLastPage, llEmpty);
                    studyAdapter.notifyDataSetChanged();
                } else if (401 == result.status || 405 == result.status) {
                    // Statuses 401 and 405 open the dialog from initAlertDialog instead of a
                    // toast.
                    XgxUtils.initAlertDialog(activity);
                } else {
                    // The page is rolled back only for a later page that is still the latest one
                    // requested. Example: page 3 fails while page is 3, so page becomes 2. If a
                    // refresh reset page to 1 in the meantime, page no longer equals 3 and nothing
                    // changes.
                    if (pageNo > 1 && page == pageNo) {
                        page--;
                    }
                    ShowUtils.showShort(activity, "请求失败", false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error gets the same rollback as a failed status.
                if (pageNo > 1 && page == pageNo) {
                    page--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                ShowUtils.showShort(activity, "请求失败", false);
            }
        };
        // MyObserver wraps the listener, and the request receives the params built above.
        ApiModfiedMethods.getStudyCourseList(new MyObserver<>(activity, listener), params);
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

    @Subscribe
    public void getEventBus(String event) {
        // Only the "remove" event is acted on; it calls showQuickControl(false).
        if ("remove".equals(event)) {
            showQuickControl(false);
        }
    }
}
