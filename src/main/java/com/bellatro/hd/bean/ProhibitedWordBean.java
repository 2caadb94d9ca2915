package com.bellatro.hd.bean;

/**
 * Reply of comment/verifyProhibitedWord: content is empty ("" or {}) for a clean text, else the
 * banned words, shown as they come.
 */
public class ProhibitedWordBean {

    private int status;
    private Object content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
