// Stand-in for the Aliyun VOD player engine, com.aliyun.vodplayer.media.AliyunVodPlayer. It decodes and renders
// nothing: it takes a local path or URL, keeps a play clock, and reports prepared, loading, first frame, seek,
// completion, loop start, stop and errors through the listeners on the looper of the Context it was made with.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alivc.player.VcPlayerLog;

import java.io.File;

public class AliyunVodPlayer implements IAliyunVodPlayer {

    private static final String TAG = "AliyunVodPlayer";
    /** Error code reported when the source is empty or names a local file that does not exist. */
    public static final int ERROR_SOURCE_INVALID = 4003;
    /**
     * Nothing is probed (no media is read), so every source is given this length: 10 minutes.
     */
    private static final long DEFAULT_DURATION_MS = 10 * 60 * 1000L;

    private final Handler mHandler;
    private PlayerState mState = PlayerState.Idle;
    private AliyunLocalSource mSource;
    private long mDuration;
    /** Position in ms at mClockStart (while Started) or the position held (otherwise). */
    private long mPosition;
    private long mClockStart;
    private float mSpeed = 1f;
    private int mVolume = 100;
    private boolean mAutoPlay;
    private boolean mCirclePlay;
    private boolean mFirstFrameShown;
    // The cache settings are kept only: the stand-in fetches no media, so there is nothing to cache.
    private boolean mCacheEnabled;
    private String mCacheDir;

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnFirstFrameStartListener mOnFirstFrameStartListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnStoppedListener mOnStoppedListener;
    private OnLoadingListener mOnLoadingListener;
    private OnErrorListener mOnErrorListener;
    private OnCircleStartListener mOnCircleStartListener;
    // A local path or plain URL carries no expiring play auth, so these two are kept but never called.
    private OnTimeExpiredErrorListener mOnTimeExpiredErrorListener;
    private OnUrlTimeExpiredListener mOnUrlTimeExpiredListener;

