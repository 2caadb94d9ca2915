/*
 * Shows the study-circle screen: a two-column grid of hot topics, a list of recommended, essence
 * and top posts, and a paged post feed that a search term can filter. Three request methods fill
 * these areas independently. onCreateView binds the views, wires the listeners and issues the
 * first requests. Pull-to-refresh, search, the back control, adapter updates and EventBus string
 * events each reset page to 1 and reissue some or all of the requests. The feed shares dataList
 * with adapter2, so a page-1 response replaces its contents and later pages append to it.
 * msgContent holds the current search term and goes out with every feed request, so it decides
 * both the results and which areas are visible.
 */
package com.bellatro.hd.ui.fragment.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.study.RecycleTopicAdapter;
import com.bellatro.hd.adapter.study.WeiboListAdapter;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.study.StudyHomeJhBean;
import com.bellatro.hd.bean.study.TopicListBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.activity.study.AddWeiboActivity;
import com.bellatro.hd.ui.activity.study.CommendDetailActivity;
import com.bellatro.hd.ui.activity.study.PushNewTopicActivity;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import q.rorbin.badgeview.DisplayUtil;

/*
 * 学员圈
 */
public class StudyCircleFragment extends Fragment {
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
    @BindView(R.id.search_editText)
    EditText searchEditText;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.grid)
    RecyclerView grid;
    @BindView(R.id.push)
    TextView push;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.push_topic)
    ImageView pushTopic;
    @BindView(R.id.add)
    LinearLayout addCircle;
    @BindView(R.id.hotText)
    TextView hotText;
    @BindView(R.id.ll_grid)
    LinearLayout llGrid;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Backing list of adapter2. It is only changed in place and never reassigned, so adapter2
     * always sees the same list object and only needs notifyDataSetChanged after each change.
     */
    private List<StudyHomeJhBean.ContentBean.RecommendListBean> dataList = new ArrayList<>();
    private WeiboListAdapter adapter2;
    /**
     * Current search term, sent as msgContent with every feed request. It starts null, is read
     * from the search box on each search tap, and is cleared to an empty string by the back
     * control and by the loginSucess event. A null or empty value keeps the hot-post list and
     * topic grid visible beside the feed.
     */
    private String msgContent;
    /**
     * Last requested feed page, counted from 1. Load-more pre-increments it, so after a refresh
     * the next load-more asks for page 2.
     */
    private int page = 1;
    private List<StudyHomeJhBean.ContentBean.RecommendListBean> listTop = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        XgxUtils.setDrakBack(getActivity());
        View inflate = inflater.inflate(R.layout.fragment_study_circle, container, false);
        // Binding must come before initView and initData, because both dereference the bound view
        // fields.
        ButterKnife.bind(this, inflate);
        initView();
        initData();
        // Registered here and unregistered in onDestroyView, so string events reach getEventBus
        // only while this view exists.
        EventBus.getDefault().register(this);
        // Moves the content down by the status bar height. The cast assumes root's layout params
        // are FrameLayout params; any exception is only logged, and the layout then stays
        // unshifted.
        try {
            FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) root.getLayoutParams();
            ps.topMargin = XgxUtils.getStatusBarHeight(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles three string events, and any other string, including null, is ignored. circleRefresh
     * and refreshFans reload all three areas from page 1 and keep the current search term.
     * loginSucess does the same but first clears the term and restores the push button and
     * heading, exactly as the back control does.
     */
    @Subscribe
    public void getEventBus(String refresh) {
        if (refresh != null && !"".equals(refresh) && "circleRefresh".equals(refresh)) {
            userCourseBackLayout.setVisibility(View.INVISIBLE);
            page = 1;
            getTopicList();
            getTopList();
            getTopicNormalList(1);
        } else if ("loginSucess".equals(refresh)) {
            userCourseBackLayout.setVisibility(View.INVISIBLE);
            page = 1;
            searchEditText.setText("");
            msgContent = "";
            getTopicList();
            getTopList();
            getTopicNormalList(1);
            push.setVisibility(View.VISIBLE);
            hotText.setText("热门话题");
        } else if ("refreshFans".equals(refresh)) {
            userCourseBackLayout.setVisibility(View.INVISIBLE);
            page = 1;
            getTopicList();
            getTopList();
            getTopicNormalList(1);
        }
    }

    /**
     * Requests the hot-topic grid. initView has already requested the top list and started an
     * automatic refresh.
     */
    private void initData() {
        getTopicList();
    }

    /**
     * Sets up layout managers and adapters before any response can arrive, then wires each control
     * to the request methods.
     */
    private void initView() {
        texTopTitle.setText("学友圈");
        userCourseBackLayout.setVisibility(View.INVISIBLE);
        // The back control becomes visible only after a search with a non-empty term. Tapping it
        // leaves search mode: it clears the term and reloads every area from page 1.
        userCourseBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                userCourseBackLayout.setVisibility(View.INVISIBLE);
                page = 1;
                searchEditText.setText("");
                msgContent = "";
                getTopicList();
                getTopList();
                getTopicNormalList(1);
                push.setVisibility(View.VISIBLE);
                hotText.setText("热门话题");
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(manager2);
        recycle.setLayoutManager(manager);
        // adapter2 is given dataList itself, so getTopicNormalList only has to edit that list and
        // notify the adapter.
        adapter2 = new WeiboListAdapter(getActivity(), getActivity(), dataList);
        adapter2.setShowDelete(true);
        adapter2.setShowJh(true);
        recycle.setAdapter(adapter2);
        // Posting needs a stored token. With no token, XgxUtils.initAlertDialog runs. With a
        // token, XgxUtils.goToBInd chooses between XgxUtils.bindPhone and opening
        // PushNewTopicActivity. pushTopic and addCircle repeat the same check.
        push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SpUtils.getString(getActivity(), "token");
                if (!"".equals(token) && token != null) {
                    if (XgxUtils.goToBInd(getActivity())) {
                        XgxUtils.bindPhone(getActivity());
                    } else {
                        startActivity(new Intent(getActivity(), PushNewTopicActivity.class));
                    }
                } else {
                    XgxUtils.initAlertDialog(getActivity());
                }

            }
        });
        // Two columns, matched by SpaceItemDecoration below. 15dp is converted to pixels for the
        // current screen density.
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 2);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        grid.addItemDecoration(new StudyCircleFragment.SpaceItemDecoration(DisplayUtil.dp2px(getActivity(), 15)));
        grid.setLayoutManager(layout);

        getTopList();

        recycle.setNestedScrollingEnabled(false);
        grid.setNestedScrollingEnabled(false);

        // Pull-to-refresh reloads all three areas and restarts the feed at page 1, keeping any
        // current search term.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getTopicList();
                getTopList();
                getTopicNormalList(1);
            }
        });
        // Example: after a refresh page is 1, so the first load-more sets it to 2 and requests
        // page 2, and the next one requests page 3.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                int mPage = ++page;
                getTopicNormalList(mPage);
            }
        });
        // autoRefresh fires the refresh listener above, so the first page of the feed is loaded
        // through onRefresh.
        refreshLayout.autoRefresh();


        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The term is read on every tap. An empty box still reruns the feed from page 1
                // with no filter, but leaves the back control, push button and heading as they
                // were.
                msgContent = searchEditText.getText().toString();
                hideKeyboard();
                if (!TextUtils.isEmpty(msgContent)) {
                    userCourseBackLayout.setVisibility(View.VISIBLE);
                    hotText.setText("先看看别人都在聊什么");
                    push.setVisibility(View.GONE);
                }
                page = 1;
                getTopicNormalList(page);
            }
        });

        pushTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SpUtils.getString(getActivity(), "token");
                if (!"".equals(token) && token != null) {
                    if (XgxUtils.goToBInd(getActivity())) {
                        XgxUtils.bindPhone(getActivity());
                    } else {
                        startActivity(new Intent(getActivity(), PushNewTopicActivity.class));
                    }
                } else {
                    XgxUtils.initAlertDialog(getActivity());
                }

            }
        });

        addCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SpUtils.getString(getActivity(), "token");
                if (!"".equals(token) && token != null) {
                    if (XgxUtils.goToBInd(getActivity())) {
                        XgxUtils.bindPhone(getActivity());
                    } else {
                        startActivity(new Intent(getActivity(), AddWeiboActivity.class));
                    }
                } else {
                    XgxUtils.initAlertDialog(getActivity());
                }

            }
        });
        // A feed item's update callback reloads the top list and the feed's first page, but not
        // the topic grid.
        adapter2.setOnItemClickListener(new WeiboListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String id) {
                Intent intent = new Intent(getActivity(), CommendDetailActivity.class);
                intent.putExtra("data", id);
                startActivity(intent);

            }

            @Override
            public void update() {
                getTopList();
                page = 1;
                getTopicNormalList(page);
            }
        });

    }

    /**
     * Hides the soft keyboard from the focused view unless the window's soft input mode is exactly
     * SOFT_INPUT_STATE_HIDDEN. With no focused view, nothing happens.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if ((getActivity().getCurrentFocus() != null)) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Requests hot topics with the base parameters from MapUtils.getDotMap. On status 200 with a
     * non-empty list, a new RecycleTopicAdapter is put on the grid; a null or empty list leaves
     * the previous adapter in place. Any other status shows the server message, and a failed
     * request shows the exception message.
     */
    private void getTopicList() {
        Map<String, Object> map = MapUtils.getDotMap(getActivity());
        ObserverOnNextListener<TopicListBean> listListener = new ObserverOnNextListener<TopicListBean>() {

            @Override
            public void onNext(TopicListBean listBeanBaseAdapter) {
                if (listBeanBaseAdapter.getStatus() == 200) {
                    if (listBeanBaseAdapter.getContent() != null && listBeanBaseAdapter.getContent().size() > 0) {
                        RecycleTopicAdapter adapter = new RecycleTopicAdapter(getActivity(), listBeanBaseAdapter.getContent());
                        grid.setAdapter(adapter);
                    }
                } else {
                    ShowUtils.showShort(getActivity(), "" + listBeanBaseAdapter.getMessage(), false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ShowUtils.showShort(getActivity(), e.getMessage() + "", false);
            }
        };

        ApiIndexMethods.getHotTopicList(new MyObserver(getActivity(), listListener), map);
    }

    /**
     * Builds one list for the upper list view in a fixed order: recommended posts, then essence
     * posts, then top posts, skipping any section that is null or empty. Example: 2 recommended,
     * none essence and 3 top give 5 rows, recommended first. Each success sets a fresh adapter
     * with setShowDelete and setShowJh false. A null content leaves the old adapter in place.
     */
    private void getTopList() {
        Map<String, Object> map = MapUtils.getDotMap(getActivity());
        ObserverOnNextListener<StudyHomeJhBean> listListener = new ObserverOnNextListener<StudyHomeJhBean>() {

            @Override
            public void onNext(StudyHomeJhBean listBeanBaseAdapter) {
                if (listBeanBaseAdapter.getStatus() == 200) {
                    if (listBeanBaseAdapter.getContent() != null) {
                        List<StudyHomeJhBean.ContentBean.RecommendListBean> list = new ArrayList<>();
                        if (listBeanBaseAdapter.getContent().getRecommendList() != null && listBeanBaseAdapter.getContent().getRecommendList().size() > 0) {
                            list.addAll(listBeanBaseAdapter.getContent().getRecommendList());
                        }
                        if (listBeanBaseAdapter.getContent().getEssenceList() != null && listBeanBaseAdapter.getContent().getEssenceList().size() > 0) {
                            list.addAll(listBeanBaseAdapter.getContent().getEssenceList());
                        }
                        if (listBeanBaseAdapter.getContent().getTopList() != null && listBeanBaseAdapter.getContent().getTopList().size() > 0) {
                            list.addAll(listBeanBaseAdapter.getContent().getTopList());
                        }
                        WeiboListAdapter adapter = new WeiboListAdapter(getActivity(), getActivity(), list);
                        adapter.setShowDelete(false);
                        adapter.setShowJh(false);
                        // StudyCircleFragment.this is required because the local variable list
                        // shadows the list field here.
                        StudyCircleFragment.this.list.setAdapter(adapter);
                        adapter.setOnItemClickListener(new WeiboListAdapter.ItemClickListener() {
                            @Override
                            public void onItemClick(String id) {
                                Intent intent = new Intent(getActivity(), CommendDetailActivity.class);
                                intent.putExtra("data", id);
                                startActivity(intent);

                            }

                            @Override
                            public void update() {
                                // This adapter's update callback only repeats this request; the
                                // feed is left as it is.
                                getTopList();
                            }
                        });
                    }

                } else {
                    ShowUtils.showShort(getActivity(), "" + listBeanBaseAdapter.getMessage(), false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ShowUtils.showShort(getActivity(), e.getMessage() + "", false);
            }
        };

        ApiIndexMethods.getRecommendEssenceList(new MyObserver(getActivity(), listListener), map);
    }

    /**
     * Requests one page of ten feed posts for the current msgContent. The final parameter shadows
     * the page field, so the callbacks act on the page actually requested rather than on whatever
     * the field holds when the response arrives. A first page replaces dataList and sets
     * visibility; a later page appends.
     */
    private void getTopicNormalList(final int page) {
        Map<String, Object> map = MapUtils.getDotMap(getActivity());
        // A null term before the first search and an empty one after clearing are both put into
        // the map unchanged.
        map.put("msgContent", msgContent);
        map.put("pageNo", page);
        map.put("pageSize", 10);
        ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<StudyHomeJhBean.ContentBean.RecommendListBean>>>> listListener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<StudyHomeJhBean.ContentBean.RecommendListBean>>>>() {

            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<StudyHomeJhBean.ContentBean.RecommendListBean>>> listBeanBaseAdapter) {
                if (listBeanBaseAdapter.status == 200) {
                    // isLastPage decides below whether load-more stays available.
                    boolean lastPage = listBeanBaseAdapter.content.isLastPage;
                    if (page == 1) {
                        // First page with posts: with no search term, the upper list and the topic
                        // grid stay visible; with a term, both are hidden so only the results
                        // show.
                        if (listBeanBaseAdapter.content.list != null && listBeanBaseAdapter.content.list.size() != 0) {
                            //热帖
                            if (TextUtils.isEmpty(msgContent)) {
                                list.setVisibility(View.VISIBLE);
                                llGrid.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            } else {
                                llEmpty.setVisibility(View.GONE);
                                list.setVisibility(View.GONE);
                                llGrid.setVisibility(View.GONE);
                            }
                            recycle.setVisibility(View.VISIBLE);
                            dataList.clear();
                            dataList.addAll(listBeanBaseAdapter.content.list);
                            adapter2.notifyDataSetChanged();
                        } else {
                            //热帖
                            if (TextUtils.isEmpty(msgContent)) {
                                list.setVisibility(View.VISIBLE);
                                llGrid.setVisibility(View.VISIBLE);
                            } else {
                                llEmpty.setVisibility(View.VISIBLE);
                                list.setVisibility(View.GONE);
                                llGrid.setVisibility(View.VISIBLE);
                            }
                            // An empty first page hides the feed. With a search term, the empty
                            // view and the topic grid show instead; with no term, the empty view
                            // keeps whatever visibility it had.
                            recycle.setVisibility(View.GONE);
                        }
                        // Only page-1 responses end the pull-to-refresh animation; the load-more
                        // state is settled below for every page.
                        refreshLayout.finishRefresh();
                    } else {
                        // A later page with a null list appends nothing.
                        if (listBeanBaseAdapter.content.list != null) {
                            dataList.addAll(listBeanBaseAdapter.content.list);
                        }
                        adapter2.notifyDataSetChanged();
                    }

                    // On the last page, no-more-data is set so further pulls up do not load.
                    // Otherwise the flag is cleared, which turns load-more back on after an
                    // earlier last page or failure.
                    if (lastPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    // A non-200 status ends any running refresh or load-more and sets
                    // no-more-data. A later successful response that is not the last page clears
                    // that flag again.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    }
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request is handled like a non-200 status, and no message is shown to
                // the user.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        };

        ApiIndexMethods.getClassmatesMsgList(new MyObserver(getActivity(), listListener), map);
    }

    /**
     * 配置recycleview
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        /**
         * Every cell gets space below it and on its left, except cells at even positions. These
         * fall in the left column of the two-column grid and get no left gap. Example with space
         * 30px: position 0 gets left 0 and bottom 30; position 1 gets left 30 and bottom 30.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            int position = parent.getChildLayoutPosition(view);
            if (position % 2 == 0) {
                outRect.left = 0;
            }
        }
    }

    /**
     * Passes every activity result on to UMShareAPI after the normal Fragment handling, whatever
     * the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
