/*
 * Stand-in for Getui push (com.igexin.sdk): there is no push service here, so the client never gets
 * a client id, aliases are not bound and feedback is not sent; each call says so in its answer.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns false: there is no service to send the feedback to.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    /**
     * Returns false: there is no service to bind the alias with.
     */
    public boolean bindAlias(Context context, String alias, String sn) {
        return false;
    }

    /**
     * Returns null: the client has never registered with a service.
     */
    public String getClientid(Context context) {
        return null;
    }
}
