/*
 * Shows a paged, pull-to-refresh list of short videos and plays one of them inline at a time.
 * setUpView requests the first page, and the refresh and load-more listeners drive initData
 * through the shared page field. Each successful response resets the stored playback positions for
 * the returned ids. It then either rebuilds the list through setAdapter (page 1) or appends rows
 * to the existing adapter. Playing a row goes through getUrls, which fetches an address and starts
 * the VideoView found in that row, resuming from a saved position; string events received over
 * EventBus scroll, play, reload, release the player or save progress.
 */
package com.bellatro.hd.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.JXuanAdapter;
import com.bellatro.hd.adapter.VideoRecyclerViewAdapter;
import com.bellatro.hd.bean.CouponsBean;
import com.bellatro.hd.bean.MemoryPlay;
import com.bellatro.hd.bean.MemoryTime;
import com.bellatro.hd.bean.PlayUrlBean;
import com.bellatro.hd.bean.ShortVideoBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.greenDao.db.MemoryPlayDao;
import com.bellatro.hd.greenDao.db.MemoryTimeDao;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.view.VideoView;
import com.bellatro.hd.ui.view.player.TopLayoutManager;
import com.bellatro.hd.ui.view.player.VideoBean;
import com.bellatro.hd.ui.view.player.VideoViewManager;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JXuanFragment extends BaseFragment {

    /**
     * Number of the last requested page, starting at 1. Load-more raises it before the request and
     * failures step it back, so a later load-more asks for the same page again.
     */
    private int page = 1;
    private Context context;
    private Handler handler;
    Unbinder unbinder;

    @BindView(R.id.re_zixunlist)
    RecyclerView reZixunlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.load_again)
    ImageView loadAgain;
    @BindView(R.id.net_error)
    LinearLayout netError;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tex_empty)
    TextView texEmpty;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rl_xsp)
    RelativeLayout coll;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    private MemoryTime memoryTime;
    private MemoryTimeDao memoryTimeDao;
    private MemoryPlay memoryPlay;
    private MemoryPlayDao memoryPlayDao;

    private VideoRecyclerViewAdapter videoRecyclerViewAdapter;
    private VideoView videoView;
    /**
     * Refreshed on every scroll; getUrls uses firstVisibleItem to turn an adapter position into a
     * RecyclerView child index.
     */
    private int firstVisibleItem, lastVisibleItem, visibleCount;
    private TopLayoutManager layoutManager;
    /**
     * Holds the rows of the most recent first page only, while commListId collects the ids of
     * every row loaded since that page, in list order.
     */
    private ArrayList<ShortVideoBean> commList = new ArrayList<>();
    private ArrayList<Integer> commListId = new ArrayList<>();
    /**
     * Last position taken from a "Top" event or from the fully-visible scan in autoPlayVideo.
     */
    private int localPosition;
    List<VideoBean> videoList = new ArrayList<>();
    /**
     * Id of the video whose address was requested most recently.
     */
    private int periodId;
    private JXuanAdapter jXuanAdapter;
    private final String TAG = "JXuanFragment";
    /**
     * Set to true once a returned address contains the host string checked in getUrls, and never
     * set back to false here.
     */
    private boolean isLt = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_jingxuan, container, false);
        //注册事件总线
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        handler = new Handler();

        // memoryTime and memoryPlay are single reusable entities: each write sets their id and
        // fields and then calls insertOrReplace, so every write upserts the row for that id.
        memoryTimeDao = CustomApplication.getDaoSession().getMemoryTimeDao();
        memoryTime = new MemoryTime();
        //看过视频
        memoryPlayDao = CustomApplication.getDaoSession().getMemoryPlayDao();
        memoryPlay = new MemoryPlay();
        return view;

    }

    @Override
    public void setUpView(View view) {

        // A nonzero stored id is sent with the first request, and setAdapter then starts that
        // video in the first row once the list is built.
        int shortVideoId = SpUtils.getInt(context, "shortVideoId");
        if (shortVideoId != 0) {
            initData(1, shortVideoId);
        } else {
            initData(1, 0);
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes initData take the first-page branch, which replaces the
                // list and builds a new adapter.
                page = 1;
                initData(page, 0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; a failed response or error lowers it
                // again.
                page++;
                initData(page, 0);
            }
        });