    private final Runnable mEndRunnable = new Runnable() {
        @Override
        public void run() {
            if (mState != PlayerState.Started) {
                return;
            }
            if (mCirclePlay) {
                mPosition = 0;
                mClockStart = SystemClock.uptimeMillis();
                VcPlayerLog.d(TAG, "circle start");
                if (mOnCircleStartListener != null) {
                    mOnCircleStartListener.onCircleStart();
                }
                // The listener may have paused or stopped the loop.
                if (mState == PlayerState.Started) {
                    scheduleEnd();
                }
            } else {
                mPosition = mDuration;
                mState = PlayerState.Completed;
                VcPlayerLog.d(TAG, "completed");
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion();
                }
            }
        }
    };

    public AliyunVodPlayer(Context context) {
        mHandler = new Handler(context.getMainLooper());
    }

    /** Loads the source; prepared (or an error) is reported on the next turn of the looper. */
    public void prepareAsync(AliyunLocalSource source) {
        mHandler.removeCallbacksAndMessages(null);
        mSource = source;
        mState = PlayerState.Idle;
        mPosition = 0;
        mDuration = 0;
        mFirstFrameShown = false;
        final String path = source == null ? null : source.getSource();
        VcPlayerLog.d(TAG, "prepare " + path + (source != null && source.getTitle() != null ? " (" + source.getTitle() + ")" : ""));
        final AliyunLocalSource prepared = source;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSource != prepared) {
                    return;
                }
                if (TextUtils.isEmpty(path) || (!path.contains("://") && !new File(path).exists())) {
                    mState = PlayerState.Error;
                    VcPlayerLog.e(TAG, "invalid source: " + path);
                    if (mOnErrorListener != null) {
                        mOnErrorListener.onError(ERROR_SOURCE_INVALID, 0, "invalid source: " + path);
                    }
                    return;
                }
                if (mOnLoadingListener != null) {
                    mOnLoadingListener.onLoadStart();
                    mOnLoadingListener.onLoadProgress(100);
                    mOnLoadingListener.onLoadEnd();
                }
                mDuration = DEFAULT_DURATION_MS;
                mState = PlayerState.Prepared;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared();
                }
                if (mAutoPlay && mState == PlayerState.Prepared) {
                    start();
                }
            }
        });
    }

    /** Plays from the held position; after completion or stop it plays from the start. */
    public void start() {
        if (mState == PlayerState.Completed || mState == PlayerState.Stopped) {
            mPosition = 0;
        } else if (mState != PlayerState.Prepared && mState != PlayerState.Paused) {
            return;
        }
        mClockStart = SystemClock.uptimeMillis();
        mState = PlayerState.Started;
        scheduleEnd();
        if (!mFirstFrameShown) {
            mFirstFrameShown = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mOnFirstFrameStartListener != null) {
                        mOnFirstFrameStartListener.onFirstFrameStart();
                    }
                }
            });
        }
    }

    public void pause() {
        if (mState != PlayerState.Started) {
            return;
        }
        mPosition = getCurrentPosition();
        mState = PlayerState.Paused;
        mHandler.removeCallbacks(mEndRunnable);
    }

    public void stop() {
        if (mState == PlayerState.Idle || mState == PlayerState.Stopped) {
            return;
        }
        mPosition = getCurrentPosition();
        mState = PlayerState.Stopped;
        mHandler.removeCallbacks(mEndRunnable);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnStoppedListener != null) {
                    mOnStoppedListener.onStopped();
                }
            }
        });
    }

    /** Moves to the given ms (kept within the duration); ignored until the source is prepared. */
    public void seekTo(int position) {
        if (mState == PlayerState.Idle || mState == PlayerState.Error || mState == PlayerState.Stopped) {
            return;
        }
        mPosition = Math.max(0, Math.min(position, mDuration));
        if (mState == PlayerState.Completed) {
            mState = PlayerState.Paused;
        }
        if (mState == PlayerState.Started) {
            mClockStart = SystemClock.uptimeMillis();
            scheduleEnd();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnSeekCompleteListener != null) {
                    mOnSeekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    public long getCurrentPosition() {
        if (mState != PlayerState.Started) {
            return mPosition;
        }
        long played = (long) ((SystemClock.uptimeMillis() - mClockStart) * mSpeed);
        return Math.min(mDuration, mPosition + played);
    }

    public long getDuration() {
        return mDuration;
    }

    public PlayerState getPlayerState() {
        return mState;
    }

    public boolean isPlaying() {
        return mState == PlayerState.Started;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setCirclePlay(boolean circlePlay) {
        mCirclePlay = circlePlay;
    }

    public void setPlaySpeed(float speed) {
        if (mState == PlayerState.Started) {
            mPosition = getCurrentPosition();
            mClockStart = SystemClock.uptimeMillis();
            mSpeed = speed;
            scheduleEnd();
        } else {
            mSpeed = speed;
        }
    }

    /** Volume 0–100; kept only, as the stand-in outputs no sound. */
    public void setVolume(int volume) {
        mVolume = Math.max(0, Math.min(100, volume));
    }

    public int getVolume() {
        return mVolume;
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
        mCacheEnabled = enable;
        mCacheDir = saveDir;
    }

    public void enableNativeLog() {
        VcPlayerLog.enableLog();
    }

    /** Drops the source and every pending report; the player is Idle afterwards. */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mSource = null;
        mState = PlayerState.Idle;
        mPosition = 0;
        mDuration = 0;
    }

    private void scheduleEnd() {
        mHandler.removeCallbacks(mEndRunnable);
        mHandler.postDelayed(mEndRunnable, (long) ((mDuration - mPosition) / mSpeed));
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        mOnFirstFrameStartListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOnStoppedListener(OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        mOnLoadingListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnCircleStartListener(OnCircleStartListener listener) {
        mOnCircleStartListener = listener;
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        mOnTimeExpiredErrorListener = listener;
    }

    public void setOnUrlTimeExpiredListener(OnUrlTimeExpiredListener listener) {
        mOnUrlTimeExpiredListener = listener;
    }
}
