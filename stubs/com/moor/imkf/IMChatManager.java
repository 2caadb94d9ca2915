/*
 * Stand-in for 7moor customer-service chat (com.moor.imkf): no chat service can be reached from here.
 * init succeeds for any access id and reports through the InitListener; the service then has one
 * peer, the access point's queue. Messages sent are kept in MessageDao (marked sent) and can be read
 * back there; no agent ever replies. Listeners are called on the main thread.
 */
package com.moor.imkf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.moor.imkf.db.dao.MessageDao;
import com.moor.imkf.model.entity.FromToMessage;
import com.moor.imkf.model.entity.Peer;

import java.util.ArrayList;
import java.util.List;

public class IMChatManager {

    private static final IMChatManager INSTANCE = new IMChatManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Peer> mPeers = new ArrayList<>();
    private InitListener mInitListener;
    private boolean mInitialized;

    private IMChatManager() {
    }

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setOnInitListener(InitListener listener) {
        mInitListener = listener;
    }

    /**
     * Fails only without an access id.
     */
    public synchronized void init(Context context, String receiverAction, String accessId, String userName,
                                  String userId) {
        final boolean success = !TextUtils.isEmpty(accessId);
        mInitialized = success;
        mPeers.clear();
        if (success) {
            mPeers.add(new Peer(accessId, "在线客服"));
        }
        final InitListener listener = mInitListener;
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.oninitSuccess();
                } else {
                    listener.onInitFailed();
                }
            }
        });
    }

    /**
     * Fails before a successful init.
     */
    public synchronized void getPeers(final GetPeersListener listener) {
        final boolean initialized = mInitialized;
        final List<Peer> peers = new ArrayList<>(mPeers);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (initialized) {
                    listener.onSuccess(peers);
                } else {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Keeps message in MessageDao as sent by the user, stamped with the time when it has none. Before
     * a successful init it is kept as failed and the listener hears onFailed; sending it again after
     * init marks it sent.
     */
    public synchronized void sendMessage(FromToMessage message, final ChatListener listener) {
        message.userType = FromToMessage.USER_TYPE_SEND;
        if (message.when == null) {
            message.when = System.currentTimeMillis();
        }
        final boolean sent = mInitialized;
        message.sendState = sent ? "true" : "false";
        MessageDao.getInstance().insertMsgToDao(message);
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sent) {
                    listener.onSuccess();
                } else {
                    listener.onFailed();
                }
            }
        });
    }
}
