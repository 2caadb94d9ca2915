/*
 * Holds status, message and a list of entries, each an icon address and an integral number, passed
 * through getter and setter pairs.
 */
package com.bellatro.hd.bean;

import java.util.List;

/**
 * Reply of user/getMedalList.
 */
public class MedalListBean {

    private int status;
    private String message;
    /**
     * Null until set, and the getter returns the stored list itself rather than a copy.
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

        private String iconUrl;
        /**
         * integral is an int; an entry without it reads 0.
         */
        private int integral;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }
    }
}
