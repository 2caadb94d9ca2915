/*
 * Holds status, message and a content object with one count; each is read and written through a
 * getter and setter pair with no checks.
 */
package com.bellatro.hd.bean;

/**
 * Reply of user/updateInfo with interests: integralNum is the points earned.
 */
public class InterestBean {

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
         * An int that reads 0 when the reply leaves it out, so zero and absent look the same.
         */
        private int integralNum;

        public int getIntegralNum() {
            return integralNum;
        }

        public void setIntegralNum(int integralNum) {
            this.integralNum = integralNum;
        }
    }
}
