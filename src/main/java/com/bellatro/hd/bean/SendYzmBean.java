/*
 * Holds only a status code and its message, with no content, so a caller learns just whether the
 * call worked and what text to show.
 */
package com.bellatro.hd.bean;

/**
 * Status-only reply (SMS codes, activation, pay verification, cancel).
 */
public class SendYzmBean {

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
