/*
 * Holds a reply of status, message and one content object with two strings, a text and a WeChat
 * number, each reached through a plain getter and setter.
 */
package com.bellatro.hd.bean;

/**
 * Reply of mobileCourses/getCircleByCourseId: the circle text and the WeChat number to copy.
 */
public class CourseTipCircleBean {

    private int status;
    private String message;
    private ContentBean content;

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

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * The inner type reuses the name content for its text field, so reading the text takes
     * getContent().getContent().
     */
    public static class ContentBean {

        private String content;
        /**
         * wechatNumber is a String, which keeps leading zeros or letters that a number type would
         * lose.
         */
        private String wechatNumber;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getWechatNumber() {
            return wechatNumber;
        }

        public void setWechatNumber(String wechatNumber) {
            this.wechatNumber = wechatNumber;
        }
    }
}
