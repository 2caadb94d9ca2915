/*
 * Stand-in for 7moor customer-service chat (com.moor.imkf): given the service's peers (the queues a
 * chat can be opened with).
 */
package com.moor.imkf;

import com.moor.imkf.model.entity.Peer;

import java.util.List;

public interface GetPeersListener {

    void onSuccess(List<Peer> peers);

    void onFailed();
}
