/*
 * Shows a paged list of DrawRecordListBean records under a header with two profit amounts taken
 * from the launching Intent. setUpContentView binds the views, registers for EventBus and reads
 * the Intent extras, and setUpView fills the header. onRefresh requests one page of 10 from
 * getUserWithDrawRecordList, and its listener merges each reply into the shared mDataList, which
 * SampleViewHolder.onBind reads by position. The page counter is shared between refresh, load-more
 * and the error path, and an EventBus string "remove" hides the quick control.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.CouponsBean;
import com.bellatro.hd.bean.DrawRecordListBean;
import com.bellatro.hd.core.BaseListActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.appview.AppView;
import com.bellatro.hd.widget.pull.BaseViewHolder;
import com.bellatro.hd.widget.pull.PullRecycler;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *  提现记录
 **/

public class TiXianRecord extends BaseListActivity<DrawRecordListBean> {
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
    @BindView(R.id.tex_shouyi)
    TextView texShouyi;
    @BindView(R.id.tex_leiji)
    TextView texLeiji;
    @BindView(R.id.mAppView)
    AppView mAppView;
    @BindView(R.id.mPullRecycler)
    PullRecycler mPullRecycler;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Last page requested: set to 1 on refresh, raised by one on each load-more, lowered again if
     * that load fails.
     */
    private int page;
    private Activity activity;
    /**
     * Both amounts come from Intent extras and fall back to 0.0 when the extra is absent.
     */
    private double totalProfit;
    private double availableProfit;

