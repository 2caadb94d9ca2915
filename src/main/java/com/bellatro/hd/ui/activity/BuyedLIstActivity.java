/*
 * Shows the user's course orders in a pull-to-refresh list, fetched 10 at a time from
 * getCourseOrderList. setUpContentView binds the views and reads the "type" extra, setUpView wires
 * the adapter and the refresh and load-more listeners, and setUpData asks for page 1. All requests
 * go through initData. Its callbacks close the refresh spinners, hand the page to
 * XgxUtils.showPage, which works on commList, and repaint the adapter, which reads that same list.
 * The field page is shared by the listeners and the callbacks: it moves forward before a load-more
 * request and steps back when that request fails.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bellatro.hd.bean.OrderListBean;
import com.bellatro.hd.bean.getCourseOrderListBean;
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
 * 购课记录: the user's course orders, newest first, 10 a page. The "type" extra (0 from the mine
 * page) is the kind of orders asked for. A tapped order opens its course.
 */
public class BuyedLIstActivity extends BaseActivity {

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
     * This activity, kept as the context for requests, toasts, dialogs and course jumps.
     */
    private Activity activity;
    /**
     * Sent as "type" with every page request. It is 0 when the intent has no such extra.
     */
    private int type;
    /**
     * Last page asked for. It starts at 1, the load-more listener raises it before requesting, and
     * failed loads lower it again.
     */
    private int page = 1;
    /**
     * The adapter's rows. The list object is never replaced; only XgxUtils.showPage in the success
     * branch gets it to work on.
     */
    private final ArrayList<getCourseOrderListBean> commList = new ArrayList<>();
    private OrderAdapter orderAdapter;
    /**
     * Time in milliseconds of the last row tap that was acted on. All rows share it, so it gives a
     * one-second lockout for the whole list.
     */
    private long oldTime;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_refresh_list);
        ButterKnife.bind(this);
        XgxUtils.setDrakBack(this);
        EventBus.getDefault().register(this);
        activity = this;
        try {
            // Pushes the content below the status bar. The cast throws if root's parent isn't a
            // FrameLayout; the catch lets the screen open without the margin.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) root.getLayoutParams();
            lp.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void setUpView() {
        texTopTitle.setText(R.string.buylessones);
        texRightTitle.setVisibility(View.GONE);
        texEmpty.setText("暂无购课记录");

        reZixunlist.setLayoutManager(new LinearLayoutManager(activity));
        orderAdapter = new OrderAdapter();
        reZixunlist.setAdapter(orderAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull to refresh always starts again from page 1, whatever page load-more has
                // reached.
                page = 1;
                initData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves forward before the request. If the request fails, the
                // callbacks step it back so the same page is asked for again.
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
        StatService.onPageStart(this, "购课记录页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "购课记录页面");
    }

    private void initData(final int pageNo) {
        // Starts from MapUtils' base parameters and adds the order type and the paging values.
        // With pageSize 10, page 3 asks for orders 21 to 30.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("type", type);
        dotMap.put("currentPage", pageNo);
        dotMap.put("pageSize", 10);
        ObserverOnNextListener<BaseAdapter<OrderListBean<ArrayList<getCourseOrderListBean>>>> listener = new ObserverOnNextListener<BaseAdapter<OrderListBean<ArrayList<getCourseOrderListBean>>>>() {
            @Override
            public void onNext(BaseAdapter<OrderListBean<ArrayList<getCourseOrderListBean>>> result) {
                // refreshLayout is null once the bindings are cleared, so an answer arriving after
                // the screen is gone is dropped.
                if (refreshLayout == null) {
                    return;
                }
                // Both spinners are stopped because the callback doesn't know whether a refresh or
                // a load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Rolls back a failed load-more. For example, page goes from 2 to 3 and the
                // request fails, so page returns to 2 and the next load-more asks for 3 again.
                // Page 1 is never lowered, and the page == pageNo check skips the rollback if a
                // newer request has already moved the counter.
                if (200 != result.status && pageNo > 1 && page == pageNo) {
                    page--;
                }
                if (200 == result.status) {
                    OrderListBean<ArrayList<getCourseOrderListBean>> content = result.content;
                    // A missing content is passed on as no list and as the last page.
                    XgxUtils.showPage(refreshLayout, commList, content == null ? null : content.list, pageNo,
                            content == null || content.isLastPage, llEmpty);
                    orderAdapter.notifyDataSetChanged();
                } else if (401 == result.status || 405 == result.status) {
                    // These two statuses open XgxUtils' alert dialog instead of showing the
                    // server's message.
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(activity, result.message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Applies the same rollback rule on a transport error. No message is shown.
                if (pageNo > 1 && page == pageNo) {
                    page--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        };
        ApiModfiedMethods.getCourseOrderList(new MyObserver<>(activity, listener), dotMap);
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
        if ("remove".equals(event)) {
            showQuickControl(false);
        }
    }

    /**
     * Draws one order per row from commList, and a tap opens that order's course.
     */
    class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_order, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final getCourseOrderListBean bean = commList.get(position);
            holder.texTitle.setText(bean.commodityTitle);
            holder.texOrderNo.setText("订单号：" + bean.orderId);
            holder.texTime.setText(bean.createdAt);
            // The price goes through XgxUtils.getDoubleString and gets a ¥ prefix.
            holder.texPrice.setText("¥" + XgxUtils.getDoubleString(bean.payPrice));
            // 1 coins, 2 WeChat, 3 Alipay
            if (1 == bean.paymentType) {
                holder.texPaystyle.setText("币支付");
            } else if (2 == bean.paymentType) {
                holder.texPaystyle.setText("微信支付");
            } else if (3 == bean.paymentType) {
                holder.texPaystyle.setText("支付宝支付");
            } else {
                holder.texPaystyle.setText("");
            }
            // 0 waiting for payment, 1 paid, 2 cancelled
            int status = (int) bean.orderStatus;
            // Any status other than 1 or 2, including unknown ones, is shown as waiting for
            // payment.
            if (1 == status) {
                holder.texStatus.setText("已支付");
            } else if (2 == status) {
                holder.texStatus.setText("已取消");
            } else {
                holder.texStatus.setText("待支付");
            }
            // The listener is set again on each bind because holders are reused, and each new
            // listener captures this row's bean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long newTime = System.currentTimeMillis();
                    // For example, taps at 5000 ms and 5800 ms: the second is ignored. A tap at
                    // 6100 ms passes, because 1100 ms is more than 1000 ms.
                    if (newTime - oldTime <= 1000) {
                        return;
                    }
                    oldTime = newTime;
                    XgxUtils.JumpToLesstion(activity, bean.commodityId);
                }
            });
        }

        @Override
        public int getItemCount() {
            return commList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView texTitle;
            TextView texOrderNo;
            TextView texTime;
            TextView texPrice;
            TextView texPaystyle;
            TextView texStatus;

            ViewHolder(View itemView) {
                super(itemView);
                texTitle = (TextView) itemView.findViewById(R.id.tex_title);
                texOrderNo = (TextView) itemView.findViewById(R.id.tex_order_no);
                texTime = (TextView) itemView.findViewById(R.id.tex_time);
                texPrice = (TextView) itemView.findViewById(R.id.tex_price);
                texPaystyle = (TextView) itemView.findViewById(R.id.tex_paystyle);
                texStatus = (TextView) itemView.findViewById(R.id.tex_status);
            }
        }
    }
}
