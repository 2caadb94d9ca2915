/*
 * Holds only a status number and a message, with no content part; both stay at their defaults, 0
 * and null, until set.
 */
package com.bellatro.hd.bean;

/**
 * Reply of user/savePeriodStudyRecords; the caller ignores it.
 */
public class DdBean {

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
