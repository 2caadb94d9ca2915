/*
 * Lists one category of messages in a pull-to-refresh list. setUpContentView reads the category,
 * setUpView sets the title and wires refresh and load-more, and every onResume reloads page 1.
 * initData asks the server for 10 rows and merges the reply into commList through
 * XgxUtils.showPage, and the adapter then redraws. A failed load-more rolls the page counter back.
 * Tapping a row calls readMessage, which clears the dot locally and tells the server, and then
 * openTarget, which starts a screen chosen by the message's target type.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.GetMessageListByTypeBean;
import com.bellatro.hd.bean.SendZlBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.activity.study.CommendDetailActivity;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The messages of one category of the message centre, newest first, 10 a page: the "type" extra
 * is 2 (course purchases), 3 (course updates) or 4 (announcements); RechargeActivity shows type 1.
 * A tapped message is marked read and opens its target the way a push does: 1 and 3 a web page,
 * 2 a course, 5 a study-circle post.
 */
public class BuyClassActivity extends BaseActivity {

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
     * This screen, kept as the context for listeners and the adapter's actions.
     */
    private Activity activity;
    /**
     * Category sent with every list and read request; set once in setUpContentView.
     */
    private int type;
    /**
     * Last page requested. Refresh and onResume reset it to 1, load-more increments it before
     * asking, and a failed load-more moves it back.
     */
    private int page = 1;
    /**
     * Rows shown by messageAdapter. Changed only through XgxUtils.showPage, and final, so the
     * adapter always reads the same list object.
     */
    private final ArrayList<GetMessageListByTypeBean> commList = new ArrayList<>();
    private MessageAdapter messageAdapter;

