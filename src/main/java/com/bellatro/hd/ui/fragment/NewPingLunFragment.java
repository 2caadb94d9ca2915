/*
 * Shows one course's comments, the course id being read from SpUtils under "lessonId", in three
 * RecyclerViews: recommended and essence lists from findRecommendEssenceList, and newest comments
 * from findCommentPage, 10 per page. initList fetches the first two and, on status 200, calls
 * getNewstPl, so the newest list loads only after recommendLists and essenceLists are set.
 * Pull-to-refresh reloads only the newest list from page 1, and load-more advances the shared page
 * field, which a failed later page steps back. The EventBus strings "del", "loginSucess" and
 * "sendok" reload everything from page 1. Tapping an item opens CommentDetailsActivity with the
 * item, a type of 1, 2 or 3, and its id.
 */
package com.bellatro.hd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bellatro.hd.adapter.JingHuaAdapter;
import com.bellatro.hd.adapter.NewestAdapter;
import com.bellatro.hd.adapter.TuiJianAdapter;
import com.bellatro.hd.bean.CommentPageBean;
import com.bellatro.hd.bean.CouponsBean;
import com.bellatro.hd.bean.RecommendEssenceListBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.activity.CommentDetailsActivity;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.RecycleItem;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewPingLunFragment extends BaseFragment {

    @BindView(R.id.jinghua_pl)
    RecyclerView jinghuaPl;
    @BindView(R.id.tuijian_pl)
    RecyclerView tuijianPl;
    @BindView(R.id.newst_pl)
    RecyclerView newstPl;
    @BindView(R.id.tex_plnum)
    TextView texPlnum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tex_empty)
    TextView texEmpty;
    @BindView(R.id.ll_pl)
    LinearLayout llPl;
    Unbinder unbinder;
    /**
     * Read once in onCreateView and sent as courseId in both requests. Events and refreshes reuse
     * it without reading SpUtils again.
     */
    private int lessonId;
    /**
     * Page of the newest list. Refresh and events set it to 1, and load-more increments it before
     * its request. A failed later page sets it back to mPageNo - 1, so the next load-more asks for
     * the same page again.
     */
    private int page;
    private NewestAdapter newestAdapter;
    /**
     * Kept as fields so getNewstPl can tell whether all three lists are empty. They stay null
     * until initList receives content, and while either is null texEmpty is never shown.
     */
    private List<RecommendEssenceListBean.ContentBean.EssenceListBean> essenceLists;
    private List<RecommendEssenceListBean.ContentBean.RecommendListBean> recommendLists;

    /**
     * Backing list for NewestAdapter. Page 1 clears and refills it, and later pages append to it.
     * The adapter holds this same instance, so notifyDataSetChanged shows the appended items.
     */
    private ArrayList<CommentPageBean> commList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newpl, container, false);
        unbinder = ButterKnife.bind(this, view);
        getArguments();
        lessonId = SpUtils.getInt(getActivity(), "lessonId");
        jinghuaPl.setNestedScrollingEnabled(false);
        tuijianPl.setNestedScrollingEnabled(false);
        newstPl.setNestedScrollingEnabled(false);
        // The first load happens here, not in setUpData, which is empty.
        page = 1;
        initList(page, lessonId);

        // onDestroyView unregisters, so events stop arriving once the view is gone.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void setUpView(View view) {
        // Refresh fetches only the newest list. The recommended and essence lists keep what
        // initList last loaded.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getNewstPl(page, lessonId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, and getNewstPl steps it back if that page
                // fails.
                page = page + 1;
                getNewstPl(page, lessonId);
            }
        });

        // 20 dp is converted to pixels to give a top-only gap between items. Each RecyclerView
        // gets its own RecycleItem built from the same map.
        int spacing = 20;

        int spaces = XgxUtils.dipToPx(getContext(), spacing);
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("top_decoration", spaces);
        hashMap.put("bottom_decoration", 0);
        hashMap.put("left_decoration", 0);
        hashMap.put("right_decoration", 0);

        tuijianPl.addItemDecoration(new RecycleItem(hashMap));
        jinghuaPl.addItemDecoration(new RecycleItem(hashMap));
        newstPl.addItemDecoration(new RecycleItem(hashMap));
    }


    private void initList(int page, int lessonId) {

        // Common request parameters come from MapUtils.getDotMap, and the course id is added to
        // them.
        Map<String, Object> dotMap = MapUtils.getDotMap(getContext());
        dotMap.put("courseId", lessonId);


        ObserverOnNextListener<RecommendEssenceListBean> observerOnNextListener = new ObserverOnNextListener<RecommendEssenceListBean>() {
            @Override
            public void onNext(RecommendEssenceListBean bean) {


                int status = bean.getStatus();
                String message = bean.getMessage();

                // On any other status the message is shown as a toast and the newest list is not
                // requested.
                if (200 == status) {

                    RecommendEssenceListBean.ContentBean content = bean.getContent();

                    if (content != null) {
                        // A null or empty list hides that RecyclerView.
                        recommendLists = content.getRecommendList();
                        if (recommendLists != null && recommendLists.size() > 0) {
                            setTuiJianadapter(recommendLists);
                        } else if (tuijianPl != null) {
                            tuijianPl.setVisibility(View.GONE);
                        }

                        essenceLists = content.getEssenceList();
                        if (essenceLists != null && essenceLists.size() > 0) {
                            setJhuaAdapter(essenceLists);
                        } else if (jinghuaPl != null) {
                            jinghuaPl.setVisibility(View.GONE);
                        }
                    }

                    // Runs even when content is null. In that case recommendLists and essenceLists
                    // keep their earlier values, and the empty check in getNewstPl reads those.
                    getNewstPl(page, lessonId);

                } else {
                    ShowUtils.showShort(getContext(), message, false);
                }
            }

            // A failure leaves every view as it was and does not request the newest list.
            @Override
            public void onError(Throwable e) {

            }
        };

        ApiIndexMethods.findRecommendEssenceList(new MyObserver<>(getContext(), observerOnNextListener), dotMap);


    }

    private void getNewstPl(int mPageNo, int lessonId) {

        Map<String, Object> dotMap = MapUtils.getDotMap(getContext());
        dotMap.put("courseId", lessonId);
        // Every caller starts this page number at 1, and pageSize is fixed at 10.
        dotMap.put("pageNo", mPageNo);
        dotMap.put("pageSize", 10);


        ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<CommentPageBean>>>> observerOnNextListener = new ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<CommentPageBean>>>>() {
            @Override
            public void onNext(BaseAdapter<CouponsBean<ArrayList<CommentPageBean>>> listBaseAdapter) {

                int status = listBaseAdapter.status;

                if (200 == status) {

                    CouponsBean<ArrayList<CommentPageBean>> content = listBaseAdapter.content;

                    if (content != null) {


                        // llPl is hidden when the server's total is 0 and shown otherwise,
                        // whatever this page holds.
                        int total = content.total;
                        if (total == 0) {
                            llPl.setVisibility(View.GONE);
                        } else {
                            llPl.setVisibility(View.VISIBLE);
                        }
                        String s1 = XgxUtils.numToWan(total);

                        // The text shows the total as formatted by XgxUtils.numToWan.
                        texPlnum.setText("课程评论（" + s1 + "）");

                        boolean isLastPage = content.isLastPage;

                        ArrayList<CommentPageBean> newestLists = content.list;

                        // The empty text needs all three lists to be non-null and empty. A null
                        // list on any side keeps it hidden.
                        if (recommendLists != null && essenceLists != null && newestLists != null
                                && recommendLists.size() == 0 && essenceLists.size() == 0 && newestLists.size() == 0) {

                            texEmpty.setVisibility(View.VISIBLE);

                        } else {

                            texEmpty.setVisibility(View.GONE);
                        }


                        // Page 1 replaces the data and builds a new NewestAdapter through
                        // setNewstAdapter.
                        if (mPageNo == 1) {

                            commList.clear();
                            // A null page-1 list returns after clearing commList and ending the
                            // refresh.
                            if (newestLists == null) {
                                refreshLayout.finishRefresh();
                                return;
                            }
                            commList.addAll(newestLists);
                            setNewstAdapter(commList);
                            refreshLayout.finishRefresh();
                        } else {

                            // A later page appends its items, and the existing adapter is notified
                            // only if one exists.
                            if (newestLists != null) {
                                commList.addAll(newestLists);
                            }
                            if (newestAdapter != null) {
                                newestAdapter.notifyDataSetChanged();
                            }

                        }

                        // On the last page the footer switches to no-more-data. Otherwise
                        // setNoMoreData(false) turns load-more back on, for example when a refresh
                        // follows an earlier last page.
                        if (isLastPage) {

                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.finishLoadMore();

                        } else {

                            refreshLayout.setNoMoreData(false);
                            refreshLayout.finishLoadMore();
                        }
                    }

                } else {
                    // Example: load-more raises page from 2 to 3, and a non-200 reply sets page
                    // back to 2, so the next load-more requests page 3 again. Page 1 is never
                    // stepped back.
                    if (mPageNo > 1) {
                        page = mPageNo - 1;
                    }
                    // getContext() returns null once the fragment is detached, and the reply may
                    // arrive after that.
                    if (getContext() != null) {
                        ShowUtils.showShort(getContext(), listBaseAdapter.message, false);
                    }
                    // Both indicators end here because the call may have come from either a
                    // refresh or a load-more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same step-back as for a non-200 status.
                if (mPageNo > 1) {
                    page = mPageNo - 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        };

        ApiIndexMethods.findCommentPage(new MyObserver<>(getContext(), observerOnNextListener), dotMap);

    }


    private void setTuiJianadapter(List<RecommendEssenceListBean.ContentBean.RecommendListBean> commList) {

        // Items without their own layout params get full width and wrap-content height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        if (tuijianPl != null) {

            tuijianPl.setVisibility(View.VISIBLE);
            tuijianPl.setLayoutManager(layoutManager);
            // The recommended list uses JingHuaAdapter with type 1.
            JingHuaAdapter adapter = new JingHuaAdapter(getActivity(), 1, commList);
            tuijianPl.setAdapter(adapter);
            adapter.setOnItemClickListener(new JingHuaAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int pos, int id) {
                    // pos indexes the list passed in. The item goes in as "list" with type 1.
                    RecommendEssenceListBean.ContentBean.RecommendListBean list = commList.get(pos);

                    Intent it = new Intent(getActivity(), CommentDetailsActivity.class);

                    it.putExtra("list", list);
                    it.putExtra("type", 1);
                    it.putExtra("id", id);
                    startActivity(it);
                }
            });


        }

    }

    private void setNewstAdapter(ArrayList<CommentPageBean> newstLists) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        if (newstPl != null) {
            newstPl.setLayoutManager(layoutManager);
            // A new adapter is built on each page-1 load. newestAdapter keeps it so later pages
            // can notify it.
            newestAdapter = new NewestAdapter(getActivity(), 1, newstLists);
            newstPl.setAdapter(newestAdapter);
            newestAdapter.setOnItemClickListener(new NewestAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int pos, int id) {

                    // newstLists is commList, so pos also reaches items appended by later pages.
                    // The item goes in as "list3" with type 3.
                    CommentPageBean list = newstLists.get(pos);
                    Intent it = new Intent(getActivity(), CommentDetailsActivity.class);

                    it.putExtra("list3", list);
                    it.putExtra("type", 3);
                    it.putExtra("id", id);
                    startActivity(it);

                }
            });

        }

    }

    private void setJhuaAdapter(List<RecommendEssenceListBean.ContentBean.EssenceListBean> commList) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        if (jinghuaPl != null) {

            jinghuaPl.setVisibility(View.VISIBLE);
            jinghuaPl.setLayoutManager(layoutManager);
            // The essence list uses TuiJianAdapter with type 2.
            TuiJianAdapter adapter = new TuiJianAdapter(getActivity(), 2, commList);
            jinghuaPl.setAdapter(adapter);
            adapter.setOnItemClickListener(new TuiJianAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int pos, int id) {
                    RecommendEssenceListBean.ContentBean.EssenceListBean list = commList.get(pos);
                    Intent it = new Intent(getActivity(), CommentDetailsActivity.class);
                    // The extras "list2" and type 2 mark an essence comment.
                    it.putExtra("list2", list);
                    it.putExtra("type", 2);
                    it.putExtra("id", id);
                    startActivity(it);
                }
            });


        }

    }

    /**
     * Left empty because loading starts in onCreateView.
     */
    @Override
    public void setUpData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(String str) {

        if (str != null && !"".equals(str) && "del".equals(str)) {

            page = 1;
            initList(page, lessonId);


        } else if (str != null && !"".equals(str) && "loginSucess".equals(str)) {

            page = 1;
            initList(page, lessonId);


        } else if (str != null && !"".equals(str) && "sendok".equals(str)) {

            page = 1;
            initList(page, lessonId);


        }


    }

}
