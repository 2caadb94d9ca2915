/*
 * Maps the hot-word reply into a status, a message and a list of ContentBean rows, each carrying a
 * single name string.
 */
package com.bellatro.hd.bean;

import java.util.List;

/**
 * Reply of home/getHotWordList.
 */
public class SearchHotBean {

    private int status;
    private String message;
    /**
     * Null if the reply lacks it. Order is kept as read, so the words show in the order they were
     * sent.
     */
    private List<ContentBean> content;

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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
