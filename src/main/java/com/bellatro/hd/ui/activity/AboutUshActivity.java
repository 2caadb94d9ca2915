/*
 * Shows a web page inside a WebView, with a title bar and a progress bar, using the "url" and
 * "type" intent extras. All real setup is in setUpContentView: it binds the views, pushes the root
 * below the status bar, reads the extras, registers with EventBus, then configures and loads the
 * WebView. onResume and onPause report page start and end to Baidu statistics under one fixed page
 * name. onDestroy unregisters from EventBus, and a posted "remove" string calls
 * showQuickControl(false).
 */
package com.bellatro.hd.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.utils.XgxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//关于我们activity
public class AboutUshActivity extends BaseActivity{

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
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private String url;
    @BindView(R.id.root)
    RelativeLayout root;

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_aboutush);
        // Binding must happen before root, texTopTitle or web are touched below, or they would
        // still be null.
        ButterKnife.bind(this);

        XgxUtils.setDrakBack(this);   //设置状态栏颜色

        //给状态栏设置距离顶部的距离
        try {

            // The cast assumes root's parent is a FrameLayout. If it is not, the
            // ClassCastException is caught and printed, and the root keeps its layout margin.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
            params.topMargin = XgxUtils.getStatusBarHeight(this);
        }catch (Exception e){
            e.printStackTrace();
        }


        Intent intent = getIntent();//获取要显示的url内容
        url = intent.getStringExtra("url");
        // When the "type" extra is present it replaces the title; when it is missing the layout's
        // own title text stays.
        String type = intent.getStringExtra("type");

        if(type != null) {
            texTopTitle.setText(type);
        }

        // This registration pairs with the unregister in onDestroy. While registered, getEventBus
        // receives posted String events.
        EventBus.getDefault().register(this);//注册EventBus

        WebSettings settings = web.getSettings();
        // Mixed content mode only exists from API 21 on, so it is guarded. Compatibility mode lets
        // an HTTPS page load some HTTP resources.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        web.requestFocusFromTouch();
        settings.setJavaScriptEnabled(true);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportZoom(true);//支持放大缩小
        // With LOAD_NO_CACHE and the app cache off, every visit fetches the page from the network
        // again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不适用缓存，只从网络获取数据

        //关闭webview中缓存
        settings.setAppCacheEnabled(false);

        //设置布局方式，UI方面的操作
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // With no "url" extra nothing is loaded and the WebView stays blank, though the rest of
        // the screen is still set up.
        if (url != null){
            web.loadUrl(url);
        }

        web.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // At 100 the bar is hidden, and any lower value shows it again. For example, 40
                // shows the bar at 40 out of the ProgressBar default maximum of 100.
                if(newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "关于我们页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "关于我们页面");
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering to an activity that
        // is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.user_course_back_layout})
    public void onViewClicked() {
        finish();
    }

    @Subscribe
    public void getEventBus(String msg){
        // Null and empty messages are ignored. Only the exact string "remove" has an effect, and
        // any other string is dropped.
        if (msg == null || "".equals(msg)) {
            return;
        }
        if ("remove".equals(msg)){
            showQuickControl(false);
        }
    }
}
