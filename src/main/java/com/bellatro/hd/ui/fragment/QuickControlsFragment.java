/*
 * Drives the mini audio player bar, showing the current track's title, cover image, elapsed and
 * total time and a loading indicator, all read from static fields of PlayVoiceService. It also
 * lets the user pause, resume or close playback. A Handler re-runs a Runnable every second between
 * onResume and onPause to refresh the progress. Commands go out as EventBus string messages, and
 * the fragment also subscribes to string messages, so messages it posts are handled by its own
 * getEventBus as well. Play state is kept in playState and mirrored into SpUtils under "playShow"
 * so that onResume can restore the icons.
 */
package com.bellatro.hd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.ui.activity.NewLessonesTwoDetailActivity;
import com.bellatro.hd.ui.service.PlayVoiceService;
import com.bellatro.hd.ui.view.AroundCircleView;
import com.bellatro.hd.ui.view.alipalyer.TimeFormater;
import com.bellatro.hd.ui.view.loading.LoadingDrawableView;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuickControlsFragment extends BaseFragment {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.acv_icon)
    AroundCircleView acvIcon;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.img_pause)
    ImageView imgPause;
    @BindView(R.id.progress_bar)
    LoadingDrawableView progressBar;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.tex_title)
    TextView texTitle;
    @BindView(R.id.tex_time)
    TextView texTime;
    @BindView(R.id.nav_play)
    RelativeLayout navPlay;

    /**
     * Bound to the Looper of the thread that creates the fragment; the runnable touches views, so
     * that has to be the main thread.
     */
    private Handler handler = new Handler();
    // Refreshes progress, time and loading state once per second
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The ratio is computed before the duration check and is not usable when duration is
            // 0, which is why it is applied only when duration > 0. For example, position 30000
            // and duration 120000 give 0.25, shown as progress 25.
            float f = (float) (PlayVoiceService.currentPosition * 1.0 / (PlayVoiceService.duration * 1.0));
            float progress = f * 100;
            if (PlayVoiceService.duration > 0) {
                acvIcon.setProgress(progress);
                String current = TimeFormater.formatMs(PlayVoiceService.currentPosition);
                String timse = TimeFormater.formatMs(PlayVoiceService.duration);
                texTime.setText(current + "/" + timse);
            }

            if (PlayVoiceService.load) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
            // Reschedules itself, so the loop keeps running until removeCallbacks is called in
            // onPause or onDestroyView.
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Holds 666 or 600 and decides what a play or pause tap does. Most branches that show the play
     * icon set 666, and those that show the pause icon set 600.
     */
    private int playState = 600;

    public static QuickControlsFragment newInstance() {
        return new QuickControlsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_nav, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so string events are received only
        // while the view exists.
        EventBus.getDefault().register(this);
        //精简播放器点击监听事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the bar posts "ypcan" and reopens the lesson stored under
                // "voiceLessonId" at PlayVoiceService.startPoint.
                EventBus.getDefault().post("ypcan");
                Intent intent = new Intent(CustomApplication.getContext(), NewLessonesTwoDetailActivity.class);
                int id = SpUtils.getInt(CustomApplication.getContext(), "voiceLessonId");
                // The application context is not an Activity, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("lessonId", id);
                intent.putExtra("startPoint", PlayVoiceService.startPoint);
                CustomApplication.getContext().startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Shows only the total duration, not elapsed/total. A title is set only when the title list is
     * non-empty, and it is picked by voicePostion, which must be a valid index into that list.
     */
    private void getTitles() {
        String timse = TimeFormater.formatMs(PlayVoiceService.duration);
        texTime.setText(timse);
        if (PlayVoiceService.arrayListTtle != null && PlayVoiceService.arrayListTtle.size() > 0) {
            String title = PlayVoiceService.arrayListTtle.get(PlayVoiceService.voicePostion);
            texTitle.setText(title);
        }
    }

    @Override
    public void setUpView(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        String current = TimeFormater.formatMs(PlayVoiceService.currentPosition);
        String timse = TimeFormater.formatMs(PlayVoiceService.duration);
        texTime.setText(current + "/" + timse);
        // Removing first keeps a repeated onResume from starting a second once-per-second loop;
        // the first tick comes after 200 ms.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 200);
        if (PlayVoiceService.load) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        // Restores the icons from the saved "playShow" flag, because a newly created fragment
        // starts with playState at 600.
        if (SpUtils.getBoolean(CustomApplication.getContext(), "playShow")) {
            playState = 666;
            imgClose.setVisibility(View.VISIBLE);
            imgPause.setVisibility(View.GONE);
            imgPlay.setVisibility(View.VISIBLE);
        } else {
            playState = 600;
            imgClose.setVisibility(View.GONE);
            imgPause.setVisibility(View.VISIBLE);
            imgPlay.setVisibility(View.GONE);
        }
        String yinpinImg = SpUtils.getString(CustomApplication.getContext(), "yinpinImg");
        RequestOptions requestOptions = new RequestOptions();
        // The same placeholder is used while loading and on failure, so a bad "yinpinImg" still
        // leaves an image in the circle.
        requestOptions.placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue).fitCenter();
        Glide.with(CustomApplication.getContext()).load(yinpinImg).apply(requestOptions).into(acvIcon);
        //标题名称
        if (!SpUtils.getBoolean(CustomApplication.getContext(), "canSetTitle")) {
            getTitles();
        }
        // Checked after "playShow", so a true "yinpinShow" forces the play icon and close button
        // even when the earlier branch showed pause, and playState is left unchanged.
        if (SpUtils.getBoolean(CustomApplication.getContext(), "yinpinShow")) {
            imgClose.setVisibility(View.VISIBLE);
            imgPause.setVisibility(View.GONE);
            imgPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Close, pause and play share this handler; pause and play fall through to the same toggle,
     * which is driven by playState.
     */
    @OnClick({R.id.img_close, R.id.img_pause, R.id.img_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                playState = 600;
                // Because this fragment is itself subscribed, this "closeVoice" also runs
                // getEventBus here, which moves playState to 666 and shows the play icon and close
                // button.
                EventBus.getDefault().post("closeVoice");
                // onResume reads "yinpinShow", so the closed look survives the fragment being
                // recreated.
                SpUtils.saveBoolean(CustomApplication.getContext(), "yinpinShow", true);
                SpUtils.saveInt(CustomApplication.getContext(), "beisu", 0);
                EventBus.getDefault().post("remove");
                break;
            case R.id.img_pause:
            case R.id.img_play:
                if (playState == 666) {
                    // Resuming needs a network connection; without one only a toast appears and
                    // nothing else changes.
                    if (NetSrevice.isNetworkConnected(CustomApplication.getContext())) {
                        playState = 600;
                        // This "playVoice" is also delivered to getEventBus here, which shows the
                        // pause icon and reads the title list before "stopVoice" is posted.
                        EventBus.getDefault().post("playVoice");
                        EventBus.getDefault().post("stopVoice");
                        imgClose.setVisibility(View.GONE);
                        imgPause.setVisibility(View.VISIBLE);
                        imgPlay.setVisibility(View.GONE);
                        SpUtils.saveBoolean(CustomApplication.getContext(), "playShow", false);
                    } else {
                        ShowUtils.showShort(CustomApplication.getContext(), "请检查您的网络连接", false);
                    }
                } else if (playState == 600) {
                    // A tap while at 600 posts "closeVoice" and saves "playShow" as true, so
                    // onResume later shows the play icon.
                    playState = 666;
                    EventBus.getDefault().post("closeVoice");
                    imgClose.setVisibility(View.VISIBLE);
                    imgPause.setVisibility(View.GONE);
                    imgPlay.setVisibility(View.VISIBLE);
                    SpUtils.saveBoolean(CustomApplication.getContext(), "playShow", true);
                }
                break;
        }
    }

    @Override
    public void setUpData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the progress loop while the fragment is paused; onResume restarts it.
        handler.removeCallbacks(runnable);
    }

    @Subscribe
    public void getEventBus(String msg) {
        // Each branch compares the message with one fixed command, and messages that match none
        // are ignored.
        if (msg != null && !"".equals(msg) && "closeVoice".equals(msg)) {
            playState = 666;
            imgClose.setVisibility(View.VISIBLE);
            imgPause.setVisibility(View.GONE);
            imgPlay.setVisibility(View.VISIBLE);
        } else if (msg != null && !"".equals(msg) && "playVoice".equals(msg)) {
            playState = 600;
            imgClose.setVisibility(View.GONE);
            imgPause.setVisibility(View.VISIBLE);
            imgPlay.setVisibility(View.GONE);
            // Reads the title by voicePostion with no size check, so
            // PlayVoiceService.arrayListTtle has to be filled before "playVoice" arrives.
            String title = PlayVoiceService.arrayListTtle.get(PlayVoiceService.voicePostion);
            texTitle.setText(title);
        } else if (msg != null && !"".equals(msg) && "Prepared".equals(msg)) {
            // Restarts the progress loop after 200 ms, then shows the total time, the title and
            // the pause icon. Setting "canSetTitle" to false lets onResume call getTitles again.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 200);
            String timse = TimeFormater.formatMs(PlayVoiceService.duration);
            texTime.setText(timse);
            String title = PlayVoiceService.arrayListTtle.get(PlayVoiceService.voicePostion);
            texTitle.setText(title);
            imgClose.setVisibility(View.GONE);
            imgPause.setVisibility(View.VISIBLE);
            imgPlay.setVisibility(View.GONE);
            SpUtils.saveBoolean(CustomApplication.getContext(), "canSetTitle", false);
        } else if (msg != null && !"".equals(msg) && "titleCompltion".equals(msg)) {
            String title = PlayVoiceService.arrayListTtle.get(PlayVoiceService.voicePostion);
            texTitle.setText(title);
        } else if (msg != null && !"".equals(msg) && "voiceZan".equals(msg)) {
            // Only bumps the static like counter in PlayVoiceService; no view is updated here.
            PlayVoiceService.courseUserLikeCount += 1;
        }
    }
}
