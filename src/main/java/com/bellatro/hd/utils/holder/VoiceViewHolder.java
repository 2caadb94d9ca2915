package com.bellatro.hd.utils.holder;

import android.view.View;

/**
 * The views of a voice chat row that a click changes: the unread dot hides once the voice is
 * played.
 */
public class VoiceViewHolder {

    public View voiceUnread;

    public VoiceViewHolder(View voiceUnread) {
        this.voiceUnread = voiceUnread;
    }
}
