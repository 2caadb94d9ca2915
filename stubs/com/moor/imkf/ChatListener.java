/*
 * Stand-in for 7moor customer-service chat (com.moor.imkf): told whether a message sent through
 * IMChatManager.sendMessage went out.
 */
package com.moor.imkf;

public interface ChatListener {

    void onSuccess();

    void onFailed();
}
