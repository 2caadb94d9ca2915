/*
 * Shows one article, chosen by the int "id" intent extra, with its comments. initData fetches the
 * article and fills the title, source, time and like views. It renders the HTML body through
 * initWebView and, only on success, loads comment page 1 through intitList. Comment paging shares
 * the page and commList fields: load-more raises page, a failed load rolls it back, and a posted
 * comment resets it to 1. The share dialog's gotoShare reads name, pictureUrl and replace, so it
 * gives useful content only after the article request has succeeded. A keyboard listener and the
 * click handler show or hide the comment input bar.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.ShareAdapter;
import com.bellatro.hd.adapter.ZiXunListAdapter;
import com.bellatro.hd.adapter.ZxBean;
import com.bellatro.hd.adapter.ZxInformationBean;
import com.bellatro.hd.bean.Beauty;
import com.bellatro.hd.bean.LimitBean;
import com.bellatro.hd.bean.ZxPLlistBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.HTMLUtil;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SoftKeyBoardListener;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.utils.coordingkeybord.InputConflictView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZiXunDetailActivity extends BaseActivity {
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.ll_mc)
    RelativeLayout ll_mc;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.tex_title)
    TextView texTitle;
    @BindView(R.id.tex_laiyuan)
    TextView texLaiyuan;
    @BindView(R.id.tex_time)
    TextView texTime;
    @BindView(R.id.detail)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tex_nums)
    TextView texNums;
    @BindView(R.id.img_nozan)
    ImageView imgNozan;
    @BindView(R.id.img_zanned)
    ImageView imgZanned;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_kp)
    ImageButton imgKp;
    @BindView(R.id.re_zixunlist)
    RecyclerView reZixunlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_chat_ll)
    LinearLayout activityChatLl;
    @BindView(R.id.allView)
    View allView;
    @BindView(R.id.send_msg_tv)
    TextView sendMsgTv;
    @BindView(R.id.keyboard_layout)
    InputConflictView keyboardLayout;
    @BindView(R.id.bottom_containers)
    FrameLayout bottomContainers;
    @BindView(R.id.relative)
    RelativeLayout relativeLayout;
    /**
     * Used only by the rl_say click to toggle the soft keyboard; hideKeyboard looks up its own
     * manager.
     */
    private InputMethodManager imm;
    /**
     * Current comment page, starting at 1. Load-more raises it, a failed load-more puts it back,
     * and a successful comment post resets it to 1.
     */
    private int page = 1;
    /**
     * Article id from the intent, 0 when the extra is absent. It is sent as informationId or
     * targetId in every request and goes into the share URL.
     */
    private int zxId;
    /**
     * Comments from every page loaded so far. initAdapter passes this same list to the adapter, so
     * addAll followed by notifyDataSetChanged is enough to show a new page.
     */
    private ArrayList<ZxPLlistBean> commList = new ArrayList<>();
    private Activity activity;
    private PromptDialog promptDialog;
    private ZiXunListAdapter ziXunListAdapter;
    private int total;
    private int isThumbsUp;
    /**
     * Like count from the server. It is raised locally by one after a successful like instead of
     * being fetched again.
     */
    private int likeNum;
    private String pictureUrl;
    private String name;
    private String content1;
    private UMShareListener shareListener;
    /**
     * Set from each comment response; true stops further load-more.
     */
    private boolean isLastPage;
    /**
     * Plain-text share description of at most 31 characters, built in initWebView from the article
     * HTML.
     */
    private String replace;
    /**
     * Time in milliseconds of the last share tap that was acted on. It starts at 0, so the first
     * tap always passes the 2-second guard.
     */
    private long oldTime;
    private String createdAtStr;
    private String author;

    @BindView(R.id.chat_input)
    TextView chatInput;
    @BindView(R.id.chat_input_et)
    EditText chatInputEt;
    @BindView(R.id.add_menu_btn)
    TextView addMenuBtn;
    @BindView(R.id.input_all_ll)
    LinearLayout inputAllLl;
    @BindView(R.id.rl_say)
    RelativeLayout rlSay;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_zxdetail);
        ButterKnife.bind(this);
        activity = this;
        promptDialog = new PromptDialog(this);

        // A missing extra gives 0, which is still sent to the server as the id.
        zxId = getIntent().getIntExtra("id", 0);
        // Registered here so getEventBus receives String events; onDestroy unregisters only if
        // still registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpView() {
        //设置状态栏样式
        XgxUtils.setDrakBack(this);
         //设置顶部边距为状态栏高度
        try {
            int statusBarHeight =  XgxUtils.getStatusBarHeight(ZiXunDetailActivity.this);//获取状态栏高度
            // The cast holds only when relativeLayout sits in a FrameLayout. Any other parent
            // throws, the catch prints it, and the top margin stays as laid out.
            FrameLayout.LayoutParams layoutParams =  (FrameLayout.LayoutParams)relativeLayout.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initData must run after zxId is read, because its request body uses zxId.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initData();
        //监听上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for the next page, e.g. page 2 → 3; intitList's onError sets it back to 2
                // if the request fails.
                page += 1;
                intitList(page);
            }
        });


        //监听输入框输入文字
        chatInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Empty input shows sendMsgTv, which only hides the keyboard; any text swaps in
                // addMenuBtn, which posts the comment. The two views share one slot.
                String s = chatInputEt.getText().toString().trim();
                if (s == null || "".equals(s) || s.length() < 1) {
                    sendMsgTv.setVisibility(View.VISIBLE);
                    addMenuBtn.setVisibility(View.GONE);
                } else {
                    sendMsgTv.setVisibility(View.GONE);
                    addMenuBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Starts the page analytics timer; onPause ends it with the same page name, so the two strings
     * must match.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //百度统计
        StatService.onPageStart(this, "咨询详情页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        //百度统计
        StatService.onPageEnd(this, "咨询详情页");
    }

    /**
     * Guarded unregister avoids an exception if registration never happened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 获取资讯详情
     */
    private void initData() {
        // Starts from the common parameter map and adds only the article id; no token is sent for
        // the detail request.
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("informationId", zxId);

        ObserverOnNextListener<BaseAdapter<ZxBean<ZxInformationBean>>> observerOnNextListener = new ObserverOnNextListener<BaseAdapter<ZxBean<ZxInformationBean>>>() {

            @Override
            public void onNext(BaseAdapter<ZxBean<ZxInformationBean>> response) {
                int status = response.status;
                String message = response.message;
                // For the not-found message, ll_mc is shown and the activity closes after 2*1000 =
                // 2000 ms; the status switch below still runs.
                if ("该资讯不存在".equals(message)) {
                    ll_mc.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2*1000);
                }
                // Only status 200 is handled. Any other status, and onError, leave the views empty
                // and never load comments.
                switch (status) {
                    case 200:
                        ZxBean zxBean = response.content;
                        int state = zxBean.state;
                        // ZxBean is used raw here, so information needs this explicit cast.
                        ZxInformationBean information = (ZxInformationBean) zxBean.information;
                        author = information.author;
                        content1 = information.content;
                        createdAtStr = information.createdAtStr;
                        name = information.name;
                        pictureUrl = information.pictureUrl;
                        isThumbsUp = information.isThumbsUp;
                        likeNum = information.likeNum;
                        String source = information.source;
                        texTitle.setText(name);
                        texLaiyuan.setText("来源：" + source);
                        texTime.setText(createdAtStr);
                        // Builds the WebView and the share description from the HTML body before
                        // the counts and icons are set.
                        initWebView(content1);
                        String s = XgxUtils.numToWan(likeNum);
                        texNums.setText(s);

                        // 0 shows the hollow like icon and 1 the filled one. Any other value
                        // leaves both icons as the layout set them.
                        if (isThumbsUp == 0) {
                            imgZanned.setVisibility(View.GONE);
                            imgNozan.setVisibility(View.VISIBLE);
                        } else if (1 == isThumbsUp) {
                            imgZanned.setVisibility(View.VISIBLE);
                            imgNozan.setVisibility(View.GONE);
                        }
                        // Comments are requested only after the detail call succeeds, starting at
                        // page 1.
                        intitList(1);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        MyObserver<BaseAdapter<ZxBean<ZxInformationBean>>> myObserver = new MyObserver<BaseAdapter<ZxBean<ZxInformationBean>>>(activity, observerOnNextListener);
        ApiIndexMethods.getZxInfo(myObserver, map);
    }


    /**
     * 获取资讯评论列表
     *
     * @param page
     */
    private void intitList(final int page) {
        // An empty token string means no user is stored. The token is added only when present, so
        // comments load for anonymous users too.
        String token = SpUtils.getString(activity, "token");
        Map<String, Object> map = MapUtils.getDotMap(activity);

        if (!"".equals(token)) {
            map.put("token", token);
        }
        map.put("pageNo", page);
        // Ten per page with pageNo starting at 1; page 3 asks for items 21–30.
        map.put("pageSize", 10);
        map.put("informationId", zxId);
        ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<ZxPLlistBean>>>> observerOnNextListener = new ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<ZxPLlistBean>>>>() {

            @Override
            public void onNext(BaseAdapter<LimitBean<ArrayList<ZxPLlistBean>>> response) {
                int status = response.status;
                String message = response.message;
                switch (status) {
                    case 200:
                        LimitBean<ArrayList<ZxPLlistBean>> limitBean = response.content;
                        // Saved before the list is applied; the end-of-list check below reads it.
                        isLastPage = limitBean.isLastPage;

                        ArrayList<ZxPLlistBean> list = limitBean.list;
                        // Page 1 replaces the whole list and builds a new adapter through
                        // initAdapter, as after posting a comment. Later pages append to commList
                        // and only notify.
                        if (page == 1) {
                            if (page == 1) {
                                commList.clear();
                                commList.addAll(list);
                                initAdapter(commList);
                                refreshLayout.finishRefresh();
                                refreshLayout.setNoMoreData(false);
                            }
                        } else {
                            commList.addAll(list);
                            if (ziXunListAdapter == null) {
                                ziXunListAdapter = new ZiXunListAdapter(ZiXunDetailActivity.this, commList);
                                ziXunListAdapter.notifyDataSetChanged();
                            } else {
                                ziXunListAdapter.notifyDataSetChanged();
                            }
                            refreshLayout.finishLoadMore();
                        }

                        // On the last page, load-more is closed with a no-more-data footer;
                        // otherwise no-more-data is cleared so the next pull-up fires onLoadMore
                        // again.
                        if (isLastPage) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.setNoMoreData(false);
                            refreshLayout.finishLoadMore();
                        }
                        break;
                    default:
                        ShowUtils.showShort(activity, message, false);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Uses the captured request page, not the field. If page 3 fails, the field
                // becomes 2, so the next pull-up asks for page 3 again; a failure on page 1
                // changes nothing.
                if (page > 1) {
                    ZiXunDetailActivity.this.page = page - 1;
                    refreshLayout.finishLoadMore();
                }
            }
        };

        MyObserver<BaseAdapter<LimitBean<ArrayList<ZxPLlistBean>>>> myObserver = new MyObserver<BaseAdapter<LimitBean<ArrayList<ZxPLlistBean>>>>(activity, observerOnNextListener);
        ApiIndexMethods.getInfoCommentList(myObserver, map);
    }

    /**
     * 初始化评论列表
     */
    private void initAdapter(ArrayList<ZxPLlistBean> list) {
        // Sets the header title each time the comment list is rebuilt.
        texTopTitle.setText("文章详情");
        // Default item params are full width with wrapped height, so each comment row takes the
        // height of its own content.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            //自适应高度
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置 RecyclerView 布局方式为竖向，默认为竖向，可不设置
        // Passing commList rather than a copy lets later pages reach the adapter by mutating
        // commList.
        ziXunListAdapter = new ZiXunListAdapter(this, list);
        reZixunlist.setLayoutManager(linearLayoutManager);
        reZixunlist.setAdapter(ziXunListAdapter);
    }

    /**
     * webview加载数据
     */
    private void initWebView(String s) {
        // JavaScript and DOM storage are enabled so the onPageFinished javascript: calls below can
        // run in the loaded page.
        WebSettings webSettings = webView.getSettings();
        webView.requestFocusFromTouch();
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        // HTML carrying the editor marker keeps its own layout, with no wide viewport, overview
        // mode or zoom. Other HTML is scaled to fit the WebView width and can be zoomed.
        if (s.contains("xgx-editor")) {
            webSettings.setUseWideViewPort(false);
            webSettings.setLoadWithOverviewMode(false);
            webSettings.setSupportZoom(false);
        } else {
            webSettings.setUseWideViewPort(true);   // 将图片调整到适合WebView的大小
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
        }
        //加载网络图片
        webSettings.setBlockNetworkImage(false);
        //提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some http resources load inside the page.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On an SSL error, mixed content is switched to always allowed from then on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //注意：设置WebView支持https与http图片混合（同时存在）的情况！
                }
            }
        });

        //获取资讯的描述
        String s1 = HTMLUtil.delHTMLTag(s);
        // Strips any tags left after HTMLUtil.delHTMLTag. The style pattern is greedy and '.'
        // skips line breaks, so it removes from the first <style> to the last </style> on the same
        // line only.
        String s4 = s1.replaceAll("<style>.*</style>", "");
        // Drops any remaining tag, then &nbsp; entities, leaving plain text for the share
        // description.
        String s2 = s4.replaceAll("<[^<>]+>", "");
        String s3 = s2.replaceAll("&nbsp;", "");
        // Keeps the first 31 characters, e.g. a 50-character text becomes characters 0–30. A
        // shorter text is used whole.
        if (s3 != null && s3.length() > 31) {
            replace = s3.substring(0, 31);
        } else if (s3 != null) {
            replace = s3;
        }


        // Adds a fixed, non-scalable device-width viewport and caps images at 100% width, unless
        // the editor marker is present; marked content is loaded as given.
        String data = "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0," +
                "maximum-scale=1.0, minimum-scale=1.0,user-scalable=no, minimal-ui\"><style type=\"text/css\"> img {max-width:100%;}</style>" + s;
        if (s.contains("xgx-editor")) {
            data = s;
        }
        //加载HTML内容
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        // Shows the bar with the current percentage while loading and hides it at 100.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    // 网页加载完成
                    progressBar.setVisibility(View.GONE);
                } else {
                    //加载中
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }

            }
        });
        // When the page finishes, three javascript: URLs pass the description meta, the full html
        // markup and the share-description meta content to window.local_obj.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.loadUrl("javascript:window.local_obj.getShareDescription(document.getElementsByTagName('meta')['description'].content);");
                view.loadUrl("javascript:window.local_obj.showSource(document.getElementsByTagName('html')[0].innerHTML);");
                //获取share-description文本内容
                // 设置js调用,获取到要设置的文本然后调用自定义的showDescription()方法并传给它
                view.loadUrl("javascript:window.local_obj.showDescription("
                        + "document.querySelector('meta[name=\"share-description\"]').getAttribute('content')" + ");");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

        });
    }

    @Override
    protected void setUpData() {
        // The input bar is shown while the soft keyboard is up and hidden when it goes down.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                activityChatLl.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                activityChatLl.setVisibility(View.GONE);
            }
        });
    }


    /**
     * One ButterKnife handler for nine views, dispatched by id.
     */
    @OnClick({R.id.user_course_back_layout, R.id.img_nozan, R.id.img_share, R.id.img_kp, R.id.rl_say, R.id.add_menu_btn, R.id.allView, R.id.send_msg_tv, R.id.img_zanned})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.img_nozan:
                // Liking needs a stored token; without one XgxUtils.initAlertDialog is shown. If
                // XgxUtils.goToBInd is true, XgxUtils.bindPhone runs instead of the like request.
                String numsa = SpUtils.getString(activity, "token");
                if ("".equals(numsa) || numsa == null) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    //判断有没有绑定过手机号
                    if (XgxUtils.goToBInd(activity)) {
                        XgxUtils.bindPhone(activity);
                    } else {
                        initDianZan();
                    }
                }
                break;
            case R.id.img_zanned:
                // The filled icon only shows a toast; no request is sent to undo a like.
                ShowUtils.showShort(activity, "不能重复点赞", false);
                break;
            case R.id.img_share:
                shareDialogs();
                break;
            case R.id.send_msg_tv:
                hideKeyboard();
                break;
            case R.id.rl_say:
                activityChatLl.setVisibility(View.VISIBLE);
                // Shows the bar at once and toggles the keyboard; the keyboard listener then keeps
                // the bar in step with the keyboard.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
                break;
            case R.id.add_menu_btn:
                // The text is trimmed before the checks, so surrounding spaces are never posted.
                String s = chatInputEt.getText().toString().trim();
                String token = SpUtils.getString(activity, "token");
                if ("".equals(token) || token == null) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    //判断有没有绑定过手机号
                    if (XgxUtils.goToBInd(activity)) {
                        XgxUtils.bindPhone(activity);
                    } else {
                        if (XgxUtils.containsEmoji(s)) {
                            // Emoji content is rejected locally and no request is made; token and
                            // goToBInd gate the post as they do the like.
                            promptDialog.showError("不支持表情符号");
                        } else {
                            initSend(s);
                        }
                    }
                }
                break;
            case R.id.allView:
                hideKeyboard();
                break;
        }
    }

    /**
     * 点赞
     */
    private void initDianZan() {
        String token = SpUtils.getString(activity, "token");
        Map<String, Object> map = MapUtils.getDotMap(activity);
        if (!"".equals(token)) {
            map.put("token", token);
        }
        // The like request sends this type value and the article id as target.
        map.put("thumbsUpType", 1);
        map.put("targetId", zxId);
        ObserverOnNextListener<BaseAdapter> observerOnNextListener = new ObserverOnNextListener<BaseAdapter>() {

            @Override
            public void onNext(BaseAdapter baseAdapter) {
                int status = baseAdapter.status;
                String message = baseAdapter.message;
                switch (status) {
                    case 200:
                        // Pre-increment, so the shown count includes the new like, e.g. 99 becomes
                        // 100 before formatting.
                        String s = XgxUtils.numToWan(++likeNum);
                        texNums.setText(s);
                        imgZanned.setVisibility(View.VISIBLE);
                        imgNozan.setVisibility(View.GONE);
                        ShowUtils.showShort(activity, "点赞成功", true);
                        break;
                    default:
                        ShowUtils.showShort(activity, message, false);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        MyObserver<BaseAdapter> myObserver = new MyObserver<BaseAdapter>(activity, observerOnNextListener);
        ApiIndexMethods.thumbsUp(myObserver, map);
    }

    /**
     * 资讯评论
     */
    private void initSend(String s) {
        String token = SpUtils.getString(activity, "token");
        Map<String, Object> map = MapUtils.getDotMap(activity);
        if (!"".equals(token)) {
            map.put("token", token);
        }
        // The token is sent only when present; the trimmed text from the click handler is the
        // content.
        map.put("content", s);
        map.put("informationId", zxId);
        ObserverOnNextListener<BaseAdapter> observerOnNextListener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter baseAdapter) {
                int status = baseAdapter.status;
                String message = baseAdapter.message;
                switch (status) {
                    case 200:
                        // Hides the input bar and clears the field. The text watcher then swaps
                        // the post button back to sendMsgTv.
                        activityChatLl.setVisibility(View.GONE);
                        ShowUtils.showShort(activity, "评论成功", true);
                        chatInputEt.setText("");
                        // Reloads from page 1 so the list is rebuilt rather than appended to.
                        page = 1;
                        intitList(page);
                        break;
                    default:
                        ShowUtils.showShort(activity, message, false);
                        break;
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        };
        MyObserver<BaseAdapter> myObserver = new MyObserver<BaseAdapter>(activity, observerOnNextListener);
        ApiIndexMethods.sendComment(myObserver, map);
    }

    //隐藏键盘
    private void hideKeyboard() {
        // Hides the input bar even when keyboardLayout is null; the keyboard is hidden through its
        // window token only when the view exists.
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        activityChatLl.setVisibility(View.GONE);
        if (keyboardLayout != null) {
            manager.hideSoftInputFromWindow(keyboardLayout.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 分享弹窗
     */
    private void shareDialogs() {
        // Builds the share dialog on each call; the grid items do the sharing.
        View view = LayoutInflater.from(activity).inflate(R.layout.lessones_share, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        // Only the cancel button acts (it dismisses the dialog). The qq and qqzone cases are
        // empty, and other clicked views match no case.
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.share_qqzone:
                        break;
                    case R.id.view_share_qq:
                        break;
                    case R.id.share_cancel_btn:
                        dialog.dismiss();
                        break;

                }

            }
        };

        ViewGroup weixin = (ViewGroup) view.findViewById(R.id.view_share_weixin);
        ViewGroup weixinFriend = (ViewGroup) view.findViewById(R.id.view_share_weixinfriend);
        ViewGroup qq = (ViewGroup) view.findViewById(R.id.view_share_qq);
        ViewGroup qqzone = (ViewGroup) view.findViewById(R.id.share_qqzone);
        ViewGroup fzlj1 = (ViewGroup) view.findViewById(R.id.view_share_fzlj1);
        TextView cancel = (TextView) view.findViewById(R.id.share_cancel_btn);
        HorizontalScrollView scrollView = (HorizontalScrollView) view.findViewById(R.id.scrollView);
        MyGridView gridView = (MyGridView) view.findViewById(R.id.index_grades);

        //隐藏滚动条
        scrollView.setHorizontalScrollBarEnabled(false);
        // Three entries, so the grid gets three columns; the labels come from string resources.
        final List<Beauty> data = new ArrayList<Beauty>();

        Beauty beauty3 = new Beauty(getString(R.string.weichat), R.mipmap.white_wechat);
        data.add(beauty3);
        Beauty beauty5 = new Beauty(getString(R.string.frieng_quan), R.mipmap.white_circle);
        data.add(beauty5);
        Beauty beauty7 = new Beauty(getString(R.string.lianjie), R.mipmap.white_link);
        data.add(beauty7);

        ShareAdapter gradeadapter = new ShareAdapter(data, activity);
        gridView.setAdapter(gradeadapter);
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        final DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Height-to-width ratio picks the column width. Example: 1080×2340 gives 2.17 ≥ 2.05, so
        // columns are 1080/4−36 = 234 and the grid is 3×234 = 702 px. For 1080×1920 (1.78),
        // columns are 230 and the grid is 690 px.
        float h_w_scale = (float) screenHeight / (float) screenWidth;


        //NavordView 的列数,此处根据项目需要进行设置
        int columnNum_8 = data.size();
        int gridviewwidth = dm.widthPixels / 4 - 36;

        if (h_w_scale >= 2.05) {
            //高宽比较大的屏幕
            int columnWidth_8 = gridviewwidth;
            LinearLayout.LayoutParams params_8 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_8.width = columnNum_8 * columnWidth_8;
            gridView.setLayoutParams(params_8);
            gridView.setColumnWidth(columnWidth_8);// 设置列表项宽
        } else {
            //普通屏幕
            int columnWidth_8 = gridviewwidth - 4;
            LinearLayout.LayoutParams params_8 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_8.width = columnNum_8 * columnWidth_8;
            gridView.setLayoutParams(params_8);
            gridView.setColumnWidth(columnWidth_8);// 设置列表项宽
        }


        // No stretching, so the grid keeps the computed width instead of filling the scroll view.
        gridView.setStretchMode(GridView.NO_STRETCH);//设置拉伸模式
        gridView.setNumColumns(columnNum_8);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Dispatches on the item label. Each share branch shares one 2-second guard
                // through oldTime: a tap 1500 ms after an accepted one is ignored, one 2500 ms
                // later goes through.
                String name = data.get(position).getName();
                if ("微信".equals(name)) {
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - oldTime <= 2000) {
                        return;
                    }
                    oldTime = nowTime;
                    gotoShare(SHARE_MEDIA.WEIXIN);
                } else if ("朋友圈".equals(name)) {
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - oldTime <= 2000) {
                        return;
                    }
                    oldTime = nowTime;
                    gotoShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if ("微博".equals(name)) {
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - oldTime <= 2000) {
                        return;
                    }
                    oldTime = nowTime;
                    gotoShare(SHARE_MEDIA.SINA);
                } else if ("QQ".equals(name)) {
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - oldTime <= 2000) {
                        return;
                    }
                    oldTime = nowTime;
                    gotoShare(SHARE_MEDIA.QQ);
                } else if ("复制链接".equals(name)) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    String url = "https://share.example/?wxshare=true" + "&" + "type=" + "information" + "&" + "informationId" + "=" + zxId;
                    // Copies the same share URL as gotoShare, built from zxId, as plain text.
                    ClipData mClipData = ClipData.newPlainText(null, url);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    promptDialog.showSuccess("复制链接成功");
                }
            }
        });


        weixin.setOnClickListener(clickListener);
        weixinFriend.setOnClickListener(clickListener);
        qq.setOnClickListener(clickListener);
        qqzone.setOnClickListener(clickListener);
        fzlj1.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);
        // Hidden, so link copying is reached only through the grid item.
        fzlj1.setVisibility(View.GONE);
        //设置Dialog
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Zero decor padding, full width and bottom gravity make the dialog a full-width sheet at
        // the bottom of the screen.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

    }

    /**
     * Builds web media with title name, description replace and a thumbnail from pictureUrl plus
     * an image-processing query. Before initData succeeds these fields are still null, and the URL
     * reads "null?…".
     */
    private void gotoShare(SHARE_MEDIA type) {
        //友盟分享
        UMImage image = new UMImage(activity, pictureUrl + "?x-oss-process=image/auto-orient,1/interlace,1/resize,m_pad,w_200,h_200/quality,q_90");
        String url = "https://share.example/?wxshare=true" + "&" + "type=" + "information" + "&" + "informationId" + "=" + zxId;
        UMWeb web = new UMWeb(url);
        web.setTitle(name);
        web.setThumb(image);
        web.setDescription(replace);

        // shareListener is passed as the callback for the share result.
        new ShareAction(activity).setPlatform(type)
                .withMedia(web)
                .setCallback(shareListener).share();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share library so it receives results from screens it
        // started.
        UMShareAPI.get(ZiXunDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Receives String events posted on the default EventBus. Only "remove" acts, calling
     * showQuickControl(false); null, empty and other strings are ignored.
     */
    @Subscribe
    public void getEventBus(String msg) {
        if (msg != null) {
            if (!"".equals(msg)) {
                if ("remove".equals(msg)) {
                    showQuickControl(false);
                }
            }
        }
    }

}
