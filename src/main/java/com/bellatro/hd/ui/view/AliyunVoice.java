/*
 * Wraps one AliyunVodPlayer, built in the constructor, and every method forwards to it, so
 * playback, listeners and state all go through one object. setLocalSource starts asynchronous
 * preparation at once, so listeners and auto-play are best set before it for the prepared and
 * error callbacks to reach their targets. onDestroy stops and then releases the player, and the
 * object is not usable afterwards.
 */
package com.bellatro.hd.ui.view;

import android.content.Context;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.bellatro.hd.ui.view.alipalyer.SpeedValue;

/**
 * Audio player without a view, for the background audio service: the AliyunVodPlayerView calls over
 * one Aliyun VOD player. Positions and durations are in milliseconds.
 */
public class AliyunVoice {

    /**
     * The only player instance; it is never replaced, so every call acts on the player built with
     * the constructor's context.
     */
    private AliyunVodPlayer mAliyunVodPlayer;

    public AliyunVoice(Context context) {
        mAliyunVodPlayer = new AliyunVodPlayer(context);
    }

    /**
     * Prepares the source right away rather than storing it; the result comes back through the
     * prepared, loading or error listeners.
     */
    public void setLocalSource(AliyunLocalSource source) {
        mAliyunVodPlayer.prepareAsync(source);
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

    public void start() {
        mAliyunVodPlayer.start();
    }

    public void pause() {
        mAliyunVodPlayer.pause();
    }

    public void seekTo(int position) {
        mAliyunVodPlayer.seekTo(position);
    }

    /**
     * Passes the enum's numeric value to the player, so a new speed only needs a new SpeedValue
     * constant.
     */
    public void changeSpeed(SpeedValue speedValue) {
        mAliyunVodPlayer.setPlaySpeed(speedValue.getValue());
    }

    /**
     * Narrows the player's long millisecond value to int for callers that work in int.
     */
    public int getCurrentPosition() {
        return (int) mAliyunVodPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return (int) mAliyunVodPlayer.getDuration();
    }

    public IAliyunVodPlayer.PlayerState getPlayerState() {
        return mAliyunVodPlayer.getPlayerState();
    }

    /**
     * Stops playback before freeing the player's resources; nothing here recreates the player
     * afterwards.
     */
    public void onDestroy() {
        mAliyunVodPlayer.stop();
        mAliyunVodPlayer.release();
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        mAliyunVodPlayer.setOnPreparedListener(listener);
    }

    public void setOnLoadingListener(IAliyunVodPlayer.OnLoadingListener listener) {
        mAliyunVodPlayer.setOnLoadingListener(listener);
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        mAliyunVodPlayer.setOnCompletionListener(listener);
    }

    public void setOnCircleStartListener(IAliyunVodPlayer.OnCircleStartListener listener) {
        mAliyunVodPlayer.setOnCircleStartListener(listener);
    }

    public void setOnErrorListener(IAliyunVodPlayer.OnErrorListener listener) {
        mAliyunVodPlayer.setOnErrorListener(listener);
    }

    public void setOnTimeExpiredErrorListener(IAliyunVodPlayer.OnTimeExpiredErrorListener listener) {
        mAliyunVodPlayer.setOnTimeExpiredErrorListener(listener);
    }

    public void setOnUrlTimeExpiredListener(IAliyunVodPlayer.OnUrlTimeExpiredListener listener) {
        mAliyunVodPlayer.setOnUrlTimeExpiredListener(listener);
    }
}
