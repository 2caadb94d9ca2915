package com.bellatro.hd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.SplashBean;
import com.bellatro.hd.bean.model.ThemeModel;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.view.CustomVideoView;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bumptech.glide.Glide;

import java.util.Map;

/**
 * The launcher. Shows the boot ad from the server (a picture, or a video over its first frame)
 * with a skip button and a countdown (the ad's duration, else three seconds), then opens the
 * edition choice on the first run and the main screen afterwards. It also holds the session
 * every network client sends.
 */
public class SampleWelcomeActivity extends BaseActivity {

    /**
     * The session read by every OkHttp interceptor. A userid of -1 or 0 means signed out. The
     * login screens set both and save them as SP "token" and "userid"; the first read of this
     * class restores them from there, so a new process keeps the user signed in.
     */
    public static String token = savedToken();
    public static int userid = savedUserId();

    /**
     * Seconds the splash stays before it moves on by itself.
     */
    private static final int SPLASH_SECONDS = 3;

    @BindView(R.id.spla_img)
    ImageView splaImg;
    @BindView(R.id.iv_first_frame)
    ImageView placeholder;
    @BindView(R.id.videoview)
    CustomVideoView videoview;
    @BindView(R.id.jump)
    TextView jump;

    private SplashBean.ContentBean splash;
    // True while the edition has not been chosen yet (first run): the splash then goes to
    // ChoseStyleActivity and its ad opens nothing.
    private boolean toChose;
    private int seconds = SPLASH_SECONDS;
    private final Handler handler = new Handler();
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            if (seconds <= 0) {
                goNext();
                return;
            }
            jump.setText("跳过 " + seconds);
            seconds--;
            handler.postDelayed(this, 1000);
        }
    };

    private static String savedToken() {
        Context context = CustomApplication.getContext();
        return context == null ? "" : SpUtils.getString(context, "token");
    }

    private static int savedUserId() {
        Context context = CustomApplication.getContext();
        // A user id without a token (NewMineFragment clears only the token) is signed out.
        if (context == null || "".equals(SpUtils.getString(context, "token"))) {
            return -1;
        }
        return SpUtils.getInt(context, "userid");
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
    }

    @Override
    protected void setUpView() {
        // "isfirst" is written on the first start; "isfirstChose" stays true from then until
        // ChoseStyleActivity stores the chosen edition.
        if (!SpUtils.getBoolean(this, "isfirst")) {
            SpUtils.saveBoolean(this, "isfirst", true);
            SpUtils.saveBoolean(this, "isfirstChose", true);
        }
        toChose = SpUtils.getBoolean(this, "isfirstChose");
        handler.post(countdown);
    }

    @Override
    protected void setUpData() {
        getThemeInfo();
        getSplash();
    }

    /**
     * Stores the theme flag; 1 turns GrayNavigation and GrayRelativeLayout grey.
     */
    private void getThemeInfo() {
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        ObserverOnNextListener<ThemeModel> onNextListener = new ObserverOnNextListener<ThemeModel>() {
            @Override
            public void onNext(ThemeModel themeModel) {
                if (200 == themeModel.getStatus() && themeModel.getContent() != null) {
                    SpUtils.saveInt(CustomApplication.getContext(), "theme", themeModel.getContent().getOpt());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiIndexMethods.getTheme(new MyObserver<ThemeModel>(this, onNextListener), dotMap);
    }

    /**
     * Loads the boot ad; without one (or on an error) the splash just counts down.
     */
    private void getSplash() {
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        ObserverOnNextListener<SplashBean> onNextListener = new ObserverOnNextListener<SplashBean>() {
            @Override
            public void onNext(SplashBean splashBean) {
                if (isFinishing()) {
                    return;
                }
                if (200 == splashBean.getStatus() && splashBean.getContent() != null) {
                    splash = splashBean.getContent();
                    showSplash();
                    // The ad stays for its own duration from now on.
                    if (splash.getDuration() > 0) {
                        handler.removeCallbacks(countdown);
                        seconds = splash.getDuration();
                        handler.post(countdown);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiIndexMethods.getSplash(new MyObserver<SplashBean>(this, onNextListener), dotMap);
    }

    private void showSplash() {
        String pictureUrl = splash.getImgUrl();
        String videoUrl = splash.getVideoUrl();
        if (2 == splash.getType() && !TextUtils.isEmpty(videoUrl)) {
            // The picture is the video's first frame and covers it until it starts playing.
            if (!TextUtils.isEmpty(pictureUrl)) {
                placeholder.setVisibility(View.VISIBLE);
                Glide.with(this).load(pictureUrl).into(placeholder);
            }
            videoview.setVisibility(View.VISIBLE);
            videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    placeholder.setVisibility(View.GONE);
                }
            });
            // A video that cannot play leaves the first frame; the countdown goes on.
            videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    videoview.setVisibility(View.GONE);
                    return true;
                }
            });
            videoview.setVideoURI(Uri.parse(videoUrl));
            videoview.start();
        } else if (!TextUtils.isEmpty(pictureUrl)) {
            Glide.with(this).load(pictureUrl).into(splaImg);
        }
    }

    @OnClick({R.id.spla_img, R.id.jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.spla_img:
                openSplash();
                break;
            case R.id.jump:
                goNext();
                break;
        }
    }

    /**
     * Opens the web page the ad links to. flage 1 makes that page return to the main screen,
     * which is not started yet.
     */
    private void openSplash() {
        if (splash == null || TextUtils.isEmpty(splash.getLinkUrl()) || toChose || isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, ActiveActivity.class);
        intent.putExtra("url", splash.getLinkUrl());
        intent.putExtra("flage", 1);
        handler.removeCallbacks(countdown);
        startActivity(intent);
        finish();
    }

    /**
     * First run: the edition choice (which opens the agreement); otherwise the main screen.
     */
    private void goNext() {
        if (isFinishing()) {
            return;
        }
        handler.removeCallbacks(countdown);
        if (toChose) {
            startActivity(new Intent(this, ChoseStyleActivity.class));
        } else {
            startActivity(new Intent(this, MainActivityReal.class));
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "启动页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "启动页");
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(countdown);
        if (videoview != null) {
            videoview.stopPlayback();
        }
        super.onDestroy();
    }
}
