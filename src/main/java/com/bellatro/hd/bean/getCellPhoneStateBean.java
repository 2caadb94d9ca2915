/*
 * Holds status, message and a ContentBean with one int state. Check getContent() for null before
 * reading state.
 */
package com.bellatro.hd.bean;

/**
 * Reply of user/getCellPhoneState: state 1 when the number is registered.
 */
public class getCellPhoneStateBean {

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
         * An omitted state reads 0, so a check for state == 1 treats a missing value the same as
         * any other value that is not 1.
         */
        private int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
