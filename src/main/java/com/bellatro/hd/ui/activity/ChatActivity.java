/*
 * Runs a customer-service chat: it lists messages read from MessageDao and sends typed text
 * through IMChatManager. The messages list is shared with ChatAdapter. refreshMessages refills it
 * from the store and scrolls to the newest row at start, after each send or resend, and when
 * sendListener gets an answer. sendListener refreshes on both success and failure, and also shows
 * a toast on failure. The "PeerId" extra is only passed on to the adapter.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.moor.imkf.ChatListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.db.dao.MessageDao;
import com.moor.imkf.model.entity.FromToMessage;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.ChatAdapter;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.utils.chatrow.MediaPlayTools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 在线客服: the chat with the customer-service group of the "PeerId" extra (chosen on the mine
 * page, the course page or in PeerDialog; "" for the default group). It shows the kept messages
 * and sends the text typed; a message that failed to go out can be sent again from its row.
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.chat_list)
    RecyclerView chatList;
    @BindView(R.id.chat_input)
    EditText chatInput;
    @BindView(R.id.chat_send)
    TextView chatSend;
    @BindView(R.id.root)
    LinearLayout root;

    private Activity activity;
    private String peerId;
    /**
     * ChatAdapter gets this same list object, so refreshMessages must change it in place rather
     * than assign a new one.
     */
    private final List<FromToMessage> messages = new ArrayList<>();
    private ChatAdapter chatAdapter;

    /**
     * Reloads the rows once a send has been answered.
     */
    private final ChatListener sendListener = new ChatListener() {
        @Override
        public void onSuccess() {
            refreshMessages();
        }

        @Override
        public void onFailed() {
            refreshMessages();
            ShowUtils.showShort(activity, "消息发送失败", false);
        }
    };

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_kf_chat);
        ButterKnife.bind(this);
        XgxUtils.setDrakBack(this);
        EventBus.getDefault().register(this);
        activity = this;
        try {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) root.getLayoutParams();
            lp.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if the intent has no "PeerId" extra. It is used only to build the adapter.
        peerId = getIntent().getStringExtra("PeerId");
    }

    @Override
    protected void setUpView() {
        texTopTitle.setText(R.string.zxkf);
        texRightTitle.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // Rows fill from the bottom, so a short chat sits just above the input box.
        layoutManager.setStackFromEnd(true);
        chatList.setLayoutManager(layoutManager);
        chatAdapter = new ChatAdapter(this, messages, peerId);
        chatList.setAdapter(chatAdapter);
    }

    @Override
    protected void setUpData() {
        refreshMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "在线客服页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "在线客服页面");
    }

    public ChatAdapter getChatAdapter() {
        return chatAdapter;
    }

    /**
     * Sends a message that failed again; its row shows the new state when the send is answered.
     */
    public void resendMsg(FromToMessage message, int position) {
        // The refresh right after the send shows whatever state the store holds before the answer;
        // sendListener refreshes again when the answer comes.
        IMChatManager.getInstance().sendMessage(message, sendListener);
        refreshMessages();
    }

    private void refreshMessages() {
        // The adapter exists only after setUpView, so an answer that arrives earlier changes
        // nothing.
        if (chatAdapter == null) {
            return;
        }
        messages.clear();
        // The whole list is reloaded from MessageDao each time, not added to, so rows always match
        // the store.
        messages.addAll(MessageDao.getInstance().getMessages());
        chatAdapter.notifyDataSetChanged();
        // The check avoids scrolling to position -1 when there are no messages.
        if (messages.size() > 0) {
            chatList.scrollToPosition(messages.size() - 1);
        }
    }

    @OnClick({R.id.user_course_back_layout, R.id.chat_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.chat_send:
                String text = chatInput.getText().toString().trim();
                // Input is trimmed, so whitespace-only text sends nothing and the box is left as
                // it is.
                if ("".equals(text)) {
                    return;
                }
                FromToMessage message = new FromToMessage();
                message.msgType = "0";
                message.message = text;
                message.when = System.currentTimeMillis();
                // The box is cleared before the send, whatever its outcome.
                chatInput.setText("");
                IMChatManager.getInstance().sendMessage(message, sendListener);
                refreshMessages();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A voice started here stops with the chat.
        MediaPlayTools.getInstance().stop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(String event) {
        if ("remove".equals(event)) {
            showQuickControl(false);
        }
    }
}