    @Override
    protected void setUpContentView() {
        ViewUtils.transparencyBar(this);
        setContentView(R.layout.activity_my_record);
        // Must come after setContentView, because the binding looks the ids up in the window's
        // views and also attaches the back-layout click handler.
        ButterKnife.bind(this);
        activity = this;
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        totalProfit = intent.getDoubleExtra("totalProfit", 0.00);
        availableProfit = intent.getDoubleExtra("availableProfit", 0.00);
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this,"提现记录页面");
    }
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"提现记录页面");
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        mAppView.setStatus(1005);
        mPullRecycler.setRefreshing();
        mPullRecycler.enableLoadMore(true);
        texRightTitle.setVisibility(View.GONE);
        texTopTitle.setText("提现记录");
        // availableProfit is joined with plain double-to-string conversion, so 12.5 shows as
        // "¥12.5", while totalProfit goes through XgxUtils.getDoubleString.
        texShouyi.setText("¥"+availableProfit);
        String money = XgxUtils.getDoubleString(totalProfit);
        texLeiji.setText("累计收益¥"+money+"元");
    }

    @Override
    public void onRefresh(final int action) {
        ll_empty.setVisibility(View.GONE);
        Map<String, Object> map = MapUtils.getDotMap(activity);

        // Creates the list if the base class has not done so yet, so that onNext and onBind always
        // have a list to use.
        if (mDataList == null)
            mDataList = new ArrayList<>();

        // action 0 is a pull-down refresh, anything else loads the next page
        if (action == 0) {
            mAppView.setStatus(1004);
            page = 1;

            map.put("currentPage", page);
            map.put("pageSize", 10);
        } else {
            // With page at 1, this asks for currentPage 2. A failed request steps the counter
            // back.
            map.put("currentPage", ++page);
            map.put("pageSize", 10);
        }
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<DrawRecordListBean>>>>() {
            @Override
            public void onNext(BaseAdapter<CouponsBean<ArrayList<DrawRecordListBean>>>baseAdapter) {
                // The clear happens inside onNext, so old rows stay on screen until a refresh
                // reply actually arrives.
                if (action == 0)
                    mDataList.clear();
                // A null or empty page means no further pages, so load-more is switched off, but
                // the adapter is still notified so that a refresh which cleared the list redraws
                // as empty.
                if (baseAdapter.content.list==null || baseAdapter.content.list.size() == 0) {
                    ll_empty.setVisibility(View.GONE);
                    if (mPullRecycler != null)
                        mPullRecycler.enableLoadMore(false);
                    adapter.notifyDataSetChanged();
                }
                else {
                    ll_empty.setVisibility(View.GONE);
                    if (mPullRecycler != null)
                        mPullRecycler.enableLoadMore(true);
                    mDataList.addAll(baseAdapter.content.list);
                    adapter.notifyDataSetChanged();
                }
                // Emptiness is judged on the whole list, not on this page: after 20 loaded rows an
                // empty page 3 leaves the empty view hidden.
                if (mDataList.size() == 0 && mAppView != null) {
                    mAppView.setStatus(1005);
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                    mAppView.setStatus(1005);
                }

                // Ends the refresh or load indicator whether the page brought rows or not.
                if (mPullRecycler != null)
                    mPullRecycler.onRefreshcompleted();
            }

            @Override
            public void onError(Throwable e) {
                // Only load-more raised page, so a failed refresh leaves page at 1.
                if (action != 0)
                    page--;
                if (mAppView != null)
                    mAppView.setStatus(1002);
                mPullRecycler.onRefreshcompleted();
            }
        };
        // The reply type wraps the rows as content.list, which is the field onNext reads.
        ApiModfiedMethods.getUserWithDrawRecordList(new MyObserver<BaseAdapter<CouponsBean<ArrayList<DrawRecordListBean>>>>(activity, observerOnNextListener), map);
    }

    @Override
    protected int getItemType(int position) {
        // A single view type, so every row is built by getViewHolder from the same layout.
        return 0;
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tixianrecord_list, parent, false);
        return new SampleViewHolder(view);
    }

    /**
     * An inner class, not static, so onBind can read the activity's mDataList.
     */
    class SampleViewHolder extends BaseViewHolder {
        @BindView(R.id.tex_time)
        TextView texTime;
        @BindView(R.id.tex_money)
        TextView texMoney;
        @BindView(R.id.tex_paystyle)
        TextView texPaystyle;
        @BindView(R.id.tex_zhanghu)
        TextView texZhanghu;
        @BindView(R.id.tex_shenhe)
        TextView texShenhe;
        public SampleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClick(View v, int position) {

        }

        @Override
        public void onBind(int position) {
            // position indexes mDataList directly, so the adapter's item positions must match that
            // list's order.
            String time = mDataList.get(position).createdAt;
            int money = mDataList.get(position).money;
            String wayType = mDataList.get(position).paymentMethod;
            String accountNum = mDataList.get(position).accountNum;
            int state = mDataList.get(position).state;//1表示提现审核中,2表示提现审核通过,3表示提现审核驳回
            //赋值
            texTime.setText(time);
            // money is an int, so 100 shows as "¥100" with no decimals.
            texMoney.setText("¥"+money);
            texPaystyle.setText(wayType);
            texZhanghu.setText(accountNum);
            if (1 == state){
                texShenhe.setText("审核中");
                texShenhe.setTextColor(Color.parseColor("#E79902"));
            } else if (2 == state){
                texShenhe.setText("已通过");
                texShenhe.setTextColor(Color.parseColor("#319944"));
            } else if (3 == state){
                texShenhe.setText("已驳回");
                texShenhe.setTextColor(Color.parseColor("#B4272D"));
            } else {
                texShenhe.setText("已过期");
                texShenhe.setTextColor(Color.parseColor("#B5B5B5"));
            }
        }
    }

    /**
     * Wired to a tap on the back layout through the listener set in TiXianRecord_ViewBinding.
     */
    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked() {
        finish();
    }

    /**
     * 收到 "remove" 事件时隐藏快捷控制
     */
    @Subscribe
    public void getEventBus(String xgxw) {

        // Null and empty strings return at once, and any string other than "remove" is ignored as
        // well.
        if (xgxw == null || "".equals(xgxw))
            return;

        if ("remove".equals(xgxw)) {
            showQuickControl(false);
        }
    }
}
