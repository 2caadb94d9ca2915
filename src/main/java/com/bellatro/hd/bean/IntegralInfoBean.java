/*
 * Holds status, message and one content object with two counts, available and unavailable, each
 * passed through a plain getter and setter pair.
 */
package com.bellatro.hd.bean;

/**
 * Reply of user/getIntegralInfo: the points balance.
 */
public class IntegralInfoBean {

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
         * The two counts are ints kept apart, and no total is computed here; a caller wanting one
         * adds them, so 120 available and 30 unavailable make 150.
         */
        private int availableNum;
        private int unavailableNum;

        public int getAvailableNum() {
            return availableNum;
        }

        public void setAvailableNum(int availableNum) {
            this.availableNum = availableNum;
        }

        public int getUnavailableNum() {
            return unavailableNum;
        }

        public void setUnavailableNum(int unavailableNum) {
            this.unavailableNum = unavailableNum;
        }
    }
}
