/*
 * Each position's view type comes from ChatRowUtils, and isReceived then picks one of only two
 * layouts, received or sent, so many view types share the same layout while RecyclerView still
 * recycles each type on its own. Binding works the same way for both layouts: it hides every
 * content view, then shows the one that matches the message's msgType string. Voice bubbles and
 * resend marks do not handle taps themselves. Each carries a ViewHolderTag and hands the tap to
 * the one ChatListClickListener built for the peer. The playing label depends on mVoicePosition
 * and is set only while a row is bound.
 */
package com.bellatro.hd.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.moor.imkf.model.entity.FromToMessage;
import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.ChatActivity;
import com.bellatro.hd.ui.activity.ImageViewLookActivity;
import com.bellatro.hd.utils.chatrow.ChatListClickListener;
import com.bellatro.hd.utils.chatrow.ChatRowType;
import com.bellatro.hd.utils.chatrow.ChatRowUtils;
import com.bellatro.hd.utils.chatrow.DateUtil;
import com.bellatro.hd.utils.holder.ViewHolderTag;
import com.bellatro.hd.utils.holder.VoiceViewHolder;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * The rows of the customer-service chat: the service's messages on the left, the user's on the
 * right, one view type per ChatRowType. A text, survey or web-page message shows its text, an
 * image its picture (tapped: shown full screen), a file its name, and a voice message a bubble
 * that plays it (mVoicePosition is the row playing, -1 for none). A sent message that failed shows
 * a mark that sends it again.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {

    private final ChatActivity context;
    /**
     * The caller's list is held as given, not copied, so changes to it appear once the adapter is
     * notified. getItemCount reads its size without a null check, so it must not be null.
     */
    private final List<FromToMessage> messages;
    private final ChatListClickListener clickListener;
    /**
     * Position of the voice row being played, -1 while none is.
     */
    public int mVoicePosition = -1;

    public ChatAdapter(ChatActivity context, List<FromToMessage> messages, String peerId) {
        this.context = context;
        this.messages = messages;
        // One listener serves every voice bubble and resend mark in the chat. It tells them apart
        // by the tag on the view that was tapped.
        this.clickListener = new ChatListClickListener(context, peerId);
    }

    /**
     * Only stores the position and notifies nothing, so the playing label changes only on rows
     * that are bound again afterwards.
     */
    public void setVoicePosition(int position) {
        mVoicePosition = position;
    }

    /**
     * The returned id is the viewType that onCreateViewHolder receives, so each ChatRowType id
     * gets its own pool of recycled holders.
     */
    @Override
    public int getItemViewType(int position) {
        Integer type = ChatRowUtils.getMessageRowType(messages.get(position));
        // A message of a kind the chat does not know is shown as text from the service.
        return type == null || type < 0 ? ChatRowType.TEXT_ROW_RECEIVED.getId() : type;
    }

    /**
     * The service's rows, and the survey, which the service sends to the user.
     */
    private static boolean isReceived(int viewType) {
        // Any id not listed here, such as the user's own text, image, voice or file rows, falls to
        // the sent layout.
        return viewType == ChatRowType.TEXT_ROW_RECEIVED.getId()
                || viewType == ChatRowType.IMAGE_ROW_RECEIVED.getId()
                || viewType == ChatRowType.VOICE_ROW_RECEIVED.getId()
                || viewType == ChatRowType.FILE_ROW_RECEIVED.getId()
                || viewType == ChatRowType.IFRAME_ROW_RECEIVED.getId()
                || viewType == ChatRowType.INVESTIGATE_ROW_TRANSMIT.getId();
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because a holder is only ever recycled within its own view type, a recycled holder
        // always keeps the layout of its own side.
        int layout = isReceived(viewType) ? R.layout.kf_chat_row_received : R.layout.kf_chat_row_sent;
        // The parent is passed only for layout params; with attachToRoot false, RecyclerView
        // attaches the row itself.
        return new ChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        final FromToMessage message = messages.get(position);
        // A null timestamp gives an empty time line instead of a Date built from null.
        holder.time.setText(message.when == null ? "" : DateUtil.getNowTime(new Date(message.when)));
        // All content views are hidden first because holders are recycled. A row that last showed
        // an image must not keep it when it is bound again to a text or voice message.
        holder.text.setVisibility(View.GONE);
        holder.image.setVisibility(View.GONE);
        holder.voice.setVisibility(View.GONE);
        holder.voiceUnread.setVisibility(View.GONE);

        // msgType "1" loads the picture from filePath, showing the thumbnail placeholder while it
        // loads and the fail icon if the load fails.
        if ("1".equals(message.msgType)) {
            holder.image.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.kf_pic_thumb_bg)
                    .error(R.drawable.kf_image_download_fail_icon);
            Glide.with(context).load(message.filePath).apply(options).into(holder.image);
            // The listener captures this bind's message, so a recycled row opens the path of the
            // message it shows now, not an earlier one.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImageViewLookActivity.class);
                    intent.putExtra("imagePath", message.filePath);
                    context.startActivity(intent);
                }
            });
        } else if ("2".equals(message.msgType)) {
            holder.voice.setVisibility(View.VISIBLE);
            // Only the row whose position equals mVoicePosition gets the playing label. While
            // mVoicePosition is -1, no row matches.
            holder.voiceText.setText(position == mVoicePosition ? "正在播放…" : "语音消息");
            // The unread dot needs both conditions: the message must come from the service and its
            // unread flag must be the string "1". The user's own voice messages never get the dot.
            if (FromToMessage.USER_TYPE_RECEIVED.equals(message.userType) && "1".equals(message.unread)) {
                holder.voiceUnread.setVisibility(View.VISIBLE);
            }
            // The tag gives the shared listener this message, its position and a holder wrapping
            // the unread dot.
            holder.voice.setTag(new ViewHolderTag(message, position, 2, new VoiceViewHolder(holder.voiceUnread)));
            holder.voice.setOnClickListener(clickListener);
        } else if ("4".equals(message.msgType)) {
            holder.text.setVisibility(View.VISIBLE);
            // A file row shows the last part of filePath, so "/sdcard/a/report.pdf" gives
            // "report.pdf". With no path it shows the message text, and if the name is still null
            // the label is followed by an empty string.
            String name = message.filePath == null ? message.message : new File(message.filePath).getName();
            holder.text.setText("文件：" + (name == null ? "" : name));
        } else {
            // Every other msgType shows the message text as it is, whether it is a text, survey or
            // web-page message.
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(message.message);
        }

        // resend is null in the received layout, so received rows skip this block.
        if (holder.resend != null) {
            // sendState is compared with the string "false", so null or any other value hides the
            // mark.
            if ("false".equals(message.sendState)) {
                holder.resend.setVisibility(View.VISIBLE);
                holder.resend.setTag(new ViewHolderTag(message, position, 4, null));
                holder.resend.setOnClickListener(clickListener);
            } else {
                holder.resend.setVisibility(View.GONE);
                // The listener is removed as well. Otherwise a recycled row that once failed would
                // still resend when tapped after its message was sent.
                holder.resend.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Each view is looked up once per holder. A view missing from the inflated layout comes back
     * null from findViewById.
     */
    static class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView text;
        ImageView image;
        LinearLayout voice;
        TextView voiceText;
        View voiceUnread;
        /**
         * Only in the user's rows.
         */
        TextView resend;

        ChatViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.chat_time_tv);
            text = (TextView) itemView.findViewById(R.id.chat_content_tv);
            image = (ImageView) itemView.findViewById(R.id.chat_content_iv);
            voice = (LinearLayout) itemView.findViewById(R.id.chat_voice_ll);
            voiceText = (TextView) itemView.findViewById(R.id.chat_voice_tv);
            voiceUnread = itemView.findViewById(R.id.chat_voice_unread);
            resend = (TextView) itemView.findViewById(R.id.chat_resend_tv);
        }
    }
}
