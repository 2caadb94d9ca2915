/*
 * Shows a paged list of the user's integral records, fetched with
 * ApiLoginMethods.getUserIntegralRecordList ten rows per page into the inherited mDataList, which
 * RechargeViewHolder reads in onBind. setUpContentView sets the layout, binds views, registers for
 * EventBus and offsets root below the status bar. setUpView then starts the refresh indicator with
 * load-more enabled. onRefresh decides between a reload and the next page and updates page, the
 * list, the empty view and mAppView's status from the response. onDestroy unregisters from
 * EventBus, and a posted "remove" string hides the quick control.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.RechargeRecordsBean;
import com.bellatro.hd.bean.RecordListBean;
import com.bellatro.hd.core.BaseListActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ui.activity.study.ScoreRulerActivity;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.appview.AppView;
import com.bellatro.hd.widget.pull.BaseViewHolder;
import com.bellatro.hd.widget.pull.PullRecycler;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecordListActivity extends BaseListActivity<RecordListBean> {
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;

    @BindView(R.id.mPullRecycler)
    PullRecycler mPullRecycler;
    @BindView(R.id.mAppView)
    AppView mAppView;
    @BindView(R.id.root)
    LinearLayout root;

    /**
     * Non-static inner class: it reads the outer activity's mDataList by position, so the list
     * must already hold the row when onBind runs.
     */
    class RechargeViewHolder extends BaseViewHolder {
        @BindView(R.id.tex_type)
        TextView texType;
        @BindView(R.id.tex_time)
        TextView texTime;
        @BindView(R.id.tex_num)
        TextView texNum;

        public RechargeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClick(View view, int position) {
        }

        @Override
        public void onBind(int position) {
            String description = mDataList.get(position).description;
            int type = mDataList.get(position).type;
            int num = mDataList.get(position).num;
            String createdAt = mDataList.get(position).createdAt;
            texType.setText(description);
            texTime.setText(createdAt);

            // Type 1 shows a plus sign and type 2 a minus sign, e.g. num 5 with type 2 shows "-5";
            // any other type leaves texNum's text untouched.
            if (1==type){
                texNum.setText("+"+num);
            }else if (2==type){
                texNum.setText("-"+num);
            }
        }
    }

    /**
     * The last requested page. onRefresh resets it to 1 or increments it, and onError undoes an
     * increment.
     */
    private int page = 1;

    private Activity activity;
    private Unbinder bind;

    @Override
    protected void setUpContentView() {
        XgxUtils.setDrakBack(this);
        setContentView(R.layout.activity_jifeni);
        bind = ButterKnife.bind(this);
        activity = this;
        // Paired with unregister in onDestroy, so getEventBus receives String events only while
        // the activity is alive.
        EventBus.getDefault().register(this);

        // The cast throws if root's parent does not supply FrameLayout params; the exception is
        // printed and the margin stays as laid out.
        try {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) root.getLayoutParams();
            lp.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void setUpView() {
        super.setUpView();
        texTopTitle.setText(R.string.jifenmx);
        // Status codes are passed to AppView as given; onRefresh switches them again on each
        // request and response.
        mAppView.setStatus(1005);
        mPullRecycler.setRefreshing();
        mPullRecycler.enableLoadMore(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is passed to onPageEnd in onPause, so each visible period is recorded
        // as a start/end pair.
        StatService.onPageStart(this, "积分明细页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "积分明细页面");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getItemType(int position) {
        // Only one row type exists, so getViewHolder ignores viewType.
        return 0;
    }

    @Override
    protected void setUpData() {
        super.setUpData();
    }

    @Override
    public void onRefresh(final int action) {
        ll_empty.setVisibility(View.GONE);
        Map<String, Object> map = MapUtils.getDotMap(activity);
        // Created lazily because both the response callback and the view holder dereference it.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // action 0 reloads from the first page, anything else loads the next page
        if (action == 0) {
            mAppView.setStatus(1004);
            this.page = 1;
            map.put("currentPage", page);
            map.put("pageSize", 10);
        } else {
            // Example: after the first load page is 1, so load-more sends currentPage 2; if that
            // fails, onError returns page to 1 and the next attempt asks for 2 again.
            this.page++;
            map.put("currentPage", page);
            map.put("pageSize", 10);
        }

        ObserverOnNextListener<BaseAdapter<RechargeRecordsBean<ArrayList<RecordListBean>>>> listener = new ObserverOnNextListener<BaseAdapter<RechargeRecordsBean<ArrayList<RecordListBean>>>>() {

            @Override
            public void onNext(BaseAdapter<RechargeRecordsBean<ArrayList<RecordListBean>>> bean) {
                // Clearing inside the callback keeps the old rows visible until a reload's
                // response actually arrives.
                if (action == 0) {
                    mDataList.clear();
                }
                // Assumes bean.content is non-null. An empty or null page turns load-more off, and
                // a non-empty page appends and turns it back on.
                if (bean.content.list == null || bean.content.list.size() == 0) {
                    ll_empty.setVisibility(View.GONE);
                    mPullRecycler.enableLoadMore(false);
                } else {
                    ll_empty.setVisibility(View.GONE);
                    mPullRecycler.enableLoadMore(true);
                    mDataList.addAll(bean.content.list);
                    adapter.notifyDataSetChanged();
                }
                // The empty view depends on the whole accumulated list, so an empty later page
                // keeps the existing rows and leaves ll_empty hidden.
                if (mDataList.size() == 0) {
                    mAppView.setStatus(1005);
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                    mAppView.setStatus(1005);
                }
                // Runs on both success and error, so the pull indicator always stops.
                mPullRecycler.onRefreshcompleted();
            }


            @Override
            public void onError(Throwable e) {
                mAppView.setStatus(1002);
                // Only load-more advanced page, so only it is rolled back; a failed reload keeps
                // page 1 and the rows already shown.
                if (action != 0) {
                    page--;
                }
                mPullRecycler.onRefreshcompleted();
            }
        };
        // MyObserver wraps the listener together with the activity, and ApiLoginMethods performs
        // the request with it.
        MyObserver<BaseAdapter<RechargeRecordsBean<ArrayList<RecordListBean>>>> observer = new MyObserver<BaseAdapter<RechargeRecordsBean<ArrayList<RecordListBean>>>>(activity, listener);
        ApiLoginMethods.getUserIntegralRecordList(observer, map);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jfmx_list, parent, false);
        return new RechargeViewHolder(view);
    }

    /**
     * The back layout closes the activity; the right title opens ScoreRulerActivity.
     */
    @OnClick({R.id.user_course_back_layout, R.id.tex_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.tex_right_title:
                startActivity(new Intent(activity, ScoreRulerActivity.class));
                break;
        }
    }

    @Subscribe
    public void getEventBus(String msg) {

        // Null and empty messages are ignored; only the exact string "remove" acts.
        if (msg != null && !"".equals(msg)) {
            if ("remove".equals(msg)) {
                showQuickControl(false);
            }
        }
    }
}
