package com.bellatro.hd.utils.holder;

import com.moor.imkf.model.entity.FromToMessage;

/**
 * Tag of a clickable view in a chat row: which message and row it belongs to, and what a click
 * on it does (ChatListClickListener: 2 plays the voice, 4 resends the message).
 */
public class ViewHolderTag {

    public FromToMessage detail;
    public int position;
    public int type;
    public VoiceViewHolder holder;

    public ViewHolderTag(FromToMessage detail, int position, int type, VoiceViewHolder holder) {
        this.detail = detail;
        this.position = position;
        this.type = type;
        this.holder = holder;
    }
}
