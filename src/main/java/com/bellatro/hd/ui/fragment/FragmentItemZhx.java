/*
 * Hosts a WebView that loads the link from the "evaluationLink" argument, with a time parameter
 * added. When a page from the same origin finishes loading and a token is stored, the token and
 * user id are written to the page's sessionStorage. A sticky "loginSucess" String event from
 * EventBus instead sets window.userInfo. The page calls back through a JavaScript object named
 * "android", whose notify method opens a login dialog when asked and no token is stored. The
 * fragment registers with EventBus in onCreate and unregisters in onDestroy, and it keeps its root
 * view when the view is recreated.
 */
package com.bellatro.hd.ui.fragment;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.JsBean;
import com.bellatro.hd.bean.model.SimpleModel;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.XgxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentItemZhx extends Fragment {
    private WebView webView;
    private boolean isPrepared;
    private boolean isLoaded;
    /**
     * Root view kept across onCreateView calls so the WebView and its loaded page survive view
     * recreation.
     */
    private View rootView;
    /**
     * Link from the arguments with "&time=" and a formatted timestamp appended; it is also the
     * origin that both injections compare against.
     */
    private String evaluationLink;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the subscriber is sticky, the last posted String can arrive during this
        // registration, before onCreateView has set webView, which is why getEventBus checks it
        // for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        // load() needs webView, which onCreateView has already assigned by this point.
        load();
    }

    private void load() {
        if (evaluationLink != null) {
            webView.loadUrl(evaluationLink);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Injection runs only when a token is stored and the finished page shares the
                // evaluation link's origin.
                if (!TextUtils.isEmpty(SpUtils.getString(getActivity(), "token")) && XgxUtils.isSameOrigin(url, evaluationLink)) {
                    String token = SpUtils.getString(getActivity(), "token");

                    int userId = SpUtils.getInt(getActivity(), "userid");
                    // Two separate scripts store the token and the userId in the page's
                    // sessionStorage.
                    webView.evaluateJavascript("window.sessionStorage.setItem('token','" + token + "');", null);
                    webView.evaluateJavascript("window.sessionStorage.setItem('userId','" + userId + "');", null);


                }
            }


        });


    }

    @SuppressLint("JavascriptInterface")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and configures everything; later calls reuse the kept root.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.item_webview, container, false);
            Bundle arguments = getArguments();
            webView = (WebView) rootView.findViewById(R.id.webview);
            // The fragment must be created with arguments holding the link; "&time=" is appended
            // as a further query parameter, so the link is expected to already contain a "?".
            evaluationLink = arguments.getString("evaluationLink");
            String timec = StringUtils.stampToDate(System.currentTimeMillis());
            evaluationLink =evaluationLink+"&time="+timec;
            final WebSettings settings = webView.getSettings();
            // No-cache mode together with the time parameter makes each load fetch the page again.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Makes the object from getHtmlData available to page scripts as window.android.
            webView.addJavascriptInterface(getHtmlData(), "android");
            webView.requestFocusFromTouch();
            webView.requestFocus();
            settings.setDomStorageEnabled(true);
            settings.setAllowUniversalAccessFromFileURLs(true);
            settings.setJavaScriptEnabled(true);  //如果访问的页面中有Javascript，则webview必须设置支持Javascript。
            settings.setUseWideViewPort(true); //设置此属性，可任意比例缩放。大视图模式
            settings.setBlockNetworkImage(false);
            settings.setLoadWithOverviewMode(true);//里面的网页自适应
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setSupportZoom(true);//让webview支持多点触屏的缩放方法。
            // setMixedContentMode exists only from API 21.
            if (Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }
            });
        } else {
            // A view can have only one parent, so the reused root is detached from its old
            // container before it is returned to be added again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed only with the fragment, since it is kept across view
        // recreation.
        webView.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventBus(String type) {
        if (webView == null) {
            return;
        }
        if (!TextUtils.isEmpty(type)) {
            // On login, the id and token go into window.userInfo as a JSON object, and only when
            // the current page shares the link's origin.
            if ("loginSucess".equals(type) && XgxUtils.isSameOrigin(webView.getUrl(), evaluationLink)) {
                String token = SpUtils.getString(getActivity(), "token");
                int userid = SpUtils.getInt(getActivity(), "userid");
                SimpleModel simpleModel = new SimpleModel();
                simpleModel.setId(String.valueOf(userid));
                simpleModel.setToken(token);
                webView.evaluateJavascript("window.userInfo=" + JSON.toJSONString(simpleModel), null);



            }


        }
    }


    private Object getHtmlData() {
        return new Object() {
            @JavascriptInterface
            public void notify(final String message) {
                Gson gson = new Gson();
                gson.toJson(message);
                JsBean jsBean = gson.fromJson(message, JsBean.class);
                String method = jsBean.getMethod();
                JsBean.ParamsBean params = jsBean.getParams();
                String type = params.getType();

                // Only "loginbyUserinView" is handled, and it opens a login dialog when no token
                // is stored.
                if (method.equals("loginbyUserinView")) {

                    if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "token"))) {
                        XgxUtils.initAlertDialog(getActivity());
                    }

                }


            }
        };

    }
}
