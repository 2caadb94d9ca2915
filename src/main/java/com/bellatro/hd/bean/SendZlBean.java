/*
 * Carries a status code and message alone, with no payload, so callers branch on the status and
 * may show the message.
 */
package com.bellatro.hd.bean;

/**
 * Status-only reply (profile updates, collection, feedback, card binding).
 */
public class SendZlBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
