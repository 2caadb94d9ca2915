/*
 * Wraps one AliyunVodPlayer created with the view. The player's callbacks first refresh the
 * control bar through updateControls and then forward to outer listeners held in fields; the bar's
 * clicks and seeks drive the player the same way before forwarding. A self-reposting runnable
 * keeps the position display moving once a second. It is started on the first frame, by start and
 * on reattach while playing, and it stops when playback stops running, on detach, on
 * setLocalSource and in onDestroy. The usual order is setLocalSource, then start or auto play, and
 * onDestroy last, which releases the player.
 */
package com.bellatro.hd.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.bellatro.hd.ui.view.alipalyer.AliyunScreenMode;
import com.bellatro.hd.ui.view.alipalyer.ControlView;
import com.bellatro.hd.ui.view.alipalyer.SpeedValue;
import com.bumptech.glide.Glide;

/**
 * Video player view around the Aliyun VOD player: a cover image shown until the first frame, and a
 * control bar (play/pause, position, seek bar, duration, "more", full screen). Player events reach
 * the listeners set here; the bar is refreshed every second while playing.
 */
public class AliyunVodPlayerView extends RelativeLayout {

    /**
     * Each constant carries an ARGB color that setTheme passes to the control bar's seek bar.
     */
    public enum Theme {
        Blue(0xff1e90ff);

        private final int mColor;

        Theme(int color) {
            mColor = color;
        }
    }

