package com.bellatro.hd.ui.view.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.ui.view.VideoView;

import org.greenrobot.eventbus.EventBus;

/**
 * Controls laid over a list row's VideoView: the cover image, a play button, the duration text and
 * a full-screen button. The title holds the row as "position@id". A tap (on the play button or the
 * video) on a row with nothing loaded posts "Top{position}id{id}" so the list fetches and starts
 * that video; a tap on a playing video pauses it and posts "isId{id}" (the list saves the
 * position); on a paused or finished one it plays again. At the end of a video "isId{id}" and then
 * "VideoCompletion" are posted.
 */
public class StandardVideoController extends FrameLayout {

    private ImageView mThumb;
    private ImageView mPlayButton;
    private TextView mTexTime;
    private ImageView mFullScreenButton;
    private String mTitle;
    private boolean mEnableOrientation = true;
    private VideoView mVideoView;

    public StandardVideoController(Context context) {
        super(context);
        mThumb = new ImageView(context);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mPlayButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mTexTime = new TextView(context);
        mTexTime.setTextColor(Color.WHITE);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mTexTime.setPadding(padding, padding, padding, padding);
        addView(mTexTime, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));

        mFullScreenButton = new ImageView(context);
        mFullScreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        OnClickListener playClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        };
        mPlayButton.setOnClickListener(playClick);
        setOnClickListener(playClick);
        mFullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoView == null) {
                    return;
                }
                if (mVideoView.isFullScreen()) {
                    mVideoView.stopFullScreen();
                } else {
                    mVideoView.startFullScreen();
                }
            }
        });
    }

    public ImageView getThumb() {
        return mThumb;
    }

    public TextView getTexTime() {
        return mTexTime;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /** Whether turning the device enters and leaves full screen. */
    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    public boolean isEnableOrientation() {
        return mEnableOrientation;
    }

    public void setVideoView(VideoView videoView) {
        mVideoView = videoView;
        showPlayState(videoView.getPlayState());
    }

    /** Called by the VideoView whenever its play state changes. */
    public void onPlayStateChanged(int playState) {
        showPlayState(playState);
        if (playState == VideoView.STATE_COMPLETED) {
            postSavePosition();
            EventBus.getDefault().post("VideoCompletion");
        }
    }

    private void togglePlay() {
        if (mVideoView == null) {
            return;
        }
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            postSavePosition();
        } else if (mVideoView.getPlayState() == VideoView.STATE_IDLE) {
            String[] row = mTitle == null ? new String[0] : mTitle.split("@");
            if (row.length == 2) {
                EventBus.getDefault().post("Top" + row[0] + "id" + row[1]);
            }
        } else {
            mVideoView.start();
        }
    }

    private void showPlayState(int playState) {
        mThumb.setVisibility(playState == VideoView.STATE_IDLE || playState == VideoView.STATE_COMPLETED ? VISIBLE : GONE);
        mPlayButton.setVisibility(playState == VideoView.STATE_PLAYING ? GONE : VISIBLE);
    }

    private void postSavePosition() {
        String[] row = mTitle == null ? new String[0] : mTitle.split("@");
        if (row.length == 2) {
            EventBus.getDefault().post("isId" + row[1]);
        }
    }
}
