/*
 * Carries a reply's status, message and a content object holding one count; each is reached
 * through a getter and setter pair with no checks.
 */
package com.bellatro.hd.bean;

/**
 * Reply of mobileCourses/setCoursePoint2: totalNum is the points earned by the like.
 */
public class ClassLikeBean {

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

    public static class ContentBean {

        /**
         * An int, so a reply without this field reads 0 rather than null; zero can't be told apart
         * from a missing value.
         */
        private int totalNum;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
