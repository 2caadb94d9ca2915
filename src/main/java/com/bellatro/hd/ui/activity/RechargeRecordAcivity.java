/*
 * Shows the user's top-up records in a pull-to-refresh list that loads 10 rows a page from
 * ApiLoginMethods.getRechargeRecords. onRefresh sets the shared page counter from its action and
 * sends the request. Its listener replaces or extends mDataList, and the view holders read that
 * list by position. The screen is registered on EventBus from setUpContentView until onDestroy, so
 * getEventBus can react to posted strings in that time.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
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
import com.bellatro.hd.bean.RechargeBean;
import com.bellatro.hd.bean.RechargeRecordsBean;
import com.bellatro.hd.core.BaseListActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.appview.AppView;
import com.bellatro.hd.widget.pull.BaseViewHolder;
import com.bellatro.hd.widget.pull.PullRecycler;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 充值记录: the user's coin top-ups, 10 a page, newest first.
 */
public class RechargeRecordAcivity extends BaseListActivity<RechargeBean> {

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
    @BindView(R.id.mPullRecycler)
    PullRecycler mPullRecycler;
    @BindView(R.id.mAppView)
    AppView mAppView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Last page requested: 1 after a refresh, raised before each load-more.
     */
    private int page = 1;
    /**
     * Kept so the anonymous listener can pass this screen as the context for MapUtils, MyObserver
     * and the login dialog.
     */
    private Activity activity;

    @Override
    protected void setUpContentView() {
        XgxUtils.setDrakBack(this);
        setContentView(R.layout.activity_recharge_record);
        ButterKnife.bind(this);
        activity = this;
        // This is paired with the unregister in onDestroy; getEventBus only receives events
        // between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        texTopTitle.setText(R.string.pay_detail);
        texRightTitle.setVisibility(View.GONE);
        mAppView.setStatus(1005);
        mPullRecycler.setRefreshing();
        mPullRecycler.enableLoadMore(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "充值记录页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "充值记录页面");
    }

    @Override
    public void onRefresh(final int action) {
        ll_empty.setVisibility(View.GONE);
        Map<String, Object> map = MapUtils.getDotMap(activity);
        // mDataList can still be null before the first load, and the listener clears and appends
        // to it without checking.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // action 0 reloads from the first page, anything else loads the next one
        if (action == 0) {
            // A refresh shows status 1004 while it loads; each response sets 1005 and each error
            // sets 1002.
            mAppView.setStatus(1004);
            page = 1;
        } else {
            // The page is raised before the request is sent and lowered again if the request
            // fails. For example, a load-more from page 2 asks for 3, and after an error page is 2
            // again, so the next load-more retries page 3.
            page++;
        }
        map.put("currentPage", page);
        map.put("pageSize", 10);

        ObserverOnNextListener<BaseAdapter<RechargeRecordsBean<ArrayList<RechargeBean>>>> listener = new ObserverOnNextListener<BaseAdapter<RechargeRecordsBean<ArrayList<RechargeBean>>>>() {
            @Override
            public void onNext(BaseAdapter<RechargeRecordsBean<ArrayList<RechargeBean>>> bean) {
                // A response can arrive after the views are unbound; returning here skips every
                // view update.
                if (mPullRecycler == null) {
                    return;
                }
                // The old rows are cleared only when the answer arrives, so they stay on screen
                // while a refresh is loading.
                if (action == 0) {
                    mDataList.clear();
                }
                if (200 == bean.status) {
                    // An empty page ends load-more; the rows loaded so far stay.
                    if (bean.content == null || bean.content.list == null || bean.content.list.size() == 0) {
                        mPullRecycler.enableLoadMore(false);
                    } else {
                        mPullRecycler.enableLoadMore(true);
                        mDataList.addAll(bean.content.list);
                    }
                } else if (401 == bean.status || 405 == bean.status) {
                    // On 401 or 405, the dialog from XgxUtils is shown and the list keeps its
                    // current rows.
                    XgxUtils.initAlertDialog(activity);
                }
                // Only a failed load-more undoes page++; a failed refresh leaves page at 1.
                if (200 != bean.status && action != 0) {
                    page--;
                }
                adapter.notifyDataSetChanged();
                mAppView.setStatus(1005);
                // The empty view depends on the whole list, not on this page, so an empty last
                // page still shows the earlier rows.
                ll_empty.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                mPullRecycler.onRefreshcompleted();
            }

            @Override
            public void onError(Throwable e) {
                if (action != 0) {
                    page--;
                }
                // A null view means the screen is already unbound, so the status and the refresh
                // spinner are not touched.
                if (mAppView != null) {
                    mAppView.setStatus(1002);
                    mPullRecycler.onRefreshcompleted();
                }
            }
        };
        ApiLoginMethods.getRechargeRecords(new MyObserver<>(activity, listener), map);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_record, parent, false);
        return new RechargeViewHolder(view);
    }

    class RechargeViewHolder extends BaseViewHolder {
        TextView texTime;
        TextView texMoney;
        TextView texPaystyle;

        public RechargeViewHolder(View itemView) {
            super(itemView);
            texTime = (TextView) itemView.findViewById(R.id.tex_time);
            texMoney = (TextView) itemView.findViewById(R.id.tex_money);
            texPaystyle = (TextView) itemView.findViewById(R.id.tex_paystyle);
        }

        @Override
        public void onItemClick(View v, int position) {

        }

        @Override
        public void onBind(int position) {
            // The position indexes mDataList directly, so the adapter's item count has to match
            // that list.
            RechargeBean bean = mDataList.get(position);
            texTime.setText(bean.createdAt);
            // The price is shown as the bean holds it, with a yuan sign in front and no
            // formatting.
            texMoney.setText("¥" + bean.commodityPrice);
            // 2 WeChat, 3 Alipay; other ways are shown without a name.
            if (2 == bean.paymentType) {
                texPaystyle.setText("微信支付");
            } else if (3 == bean.paymentType) {
                texPaystyle.setText("支付宝支付");
            } else {
                texPaystyle.setText("");
            }
        }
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
        // Only the string "remove" hides the quick control; any other posted string is ignored.
        if ("remove".equals(event)) {
            showQuickControl(false);
        }
    }
}
