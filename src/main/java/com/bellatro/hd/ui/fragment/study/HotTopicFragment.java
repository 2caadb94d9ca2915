/*
 * Shows a topic screen as two stacked vertical lists: a top list filled by one request from three
 * server lists, and a paged list loaded ten items per request. The refresh control drives both
 * lists. Pulling to refresh resets the page to 1 and re-fetches both, while loading more advances
 * the page and fetches only the paged list. Response callbacks refill the shared backing lists in
 * place, switch list and placeholder visibility, and close the refresh control's loading states. A
 * comment or item tap in either list opens the detail screen with an id string.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.study.WeiboListAdapter;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.study.StudyHomeJhBean;
import com.bellatro.hd.bean.study.StudyHomeJhBean.ContentBean.RecommendListBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.activity.study.CommendDetailActivity;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotTopicFragment extends Fragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.recycleTop)
    RecyclerView recyclerTop;
    /**
     * adapter1 renders topList in recyclerTop, and adapter2 renders dataList in recycle; each list
     * is notified after its backing list changes.
     */
    private WeiboListAdapter adapter1;
    private WeiboListAdapter adapter2;
    /**
     * The adapters receive these list objects when they are built, so responses clear and refill
     * the same instances and then call notifyDataSetChanged.
     */
    private List<RecommendListBean> dataList = new ArrayList<>();
    private List<RecommendListBean> topList = new ArrayList<>();
    /**
     * One-based number of the paged-list page last requested. Refresh and update() reset it to 1,
     * load-more increments it before the request, and finishListFailed steps it back when a later
     * page fails.
     */
    private int page = 1;
    /**
     * type and topicId are sent as request parameters. Each is -1 when the argument bundle lacks
     * its key, and 0 when there is no bundle at all.
     */
    private int type;
    private int topicId;

    /**
     * The values are stored in the arguments Bundle, which Android keeps when it recreates the
     * fragment, rather than in fields set here.
     */
    public static HotTopicFragment newInstance(int type, int topicId) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("topicId", topicId);
        HotTopicFragment fragment = new HotTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_topic, container, false);
        // Binding has to happen before initView, because initView uses recycle, recyclerTop,
        // refreshLayout and llEmpty.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        Bundle bundle = getArguments();
        type=bundle != null ? bundle.getInt("type", -1) : 0;
        topicId=bundle != null ? bundle.getInt("topicId", -1) : 0;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManagerTop = new LinearLayoutManager(getActivity());
        layoutManagerTop.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerTop.setLayoutManager(layoutManagerTop);

        adapter2 = new WeiboListAdapter(getActivity(), getActivity(), dataList);
        adapter1 = new WeiboListAdapter(getActivity(), getActivity(), topList);

        // Both adapters show the topic view and the delete option; only the paged list's adapter
        // has setShowJh turned on.
        adapter2.setShowTopicView(true);
        adapter1.setShowTopicView(true);
        adapter1.setShowDelete(true);
        adapter2.setShowDelete(true);
        adapter1.setShowJh(false);
        adapter2.setShowJh(true);

        // A comment tap sends the bean's id as the "data" extra, while an item tap (below)
        // forwards whatever string the adapter passes in.
        adapter2.setCommentListener(new WeiboListAdapter.CommentListener() {
            @Override
            public void show(RecommendListBean bean) {
                Intent intent = new Intent(getActivity(), CommendDetailActivity.class);
                intent.putExtra("data", bean.getId());
                startActivity(intent);
            }
        });

        adapter1.setCommentListener(new WeiboListAdapter.CommentListener() {
            @Override
            public void show(RecommendListBean bean) {
                Intent intent = new Intent(getActivity(), CommendDetailActivity.class);
                intent.putExtra("data", bean.getId());
                startActivity(intent);
            }
        });

        adapter2.setOnItemClickListener(new WeiboListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String data) {
                Intent intent = new Intent(getActivity(), CommendDetailActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }

            // When either adapter asks for an update, only the first page of the paged list is
            // reloaded; the top list is left as it is.
            @Override
            public void update() {
                page = 1;
                getTopicNormalList(page);
            }
        });
        adapter1.setOnItemClickListener(new WeiboListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String data) {
                Intent intent = new Intent(getActivity(), CommendDetailActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }

            @Override
            public void update() {
                page = 1;
                getTopicNormalList(page);
            }
        });
        recycle.setAdapter(adapter2);
        recyclerTop.setAdapter(adapter1);
        // Nested scrolling is turned off for both lists, so neither one passes nested scroll
        // events to a scrolling parent.
        recycle.setNestedScrollingEnabled(false);
        recyclerTop.setNestedScrollingEnabled(false);
        getTopList();
        // A refresh reloads the top list and page 1 of the paged list together, so the two
        // requests can complete in either order.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getTopList();
                getTopicNormalList(page);
            }
        });
        // The page is incremented before the request; if that request fails, finishListFailed
        // restores the previous value.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getTopicNormalList(page);
            }
        });
        // autoRefresh fires the refresh listener, so the listeners have to be set first for the
        // initial load to happen.
        refreshLayout.autoRefresh();
    }


    /**
     * Sends the common parameter map plus topicId. On status 200 it rebuilds topList from the
     * recommend, essence and top lists, in that order, skipping any that are null or empty. If
     * content is null, topList is cleared but the adapter is not notified.
     */
    private void getTopList() {
        Map<String, Object> dotMap = MapUtils.getDotMap(getActivity());
        dotMap.put("topicId", topicId);
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<StudyHomeJhBean>() {
            @Override
            public void onNext(StudyHomeJhBean dataBaseBean) {
                if (dataBaseBean.getStatus() == 200) {
                    topList.clear();
                    if (dataBaseBean.getContent() != null) {
                        if (dataBaseBean.getContent().getRecommendList() != null && dataBaseBean.getContent().getRecommendList().size() > 0) {
                            topList.addAll(dataBaseBean.getContent().getRecommendList());
                        }
                        if (dataBaseBean.getContent().getEssenceList() != null && dataBaseBean.getContent().getEssenceList().size() > 0) {
                            topList.addAll(dataBaseBean.getContent().getEssenceList());
                        }
                        if (dataBaseBean.getContent().getTopList() != null && dataBaseBean.getContent().getTopList().size() > 0) {
                            topList.addAll(dataBaseBean.getContent().getTopList());
                        }
                        // An empty result hides the top list. A non-empty one also hides the empty
                        // placeholder, which getTopicNormalList may have shown earlier.
                        if (topList == null||topList.size()==0) {
                            recyclerTop.setVisibility(View.GONE);
                        } else {
                            recyclerTop.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                        }
                        adapter1.notifyDataSetChanged();
                    }
                } else {
                    // Appending "" turns a null message into the text "null" instead of passing a
                    // null String.
                    ShowUtils.showShort(getActivity(), dataBaseBean.getMessage() + "", false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ShowUtils.showShort(getActivity(), e.getMessage() + "", false);
            }
        };
        ApiIndexMethods.getRecommendEssenceList(new MyObserver<>(getActivity(), onNextListener), dotMap);
    }

    /**
     * The parameter shadows the page field, and the callbacks below use this captured value. A
     * response is therefore handled as the page it requested, even if the field has changed while
     * the request was in flight.
     */
    private void getTopicNormalList(int page) {
        Map<String, Object> dotMap = MapUtils.getDotMap(getActivity());
        dotMap.put("type", type);
        dotMap.put("topicId", topicId);
        dotMap.put("pageNo", page);
        dotMap.put("pageSize", 10);
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<RecommendListBean>>>>() {
            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<RecommendListBean>>> baseAdapter) {
                if (baseAdapter.status == 200) {
                    boolean lastPage = baseAdapter.content.isLastPage;
                    // Page 1 replaces dataList. An empty first page only hides recycle; dataList
                    // keeps its earlier items.
                    if (page == 1) {
                        if (baseAdapter.content.list == null || baseAdapter.content.list.size() == 0) {
                            // The empty placeholder shows only when both the paged list and
                            // topList are empty; if topList's items arrive later, getTopList
                            // hides it again.
                            if (topList.size() > 0) {
                                llEmpty.setVisibility(View.GONE);
                                recycle.setVisibility(View.GONE);
                            } else {
                                llEmpty.setVisibility(View.VISIBLE);
                                recycle.setVisibility(View.GONE);
                            }
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            recycle.setVisibility(View.VISIBLE);
                            dataList.clear();
                            dataList.addAll(baseAdapter.content.list);
                            adapter2.notifyDataSetChanged();
                        }
                        refreshLayout.finishRefresh();
                    } else if (baseAdapter.content.list != null) {
                        dataList.addAll(baseAdapter.content.list);
                        adapter2.notifyDataSetChanged();
                    }
                    // The last page turns off further load-more. Any other page calls
                    // setNoMoreData(false) to turn it back on. For example, after page 3 of 3 a
                    // refresh returns a non-last page 1, and load-more works again.
                    if (lastPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    finishListFailed(page);
                    ShowUtils.showShort(getActivity(), baseAdapter.message + "", false);
                }
            }

            @Override
            public void onError(Throwable e) {
                finishListFailed(page);
                ShowUtils.showShort(getActivity(), e.getMessage() + "", false);
            }
        };
        ApiIndexMethods.getClassmatesMsgListByTopicId(new MyObserver<>(getActivity(), onNextListener), dotMap);
    }

    /**
     * Rolls back page only for a failed page above 1 that is still the current page. Example:
     * load-more sets page to 3 and the request fails, so page becomes 2 and the next load-more
     * asks for 3 again. If a refresh has already reset page to 1, it is left at 1.
     */
    private void finishListFailed(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