    /**
     * The message category this screen lists.
     */
    protected int getMessageType() {
        // A missing extra falls back to 2. A subclass can override this to fix the category.
        return getIntent().getIntExtra("type", 2);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_refresh_list);
        ButterKnife.bind(this);
        XgxUtils.setDrakBack(this);
        // Registered here and unregistered in onDestroy, so the "remove" event reaches this screen
        // only while it exists.
        EventBus.getDefault().register(this);
        activity = this;
        // The cast fails if root's layout params are not a FrameLayout's. The catch lets the
        // screen go on without the status-bar margin.
        try {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) root.getLayoutParams();
            lp.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read here because setUpView runs next and needs type for the title.
        type = getMessageType();
    }

    @Override
    protected void setUpView() {
        // Any type other than 1, 2 or 3 gets the last title, for example 4 or an unexpected 0.
        if (1 == type) {
            texTopTitle.setText("充值消息");
        } else if (2 == type) {
            texTopTitle.setText("购课消息");
        } else if (3 == type) {
            texTopTitle.setText("课程更新");
        } else {
            texTopTitle.setText("小喇叭");
        }
        texRightTitle.setVisibility(View.GONE);
        texEmpty.setText("暂无消息");

        reZixunlist.setLayoutManager(new LinearLayoutManager(activity));
        messageAdapter = new MessageAdapter();
        reZixunlist.setAdapter(messageAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh asks for page 1 again and resets the counter, so the next load-more asks
                // for page 2.
                page = 1;
                initData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request: with page 2 loaded, load-more asks for page 3.
                // onError undoes the increment if that request fails.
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
        // Reloaded on every return, so a message read meanwhile loses its dot.
        page = 1;
        initData(1);
        // Page-tracking start, paired with onPageEnd under the same name in onPause.
        StatService.onPageStart(this, "消息列表页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "消息列表页面");
    }

    private void initData(final int pageNo) {
        // Starts from the map returned by MapUtils.getDotMap and adds the category, the page
        // number and a fixed page size of 10.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("type", type);
        dotMap.put("pageNo", pageNo);
        dotMap.put("pageSize", 10);
        ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<GetMessageListByTypeBean>>>> listener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<GetMessageListByTypeBean>>>>() {
            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<GetMessageListByTypeBean>>> result) {
                // If the bound refresh view is gone when the reply arrives, the reply is dropped
                // without touching any view.
                if (refreshLayout == null) {
                    return;
                }
                // Both spinners are stopped, whichever action started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (200 == result.status) {
                    BuyedClassDetailBean<ArrayList<GetMessageListByTypeBean>> content = result.content;
                    // A 200 reply with no content counts as an empty last page: showPage gets a
                    // null list and isLastPage true.
                    XgxUtils.showPage(refreshLayout, commList, content == null ? null : content.list, pageNo,
                            content == null || content.isLastPage, llEmpty);
                    messageAdapter.notifyDataSetChanged();
                } else if (401 == result.status || 405 == result.status) {
                    // Statuses 401 and 405 open the XgxUtils alert dialog instead of showing the
                    // server message.
                    XgxUtils.initAlertDialog(activity);
                } else {
                    // Any other status shows the server's message through ShowUtils.showShort.
                    ShowUtils.showShort(activity, result.message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Rolls back only a failed load-more whose page is still the latest. If page went
                // to 3 and request 3 failed, page returns to 2. A failed page 1, or a failure
                // after a newer request, leaves page alone.
                if (pageNo > 1 && page == pageNo) {
                    page--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        };
        ApiModfiedMethods.getMessageListByType(new MyObserver<>(activity, listener), dotMap);
    }

    /**
     * Tells the server the message was read; the row drops its dot at once.
     */
    private void readMessage(final GetMessageListByTypeBean bean) {
        // Already read: nothing is sent, so tapping a read row again makes no request.
        if (1 == bean.isRead) {
            return;
        }
        // Marked read before the request, and both callbacks ignore the result. If the request
        // fails, the dot stays cleared until an onResume reload shows the server's state.
        bean.isRead = 1;
        messageAdapter.notifyDataSetChanged();
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("type", type);
        dotMap.put("messageId", bean.messageId);
        ObserverOnNextListener<SendZlBean> listener = new ObserverOnNextListener<SendZlBean>() {
            @Override
            public void onNext(SendZlBean sendZlBean) {
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.updateMessageRead(new MyObserver<>(activity, listener), dotMap);
    }

    private void openTarget(GetMessageListByTypeBean bean) {
        String targetType = bean.msgTargetType;
        String targetId = bean.msgTargetId;
        // Without a target type or id, the tap only marks the message read.
        if (targetType == null || targetId == null || "".equals(targetId)) {
            return;
        }
        if ("1".equals(targetType) || "3".equals(targetType)) {
            // Types 1 and 3 pass targetId to ActiveActivity as its url extra.
            Intent intent = new Intent(activity, ActiveActivity.class);
            intent.putExtra("url", targetId);
            startActivity(intent);
        } else if ("2".equals(targetType)) {
            // Type 2 turns targetId into a number with StringUtils.toInt, using 0 as the fallback
            // argument.
            XgxUtils.JumpToLesstion(activity, StringUtils.toInt(targetId, 0));
        } else if ("5".equals(targetType)) {
            // Type 5 opens the post with targetId in the data extra. Any other type opens nothing.
            Intent intent = new Intent(activity, CommendDetailActivity.class);
            intent.putExtra("data", targetId);
            startActivity(intent);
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
        // Posted strings other than "remove" are ignored. "remove" hides BaseActivity's
        // quick-controls bar.
        if ("remove".equals(event)) {
            showQuickControl(false);
        }
    }

    class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // bean is final, so the click listener set below acts on this row's message. A rebind
            // replaces the listener with one for the new row.
            final GetMessageListByTypeBean bean = commList.get(position);
            holder.texContent.setText(bean.msgContent);
            holder.texTime.setText(bean.createdAt);
            // INVISIBLE keeps the dot's space, so the row's layout does not shift when the dot
            // clears.
            holder.imgDot.setVisibility(1 == bean.isRead ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marked read first, so the dot is cleared before the target screen opens.
                    readMessage(bean);
                    openTarget(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return commList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView texContent;
            TextView texTime;
            View imgDot;

            ViewHolder(View itemView) {
                super(itemView);
                texContent = (TextView) itemView.findViewById(R.id.tex_content);
                texTime = (TextView) itemView.findViewById(R.id.tex_time);
                imgDot = itemView.findViewById(R.id.img_dot);
            }
        }
    }
}
