/*
 * Shows a web page for in-app campaigns inside a WebView and connects it to the app's login,
 * sharing and image saving. The start intent supplies the URL and flags that decide what the back
 * action does. The stored phone, token and user id are copied into the page's sessionStorage on
 * page start, on page finish and on resume, but only while the page shown is on the origin that
 * was opened. The page sends JSON commands through the bridge object registered as "android".
 * Those commands set shared fields (method, share fields, saveImgUrl) that the progress handler,
 * the share board and the long-press image sheet later read. Long-pressing an image decodes a
 * base64 data URL, tries to read a QR code from it and offers saving or opening the decoded text.
 */
package com.bellatro.hd.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.JsBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.UMengShareUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.permission.PermissionActivity;
import com.yancy.gallerypick.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 这个界面是加载html用来做活动的界面----
 */

public class ActiveActivity extends BaseActivity {
    private static final String TAG = "ActiveActivity";

    /**
     * Layout whose top margin is set to the status bar height so the header sits below it.
     */
    private RelativeLayout root;
    private WebView webView;
    private ProgressBar progressBar;
    private String url;
    private ImageView back, share;
    private TextView texTitle;
    /**
     * method holds the name from the latest bridge call. imgUrl, desc, title and link are filled
     * by a "share" command and read when a platform is picked. titleTop is the current page title,
     * used for the header and for page statistics. saveImgUrl is the url parameter of the latest
     * bridge call and is the fallback image source in the save sheet.
     */
    private String method, imgUrl, desc, title, link, titleTop, saveImgUrl;
    private UMShareListener shareListener;
    /**
     * A flage of 1 makes the back action on the first page open the main screen and finish. myType
     * is passed on to most of the login screens.
     */
    private int flage, myType;
    /**
     * When true, onBackPressed starts the main screen before leaving.
     */
    private boolean finishType;
    /**
     * The single running title poll. It is kept so that a newer page can cancel the older poll and
     * onDestroy can stop it.
     */
    private Timer titleTimer;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.avtivity_active);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress_bar);
        back = (ImageView) findViewById(R.id.img_voice_close);
        share = (ImageView) findViewById(R.id.img_voice_share);
        texTitle = (TextView) findViewById(R.id.tex_title);
        root = (RelativeLayout) findViewById(R.id.root);
        // The cast only succeeds when root's parent supplies FrameLayout params. The catch lets
        // the screen open without the margin otherwise.
        try {
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            // The margin is changed on the existing params object in place. No setLayoutParams
            // call is made.
            linearParams.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered here and unregistered in onDestroy, so the String events handled in
        // getEventBus reach this screen for its whole life.
        EventBus.getDefault().register(this);
        String timeStamp = StringUtils.stampToDate(System.currentTimeMillis());

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // Only URLs containing takeInfo=true get the time parameter. The code joins it with "&",
        // so it relies on an existing query string. For example, ".../page?takeInfo=true" becomes
        // ".../page?takeInfo=true&time=" followed by the formatted current time.
        if (!TextUtils.isEmpty(url) && url.contains("takeInfo=true")) {
            url = intent.getStringExtra("url") + "&time=" + timeStamp;
        }
        Log.d("--------", url + "/");
        intent.getStringExtra("yhq");
        flage = intent.getIntExtra("flage", -1);
        myType = intent.getIntExtra("myType", 0);

        finishType = intent.getBooleanExtra("finishType", false);
        back.setImageResource(R.mipmap.title_back);
        share.setVisibility(View.GONE);
        // Back button order: go back in page history first. With no history, flage 1 opens the
        // main screen and destroys the WebView; otherwise the normal onBackPressed path runs.
        // onKeyDown uses the same order for the hardware key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack(); // goBack()表示返回WebView的上一页面
                    return;
                } else {
                    if (1 == flage) {
                        startActivity(new Intent(ActiveActivity.this, MainActivityReal.class));
                        webView.destroy();
                        finish();
                    } else {
                        onBackPressed();
                    }
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShare();
            }
        });
        // The origin check inside compares against the page shown at the moment of the call. For
        // that reason the same push is repeated in onPageStarted, onPageFinished and onResume.
        writeThreeData();
        webView.loadUrl(url);

        // Long-press only acts on image hit types. Returning true consumes the press, and false
        // leaves other presses to the WebView.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = webView.getHitTestResult();
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                        || type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE) {
                    // For images, getExtra gives the image source. Only data URLs that contain a
                    // comma decode here. A plain http source with no comma makes webData2bitmap
                    // return null, and the press is consumed with no sheet shown.
                    String tempSaveImg = result.getExtra();
                    Bitmap bitmap = webData2bitmap(tempSaveImg);
                    if (bitmap == null) {
                        Log.d("--------null", "sssssss");
                        return true;
                    }
                    //开始识别二维码
                    Bitmap tempBitmap = bitmap.getHeight() > 1200 ? Bitmap.createBitmap(bitmap, 0, 1200, bitmap.getWidth() / 2, bitmap.getHeight() - 1200) : bitmap;
                    int width = tempBitmap.getWidth();
                    int height = tempBitmap.getHeight();
                    // Pixels are copied as packed ARGB ints, row stride = width.
                    // RGBLuminanceSource turns them into luminance for the binarizer.
                    int[] data = new int[width * height];
                    tempBitmap.getPixels(data, 0, width, 0, 0, width, height);
                    RGBLuminanceSource source = new RGBLuminanceSource(width, height, data);
                    BinaryBitmap bitmap2 = new BinaryBitmap(new HybridBinarizer(source));
                    MultiFormatReader multiFormatReader = new MultiFormatReader();
                    Result result2 = null;
                    Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
                    hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
                    try {
                        // decode throws when no barcode is found. The catch turns that into a null
                        // result and the sheet without the QR entry.
                        result2 = multiFormatReader.decode(bitmap2, hints);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (result2 == null) {
                        // Without a code, the url argument is saveImgUrl from the last bridge
                        // call. Saving still uses the decoded bitmap, because it is non-null here.
                        bottomShow(false, saveImgUrl, bitmap);
                    } else {
                        // The decoded text is used as the link that the QR row loads in this
                        // WebView.
                        bottomShow(true, result2.getText(), bitmap);
                    }
                    return true;
                }
                return false;
            }
        });

    }


    //从网络地址获取图片
    public static Bitmap getBitmap(String urlpath) {
        Bitmap map = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlpath);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == 200) {
                try (InputStream inputStream = conn.getInputStream()) {
                    map = BitmapFactory.decodeStream(inputStream);
                    return map;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return map;
    }

    /**
     * Runs when a platform is picked on the board opened by toShare. A null share_media means a
     * custom board item, which leads to no share. Otherwise the page's pointShareButton() is
     * called, and a link share is built from the fields the "share" bridge command stored. An
     * empty title or description is sent as "".
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("11")) {
                }
            } else {
                // The script call is queued on the WebView's thread with post, not run directly in
                // the listener.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:pointShareButton()");
                    }
                });
                UMWeb web = new UMWeb(link);
                if (!TextUtils.isEmpty(imgUrl)) {
                    web.setThumb(new UMImage(ActiveActivity.this, imgUrl));
                }
                if (!TextUtils.isEmpty(title)) {
                    web.setTitle(title);
                } else
                    web.setTitle("");
                if (!TextUtils.isEmpty(desc)) {
                    web.setDescription(desc);
                } else {
                    web.setDescription("");
                }
                new ShareAction(ActiveActivity.this).setPlatform(share_media)
                        .withMedia(web)
                        .setCallback(shareListener).share();
            }
        }
    };

    /**
     * Time in ms when the share board was last opened, used for the 2 s guard in toShare.
     */
    private long oldTime;

    /**
     * A user who still must bind a phone is sent to binding instead of the board. Example of the
     * guard: opens at 1000 ms and 2500 ms differ by 1500 ≤ 2000, so the second tap is ignored; a
     * tap at 3100 ms opens the board again.
     */
    private void toShare() {
        if (XgxUtils.goToBInd(ActiveActivity.this)) {
            XgxUtils.bindPhone(ActiveActivity.this);
        } else {
            long currentTime = System.currentTimeMillis();
            if (currentTime - oldTime <= 2000) { //防止重复点击,会多次弹框
                return;
            }
            oldTime = currentTime;
            ShareBoardConfig config = new ShareBoardConfig();
            // A new share callback is made on each open and kept in the field, so
            // shareBoardlistener shares with the same callback.
            shareListener = UMengShareUtils.UMengShare(ActiveActivity.this);
            config.setIndicatorVisibility(false);
            // Only the four listed platforms appear. The link that is actually shared is built
            // later in shareBoardlistener, not from the content given here.
            new ShareAction(ActiveActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                    .setContentList(new ShareContent(), new ShareContent())
                    .withText("title")
                    .setListenerList(shareListener, shareListener)
                    .setShareboardclickCallback(shareBoardlistener).
                    open(config);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-pushing the login data on return lets a login finished on another screen reach the
        // page without a reload.
        XgxUtils.setDrakBack(this);
        writeThreeData();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the statistics page started in onPageFinished under the same title. It is skipped
        // until some page has finished loading.
        if (titleTop != null) {
            StatService.onPageEnd(this, titleTop);
        }
    }

    @Override
    protected void setUpData() {

    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    @Override
    protected void setUpView() {
        // The bridge object from getHtmlData is exposed to page scripts as window.android. Caching
        // is turned off and cookies plus the three sessionStorage keys are cleared on each setup,
        // so values left from an earlier session are removed before writeThreeData fills them
        // again.
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.addJavascriptInterface(getHtmlData(), "android");
        webView.requestFocusFromTouch();
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportZoom(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        //AppCache 开关
        webSettings.setAppCacheEnabled(false);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.acceptCookie();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        // evaluateJavascript exists only from API 19, so older devices skip this clearing.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript("window.sessionStorage.removeItem('cellphone')", null);
            webView.evaluateJavascript("window.sessionStorage.removeItem('token')", null);
            webView.evaluateJavascript("window.sessionStorage.removeItem('userId')", null);
        }
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP){
            // Compatibility mode lets an https page load some http sub-resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //拦截ssl请求
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP) {
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
            }
        });

        // Tracks loading: the bar shows the percentage until 100, then hides.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    // One second after a load reaches 100, the share button is shown if the latest
                    // bridge command is "share". This code only ever makes the button visible; it
                    // never hides it again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ("share".equals(method)) {
                                share.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 1000);

                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }
        });
        // Both callbacks re-push the login data only when a token is stored. The empty if-branches
        // are the logged-out case.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                titleTop = view.getTitle();
                String token = SpUtils.getString(ActiveActivity.this, "token");
                if (token == null || "".equals(token)) {
                } else writeThreeData();
                if (titleTop == null) {
                } else {
                    // A title containing "http" or longer than 15 characters is not shown
                    // directly. The page title is polled every 1200 ms, starting now, until one is
                    // non-empty, has no "http" and is under 15 characters. Then it is shown and
                    // polling stops. A 15-character title is shown at once, but a longer one never
                    // passes, so its poll runs until the next page cancels it or onDestroy does.
                    if ((titleTop.contains("http")) || (titleTop.length() > 15)) {
                        // Cancelling the previous poll keeps at most one timer alive across page
                        // loads.
                        if (titleTimer != null) {
                            titleTimer.cancel();
                        }
                        final Timer timer = new Timer();
                        titleTimer = timer;
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask runs on the timer's own thread, so the WebView and the
                                // TextView are read and changed on the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        titleTop = view.getTitle();
                                        if((!TextUtils.isEmpty(titleTop)) &&(!titleTop.contains("http")) && (titleTop.length()<15)) {
                                            texTitle.setText(titleTop);
                                            timer.cancel();
                                        }
                                    }
                                });
                            }
                        }, 0, 1200);
                    } else texTitle.setText(titleTop);
                    // Starts page statistics under the first title seen for this load. onPause
                    // ends it with titleTop.
                    StatService.onPageStart(ActiveActivity.this, titleTop);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                String token = SpUtils.getString(ActiveActivity.this, "token");
                if (token == null || "".equals(token)) {
                } else writeThreeData();
            }
        });

    }

    /**
     * Writes the user's phone, token and id into the page's session storage, only while the page
     * shown is on the site that the screen opened.
     */
    private void writeThreeData() {
        if (!XgxUtils.isSameOrigin(webView.getUrl(), url)) {
            return;
        }
        String phone = SpUtils.getString(this, "cellphone");
        String token = SpUtils.getString(this, "token");
        int userID = SpUtils.getInt(this, "userid");
        // A missing id read as 0 is sent as -1. Values are placed into single-quoted JS literals,
        // so a null phone or token reaches the page as the text 'null'.
        if (userID == 0) {
            userID = -1;
        }
        // From API 19 scripts run through evaluateJavascript; below that they run through
        // javascript: URLs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("window.sessionStorage.setItem('cellphone','" + phone + "');", null);
            webView.evaluateJavascript("window.sessionStorage.setItem('token','" + token + "');", null);
            webView.evaluateJavascript("window.sessionStorage.setItem('userId','" + userID + "');", null);
        } else {
            webView.loadUrl("javascript:sessionStorage.setItem('cellphone','" + phone + "');");
            webView.loadUrl("javascript:sessionStorage.setItem('token','" + token + "');");
            webView.loadUrl("javascript:sessionStorage.setItem('userId','" + userID + "');");
        }

    }

    /**
     * Pushes only the phone number, using the same API-level split as writeThreeData.
     */
    private void writeData() {
        String phone = SpUtils.getString(this, "cellphone");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("window.sessionStorage.setItem('cellphone','" + phone + "');", null);
        } else {
            webView.loadUrl("javascript:sessionStorage.setItem('cellphone','" + phone + "');");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard avoids unregistering a subscriber that EventBus does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops the title poll so it cannot touch the views after the screen is gone.
        if (titleTimer != null) {
            titleTimer.cancel();
        }
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Page scripts call android.notify(json). Bridge methods are not called on the UI thread, so
     * the work that touches views or screens is posted with runOnUiThread. The page must send JSON
     * whose params object is present, because getParams() is dereferenced without a check.
     */
    private Object getHtmlData() {
        return new Object() {
            @JavascriptInterface
            public void notify(String result) {
                //Gson解析各个字段得到对应的数据
                Gson gson = new Gson();
                gson.toJson(result);
                final JsBean bean = gson.fromJson(result, JsBean.class);
                final String method = bean.getMethod();
                // Stored for the progress handler, which shows the share button when this is
                // "share".
                ActiveActivity.this.method = method;
                final String type = bean.getParams().getType();
                final String activityId = bean.getParams().getChannelId();
                final String activityName = bean.getParams().getActivityName();
                // Overwritten on every call, so a call without a url parameter leaves it as
                // whatever the bean returns for that missing value.
                saveImgUrl = bean.getParams().getUrl();
                //得到之后，进行相应操作  如登录、分享等
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getUserInfo and pauseAudio are handled whatever the type is, and the
                        // checks below still run after them.
                        if (method.equals("getUserInfo")) {
                            writeThreeData();
                        }
                        if (method.equals("pauseAudio")) {
                            // This screen's own subscriber also receives these two strings and
                            // ignores them.
                            EventBus.getDefault().post("closeVoice");
                            EventBus.getDefault().post("stopVoice");
                            SpUtils.saveBoolean(ActiveActivity.this, "playShow", true);
                        }
                        // An empty type or "0" selects the direct commands below. "1" and "2" go
                        // to the login-first branch, and any other type does nothing further.
                        if (TextUtils.isEmpty(type) || type.equals("0")) {
                            //需要保存图片到本地的操作：
                            if ("saveImage".endsWith(method)) {
                                final String imgToSave = bean.getParams().getUrl();
                                // The image is downloaded on a new thread and saved on the UI
                                // thread. A failed download gives a null bitmap, which fails
                                // inside saveImageToGallery's try and shows the failure toast.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final Bitmap bmp = getBitmap(imgToSave);
                                        runOnUiThread(() -> saveImageToGallery(ActiveActivity.this, bmp));
                                    }
                                }).start();
                                return;
                            }
                            if ("closeWebView".equals(method)) {
                                finish();
                                return;
                            }
                            // Share data is only stored here. The button that uses it is revealed
                            // by the progress handler.
                            if ("share".equals(method)) {
                                JsBean.ParamsBean paramsBean = bean.getParams();
                                desc = paramsBean.getDesc();
                                imgUrl = paramsBean.getImgUrl();
                                link = paramsBean.getLink();
                                title = paramsBean.getTitle();
                            }
                            // Below API 23 the lesson opens directly. From 23 it opens only if
                            // storage write permission is already granted; otherwise a settings
                            // dialog or a permission request is shown and the lesson is not
                            // started here. The channel extras are added only when the page sent a
                            // channel id.
                            if ("openLesson".equals(method)) {
                                JsBean.ParamsBean paramsBean = bean.getParams();
                                boolean closeThis = paramsBean.isCloseWebView();
                                int lessonId = paramsBean.getCourseId();
                                if (Build.VERSION.SDK_INT < 23) {
                                    Intent intent = new Intent(ActiveActivity.this, NewLessonesTwoDetailActivity.class);
                                    intent.putExtra("lessonId", lessonId);
                                    if (!TextUtils.isEmpty(activityId)) {
                                        intent.putExtra("channelId", activityId);
                                        intent.putExtra("activityName", activityName);
                                    }
                                    startActivity(intent);
                                } else {
                                    int hasPermission = ContextCompat.checkSelfPermission(ActiveActivity.this,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                                        //授权了,跳转
                                        Intent intent = new Intent(ActiveActivity.this, NewLessonesTwoDetailActivity.class);
                                        intent.putExtra("lessonId", lessonId);
                                        if (!TextUtils.isEmpty(activityId)) {
                                            intent.putExtra("channelId", activityId);
                                            intent.putExtra("activityName", activityName);
                                        }
                                        startActivity(intent);
                                    } else {
                                        if (!ActivityCompat.shouldShowRequestPermissionRationale(ActiveActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            //用户勾选了不再询问
                                            XgxUtils.showPermissionDialog(ActiveActivity.this);
                                        } else {
                                            ActivityCompat.requestPermissions(ActiveActivity.this,
                                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    17476); //第二个参数是一个数组 说明可以同时申请多个权限
                                        }
                                    }
                                }
                                // closeWebView finishes this screen whether or not the lesson
                                // screen was started.
                                if (closeThis) {
                                    finish();
                                }
                                return;
                            }
                            // Always opens the gift-course login with isGiveCourse 1 and closes
                            // this screen, even for a user who is logged in.
                            if ("loginWithGiveCourse".equals(method)) {
                                //赠送课程跳转到登录页面
                                Intent intent = new Intent(ActiveActivity.this, NewPromptthreeActivity.class);
                                intent.putExtra("login", 1);
                                intent.putExtra("giftId", -1);
                                intent.putExtra("isGiveCourse", 1);//表示要跳转到赠送课程界面
                                intent.putExtra("myType", myType);
                                startActivity(intent);
                                finish();
                                return;
                            }
                            // Logged-out users only; it passes the fixed myType 9 rather than the
                            // one from the intent.
                            if ("loginWithoutThrid".equals(method)) {
                                if (TextUtils.isEmpty(SpUtils.getString(ActiveActivity.this, "token"))) {
                                    Intent intent = new Intent(ActiveActivity.this, NewPromptTwoActivity.class);
                                    intent.putExtra("login", 1);
                                    intent.putExtra("isGiveCourse", -1);//表示跳转到普通登录界面 没有赠送课程
                                    intent.putExtra("myType", 9);
                                    if (!TextUtils.isEmpty(activityId)) {
                                        intent.putExtra("channelId", activityId);
                                        intent.putExtra("activityName", activityName);
                                    }
                                    startActivity(intent);
                                }
                                return;
                            }
                            // Same as loginWithoutThrid but with a giftId of -1 and the intent's
                            // myType.
                            if ("loginWithThrid".equals(method)) {
                                //弹出登录和注册的弹框  这里直接进行页面跳转
                                if (TextUtils.isEmpty(SpUtils.getString(ActiveActivity.this, "token"))) {
                                    Intent intent = new Intent(ActiveActivity.this, NewPromptTwoActivity.class);
                                    intent.putExtra("login", 1);
                                    intent.putExtra("giftId", -1);
                                    intent.putExtra("isGiveCourse", -1);//表示跳转到普通登录界面 没有赠送课程
                                    intent.putExtra("myType", myType);
                                    if (!TextUtils.isEmpty(activityId)) {
                                        intent.putExtra("channelId", activityId);
                                        intent.putExtra("activityName", activityName);
                                    }
                                    startActivity(intent);
                                }
                                return;
                            }
                            // Like loginWithThrid, but it opens NewPromptthreeActivity instead.
                            if ("loginWithAliToken".equals(method)) {
                                if (TextUtils.isEmpty(SpUtils.getString(ActiveActivity.this, "token"))) {
                                    Intent intent = new Intent(ActiveActivity.this, NewPromptthreeActivity.class);
                                    intent.putExtra("login", 1);
                                    intent.putExtra("giftId", -1);
                                    intent.putExtra("isGiveCourse", -1);//表示跳转到普通登录界面 没有赠送课程
                                    intent.putExtra("myType", myType);
                                    if (!TextUtils.isEmpty(activityId)) {
                                        intent.putExtra("channelId", activityId);
                                        intent.putExtra("activityName", activityName);
                                    }
                                    startActivity(intent);
                                }
                                return;
                            }
                            // Opens phone binding only for a logged-in user whom goToBInd reports
                            // as needing it; myType 8 is passed.
                            if ("bindPhone".equals(method)) {
                                String token = SpUtils.getString(ActiveActivity.this, "token");
                                boolean is = XgxUtils.goToBInd(ActiveActivity.this);
                                if (!TextUtils.isEmpty(token) && is) {
                                    Intent intent = new Intent(ActiveActivity.this, RegisterActivityOne.class);
                                    intent.putExtra("bind", true);
                                    intent.putExtra("myType", 8);
                                    if (!TextUtils.isEmpty(activityId)) {
                                        intent.putExtra("channelId", activityId);
                                        intent.putExtra("activityName", activityName);
                                    }
                                    startActivity(intent);
                                }
                                return;
                            }
                        } else {
                            //需要先登录再跳转到分享或者优惠券的操作
                            if ("1".equals(type)) {
                                //登录
                                String token = SpUtils.getString(ActiveActivity.this, "token");
                                if (TextUtils.isEmpty(token)) {
                                    Intent intent = new Intent(ActiveActivity.this, NewPromptthreeActivity.class);
                                    intent.putExtra("login", 1);
                                    intent.putExtra("giftId", -1);
                                    intent.putExtra("isGiveCourse", 3);
                                    intent.putExtra("myType", myType);
                                    startActivity(intent);
                                }
                            } else if ("2".equals(type)) {
                                //  分享优惠券
                                String token = SpUtils.getString(ActiveActivity.this, "token");
                                if (TextUtils.isEmpty(token)) {
                                    Intent intent = new Intent(ActiveActivity.this, NewPromptthreeActivity.class);
                                    intent.putExtra("login", 1);
                                    intent.putExtra("giftId", -1);
                                    intent.putExtra("isGiveCourse", 2);
                                    intent.putExtra("myType", myType);
                                    startActivity(intent);
                                } else {
                                    checkPermission(new PermissionActivity.CheckPermListener() {
                                        @Override
                                        public void superPermission() {
                                            if (XgxUtils.goToBInd(ActiveActivity.this)) {
                                                XgxUtils.bindPhone(ActiveActivity.this);
                                            } else {
                                                startActivity(new Intent(ActiveActivity.this, ShareAppActivity.class));
                                            }

                                        }
                                    }, R.string.shareread, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                            }
                        }
                    }
                });
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history steps back inside the page. With no history, flage 1 opens the
        // main screen; any other back press goes to onBackPressed. Volume keys and other keys fall
        // to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                return super.onKeyDown(keyCode, event);
            } else {
                webView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }

        } else if (keyCode == KeyEvent.KEYCODE_BACK && 1 == flage) {
            startActivity(new Intent(this, MainActivityReal.class));
            webView.destroy();
            finish();
            return true;
        } else {
            Log.d("----back", "bakckey");
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                return super.onKeyDown(keyCode, event);
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives String events posted on EventBus. "remove" calls showQuickControl(false),
     * "toShareYhq" runs the same bind-or-share choice as bridge type "2", and "finishActive"
     * closes the screen. Null, empty and other strings are ignored.
     */
    @Subscribe
    public void getEventBus(String name) {
        if (name != null && !"".equals(name)) {
            if ("remove".equals(name)) {
                showQuickControl(false);
            } else if ("toShareYhq".equals(name)) {
                if (XgxUtils.goToBInd(ActiveActivity.this)) {
                    XgxUtils.bindPhone(ActiveActivity.this);
                } else {
                    startActivity(new Intent(this, ShareAppActivity.class));
                }

            } else if ("finishActive".equals(name)) {
                finish();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // With finishType the main screen is started first; in both cases the screen then closes.
        if (finishType) {//返回时打开主界面
            startActivity(new Intent(this, MainActivityReal.class));
        } else {
            finish();
        }
        super.onBackPressed();
    }

    //长按图片弹窗
    private void showAlert(final Bitmap bitmap) {

        // Confirmation dialog that cannot be dismissed with back or outside taps. Only the
        // positive button saves the bitmap.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("保存图片")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //保存图片的操作
                        saveImageToGallery(ActiveActivity.this, bitmap);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.show();
    }

    //提示链接
    private void showSelectAlert(final Bitmap bitmap, final String url) {

        // List dialog: item 0 saves the bitmap, item 1 loads url in this WebView.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择");
        builder.setItems(new String[]{"保存图片", "扫二维码"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int pos) {
                switch (pos) {
                    case 0:
                        //保存图片
                        saveImageToGallery(ActiveActivity.this, bitmap);
                        break;
                    case 1:
                        //扫描二维码
                        webView.loadUrl(url);
                        break;
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int pos) {

            }
        });
        builder.show();
    }

    /**
     * 描述：保存图片，更新媒体库
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // The file is named with the current time in ms plus ".jpg", in the directory from
        // FileUtils.getFilePath. mkdir creates only the last path level. Compression, writing or a
        // null bitmap leads to the failure toast and an early return, so nothing is added to the
        // media store.
        String fileName = System.currentTimeMillis() + ".jpg";
        String x = FileUtils.getFilePath(context);
        File appDir = new File(x);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                // A false result from compress is turned into an exception so it takes the same
                // failure path.
                throw new IOException("compress failed");
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            ShowUtils.showShort(context, "保存失败", true);
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 更新媒体库
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, fileName, null);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ShowUtils.showShort(context, "保存成功", true);
    }

    private Bitmap screenShot(WebView webView) {
        // Measuring with UNSPECIFIED lets the WebView take its full content size. The bitmap is
        // then made at that laid-out size and the view is drawn into it.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        webView.measure(widthSpec, heightSpec);
        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());

        //创建相同尺寸的bitmap
        Bitmap bmp = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE); //设置背景，不然会是黑色
        webView.draw(canvas);
        return bmp;
    }

    /**
     * Bottom sheet for a long-pressed image. The QR row is shown only when a code was decoded and
     * it loads url in this WebView. Save uses the given bitmap, or downloads saveImgUrl when the
     * bitmap is null. The window is set to full width at the bottom after show().
     */
    private void bottomShow(boolean showQR, final String url, final Bitmap bitmap) {
        View view = LayoutInflater.from(this).inflate(R.layout.save_img, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        TextView prompt_call = view.findViewById(R.id.save);
        LinearLayout linearLayout = view.findViewById(R.id.qr_code);
        TextView cancel_btn = view.findViewById(R.id.cancel_btn);
        //识别到二维码时才显示二维码入口
        if (showQR) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //扫描二维码
                webView.loadUrl(url);
                dialog.dismiss();
            }
        });
        prompt_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存图片
                if (bitmap != null) {
                    saveImageToGallery(ActiveActivity.this, bitmap);
                } else {
                    saveImageToGallery(ActiveActivity.this, getBitmap(saveImgUrl));
                }
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams dialoParams = dialogWindow.getAttributes();
        dialoParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialoParams.gravity = Gravity.BOTTOM; //显示的位置
        dialogWindow.setAttributes(dialoParams); //设置生效
    }

    /**
     * Expects a data URL such as "data:image/png;base64,<data>" and decodes the part after the
     * first comma. A missing comma, bad base64 or undecodable bytes all end in the failure toast.
     */
    public void saveImage(String imgUrl) {
        try {
            //1.判断该字符串是否合法  有前缀则去掉
            String source = imgUrl.split(",")[1];
            //2 对字符串进行解码处理
            byte[] b = Base64.decode(source, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            if (bitmap != null) {
                //对bitmap进行保存
                saveImageToGallery(this, bitmap);
            } else {
                runOnUiThread(() -> ShowUtils.showShort(this, "保存失败", true));
            }
        } catch (Exception e) {
            runOnUiThread(() -> ShowUtils.showShort(this, "保存失败", true));
            e.printStackTrace();
        }
    }

    //将data{....}转化成bitmap
    public Bitmap webData2bitmap(String dataUrl) {
        //1.判断该字符串是否合法  有前缀则去掉
        String[] parts = dataUrl.split(",");
        if (parts.length < 2) {
            return null;
        }
        String source = parts[1];
        //2 对字符串进行解码处理
        byte[] b = android.util.Base64.decode(source, android.util.Base64.DEFAULT);
        Bitmap bmp = BitmapFactory.decodeByteArray(b, 0, b.length);
        return bmp;
    }

    /**
     * Shrinks a bitmap whose height or width exceeds a third of the screen, without keeping the
     * aspect ratio. Example: on a 1080x1920 screen the thirds are 360 and 640. A 500x700 bitmap is
     * first scaled to 360x620 because of its height, then to 340x620 because of its width. A
     * bitmap within both limits is returned unchanged.
     */
    public Bitmap bitmapResize(Bitmap bitmap) {
        float currentHeight = bitmap.getHeight();// 当前竖直高度
        float currentWidth = bitmap.getWidth();// 当前宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division happens before the float cast, so the limits are whole pixels.
        float screenHeight = (float) (dm.heightPixels / 3);// 屏幕高度的三分之一
        float screenWidth = (float) (dm.widthPixels / 3);// 屏幕宽度的三分之一
        Bitmap destBitmap = bitmap;
        int h = (int) screenHeight;
        int w = (int) screenWidth;
        if (currentHeight > screenHeight) {
            h = h - 20;
            destBitmap = Bitmap.createScaledBitmap(destBitmap, w, h, true);
        }
        if (currentWidth > screenWidth) {
            w = w - 20;
            destBitmap = Bitmap.createScaledBitmap(destBitmap, w, h, true);
        }
        return destBitmap;
    }
}
