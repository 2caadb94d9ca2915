package com.bellatro.hd.bean;

/**
 * Reply of region/getList as declared by getDqList; no caller reads it.
 */
public class DqBean {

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
