/*
 * Shows a page user's posts as a paged list, ten per request, with pull-to-refresh and load-more.
 * It also listens on the default EventBus for the string "updateMyFragment" and reloads the first
 * page when it arrives. Registration happens in initView, which runs on each onCreateView, and
 * ends in onDestroyView. userId can be replaced through setUserId and is sent only when it is
 * neither "-1" nor "0". Tapping an item opens the detail screen with the string the adapter
 * supplies.
 */
package com.bellatro.hd.ui.fragment.study;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.study.MyUpdateListAdapter;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.study.UserShuoShuoBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.activity.study.CommendDetailActivity;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyUpdateFragment extends Fragment {
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.tex_empty)
    TextView texEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * The adapter receives this list object, so responses clear and append to it in place and then
     * notify the adapter.
     */
    private List<UserShuoShuoBean> dataList = new ArrayList<>();
    private MyUpdateListAdapter adapter;
    /**
     * One-based number of the page last requested. It is reset to 1 on refresh and on the update
     * event, and incremented before each load-more request.
     */
    private int page = 1;
    private String userId;
    private String pageUserId;

    /**
     * Gives callers the adapter built in initView; it returns null until the view has been
     * created.
     */
    public MyUpdateListAdapter getAdapter() {
        return adapter;
    }

    public static MyUpdateFragment newInstance(String userId, String pageUserId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("pageUserId", pageUserId);
        MyUpdateFragment fragment = new MyUpdateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_update, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Unregisters the subscriber registered in initView, so each created view is matched by one
     * registration and one unregistration.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // With no bundle both ids are ""; with a bundle that lacks the key, getString returns
        // null.
        userId = bundle != null ? bundle.getString("userId") : "";
        pageUserId = bundle != null ? bundle.getString("pageUserId") : "";
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        adapter = new MyUpdateListAdapter(getActivity(), getActivity(), dataList);
        recycle.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData(page);
            }
        });
        refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new MyUpdateListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String data) {
                Intent intent = new Intent(getActivity(), CommendDetailActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });
    }

    /**
     * Only the exact message "updateMyFragment" causes a reload of page 1; any other String posted
     * on the default bus is ignored.
     */
    @Subscribe
    public void getEventBus(String msg) {
        if (!"".equals(msg) && "updateMyFragment".equals(msg)) {
            page = 1;
            getData(page);
        }
    }

    /**
     * Sends pageUserId, pageNo and pageSize 10 with every request. userId is added only when it is
     * neither "-1" nor "0": for example, "-1" and "0" are left out and "42" is sent.
     */
    private void getData(int page) {
        Map<String, Object> dotMap = MapUtils.getDotMap(getActivity());
        dotMap.put("pageUserId", pageUserId);
        if (!"-1".equals(userId)) {
            if (!"0".equals(userId)) {
                dotMap.put("userId", userId);
            }
        }
        dotMap.put("pageNo", page);
        dotMap.put("pageSize", 10);
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<UserShuoShuoBean>>>>() {
            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<UserShuoShuoBean>>> baseAdapter) {
                if (baseAdapter.status == 200) {
                    boolean lastPage = baseAdapter.content.isLastPage;
                    // Page 1 replaces dataList, or shows the placeholder when the list is null or
                    // empty. In that empty case dataList keeps its earlier items behind the hidden
                    // list.
                    if (page == 1) {
                        if (baseAdapter.content.list == null || baseAdapter.content.list.size() == 0) {
                            recycle.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            recycle.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            dataList.clear();
                            dataList.addAll(baseAdapter.content.list);
                            adapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishRefresh();
                    } else {
                        if (baseAdapter.content.list != null) {
                            dataList.addAll(baseAdapter.content.list);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // The last page turns off load-more. Any other page re-enables it with
                    // setNoMoreData(false), which undoes an earlier no-more-data state.
                    if (lastPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    // A non-200 status ends both loading states and marks no more data, so
                    // load-more stays off until a later successful response re-enables it.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.finishLoadMore();
                    ShowUtils.showShort(getActivity(), baseAdapter.message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error closes the control the same way as a non-200 status, but shows no
                // message.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.finishLoadMore();
            }
        };
        ApiIndexMethods.personalNews(new MyObserver<>(getActivity(), onNextListener), dotMap);
    }

    /**
     * Affects only requests made after this call; it does not trigger a reload by itself.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
