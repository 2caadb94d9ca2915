/*
 * Stand-in for 7moor customer-service chat (com.moor.imkf): told how IMChatManager.init went.
 */
package com.moor.imkf;

public interface InitListener {

    void oninitSuccess();

    void onInitFailed();
}
