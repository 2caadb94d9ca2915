/*
 * Holds a platform VideoView and tracks its own play state, and setPlayState pushes each change to
 * the controller. mLoaded records whether the player has been given the URI. setUrl and release
 * unload it, while start loads it on demand and then seeks to a pending skip position or the saved
 * progress. start registers this view with VideoViewManager and release removes it. Full screen
 * moves the view from its parent into the activity content and back, remembering its index and
 * layout params.
 */
package com.bellatro.hd.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bellatro.hd.ui.view.player.ProgressManagerImpl;
import com.bellatro.hd.ui.view.player.StandardVideoController;
import com.bellatro.hd.ui.view.player.VideoViewManager;

/**
 * Video player for a URL, playing through the platform's VideoView, with an optional controller laid
 * over it. Only one VideoView plays at a time (VideoViewManager). A progress manager, when set,
 * keeps each URL's position so a video started again resumes there. It can go full screen inside
 * its activity.
 */
public class VideoView extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_COMPLETED = 3;

    private android.widget.VideoView mPlayer;
    private StandardVideoController mController;
    private ProgressManagerImpl mProgressManager;
    private String mUrl;
    /**
     * Set once setVideoURI has run for mUrl and cleared on every stop or error; while it is false,
     * position and duration read 0 and progress is not saved.
     */
    private boolean mLoaded;
    /**
     * -1 means no pending skip; a value of 0 or more is used by the next load and then reset.
     */
    private int mSkipPosition = -1;
    private int mPlayState = STATE_IDLE;
    private boolean mFullScreen;
    /**
     * The parent, index and params from before full screen, kept so stopFullScreen can put the
     * view back in the same slot.
     */
    private ViewGroup mNormalParent;
    private int mNormalIndex;
    private ViewGroup.LayoutParams mNormalParams;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mPlayer = new android.widget.VideoView(context);
        addView(mPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mProgressManager != null) {
                    // A finished video stores 0, so the next start plays from the beginning rather
                    // than the end.
                    mProgressManager.saveProgress(mUrl, 0);
                }
                setPlayState(STATE_COMPLETED);
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so the platform shows no error
                // dialog. Clearing mLoaded makes the next start set the URI again.
                mLoaded = false;
                setPlayState(STATE_IDLE);
                return true;
            }
        });
    }

    /** The URL to play; a different URL stops what is playing. */
    public void setUrl(String url) {
        // Giving the same non-null URL again changes nothing; a null URL always resets.
        if (url != null && url.equals(mUrl)) {
            return;
        }
        // Progress is saved before stopPlayback, while the player still reports the old video's
        // position.
        if (mLoaded) {
            saveProgress();
            mPlayer.stopPlayback();
            mLoaded = false;
        }
        mUrl = url;
        setPlayState(STATE_IDLE);
    }

    public void start() {
        if (mUrl == null) {
            return;
        }
        // Registered as the current view on every start, including resumes.
        VideoViewManager.instance().setCurrentVideoView(this);
        if (!mLoaded) {
            mPlayer.setVideoURI(Uri.parse(mUrl));
            mLoaded = true;
            // A pending skip wins over saved progress: with a skip of 5000 and 30000 saved,
            // playback starts at 5000 and the skip is cleared.
            if (mSkipPosition >= 0) {
                mPlayer.seekTo(mSkipPosition);
                mSkipPosition = -1;
            } else if (mProgressManager != null && mProgressManager.getSavedProgress(mUrl) > 0) {
                mPlayer.seekTo((int) mProgressManager.getSavedProgress(mUrl));
            }
        } else if (mPlayState == STATE_COMPLETED) {
            mPlayer.seekTo(0);
        }
        mPlayer.start();
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        // Acts only while playing, so a pause from idle, paused or completed changes nothing.
        if (mPlayState != STATE_PLAYING) {
            return;
        }
        mPlayer.pause();
        saveProgress();
        setPlayState(STATE_PAUSED);
    }

    /** Stops playing and unloads the video; the controller shows the cover again. */
    public void release() {
        if (mFullScreen) {
            stopFullScreen();
        }
        if (mLoaded) {
            // After completion the saved 0 is kept rather than overwritten with the end position.
            if (mPlayState != STATE_COMPLETED) {
                saveProgress();
            }
            mPlayer.stopPlayback();
            mLoaded = false;
        }
        VideoViewManager.instance().remove(this);
        setPlayState(STATE_IDLE);
    }

    /** Starts the video about to play at the given ms instead of where it was left. */
    public void skipPositionWhenPlay(int position) {
        // A loaded player seeks at once; otherwise the value waits for the next start.
        if (mLoaded) {
            mPlayer.seekTo(position);
        } else {
            mSkipPosition = position;
        }
    }

    public long getCurrentPosition() {
        return mLoaded ? mPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        // The platform VideoView reports -1 before it knows the duration, so the value is floored
        // at 0.
        return mLoaded ? Math.max(0, mPlayer.getDuration()) : 0;
    }

    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING;
    }

    public int getPlayState() {
        return mPlayState;
    }

    public void setVideoController(StandardVideoController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        // A view can have only one parent, so the controller is detached from any earlier parent
        // before being laid over the player.
        if (controller.getParent() instanceof ViewGroup) {
            ((ViewGroup) controller.getParent()).removeView(controller);
        }
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setVideoView(this);
    }

    public void setProgressManager(ProgressManagerImpl progressManager) {
        mProgressManager = progressManager;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /** Moves the player over the whole activity content, in landscape. */
    public void startFullScreen() {
        // Needs an Activity context for the content view and the orientation, and a parent to
        // return to later.
        if (mFullScreen || !(getContext() instanceof Activity) || !(getParent() instanceof ViewGroup)) {
            return;
        }
        Activity activity = (Activity) getContext();
        ViewGroup content = activity.findViewById(android.R.id.content);
        mNormalParent = (ViewGroup) getParent();
        mNormalIndex = mNormalParent.indexOfChild(this);
        mNormalParams = getLayoutParams();
        // The original LayoutParams object is kept and reused on return, so the size rules from
        // before full screen come back.
        mNormalParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mFullScreen = true;
    }

    /** Puts the player back where it was, in portrait. */
    public void stopFullScreen() {
        if (!mFullScreen) {
            return;
        }
        // The cast holds because mFullScreen is set only in startFullScreen, after its Activity
        // check.
        Activity activity = (Activity) getContext();
        ((ViewGroup) getParent()).removeView(this);
        mNormalParent.addView(this, mNormalIndex, mNormalParams);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mFullScreen = false;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation switches full screen only while playing and when the controller enables
        // orientation; otherwise placement stays as it is.
        if (mController == null || !mController.isEnableOrientation() || !isPlaying()) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startFullScreen();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            stopFullScreen();
        }
    }

    private void saveProgress() {
        // Needs a loaded player so that the position read belongs to mUrl.
        if (mProgressManager != null && mLoaded) {
            mProgressManager.saveProgress(mUrl, mPlayer.getCurrentPosition());
        }
    }

    private void setPlayState(int playState) {
        mPlayState = playState;
        if (mController != null) {
            mController.onPlayStateChanged(playState);
        }
    }
}
