/*
 * Loads the circle content for one course and shows it as centred HTML in a WebView, with an add
 * button that copies a WeChat number and offers to open WeChat. newInstance stores the course id
 * under "data", and initView reads it when the view is created and starts the request. The request
 * goes through ApiIndexMethods.getCircleByCourseId, with a MyObserver wrapping an anonymous
 * listener. A status of 200 renders the HTML and wires the button; any other status, or a request
 * error, shows a toast instead. The response object is captured by the button's click handler, so
 * the copied number comes from the latest response.
 */
package com.bellatro.hd.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.CourseTipCircleBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;

import java.util.Map;

public class LessonCircleFragment extends Fragment {


    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Stays 0 when no arguments were supplied.
     */
    private int courseId;

    /**
     * The int passed as title is the course id; it is stored under "data", the key initView reads.
     */
    public static LessonCircleFragment newInstance(int title) {
        Bundle args = new Bundle();
        args.putInt("data", title);
        LessonCircleFragment fragment = new LessonCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lesson_circle_fragment, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
    private void initView() {
        // Without arguments the request is still sent, with courseId 0.
        if (getArguments() != null) {
            courseId= getArguments().getInt("data");
        }
        getDataList();
    }
    /**
     * 获取列表
     */

    private void getDataList() {
        // Starts from MapUtils' common request parameters and adds the course id.
        Map<String, Object> dotMap = MapUtils.getDotMap(getActivity());
        dotMap.put("courseId", courseId);
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<CourseTipCircleBean>() {
            @Override
            public void onNext(final CourseTipCircleBean ngcontent) {

                // Only status 200 renders content and wires the add button; every other status
                // shows the server's message.
                if (200 == ngcontent.getStatus()) {
                String content=ngcontent.getContent().getContent();
                    if(!TextUtils.isEmpty(content)){
                        // Wraps the HTML fragment in a page that centres its text; for example,
                        // "<p>Hi</p>" becomes "<html><body style =
                        // 'text-align:center'><p>Hi</p></body></html>".
                        String head = "<html><body style = 'text-align:center'>";
                        String end = "</body></html>";
                        content = head+content+end;
                        final String newContent = content;

                        // When webView is null, rendering is skipped but the add button below is
                        // still wired.
                        if (!"".equals(newContent) && webView != null) {
                            // Removes that exact rel/target attribute pair before ShowUtils
                            // rewrites the HTML. An empty result returns from onNext entirely, so
                            // in that case the add button is never wired.
                            String content_new = ShowUtils.getNewContentAuto(newContent.replace("rel=\"noopener noreferrer\" target=\"_blank\"",""));
                            if (TextUtils.isEmpty(content_new)) {
                                return;
                            }
                            WebSettings webSettings = webView.getSettings();
                            // The settings are applied on each successful response, right before
                            // the content is loaded.
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setUseWideViewPort(true);
                            webSettings.setLoadWithOverviewMode(true);
                            webSettings.setSupportZoom(true);
                            webSettings.setAllowFileAccess(false);
                            webSettings.setLoadsImagesAutomatically(true);
                            webSettings.setDefaultTextEncodingName("utf-8");
                            webSettings.setDomStorageEnabled(true);

                            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                            webSettings.setAppCacheEnabled(true);

                            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                            webSettings.setSupportMultipleWindows(true);
                            // With a null base URL the HTML loads as a standalone document with no
                            // origin for relative links.
                            webView.loadDataWithBaseURL(null, content_new, "text/html", "utf-8", null);

                            // Returning true from shouldOverrideUrlLoading stops the WebView from
                            // navigating. Each clicked link is instead sent as a browsable
                            // ACTION_VIEW intent, with component and selector cleared so the
                            // system resolves it from the URL alone. If no app can handle it, the
                            // click does nothing.
                            webView.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    Intent intent = new Intent();
                                    intent.setData(Uri.parse(url));
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    intent.setComponent(null);
                                    intent.setSelector(null);
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        // no application can open this link
                                    }
                                    return true;
                                }
                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    super.onPageFinished(view, url);
                                }
                            });
                        }
                    }


                    // The listener is replaced on each successful response and captures that
                    // response's WeChat number.
                    add.setOnClickListener(new View.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                        @Override
                        public void onClick(View v) {
                            ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
                            // 将微信号放到系统剪贴板里。
                            clip.setText(ngcontent.getContent().getWechatNumber()); //内容，均传递字符串
                            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_wechat, null);
                            ImageView imgClose = (ImageView) dialogView.findViewById(R.id.img_close);
                            TextView openWechat = (TextView) dialogView.findViewById(R.id.open_wechat);
                            // setCancelable(false) is set before show(), so the back key and
                            // outside taps don't close the dialog; only the close image and the
                            // open button do.
                            AlertDialog.Builder build = new AlertDialog.Builder(getActivity(),R.style.dialog);
                            AlertDialog noticeDialog = build.create();
                            build.setCancelable(false);
                            noticeDialog=build.show();
                            final AlertDialog finalNoticeDialog = noticeDialog;
                            // The custom layout replaces the dialog's content only after show(),
                            // once the window exists.
                            noticeDialog.getWindow().setContentView(dialogView);
                            openWechat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finalNoticeDialog.dismiss();
                                    try {
                                        // Targets WeChat's launcher activity explicitly. Any
                                        // failure to start it, such as the app not being
                                        // installed, is caught and shown as a toast asking the
                                        // user to install it.
                                        Intent intent = new Intent(Intent.ACTION_MAIN);
                                        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setComponent(comp);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        ShowUtils.showShort(getActivity(), "检查到您手机没有安装微信，请安装后使用该功能", false);
                                    }
                                }
                            });

                            imgClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finalNoticeDialog.dismiss();
                                }
                            });
                        }
                    });
                } else {
                    // Shows the server's message for any status other than 200; the WebView and
                    // button keep their previous state.
                    ShowUtils.showShort(getActivity(), ngcontent.getMessage(), false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any request failure only shows a generic network error toast.
                ShowUtils.showShort(getActivity(), "网络错误，请稍后再试", false);
            }
        };
        // The request is sent with the activity and the listener wrapped in a MyObserver, which
        // delivers the parsed CourseTipCircleBean to onNext or the error to onError.
        ApiIndexMethods.getCircleByCourseId(new MyObserver<CourseTipCircleBean>(getActivity(),
                observerOnNextListener), dotMap);
    }

}
