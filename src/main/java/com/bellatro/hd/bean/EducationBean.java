/*
 * Holds status, message and a list of strings, with no id for each entry. content is null, not
 * empty, until set, and the getter returns the stored list itself.
 */
package com.bellatro.hd.bean;

import java.util.List;

/**
 * Reply of the education, industry and occupation lists: plain names.
 */
public class EducationBean {

    private int status;
    private String message;
    private List<String> content;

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

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
