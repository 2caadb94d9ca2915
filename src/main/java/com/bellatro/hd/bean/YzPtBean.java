/*
 * Holds status, message and a ContentBean with one boolean. getContent() is null if the reply has
 * no content block, so check it before calling isIsEnd().
 */
package com.bellatro.hd.bean;

/**
 * Reply of assemble/verifyIsEnd: isEnd is true once the group-buy offer is over.
 */
public class YzPtBean {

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

        private boolean isEnd;

        /**
         * The accessor name isIsEnd is built from the field name isEnd. The field is a primitive
         * boolean, so it reads false when unset.
         */
        public boolean isIsEnd() {
            return isEnd;
        }

        public void setIsEnd(boolean isEnd) {
            this.isEnd = isEnd;
        }
    }
}
