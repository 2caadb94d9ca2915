/*
 * Stand-in for 7moor customer-service chat (com.moor.imkf): a peer (a service queue) a chat is opened
 * with.
 */
package com.moor.imkf.model.entity;

import java.io.Serializable;

public class Peer implements Serializable {

    private final String id;
    private final String name;

    public Peer(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
