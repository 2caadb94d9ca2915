/*
 * Lists a user's posts in a two-column grid, loaded page by page from
 * ApiIndexMethods.personalTopic in pages of 10 and driven entirely by the fragment's
 * SmartRefreshLayout. A pull-down refresh resets the page counter and reloads page 1, and a
 * pull-up requests the next page. Each response replaces or extends dataList before notifying the
 * adapter. Failures, whether a network error or a non-200 status, go through finishFailedLoad,
 * which steps the counter back and closes the pending animation. Tapping a post opens
 * TopicDetailActivity when its status is 1.
 */
package com.bellatro.hd.ui.fragment.study;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.study.UserCenterTopicAdapter;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.study.TopicDetailBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.activity.study.TopicDetailActivity;
import com.bellatro.hd.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserTopicFragment extends Fragment {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.tex_empty)
    TextView texEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * This is the 1-based page last requested. It is raised before a load-more request and lowered
     * again in finishFailedLoad when that request fails.
     */
    private int page = 1;
    private UserCenterTopicAdapter adapter2;

    private List<TopicDetailBean.ContentBean> dataList = new ArrayList<>();
    private String userId;
    private String pageUserId;

    /**
     * Any value set here before the view is created is replaced in initView, by the "userId"
     * argument or by an empty string when there are no arguments.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Both ids are stored as arguments so that initView can read them. Without arguments, both
     * become empty strings.
     */
    public static UserTopicFragment newInstance(String userId, String pageUserId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("pageUserId", pageUserId);
        UserTopicFragment fragment = new UserTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_topic, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {

        userId = getArguments() != null ? getArguments().getString("userId") : "";
        pageUserId = getArguments() != null ? getArguments().getString("pageUserId") : "";


        // The adapter is built from dataList, which the request callbacks change in place before
        // calling notifyDataSetChanged.
        GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 2);
        recycle.setLayoutManager(manager2);

        adapter2 = new UserCenterTopicAdapter(dataList);
        recycle.setAdapter(adapter2);
        // Nested scrolling is off, so the grid does not report its scrolls to any nested-scrolling
        // parent.
        recycle.setNestedScrollingEnabled(false);

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next pull-up ask for page 2.
                page = 1;
                getTopicNormalList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request is sent. A failed load (an error or a
                // status other than 200) lowers it again in finishFailedLoad.
                getTopicNormalList(++page);
            }
        });
        // autoRefresh runs the refresh listener above, which loads page 1. There is no other
        // initial request.
        refreshLayout.autoRefresh();
        adapter2.setOnItemClickListener(new UserCenterTopicAdapter.ItemClickListener() {
            @Override
            public void onItemClick(TopicDetailBean.ContentBean data) {
                // Only posts whose status is 1 open. The post id is passed under the "data" extra.
                if (data.getStatus() == 1) {
                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                    intent.putExtra("data", data.getId());
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * 用户帖子列表
     *
     * @param page 页码
     */
    private void getTopicNormalList(final int page) {
        Map<String, Object> queryMap = MapUtils.getDotMap(getActivity());
        // The userId parameter is left out when userId is "-1" or "0". Any other value is sent as
        // it is.
        if (!"-1".equals(userId) && !"0".equals(userId)) {
            queryMap.put("userId", userId);
        }
        queryMap.put("pageUserId", pageUserId);
        queryMap.put("pageNo", page);
        queryMap.put("pageSize", 10);
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<TopicDetailBean.ContentBean>>>>() {
            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<TopicDetailBean.ContentBean>>> adapter) {
                // Only a 200 status changes the list. Any other status just ends the refresh or
                // load-more state.
                if (adapter.status == 200) {
                    boolean isLastPage = adapter.content.isLastPage;
                    // Page 1 either shows the llEmpty placeholder for a null or empty list or
                    // replaces dataList. In both cases the refresh animation is closed.
                    if (page == 1) {
                        if (adapter.content.list == null || adapter.content.list.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                            recycle.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            recycle.setVisibility(View.VISIBLE);
                            dataList.clear();
                            dataList.addAll(adapter.content.list);
                            adapter2.notifyDataSetChanged();
                        }
                        refreshLayout.finishRefresh();
                    } else {
                        // A later page with a null list leaves dataList unchanged but still
                        // notifies the adapter.
                        if (adapter.content.list != null) {
                            dataList.addAll(adapter.content.list);
                        }
                        adapter2.notifyDataSetChanged();
                    }
                    // The last page puts the footer into its no-more-data state. Any other page,
                    // page 1 included, clears it, so a refresh after reaching the end allows
                    // pull-up loading again.
                    if (isLastPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    finishFailedLoad(page);
                }
            }

            @Override
            public void onError(Throwable e) {
                finishFailedLoad(page);
            }
        };
        ApiIndexMethods.personalTopic(new MyObserver<BaseAdapter<BuyedClassDetailBean<ArrayList<TopicDetailBean.ContentBean>>>>(getActivity(), onNextListener), queryMap);
    }

    /**
     * A failure on page 1 only closes the refresh. For a later page the counter goes back one step
     * if it still equals that page. For example, a failed page 3 with page at 3 leaves page at 2,
     * so the next pull-up retries page 3, while a refresh that reset it to 1 in the meantime is
     * kept.
     */
    private void finishFailedLoad(int page) {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            if (this.page == page) {
                this.page = page - 1;
            }
            refreshLayout.finishLoadMore();
        }
    }

}
