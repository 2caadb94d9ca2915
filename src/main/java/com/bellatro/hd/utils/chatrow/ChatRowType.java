package com.bellatro.hd.utils.chatrow;

/**
 * The row kinds of the customer-service chat list; getId() is the list's view type.
 */
public enum ChatRowType {
    TEXT_ROW_RECEIVED(0),
    TEXT_ROW_TRANSMIT(1),
    IMAGE_ROW_RECEIVED(2),
    IMAGE_ROW_TRANSMIT(3),
    VOICE_ROW_RECEIVED(4),
    VOICE_ROW_TRANSMIT(5),
    INVESTIGATE_ROW_TRANSMIT(6),
    FILE_ROW_RECEIVED(7),
    FILE_ROW_TRANSMIT(8),
    IFRAME_ROW_RECEIVED(9);

    private final int id;

    ChatRowType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
