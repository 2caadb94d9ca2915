package com.bellatro.hd.ui.view.player;

import com.bellatro.hd.ui.view.VideoView;

/**
 * Keeps the one VideoView that is playing: starting another releases it, and release() stops it.
 */
public class VideoViewManager {

    private static VideoViewManager sInstance;

    private VideoView mCurrentVideoView;

    public static VideoViewManager instance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
    }

    public void setCurrentVideoView(VideoView videoView) {
        if (mCurrentVideoView != null && mCurrentVideoView != videoView) {
            VideoView previous = mCurrentVideoView;
            mCurrentVideoView = null;
            previous.release();
        }
        mCurrentVideoView = videoView;
    }

    public void release() {
        if (mCurrentVideoView != null) {
            VideoView current = mCurrentVideoView;
            mCurrentVideoView = null;
            current.release();
        }
    }

    /** Forgets the view if it is the current one (it released itself). */
    public void remove(VideoView videoView) {
        if (mCurrentVideoView == videoView) {
            mCurrentVideoView = null;
        }
    }
}
