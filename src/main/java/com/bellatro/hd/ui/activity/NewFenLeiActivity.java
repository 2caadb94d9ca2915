/*
 * Shows a two-level browse screen: a directory list (rcList) from getListDirectory with a local
 * id-0 "全部" entry first, a tag strip (flowView) for the selected entry's children, and a paged
 * result list (reZixunlist) from getListByNavigation. fenLeiId and type pick what the result
 * request targets; sortType and upDown pick its order. Choosing an entry, a tag or the composite
 * sort goes through defaultState, which resets sorting and reloads page 1, while the hot and time
 * buttons reload page 1 with their own sort. The directory and the first result page are cached
 * through SpUtils and shown when their requests fail. EventBus registration in setUpContentView is
 * paired with unregistration in onDestroy.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.bellatro.hd.adapter.FenLeiLeftListAdapter;
import com.bellatro.hd.adapter.FenLeiListAdapter;
import com.bellatro.hd.bean.LimitBean;
import com.bellatro.hd.bean.NewLimitBean;
import com.bellatro.hd.bean.SecondPageListBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.utils.flowtag.FlowTagLayout;
import com.bellatro.hd.utils.flowtag.OnTagClickListener;
import com.bellatro.hd.utils.flowtag.OnTagSelectListener;
import com.bellatro.hd.utils.flowtag.TagAdapter;
import com.bellatro.hd.widget.search.OnItemClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//新分类
public class NewFenLeiActivity extends BaseActivity implements OnItemClick {

    /**
     * Result list; its adapter holds commList itself, so later pages only need addAll plus
     * notifyDataSetChanged.
     */
    @BindView(R.id.re_zixunlist)
    RecyclerView reZixunlist;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.tex_empty)
    TextView texEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.up)
    ImageView up;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.time_down)
    ImageView timeDown;
    @BindView(R.id.time_up)
    ImageView timeUp;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_composite)
    LinearLayout llComposite;
    @BindView(R.id.composite)
    TextView composite;
    /**
     * Tag strip rebuilt by setBiaoQian each time the selected directory entry changes; hidden when
     * that entry has no children.
     */
    @BindView(R.id.flow_view)
    FlowTagLayout flowView;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    /**
     * Overlay shown when a pull-to-refresh starts and hidden after every getListByNavigation
     * response or error.
     */
    @BindView(R.id.coll)
    ConstraintLayout coll;
    /**
     * Directory list; filled by intFenLeiAdapter from fenLeiContent.
     */
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;


    /**
     * Current result page, 1-based; load-more increments it first, and a failed load-more rolls it
     * back.
     */
    private int page = 1;
    /**
     * All result items loaded so far, across pages; page 1 clears it, later pages append.
     */
    private ArrayList<NewLimitBean> commList = new ArrayList<>();
    private boolean isLastPage;
    private FenLeiListAdapter limitListAdapter;
    private FenLeiLeftListAdapter fenLeiLeftListAdapter;
    /**
     * 6 means fenLeiId is a child (tag) id, 7 means a directory entry id; initClassData sends
     * these as "type" 2 and 1, and any other value sends no "type" key.
     */
    private int type;
    /**
     * Target id of the result request; starts from the intent extra (0 if absent) and is replaced
     * by each tag or entry selection.
     */
    private int fenLeiId;
    /**
     * Directory entries in display order; index 0 is the local "全部" entry unless the list was
     * replaced from cache in onError, since the cache holds only server entries.
     */
    private ArrayList<SecondPageListBean> fenLeiContent = new ArrayList<>();
    /**
     * Set only in the directory onError path, from the first cached entry's children.
     */
    private ArrayList<SecondPageListBean.ChildBean> biaoQianContent;
    private String title;
    private TagAdapter<String> mSizeTagAdapter;
    private Activity activity;
    /**
     * Hot sort direction toggle: false makes the next hot click ascending (upDown 1), true
     * descending (upDown 2); it is flipped after each click and not reset by defaultState.
     */
    private boolean hotUp;
    /**
     * Same toggle as hotUp, for the time sort button.
     */
    private boolean timeup;
    /**
     * Index of the tag whose id equals fenLeiId, found in setBiaoQian when type is 6; -1 leaves no
     * tag selected.
     */
    private int one = -1;
    /**
     * 1 after defaultState, 2 after a hot click, 3 after a time click; sent as "sortType".
     */
    private int sortType = 1;
    /**
     * 0 after defaultState, 1 or 2 after a hot or time click depending on the toggle; sent as
     * "updown".
     */
    private int upDown = 0;

    /**
     * Binding must happen here, before setUpView touches any view; the extras default to 0 (and
     * null title) when the caller omits them.
     */
    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_fenlei);
        ButterKnife.bind(this);
        // Cached as the context for requests, adapters and SpUtils calls made from anonymous
        // listeners.
        activity = this;
        Intent intent = getIntent();
        fenLeiId = intent.getIntExtra("fenLeiId", 0);
        type = intent.getIntExtra("type", 0);
        title = intent.getStringExtra("title");
        // Lets getEventBus receive String events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Sets up the header and the refresh and load-more listeners, then starts the directory
     * request, which in turn triggers the first result request.
     */
    @Override
    protected void setUpView() {
        XgxUtils.setDrakBack(this);
        // root's params are cast to FrameLayout.LayoutParams to push it below the status bar; if
        // the parent uses another params type the ClassCastException is caught and no margin is
        // applied.
        try {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            int statusBarHeight = XgxUtils.getStatusBarHeight(activity);
            layoutParams.topMargin = statusBarHeight;

        } catch (Exception e) {
            e.printStackTrace();
        }
        texTopTitle.setText("分类");
        // Pull-to-refresh keeps the current filter and sort and reloads only page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                if (null != reZixunlist) {
                    coll.setVisibility(View.VISIBLE);
                }
                initClassData(1, fenLeiId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is advanced before the request; onError in initClassData undoes it if the
                // request fails.
                page++;
                initClassData(page, fenLeiId);
            }
        });
        flowView.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
            }
        });
        // Results are not requested here; initFenLeiData requests them once the directory is
        // known, so selection changes made while building the list apply to the first result
        // request.
        initFenLeiData();
    }

    /**
     * Page timing: onPageStart here and onPageEnd in onPause use the same label so the two calls
     * pair up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "分类页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "分类页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so a second destroy path or a failed registration does not throw on unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void setUpData() {

    }

    //分类第一的类数据
    private void initFenLeiData() {
        // Local first entry with id 0, added before any server data, so server entries start at
        // adapter position 1.
        SecondPageListBean bean = new SecondPageListBean();
        bean.id = 0;
        bean.name = "全部";
        fenLeiContent.add(bean);
        // Base request parameters plus "type" set to the stored editionType (0 via SpUtils.getInt
        // when unset, if that is its default) and "num" 0.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        int editionType = SpUtils.getInt(activity, "editionType");
        dotMap.put("type", editionType);
        dotMap.put("num", 0);
        ObserverOnNextListener<BaseAdapter<ArrayList<SecondPageListBean>>> observerOnNextListener = new ObserverOnNextListener<BaseAdapter<ArrayList<SecondPageListBean>>>() {
            @Override
            public void onNext(BaseAdapter<ArrayList<SecondPageListBean>> arrayListBaseAdapter) {
                int status = arrayListBaseAdapter.status;
                String message = arrayListBaseAdapter.message;
                if (200 == status) {
                    ArrayList<SecondPageListBean> content = arrayListBaseAdapter.content;
                    if (null != content) {
                        // Only the server entries are cached, without the local id-0 entry;
                        // onError reads this back.
                        SpUtils.putBean(activity, "cashFenLei", content);
                        fenLeiContent.addAll(content);
                        // Tags are set up from biaoQianContent only when an earlier error path
                        // filled it; otherwise the strip starts hidden.
                        if (biaoQianContent != null && biaoQianContent.size() > 0) {//判断标签
                            setBiaoQian(biaoQianContent);//设置分类对应的标签
                        } else {
                            flowView.setVisibility(View.GONE);
                        }
                        if (fenLeiContent != null) {
                            intFenLeiAdapter(fenLeiContent);//向分类listView中填充数据
                            // If the incoming fenLeiId is a top-level entry with children, its
                            // tags are shown with none selected; this runs after intFenLeiAdapter,
                            // so it replaces any tags that method built.
                            for (int i = 0; i < content.size(); i++) {
                                if (content.get(i).id == fenLeiId) {
                                    //第一次进来就要展示标签
                                    ArrayList<SecondPageListBean.ChildBean> childrenVos = content.get(i).childrenVos;
                                    if (childrenVos != null && childrenVos.size() > 0) {
                                        setBiaoQian(childrenVos);
                                        flowView.setVisibility(View.VISIBLE);
                                        mSizeTagAdapter.setSelected(-1);
                                        mSizeTagAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        // Sent after intFenLeiAdapter, which can change type from 7 to 6 when
                        // fenLeiId is a child id, so the request uses the corrected type.
                        initClassData(1, fenLeiId);//分类列表的请求数据
                    }
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ArrayList<SecondPageListBean> cashFenLei = (ArrayList<SecondPageListBean>) SpUtils.getBean(activity, "cashFenLei");
                if (null != cashFenLei&&cashFenLei.size()>0) {
                    fenLeiContent = cashFenLei;
                    biaoQianContent = cashFenLei.get(0).childrenVos;
                    intFenLeiAdapter(fenLeiContent);//向分类listView中填充数据
                    if (biaoQianContent != null) {
                        setBiaoQian(biaoQianContent);
                    }
                }
                initClassData(1, fenLeiId);
            }
        };
        ApiIndexMethods.getListDirectory(new MyObserver<BaseAdapter<ArrayList<SecondPageListBean>>>(activity, observerOnNextListener), dotMap);
    }

    //分类第二的请求数据
    private void initFenLeiDatas() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        int editionType = SpUtils.getInt(activity, "editionType");
        dotMap.put("type", editionType);
        ObserverOnNextListener<BaseAdapter<ArrayList<SecondPageListBean>>> observerOnNextListener = new ObserverOnNextListener<BaseAdapter<ArrayList<SecondPageListBean>>>() {
            @Override
            public void onNext(BaseAdapter<ArrayList<SecondPageListBean>> arrayListBaseAdapter) {
                int status = arrayListBaseAdapter.status;
                String message = arrayListBaseAdapter.message;
                if (200 == status) {
                    fenLeiContent = arrayListBaseAdapter.content;
                    intFenLeiAdapter(fenLeiContent);//向分类listView中填充数据
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.getSecondPageList(new MyObserver<BaseAdapter<ArrayList<SecondPageListBean>>>(activity, observerOnNextListener), dotMap);
    }

    //limitList
    private void initClassData(final int page, int id) {
        int editionType = SpUtils.getInt(activity, "editionType");
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("mtype", editionType);
        if (6 == type) {//标签选在数据
            dotMap.put("type", 2);
        } else if (7 == type) {//分类
            dotMap.put("type", 1);
        }

        dotMap.put("pageNo", page);
        dotMap.put("pageSize", 10);
        dotMap.put("targetId", id);
        dotMap.put("sortType", sortType);//1 默认 2 热门 3 新
        dotMap.put("updown", upDown);//默认情况 0 不穿 升序1 降序 2
        ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> observerOnNextListener = new ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>>() {
            @Override
            public void onNext(BaseAdapter<LimitBean<ArrayList<NewLimitBean>>> arrayListBaseAdapter) {
                int status = arrayListBaseAdapter.status;
                String message = arrayListBaseAdapter.message;
                if (200 == status) {
                    LimitBean<ArrayList<NewLimitBean>> content = arrayListBaseAdapter.content;
                    if (null != content) {
                        isLastPage = content.isLastPage;
                        ArrayList<NewLimitBean> list = content.list;
                        // Page 1 replaces the list and rebuilds the adapter; later pages append to
                        // the adapter's own list.
                        if (page == 1) {
                            if (list.size() == 0) {
                                llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                llEmpty.setVisibility(View.GONE);
                            }
                            commList.clear();
                            commList.addAll(list);
                            setAdapter(commList);
                            refreshLayout.finishRefresh();
                            // Clears any earlier no-more-data state so load-more works again after
                            // a refresh or filter change.
                            refreshLayout.setNoMoreData(false);//恢复上拉状态
                            // Only page 1 is cached; onError for page 1 shows it.
                            SpUtils.putArrayList(activity, "cashFlList", list);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            commList.addAll(list);
                            limitListAdapter.notifyDataSetChanged();
                            refreshLayout.finishLoadMore();
                        }
                        // Applies to both branches: on the last page load-more is disabled until a
                        // refresh clears the no-more-data state.
                        if (isLastPage) {
                            refreshLayout.finishLoadMoreWithNoMoreData(); // 将不会再次触发加载更多事件
                        } else {
                            refreshLayout.setNoMoreData(false);//恢复上拉状态
                        }
                    } else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    ShowUtils.showShort(activity, message, false);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                coll.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                coll.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                // Load-more failure: page goes back by one only if the field still equals the
                // requested page, so a refresh that reset page to 1 meanwhile is not undone.
                // Example: page 3 fails, field 3 becomes 2, and the next load-more asks for 3
                // again.
                if (page != 1) {
                    if (NewFenLeiActivity.this.page == page) {
                        NewFenLeiActivity.this.page--;
                    }
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Page 1 failure shows the cached first page if any; llEmpty and the no-more-data
                // state are left unchanged.
                ArrayList<NewLimitBean> cashFlList = SpUtils.getArrayList(activity, "cashFlList");
                if (null != cashFlList) {
                    commList.clear();
                    commList.addAll(cashFlList);
                    setAdapter(commList);
                }
            }
        };
        ApiIndexMethods.getListByNavigation(new MyObserver<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>>(activity, observerOnNextListener), dotMap);
    }

    //设置左侧分类对应的标签
    private void setBiaoQian(ArrayList<SecondPageListBean.ChildBean> biaoQianContent) {
        mSizeTagAdapter = new TagAdapter<>(this);
        // Only when type is 6 is fenLeiId a child id, so only then can a tag be preselected.
        if (6 == type) {
            if (biaoQianContent != null && biaoQianContent.size() > 0) {
                for (int i = 0; i < biaoQianContent.size(); i++) {
                    int id = biaoQianContent.get(i).id;
                    if (fenLeiId == id) {
                        one = i;
                    }
                }
                if (-1 == one) {
                    mSizeTagAdapter.setSelected(-1);
                } else {
                    mSizeTagAdapter.setSelected(one);
                }
            }
        } else {
            mSizeTagAdapter.setSelected(-1);
        }
        flowView.setTagCheckedMode(1);
        flowView.setAdapter(mSizeTagAdapter);
        flowView.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    mSizeTagAdapter.setSelected(position);
                    mSizeTagAdapter.notifyDataSetChanged();
                    int id = biaoQianContent.get(position).id;
                    fenLeiId = id;
                    type = 6;
                    page = 1;
                    defaultState();
                }
            }
        });
        // Tag names are added in list order so tag positions match biaoQianContent indices.
        initSizeData(biaoQianContent);
    }

    /**
     * Turns the children into their names, in order, and hands them to the tag adapter; null or
     * empty input gives an empty tag list.
     */
    private void initSizeData(ArrayList<SecondPageListBean.ChildBean> childrenVos) {
        List<String> mSizeDatas = new ArrayList<>();
        if (mSizeDatas.size() > 0) {
            mSizeDatas.clear();
        }
        if (childrenVos != null && childrenVos.size() > 0) {
            for (int i = 0; i < childrenVos.size(); i++) {
                mSizeDatas.add(childrenVos.get(i).name);
            }
        }
        mSizeTagAdapter.onlyAddAll(mSizeDatas);
    }


    /**
     * Builds a new layout manager and adapter each call, marks the entry matching fenLeiId when
     * type is 7, and installs the click handler; content becomes the adapter's list, so later
     * setSelect calls change what it shows.
     */
    private void intFenLeiAdapter(final ArrayList<SecondPageListBean> content) {
        for (int i = 0; i < content.size(); i++) {//默认都不选中
            content.get(i).setSelect(false);
        }
        // Rows get full width and wrap-content height when no explicit params are set.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
                return lp;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fenLeiLeftListAdapter = new FenLeiLeftListAdapter(activity, content);
        rcList.setHasFixedSize(true);
        rcList.setLayoutManager(layoutManager);
        // First pass selects a top-level match; second pass looks for fenLeiId among children.
        // Example: fenLeiId 35 is a child of entry 4, so entry 4 is selected and scrolled to, type
        // becomes 6 before setBiaoQian so tag 35 is preselected, and the request sends type 2. The
        // break leaves only the inner loop.
        if (7 == type) {//来自分类
            if (content.size() > 0) {
                for (int i = 0; i < content.size(); i++) {
                    if (content.get(i).id == fenLeiId) {
                        content.get(i).setSelect(true);
                        layoutManager.scrollToPositionWithOffset(i, 0);
                    } else {
                        content.get(i).setSelect(false);
                    }
                }
                for (int i = 0; i < content.size(); i++) {
                    ArrayList<SecondPageListBean.ChildBean> childrenVos = content.get(i).childrenVos;
                    if (childrenVos != null && childrenVos.size() > 0) {
                        for (SecondPageListBean.ChildBean child : childrenVos) {
                            if (child.id == fenLeiId) {
                                content.get(i).setSelect(true);
                                layoutManager.scrollToPositionWithOffset(i, 0);
                                type = 6;//来自标签
                                flowView.setVisibility(View.VISIBLE);
                                setBiaoQian(childrenVos);
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < content.size(); i++) {
                content.get(i).setSelect(false);
            }
        }

        // Attached after the selection flags are set, so the first bind already shows them.
        rcList.setAdapter(fenLeiLeftListAdapter);
        fenLeiLeftListAdapter.setOnItemClickListener(new FenLeiLeftListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int pos, int id) {
                for (int i = 0; i < content.size(); i++) {//选中
                    if (content.get(i).id == id) {
                        content.get(i).setSelect(true);
                    } else {
                        content.get(i).setSelect(false);
                    }
                }
                // Position 0 is the local id-0 entry when the list came from the server path.
                if (pos == 0) {
                    flowView.setVisibility(View.GONE);
                } else {
                    flowView.setVisibility(View.VISIBLE);
                }
                if (content.get(pos).childrenVos != null && content.get(pos).childrenVos.size() > 0) {
                    setBiaoQian(content.get(pos).childrenVos);
                    flowView.setVisibility(View.VISIBLE);
                    mSizeTagAdapter.setSelected(-1);
                    mSizeTagAdapter.notifyDataSetChanged();
                } else {
                    flowView.setVisibility(View.GONE);
                }
                type = 7;
                page = 1;
                fenLeiId = id;
                fenLeiLeftListAdapter.notifyDataSetChanged();
                defaultState();
            }
        });
    }


    /**
     * Called only for page 1: rebuilds the layout manager and adapter around commList; clicks pass
     * the row position to XgxUtils.JumpToLesstion.
     */
    private void setAdapter(ArrayList<NewLimitBean> commList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
                return lp;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        limitListAdapter = new FenLeiListAdapter(activity, commList);
        reZixunlist.setLayoutManager(layoutManager);
        reZixunlist.setAdapter(limitListAdapter);
        limitListAdapter.setOnItemClickListener(new FenLeiListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                XgxUtils.JumpToLesstion(activity, pos);
            }
        });
        limitListAdapter.notifyDataSetChanged();
    }

    /**
     * Required by OnItemClick; no action here.
     */
    @Override
    public void onClick(int position) {

    }

    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked() {
        finish();
    }

    /**
     * Only the string "remove" has an effect, calling showQuickControl(false); null, empty and
     * other strings are ignored.
     */
    @Subscribe
    public void getEventBus(String ss) {
        if (null != ss && !"".equals(ss)) {
            if ("remove".equals(ss)) {
                showQuickControl(false);
            }
        }
    }

    /**
     * Sort buttons. composite grays every arrow and goes through defaultState; ll_hot and ll_time
     * highlight themselves, set sortType 2 or 3, flip their direction toggle, gray the other
     * button's arrows and reload page 1.
     */
    @OnClick({R.id.composite, R.id.ll_hot, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.composite:
                down.setImageDrawable(getResources().getDrawable(R.mipmap.gray_down));
                up.setImageDrawable(getResources().getDrawable(R.mipmap.gray_up));
                timeDown.setImageDrawable(getResources().getDrawable(R.mipmap.gray_down));
                timeUp.setImageDrawable(getResources().getDrawable(R.mipmap.gray_up));
                defaultState();
                break;
            case R.id.ll_hot:
                llHot.setBackground(getResources().getDrawable(R.mipmap.categray_bg));
                composite.setBackground(getResources().getDrawable(R.drawable.shape_bg_white));
                llTime.setBackground(getResources().getDrawable(R.drawable.shape_bg_white));
                sortType = 2;
                // First hot click: hotUp false, so black up arrow, upDown 1, then hotUp becomes
                // true; the second click gives black down arrow and upDown 2.
                if (hotUp) {
                    up.setImageDrawable(getResources().getDrawable(R.mipmap.gray_up));
                    down.setImageDrawable(getResources().getDrawable(R.mipmap.black_down));
                    upDown = 2;
                } else {
                    up.setImageDrawable(getResources().getDrawable(R.mipmap.black_up));
                    down.setImageDrawable(getResources().getDrawable(R.mipmap.gray_down));
                    upDown = 1;
                }
                hotUp = !hotUp;
                // Reset so a following load-more continues from page 2 of the new order.
                page = 1;
                timeDown.setImageDrawable(getResources().getDrawable(R.mipmap.gray_down));
                timeUp.setImageDrawable(getResources().getDrawable(R.mipmap.gray_up));
                initClassData(1, fenLeiId);
                break;
            case R.id.ll_time:
                llTime.setBackground(getResources().getDrawable(R.mipmap.categray_bg));
                llHot.setBackground(getResources().getDrawable(R.drawable.shape_bg_white));
                composite.setBackground(getResources().getDrawable(R.drawable.shape_bg_white));
                sortType = 3;
                // Same toggle as the hot case: first click ascending (upDown 1), next descending
                // (2).
                if (timeup) {
                    timeUp.setImageDrawable(getResources().getDrawable(R.mipmap.gray_up));
                    timeDown.setImageDrawable(getResources().getDrawable(R.mipmap.black_down));
                    upDown = 2;
                } else {
                    timeUp.setImageDrawable(getResources().getDrawable(R.mipmap.black_up));
                    timeDown.setImageDrawable(getResources().getDrawable(R.mipmap.gray_down));
                    upDown = 1;
                }
                timeup = !timeup;
                page = 1;
                down.setImageDrawable(getResources().getDrawable(R.mipmap.gray_down));
                up.setImageDrawable(getResources().getDrawable(R.mipmap.gray_up));
                initClassData(1, fenLeiId);
                break;
        }
    }

    /**
     * Shared reset for composite sort, tag selection and directory clicks: highlights composite,
     * sets sortType 1 and upDown 0, and reloads page 1 for the current fenLeiId. The arrow icons
     * and the hotUp and timeup toggles are not reset here.
     */
    private void defaultState() {
        composite.setBackground(getResources().getDrawable(R.mipmap.categray_bg));
        llHot.setBackground(getResources().getDrawable(R.drawable.shape_bg_white));
        llTime.setBackground(getResources().getDrawable(R.drawable.shape_bg_white));
        sortType = 1;
        upDown = 0;
        page = 1;
        initClassData(1, fenLeiId);
    }
}
