/*
 * Handles taps on chat rows using the ViewHolderTag stored on the tapped view: type 4 asks the
 * ChatActivity to resend the message, and type 2 toggles voice playback. Which row is playing is
 * kept in the adapter's mVoicePosition, which this listener sets or clears to -1 before refreshing
 * the list.
 */
package com.bellatro.hd.utils.chatrow;

import android.view.View;

import com.moor.imkf.db.dao.MessageDao;
import com.moor.imkf.model.entity.FromToMessage;
import com.bellatro.hd.adapter.ChatAdapter;
import com.bellatro.hd.ui.activity.ChatActivity;
import com.bellatro.hd.utils.holder.ViewHolderTag;

/**
 * 类描述：聊天列表点击监听事件
 */
public class ChatListClickListener implements View.OnClickListener{

    private ChatActivity mContext;

    public ChatListClickListener(ChatActivity mContext, String channelId) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes every view given this listener carries a ViewHolderTag.
        ViewHolderTag tag = (ViewHolderTag) v.getTag();
        FromToMessage detail = tag.detail;
        int type = tag.type;
        switch (type) {
            case 4:
                mContext.resendMsg(detail, tag.position);
                break;
            case 2:
                if (detail == null) {
                    return;
                }

                MediaPlayTools instance = MediaPlayTools.getInstance();
                final ChatAdapter adapterForce = mContext.getChatAdapter();
                // Stops any current clip first so only one voice message plays at a time.
                if (instance.isPlaying()) {
                    instance.stop();
                }

                // Tapping the row that is already playing acts as stop: the position resets to -1
                // and nothing new starts.
                if (adapterForce.mVoicePosition == tag.position) {
                    adapterForce.mVoicePosition = -1;
                    adapterForce.notifyDataSetChanged();
                    return;
                }
                // Marks an unread voice message as read in memory and hides its unread marker
                // before the change is saved to the database.
                if (detail.unread!=null&&detail.unread.equals("1")) {//未读的
                    detail.unread="0";
                    tag.holder.voiceUnread.setVisibility(View.GONE);
                }
                //更新数据库中已读状态
                MessageDao.getInstance().updateMsgToDao(detail);
                adapterForce.notifyDataSetChanged();
                // Resets the playing position when the clip ends, so the row redraws in its idle
                // state.
                instance.setOnVoicePlayCompletionListener(new MediaPlayTools.OnVoicePlayCompletionListener() {
                    @Override
                    public void OnVoicePlayCompletion() {
                        adapterForce.mVoicePosition = -1;
                        adapterForce.notifyDataSetChanged();
                    }
                });
                instance.playVoice(tag.detail.filePath, false);
                adapterForce.setVoicePosition(tag.position);
                adapterForce.notifyDataSetChanged();
                break;
        }
    }
}
