/*
 * Shows a vertical list of home-page sections for one column, loaded from the server, with
 * pull-to-refresh and an offline fallback. onCreateView binds views, reads id2 and name2 from the
 * arguments and creates a single adapter. setUpView disables load-more and sends the first
 * request, and setUpData installs a refresh listener that sends it again. On status 200, initData
 * gives the list to the adapter, caches it in SpUtils under a key chosen by the stored user id,
 * and attaches the adapter. On error it restores the cached list under the same key or shows the
 * network error view.
 */
package com.bellatro.hd.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.NewFindAdapter;
import com.bellatro.hd.bean.AhprrListBean;
import com.bellatro.hd.bean.NewHomeBean;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;

import java.util.ArrayList;
import java.util.Map;

public class NewCrFragment extends BaseFragment {
    @BindView(R.id.re_freelist)
    ShimmerRecyclerView reFreelist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.load_again)
    ImageView loadAgain;
    @BindView(R.id.net_error)
    LinearLayout netError;
    @BindView(R.id.rootView)
    ConstraintLayout rootView;
    private int id2;
    private String name2;
    private int page = 1;
    private RecyclerView.LayoutManager mRecyclerLayoutManager;
    private Activity activity;
    Unbinder unbinder;
    private NewFindAdapter newFindAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhuanti, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments must be set with id2; a null bundle makes the next line throw.
        Bundle bundle =getArguments();
        id2 = bundle.getInt("id2");
        name2 = bundle.getString("name2");
        activity = getActivity();
        // Created once and reused, so each response's setData replaces the list shown.
        newFindAdapter = new NewFindAdapter(getActivity(),getActivity());
        return view;
    }

    @Override
    public void setUpView(View view) {
        // Only pull-to-refresh is enabled; each request fetches the whole list.
        refreshLayout.setEnableLoadMore(false);
        page = 1;
        initData();
    }

    @Override
    public void setUpData() {
        // Each refresh resets page and sends the same request again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
    }

    private void initData() {
       Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("homeColumnId",id2);
        dotMap.put("type",1);
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<BaseAdapter<NewHomeBean>>() {
            @Override
            public void onNext(BaseAdapter<NewHomeBean> listBase) {
                int code = listBase.status;
                String msg = listBase.message;
                // Any response, whatever its status, hides the error view and shows the list,
                // clearing an earlier error state.
                netError.setVisibility(View.GONE);
                reFreelist.setVisibility(View.VISIBLE);
                if (200 == code) {
                    ArrayList<AhprrListBean<ArrayList<NewModelBean>>> ahpList = listBase.content.getAppHomePageInfoList();
                    if(ahpList!=null){
                        if (ahpList.size() > 0) {
                            // An isHave of 1 sets the adapter flag to true; any other value sets
                            // it to false.
                            if(listBase.content.getIsHave()==1){
                                newFindAdapter.setHave(true);
                            }else{
                                newFindAdapter.setHave(false);
                            }
                            // When the list is null or empty, the adapter keeps whatever data it
                            // already had.
                            newFindAdapter.setData(ahpList);//推荐课程

                        }
                    }


                    // Picks the cache key: a user id of -1 or 0 uses "indexCr", and any other id,
                    // for example 42, uses "42crUserid". The list is stored even when it is null
                    // or empty.
                    int cpyCode = SpUtils.getInt(activity, "userid");
                    if (-1 == cpyCode || 0==cpyCode) {
                        SpUtils.putArrayList(activity, "indexCr", ahpList);
                    }else{
                        SpUtils.putArrayList(activity, cpyCode+"crUserid", ahpList);
                    }
                    // A new layout manager is made on each success, and the adapter is attached
                    // again.
                    mRecyclerLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    reFreelist.setLayoutManager(mRecyclerLayoutManager);
                    reFreelist.setAdapter(newFindAdapter);
                    // Every branch stops the refresh spinner and removes the shimmer placeholder.
                    refreshLayout.finishRefresh();
                    reFreelist.hideShimmerAdapter();
                } else if (500 == code) {
                    refreshLayout.finishRefresh();
                    reFreelist.hideShimmerAdapter();
                    ShowUtils.showShort(activity, msg, false);
                } else {
                    refreshLayout.finishRefresh();
                    reFreelist.hideShimmerAdapter();
                    ShowUtils.showShort(activity, msg, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The spinner and placeholder are stopped first so they don't stay visible when no
                // cache is found.
                refreshLayout.finishRefresh();
                reFreelist.hideShimmerAdapter();
               // Uses the same key rule as the save on success, so a guest and each user id read
               // only their own cached list.
               int cpyCode = SpUtils.getInt(activity, "userid");
                if (-1 == cpyCode || 0==cpyCode) {
                    ArrayList<AhprrListBean<ArrayList<NewModelBean>>> ahpStringList = SpUtils.getArrayList(activity, "indexCr");
                    if(ahpStringList!=null){
                        initLocalData(ahpStringList);
                    }else{
                        // With no cached list, the list is hidden and the network error view is
                        // shown.
                        reFreelist.setVisibility(View.GONE);
                        netError.setVisibility(View.VISIBLE);
                    }
                }else{
                    ArrayList<AhprrListBean<ArrayList<NewModelBean>>> ahpStringList = SpUtils.getArrayList(activity, cpyCode+"crUserid");
                    if(ahpStringList!=null){
                        initLocalData(ahpStringList);
                    }else{
                        reFreelist.setVisibility(View.GONE);
                        netError.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        ApiIndexMethods.getPageInfoTwo(new MyObserver<BaseAdapter<NewHomeBean>>(activity, onNextListener), dotMap);
    }
    /**
     * Shows a cached list without setting the adapter's have flag, so that flag keeps its previous
     * value.
     */
    private void initLocalData(ArrayList<AhprrListBean<ArrayList<NewModelBean>>> ahpList) {
        mRecyclerLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        newFindAdapter.setData(ahpList);
        reFreelist.setLayoutManager(mRecyclerLayoutManager);
        reFreelist.setAdapter(newFindAdapter);
    }
}