    /**
     * from is true when the click left Small mode and landscape was requested, and false when it
     * left Full mode. currentMode is the mode after the switch.
     */
    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    /** Called after a click on the play/pause button with the state the player was in before it. */
    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(IAliyunVodPlayer.PlayerState playerState);
    }

    public interface OnSeekStartListener {
        void onSeekStart();
    }

    private AliyunVodPlayer mAliyunVodPlayer;
    private ImageView mCoverView;
    private ControlView mControlView;
    /**
     * Handler() binds to the looper of the thread that runs the constructor, so the progress
     * updater runs on that thread.
     */
    private Handler mHandler = new Handler();
    private SpeedValue mCurrentSpeed = SpeedValue.One;
    /**
     * Only the screen mode button changes this; rotating the device any other way leaves it as it
     * was.
     */
    private AliyunScreenMode mCurrentScreenMode = AliyunScreenMode.Small;
    /**
     * -1 means never set, so getCurrentScreenBrigtness falls back to the system value.
     */
    private int mScreenBrightness = -1;
    /** A seek asked for before the source is prepared, in ms; -1 when none. */
    private int mPendingSeek = -1;

    /**
     * These outer listeners may each be null. They are read when an event fires, so a listener set
     * after prepare still gets the next event.
     */
    private IAliyunVodPlayer.OnPreparedListener mOnPreparedListener;
    private IAliyunVodPlayer.OnFirstFrameStartListener mOnFirstFrameStartListener;
    private IAliyunVodPlayer.OnCompletionListener mOnCompletionListener;
    private IAliyunVodPlayer.OnStoppedListener mOnStoppedListener;
    private IAliyunVodPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private OnOrientationChangeListener mOrientationChangeListener;
    private OnPlayStateBtnClickListener mOnPlayStateBtnClickListener;
    private OnSeekStartListener mOnSeekStartListener;
    private ControlView.OnSeekListener mOnSeekListener;

    /**
     * Refreshes the bar once, then reposts itself only while the player reports playing. When
     * playback pauses, stops or ends, the chain ends on its own after the next pass.
     */
    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            updateControls();
            if (mAliyunVodPlayer.isPlaying()) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);

        mCoverView = new ImageView(context);
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is added before the control bar, so the bar, aligned to the bottom, draws
        // above it.
        addView(mCoverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mControlView = new ControlView(context);
        LayoutParams controlParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        controlParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mControlView, controlParams);

        // The player must exist before initPlayerListeners and initControlListeners, which both
        // call it.
        mAliyunVodPlayer = new AliyunVodPlayer(context);
        initPlayerListeners();
        initControlListeners();
    }

    private void initPlayerListeners() {
        mAliyunVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // The duration is known only once the source is prepared; setLocalSource showed 0
                // until now.
                mControlView.setDuration(getDuration());
                // Applies a seek queued by seekToSpecial. For example, calling it with 30000 while
                // Idle stores 30000; here the player seeks to 30 s and the field resets to -1, so
                // a later prepare does not seek again.
                if (mPendingSeek >= 0) {
                    mAliyunVodPlayer.seekTo(mPendingSeek);
                    mPendingSeek = -1;
                }
                updateControls();
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared();
                }
            }
        });
        mAliyunVodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                // The cover stays until a frame is ready, so no black gap shows between cover and
                // video. setLocalSource shows it again for the next source.
                mCoverView.setVisibility(GONE);
                // Restarts the updater, which ends after one pass if start ran before playback
                // actually began.
                startProgressUpdate();
                if (mOnFirstFrameStartListener != null) {
                    mOnFirstFrameStartListener.onFirstFrameStart();
                }
            }
        });
        mAliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                updateControls();
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion();
                }
            }
        });
        mAliyunVodPlayer.setOnStoppedListener(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                updateControls();
                if (mOnStoppedListener != null) {
                    mOnStoppedListener.onStopped();
                }
            }
        });
        mAliyunVodPlayer.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                updateControls();
                if (mOnSeekCompleteListener != null) {
                    mOnSeekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    private void initControlListeners() {
        mControlView.setOnPlayStateClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read before toggling, so the listener receives the state before the
                // click. Only Started pauses; any other state calls start.
                IAliyunVodPlayer.PlayerState playerState = mAliyunVodPlayer.getPlayerState();
                if (playerState == IAliyunVodPlayer.PlayerState.Started) {
                    pause();
                } else {
                    start();
                }
                if (mOnPlayStateBtnClickListener != null) {
                    mOnPlayStateBtnClickListener.onPlayBtnClick(playerState);
                }
            }
        });
        mControlView.setOnSeekListener(new ControlView.OnSeekListener() {
            @Override
            public void onSeekEnd(int position) {
                // The player seeks and the bar refreshes before the outer listener hears of the
                // seek.
                seekTo(position);
                if (mOnSeekListener != null) {
                    mOnSeekListener.onSeekEnd(position);
                }
            }

            @Override
            public void onSeekStart() {
                // Both listeners hear the start of a drag, the OnSeekStartListener first.
                if (mOnSeekStartListener != null) {
                    mOnSeekStartListener.onSeekStart();
                }
                if (mOnSeekListener != null) {
                    mOnSeekListener.onSeekStart();
                }
            }
        });
        mControlView.setOnScreenModeClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Small and Full alternate here: Small leads to Full with landscape
                // requested, and Full leads back to Small with portrait requested.
                boolean fromPort = mCurrentScreenMode == AliyunScreenMode.Small;
                mCurrentScreenMode = fromPort ? AliyunScreenMode.Full : AliyunScreenMode.Small;
                // Without an activity context no orientation is requested, yet the mode still
                // flips and the listener is still told.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).setRequestedOrientation(fromPort
                            ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                if (mOrientationChangeListener != null) {
                    mOrientationChangeListener.orientationChange(fromPort, mCurrentScreenMode);
                }
            }
        });
    }

    private void startProgressUpdate() {
        // Removing first keeps a single chain running; two chains would refresh the bar twice per
        // second.
        mHandler.removeCallbacks(mProgressUpdater);
        mHandler.post(mProgressUpdater);
    }

    private void updateControls() {
        mControlView.setPlaying(mAliyunVodPlayer.isPlaying());
        mControlView.setPosition(getCurrentPosition());
    }

    public void setLocalSource(AliyunLocalSource source) {
        // Stops the updater and resets the bar to zero until onPrepared supplies the new duration;
        // prepareAsync returns before preparation ends.
        mHandler.removeCallbacks(mProgressUpdater);
        mCoverView.setVisibility(VISIBLE);
        mControlView.setDuration(0);
        mControlView.setPosition(0);
        mControlView.setPlaying(false);
        mAliyunVodPlayer.prepareAsync(source);
    }

    public void setCoverUri(String uri) {
        // Glide loads the image asynchronously, so the cover shows it once loading ends.
        Glide.with(getContext()).load(uri).into(mCoverView);
    }

    public void setTheme(Theme theme) {
        mControlView.setSeekColor(theme.mColor);
    }

    public void setAutoPlay(boolean autoPlay) {
        mAliyunVodPlayer.setAutoPlay(autoPlay);
    }

    public void setCirclePlay(boolean circlePlay) {
        mAliyunVodPlayer.setCirclePlay(circlePlay);
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
        mAliyunVodPlayer.setPlayingCache(enable, saveDir, maxDuration, maxSize);
    }

    public void enableNativeLog() {
        mAliyunVodPlayer.enableNativeLog();
    }

    public void start() {
        // The updater is posted, not run at once. If the player is not yet playing when it runs,
        // it ends after one pass.
        mAliyunVodPlayer.start();
        startProgressUpdate();
    }

    public void pause() {
        // The running updater ends on its next pass because isPlaying is now false; updateControls
        // shows the paused state at once.
        mAliyunVodPlayer.pause();
        updateControls();
    }

    /** Stops playback; the player reports onStopped. */
    public void onStop() {
        mAliyunVodPlayer.stop();
        updateControls();
    }

    public void onDestroy() {
        // Passing null removes every pending post on this handler, the updater included, before
        // the player is stopped and then released.
        mHandler.removeCallbacksAndMessages(null);
        mAliyunVodPlayer.stop();
        mAliyunVodPlayer.release();
    }

    public void seekTo(int position) {
        mAliyunVodPlayer.seekTo(position);
        updateControls();
    }

    /** Seeks now if the source is prepared, otherwise as soon as it is. */
    public void seekToSpecial(int position) {
        // Idle and Error count as not prepared, so the position waits in mPendingSeek for
        // onPrepared; any other state seeks at once. A second call while Idle overwrites the first
        // one.
        IAliyunVodPlayer.PlayerState state = mAliyunVodPlayer.getPlayerState();
        if (state == IAliyunVodPlayer.PlayerState.Idle || state == IAliyunVodPlayer.PlayerState.Error) {
            mPendingSeek = position;
        } else {
            seekTo(position);
        }
    }

    public void changeSpeed(SpeedValue speedValue) {
        // The chosen value is kept only so getCurrentSpeed can return it; the player takes its
        // numeric value.
        mCurrentSpeed = speedValue;
        mAliyunVodPlayer.setPlaySpeed(speedValue.getValue());
    }

    public SpeedValue getCurrentSpeed() {
        return mCurrentSpeed;
    }

    public int getCurrentPosition() {
        // Narrows the player's long position, in ms, to an int.
        return (int) mAliyunVodPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return (int) mAliyunVodPlayer.getDuration();
    }

    public IAliyunVodPlayer.PlayerState getPlayerState() {
        return mAliyunVodPlayer.getPlayerState();
    }

    public boolean isPlaying() {
        return mAliyunVodPlayer.isPlaying();
    }

    public void setCurrentVolume(int progress) {
        mAliyunVodPlayer.setVolume(progress);
    }

    public int getCurrentVolume() {
        return mAliyunVodPlayer.getVolume();
    }

    /** Sets the window brightness of the hosting activity, 0-100. */
    public void setCurrentScreenBrigtness(int progress) {
        mScreenBrightness = progress;
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Maps 0-100 onto the window's 0-1 brightness scale, so 60 gives 0.6. Only this window
            // changes; the system setting stays as it was.
            lp.screenBrightness = progress / 100f;
            activity.getWindow().setAttributes(lp);
        }
    }

    /** The brightness set here, or else the system's screen brightness, as 0-100. */
    public int getCurrentScreenBrigtness() {
        if (mScreenBrightness >= 0) {
            return mScreenBrightness;
        }
        // The system value is on a 0-255 scale and defaults to 128 when the setting is not found.
        // Integer math then gives 128 * 100 / 255 = 50, and 255 gives 100.
        int system = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        return system * 100 / 255;
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnFirstFrameStartListener(IAliyunVodPlayer.OnFirstFrameStartListener listener) {
        mOnFirstFrameStartListener = listener;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnStoppedListener(IAliyunVodPlayer.OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }

    public void setOnSeekCompleteListener(IAliyunVodPlayer.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOnCircleStartListener(IAliyunVodPlayer.OnCircleStartListener listener) {
        // Unlike the other player events, this listener goes straight to the player, with no bar
        // refresh in between.
        mAliyunVodPlayer.setOnCircleStartListener(listener);
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        mOrientationChangeListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        mOnPlayStateBtnClickListener = listener;
    }

    public void setOnSeekStartListener(OnSeekStartListener listener) {
        mOnSeekStartListener = listener;
    }

    public void setOnSeekListener(ControlView.OnSeekListener listener) {
        mOnSeekListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        // The control bar alone handles the "more" click.
        mControlView.setOnShowMoreClickListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the updater, so it resumes here if playback continued in the meantime.
        if (mAliyunVodPlayer.isPlaying()) {
            startProgressUpdate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops refreshing a bar that is off screen; the player itself keeps playing.
        mHandler.removeCallbacks(mProgressUpdater);
        super.onDetachedFromWindow();
    }
}
