/*
 * Stand-in for 7moor customer-service chat (com.moor.imkf): keeps the chat's messages, in the order
 * they were kept, for as long as the app runs.
 */
package com.moor.imkf.db.dao;

import com.moor.imkf.model.entity.FromToMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageDao {

    private static final MessageDao INSTANCE = new MessageDao();

    private final List<FromToMessage> mMessages = new ArrayList<>();
    private long mNextId = 1;

    private MessageDao() {
    }

    public static MessageDao getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps a message not kept before, giving it its _id; a kept one is updated instead.
     */
    public synchronized void insertMsgToDao(FromToMessage message) {
        if (message._id != null && indexOf(message._id) >= 0) {
            updateMsgToDao(message);
            return;
        }
        message._id = mNextId++;
        mMessages.add(message);
    }

    /**
     * Replaces the kept message that has the same _id.
     */
    public synchronized void updateMsgToDao(FromToMessage message) {
        int index = message._id == null ? -1 : indexOf(message._id);
        if (index >= 0) {
            mMessages.set(index, message);
        }
    }

    public synchronized List<FromToMessage> getMessages() {
        return new ArrayList<>(mMessages);
    }

    private int indexOf(long id) {
        for (int i = 0; i < mMessages.size(); i++) {
            if (Long.valueOf(id).equals(mMessages.get(i)._id)) {
                return i;
            }
        }
        return -1;
    }
}
