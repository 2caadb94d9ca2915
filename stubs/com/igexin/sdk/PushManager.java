/*
 * Stand-in for Getui push (com.igexin.sdk): no push server is reached here. The client keeps the
 * push service and intent service classes the app gives it; once both are given it registers as a
 * phone's client would, and hands its client id to the app's intent service (EVENT_CLIENT_ID in a
 * start intent). With a client id, an alias is bound (no server holds it); messages and
 * feedback go nowhere.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends Service> userServiceClass;
    private Class<? extends GTIntentService> intentServiceClass;
    private String clientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the service class the push client runs in.
     */
    public <T extends Service> void initialize(Context context, Class<T> userServiceClass) {
        this.userServiceClass = userServiceClass;
    }

    /**
     * Keeps the service that receives the client's events; an initialised client then registers and
     * hands it the client id, as the intent service would get it on a phone.
     */
    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentServiceClass) {
        intentServiceClass = userIntentServiceClass;
        if (userServiceClass == null) {
            return;
        }
        clientId = UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString().replace("-", "");
        context.startService(new Intent(context, intentServiceClass)
                .putExtra(GTIntentService.EXTRA_EVENT, GTIntentService.EVENT_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
    }

    /**
     * Returns false: there is no service to send the feedback to.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    /**
     * Binds the alias to this client once it has a client id; returns whether it was bound.
     */
    public boolean bindAlias(Context context, String alias, String sn) {
        return clientId != null;
    }

    /**
     * The client id, or null while the client has not registered.
     */
    public String getClientid(Context context) {
        return clientId;
    }
}
