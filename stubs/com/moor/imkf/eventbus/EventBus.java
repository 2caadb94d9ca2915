/*
 * Stand-in for 7moor customer-service chat (com.moor.imkf): the SDK's own event bus (not greenrobot's).
 * Only posting is used and nothing can subscribe to it, so a posted event reaches no one.
 */
package com.moor.imkf.eventbus;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
    }
}
