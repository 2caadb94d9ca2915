package com.bellatro.hd.ui.view.player;

import java.util.HashMap;

/**
 * Keeps the play position of each video URL for as long as the manager lives, so a video started
 * again resumes where it was left.
 */
public class ProgressManagerImpl {

    private HashMap<String, Long> mProgress = new HashMap<>();

    public void saveProgress(String url, long progress) {
        if (url == null) {
            return;
        }
        if (progress <= 0) {
            mProgress.remove(url);
        } else {
            mProgress.put(url, progress);
        }
    }

    /** The saved position in ms, or 0. */
    public long getSavedProgress(String url) {
        Long progress = url == null ? null : mProgress.get(url);
        return progress == null ? 0 : progress;
    }
}
