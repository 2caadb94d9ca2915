/*
 * Keeps one lazily created instance that owns at most one MediaPlayer. Each playVoice call
 * releases any current player before it builds a new one, so starting a voice stops the one before
 * it. When a voice ends, the player is released and then the single registered completion listener
 * is called. stop() is also the public way to cut playback short.
 */
package com.bellatro.hd.utils.chatrow;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Plays one chat voice message at a time.
 */
public class MediaPlayTools {

    private static final String TAG = "MediaPlayTools";
    private static MediaPlayTools instance;

    private MediaPlayer mediaPlayer;
    /**
     * A single slot: setting a listener replaces the previous one, and it is not called when
     * playback fails to start.
     */
    private OnVoicePlayCompletionListener completionListener;

    private MediaPlayTools() {
    }

    public static synchronized MediaPlayTools getInstance() {
        if (instance == null) {
            instance = new MediaPlayTools();
        }
        return instance;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // The player is released and then nulled, so isPlaying() reports false afterwards and
            // a second stop() does nothing.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void setOnVoicePlayCompletionListener(OnVoicePlayCompletionListener listener) {
        this.completionListener = listener;
    }

    /**
     * Plays the voice file at path, through the earpiece when isEarpiece, else the speaker.
     */
    public void playVoice(String path, boolean isEarpiece) {
        stop();
        mediaPlayer = new MediaPlayer();
        // The voice-call stream plays through the earpiece; the music stream plays through the
        // loudspeaker.
        mediaPlayer.setAudioStreamType(isEarpiece ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
                if (completionListener != null) {
                    completionListener.OnVoicePlayCompletion();
                }
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            // prepare() is synchronous, so the file is read and set up before start() runs.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "play voice failed", e);
            // A bad path or an unreadable file is only logged; the player is released and no
            // completion is reported.
            stop();
        }
    }

    public interface OnVoicePlayCompletionListener {
        void OnVoicePlayCompletion();
    }
}