//        小视屏加载失败点击重试
        Splash();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull throws if the fragment is no longer attached to an activity.
                Objects.requireNonNull(getActivity()).finish();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), "小知识页面");
    }

    @Override
    public void setUpData() {

    }

    private void initData(final int page, final int shortVideoId) {
        // The overlay coll is shown only for first-page loads; the null check covers calls made
        // after ButterKnife has unbound the views.
        if (page == 1 && reZixunlist != null) {
            reZixunlist.setVisibility(View.VISIBLE);
            netError.setVisibility(View.GONE);
            coll.setVisibility(View.VISIBLE);
        }
        int interge = SpUtils.getInt(context, "editionType");
        // Starts from the common parameter map and adds paging with a fixed page size of 10 plus
        // the stored editionType as "type".
        Map<String, Object> map = MapUtils.getDotMap(getActivity());
        map.put("pageNo", page);
        map.put("pageSize", 10);
        map.put("type", interge);
        if (shortVideoId != 0) {
            map.put("shortVideoId", shortVideoId);
        }

        ObserverOnNextListener shortVideoListener = new ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<ShortVideoBean>>>>() {
            @Override
            public void onNext(BaseAdapter<CouponsBean<ArrayList<ShortVideoBean>>> shortVideoDao) {
                // A response can arrive after onDestroyView has unbound the views, which leaves
                // reZixunlist null, so nothing is touched.
                if (reZixunlist == null) {
                    return;
                }
                int code = shortVideoDao.status;
                String msg = shortVideoDao.message;
                reZixunlist.setVisibility(View.VISIBLE);
                netError.setVisibility(View.GONE);
                // Only status 200 is treated as success; any other status hides the overlay,
                // undoes the page step and shows the server message.
                if (200 == code) {
                    boolean lastPage;
                    CouponsBean<ArrayList<ShortVideoBean>> data = shortVideoDao.content;
                    lastPage = data.isLastPage;

                    ArrayList<ShortVideoBean> list = data.list;
                    if (list != null && list.size() > 0) {
                        // For every returned id, the saved position is reset to 0 in both the
                        // database and SpUtils. Loading a page therefore overwrites progress saved
                        // earlier by "isId" events, and those videos start from the beginning.
                        for (int i = 0; i < list.size(); i++) {
                            int shiPinId = list.get(i).id;
                            memoryTime.setId(shiPinId);
                            memoryTime.setShiPinId(shiPinId);
                            memoryTime.setCurrentTime(0L);
                            memoryTimeDao.insertOrReplace(memoryTime);
                            SpUtils.saveInt(context, Integer.toString(shiPinId), 0);
                        }
                    }
                    if (list != null) {
                        // Page 1 replaces the rows and creates a new adapter; later pages append
                        // to the adapter created by the most recent page-1 response.
                        if (page == 1) {
                            videoList.clear();
                            if (list.size() == 0) {
                                llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                llEmpty.setVisibility(View.GONE);
                            }
                            commListId.clear();
                            commList.clear();
                            commList.addAll(list);
                            setAdapter(commList, shortVideoId);
                            refreshLayout.finishRefresh();
                            // The first page is cached under "cashXsp" so that onError can show it
                            // when a later first-page request fails.
                            SpUtils.putArrayList(getActivity(), "cashXsp", list);

                            for (int i = 0; i < list.size(); i++) {
                                commListId.add(list.get(i).id);
                            }

                        } else {
                            videoRecyclerViewAdapter.addData(list);
                            for (int i = 0; i < list.size(); i++) {
                                commListId.add(list.get(i).id);
                            }
                            refreshLayout.finishLoadMore();
                        }

                    }
                    // On the last page, finishLoadMoreWithNoMoreData stops further load-more.
                    // Otherwise setNoMoreData(false) turns load-more back on, for example after a
                    // refresh.
                    if (lastPage) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                        refreshLayout.setNoMoreData(false);
                    }
                    coll.setVisibility(View.GONE);
                } else {
                    coll.setVisibility(View.GONE);
                    if (page > 1) {
                        // Uses the captured request page, not the field. For example, if a
                        // load-more for page 3 fails, the field becomes 2 and the next load-more
                        // asks for page 3 again.
                        JXuanFragment.this.page = page - 1;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    ShowUtils.showShort(getContext(), msg, false);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (reZixunlist == null) {
                    return;
                }
                //隐藏加载动画
                coll.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A first-page request error shows the cached first page when there is one; a
                // failed load-more steps the page back and keeps the rows already loaded. Only
                // without a cache is the network error view with its retry button shown.
                ArrayList<ShortVideoBean> list = SpUtils.getArrayList(getActivity(), "cashXsp");
                if (page > 1) {
                    JXuanFragment.this.page = page - 1;
                } else if (list != null) {
                    setAdapter(list, shortVideoId);
                } else {
                    reZixunlist.setVisibility(View.GONE);
                    netError.setVisibility(View.VISIBLE);
                }

            }
        };
        // MyObserver wraps the listener and passes the decoded response to onNext, or the failure
        // to onError.
        ApiModfiedMethods.getShortVideo(new MyObserver(getActivity(), shortVideoListener), map);
    }

    private void setAdapter(ArrayList<ShortVideoBean> listData, int shortVideoId) {
        // Each call creates a new layout manager and adapter, and adds a fresh set of attach,
        // scroll and click listeners to the same RecyclerView.
        layoutManager = new TopLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Rows fill the width and take the height of their content.
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reZixunlist.setLayoutManager(layoutManager);
        videoRecyclerViewAdapter = new VideoRecyclerViewAdapter(getActivity(), listData);

        reZixunlist.setAdapter(videoRecyclerViewAdapter);
        reZixunlist.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // A row leaving the window pauses and releases its player, unless that player is
                // in full screen.
                VideoView videoView = view.findViewById(R.id.video_player);
                if (videoView != null && !videoView.isFullScreen()) {
                    videoView.pause();
                    videoView.release();
                }

            }
        });
        reZixunlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // visibleCount is last minus first. With positions 3 to 5 on screen it is 2, so
                // the loops below check only the first two children.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;

            }


            // Finds the first checked child whose player is fully visible (local visible rect from
            // 0 to the view's height) and stores the number in its tv_position text as
            // localPosition. It does not start playback.
            private void autoPlayVideo(RecyclerView recyclerView) {
                for (int i = 0; i < visibleCount; i++) {
                    if (recyclerView == null || recyclerView.getChildAt(i) == null) {
                        continue;
                    }
                    videoView = recyclerView.getChildAt(i).findViewById(R.id.video_player);
                    TextView tv_position = recyclerView.getChildAt(i).findViewById(R.id.tv_title);
                    TextView tv_position1 = recyclerView.getChildAt(i).findViewById(R.id.tv_position);

                    String shortVideoId = tv_position.getText().toString();
                    String ind = tv_position1.getText().toString();

                    if (videoView != null) {
                        Rect rect = new Rect();
                        videoView.getLocalVisibleRect(rect);
                        int videoHeight = videoView.getHeight();
                        if (rect.top == 0 && rect.bottom == videoHeight) {
                            StringUtils.toInt(shortVideoId, 0);
                            int position = StringUtils.toInt(ind, 0);
                            localPosition = position;
                            break;
                        }
                    }
                }
            }

            // Pauses the player of the first checked child that is only partly visible, then stops
            // looking.
            private void pausePlayVideo(RecyclerView recyclerView, int dx) {
                for (int i = 0; i < visibleCount; i++) {
                    if (recyclerView == null || recyclerView.getChildAt(i) == null) {
                        continue;
                    }
                    videoView = recyclerView.getChildAt(i).findViewById(R.id.video_player);
                    TextView textView = recyclerView.getChildAt(i).findViewById(R.id.tv_title);
                    if (videoView != null) {
                        Rect rect = new Rect();
                        videoView.getLocalVisibleRect(rect);
                        int videoHeight = videoView.getHeight();
                        // 视频未完全可见时暂停
                        if (rect.top != 0 || rect.bottom != videoHeight) {
                            videoView.pause();
                            break;
                        }
                    }
                }
            }
        });
        videoRecyclerViewAdapter.setOnItemClickListener(new VideoRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int id, int position) {
                // A click plays the clicked row with shortVideoId 0, so playback resumes from its
                // saved position, and then scrolls that row into view.
                getUrls(id, 0, position);
                reZixunlist.smoothScrollToPosition(position);

            }
        });
        if (shortVideoId != 0) {
            // Starts the stored or requested video in the first child once the layout has run; the
            // list position passed here is not used on that path.
            getUrls(shortVideoId, shortVideoId, 0);
        }
    }

    /**
     * Same request as getUrls but without isCurrentPhone. It acts only when a videoView is already
     * set and plays into that view rather than looking up a row.
     */
    private void getUrl(final int id, int shortVideoId) {

        periodId = id;
        Map<String, Object> map = MapUtils.getDotMap(getContext());
        map.put("shortVideoId", id);
        ObserverOnNextListener playUrlListener = new ObserverOnNextListener<BaseAdapter<PlayUrlBean>>() {
            private long currentTime;

            @Override
            public void onNext(BaseAdapter<PlayUrlBean> playUrlBeanBaseAdapter) {
                final int code = playUrlBeanBaseAdapter.status;
                if (200 == code) {
                    PlayUrlBean result = playUrlBeanBaseAdapter.content;
                    final String address = result.address;
                    if (videoView != null) {
                        //看过也不能从头播放
                        MemoryTime load = memoryTimeDao.load((long) id);
                        if (load != null) {
                            // The SpUtils position is used only when a database row exists for the
                            // id; otherwise currentTime keeps its default of 0. Each request has
                            // its own listener, so currentTime is per request.
                            currentTime = SpUtils.getInt(context, Integer.toString(id));
                        }
                        if (shortVideoId != 0) {
                            reZixunlist.post(new Runnable() {
                                @Override
                                public void run() {
                                    View view = reZixunlist.getChildAt(0);
                                    if (view != null) {
                                        videoView = view.findViewById(R.id.video_player);
                                    }
                                    if (videoView != null) {
                                        videoView.setUrl(address);
                                        videoView.start();
                                    }
                                }
                            });
                        } else {
                            videoView.setUrl(address);
                            videoView.start();
                            videoView.skipPositionWhenPlay((int) currentTime);
                        }
                        // When the named service is running, "closeVoice" and "remove" are posted
                        // to other subscribers and yinpinShow is stored as true.
                        if (XgxUtils.isServiceExisted(context, "com.bellatro.hd.ui.service.PlayVoiceService")) {
                            EventBus.getDefault().post("closeVoice");
                            SpUtils.saveBoolean(CustomApplication.getContext(), "yinpinShow", true);
                            EventBus.getDefault().post("remove");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.getPlayUrl(new MyObserver(getActivity(), playUrlListener), map);
    }

    private void getUrls(final int id, final int shortVideoId, final int postion) {

        periodId = id;
        // The VIP check result is sent as isCurrentPhone.
        int isVip = XgxUtils.isVip(getContext());
        Map<String, Object> map = MapUtils.getDotMap(getContext());
        map.put("shortVideoId", id);
        map.put("isCurrentPhone", isVip);
        ObserverOnNextListener playUrlListener = new ObserverOnNextListener<BaseAdapter<PlayUrlBean>>() {
            private long currentTime;

            @Override
            public void onNext(BaseAdapter<PlayUrlBean> playUrlBeanBaseAdapter) {
                final int code = playUrlBeanBaseAdapter.status;
                if (200 == code && reZixunlist != null) {
                    PlayUrlBean result = playUrlBeanBaseAdapter.content;
                    final String address = result.address;
                    MemoryTime load = memoryTimeDao.load((long) id);
                    if (load != null) {
                        currentTime = SpUtils.getInt(context, Integer.toString(id));
                    }
                    if (shortVideoId != 0) {
                        // Posting lets the RecyclerView finish laying out the new adapter before
                        // child 0 is read. This path starts from the beginning without skipping to
                        // a saved position.
                        reZixunlist.post(new Runnable() {
                            @Override
                            public void run() {
                                View view = reZixunlist.getChildAt(0);
                                if (view != null) {
                                    videoView = view.findViewById(R.id.video_player);
                                    if (videoView != null) {
                                        videoView.setUrl(address);
                                        // An address containing this host sets isLt and lets
                                        // setToast decide whether to show the notice.
                                        if (address.contains("203.0.113.63")){
                                            isLt = true;
                                            setToast();
                                        }

                                        videoView.start();
                                    }
                                }

                            }
                        });
                    } else {
                        // Converts the adapter position to a child index. For example, position 7
                        // with firstVisibleItem 5 gives child 2; if that row is not attached,
                        // getChildAt gives null and nothing plays.
                        View view = reZixunlist.getChildAt(postion - firstVisibleItem);
                        if (view != null) {
                            videoView = view.findViewById(R.id.video_player);
                            if (videoView != null) {
                                videoView.setUrl(address);
                                if (address.contains("203.0.113.63")){
                                    isLt = true;
                                    setToast();
                                }
                                videoView.start();
                                // Skips to the position saved by an "isId" event; that value is 0
                                // after a page load, or when fewer than two seconds were left.
                                videoView.skipPositionWhenPlay((int) currentTime);
                            }
                        }
                    }
                    if (XgxUtils.isServiceExisted(context, "com.bellatro.hd.ui.service.PlayVoiceService")) {
                        EventBus.getDefault().post("closeVoice");
                        SpUtils.saveBoolean(CustomApplication.getContext(), "yinpinShow", true);
                        EventBus.getDefault().post("remove");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.getPlayUrl(new MyObserver(getActivity(), playUrlListener), map);
    }
    private void setToast() {
        // The notice needs three things: the stored flag, the field isLt, and no Wi-Fi connection.
        // The stored flag is then cleared, so the notice shows once until something stores it as
        // true again.
        Boolean boolean1 = SpUtils.getBoolean(context, "isLt");
        if (boolean1 && isLt){
            if (!NetSrevice.isWifiConnecteds(getActivity())) {
                ShowUtils.showShort(getActivity(), "免流服务使用中", true);
                SpUtils.saveBoolean(getActivity(),"isLt",false);
            }
        }
    }

    /**
     * Stores the text under "ARGS"; this class never reads that argument.
     */
    public static JXuanFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("ARGS", text);
        JXuanFragment fragment = new JXuanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void getEventBus(String event) {
        if (event.contains("Top")) {
            // Expects text shaped like "Top4id123": splitting on "id" gives "Top4" and "123",
            // substring(3) gives position 4, and 123 is the video id. Unparsable parts become 0.
            String[] split = event.split("id");
            String s = split[0];
            String s1 = split[1];
            String id = s.substring(3);
            int position = StringUtils.toInt(id, 0);
            localPosition = position;
            int toInt = StringUtils.toInt(s1, 0);
            // Skips the scroll when the position is the last row of commList, but still requests
            // playback for it.
            if (position != commList.size() - 1) {
                reZixunlist.smoothScrollToPosition(position);
            }
            getUrls(toInt, 0, position);
        } else if ("VideoCompletion".equals(event)) {
            // Releases whichever player the shared VideoViewManager currently holds.
            VideoViewManager.instance().release();
        } else if ("choseFind".equals(event)
                || "chosePt".equals(event) || "buyFind".equals(event) || "choseMine".equals(event)) {
            VideoViewManager.instance().release();
        } else if ("JXuan".equals(event)) {
            // Reloads the first page after applying the white back style to the activity.
            XgxUtils.setWhiteBack(getActivity());
            page = 1;
            initData(1, 0);
        } else if ("loginSucess".equals(event)) {
            page = 1;
            initData(1, 0);
        } else if (event.contains("isId")) {
            // Splitting "isId42" on "Id" gives "is" and "42", so the id is 42. Progress is saved
            // only when some player has been assigned to videoView.
            String id = event.split("Id")[1];
            int sBId = StringUtils.toInt(id, 0);
            if (videoView != null) {
                setPlayStatu(sBId);
                long currentPosition = videoView.getCurrentPosition();
                long duration = videoView.getDuration();
                // The database row always gets the real position, while the SpUtils value that
                // getUrls reads may be 0.
                memoryTime.setId(sBId);
                memoryTime.setShiPinId(sBId);
                memoryTime.setCurrentTime(currentPosition);
                memoryTimeDao.insertOrReplace(memoryTime);
                //不足2秒回到起点
                if ((duration - currentPosition) / 1000 <= 1) {
                    SpUtils.saveInt(context, Integer.toString(sBId), 0);
                } else {
                    SpUtils.saveInt(context, Integer.toString(sBId), (int) currentPosition);
                }
            }
        } else if (event.contains("shortVideoPlay")) {
            // For "shortVideoPlay@42", after one second the first page is reloaded around video
            // 42. Pending runs are removed in onDestroyView.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String[] split = event.split("@");
                    String shortVideoId = split[1];
                    int shortId = StringUtils.toInt(shortVideoId, 0);
                    initData(1, shortId);
                }
            }, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the player last assigned to videoView is paused.
        if (videoView != null) {
            videoView.pause();
        }
        StatService.onPageEnd(getActivity(), "小知识页面");
    }

    //    记录已播放的视频
    private void setPlayStatu(int id) {
        // Upserts a played marker keyed by the video id.
        memoryPlay.setId(id);
        memoryPlay.setXiaoJIeId(id);
        memoryPlayDao.insertOrReplace(memoryPlay);
    }

    //     小视屏加载失败点击重试
    private void Splash() {
        // The retry button in the network error view reloads the first page.
        loadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                initData(page, 0);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Drops a pending delayed reload before the views are unbound. unbind sets the bound views
        // to null, which the null checks in the callbacks depend on.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
