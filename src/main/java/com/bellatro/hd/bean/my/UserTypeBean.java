/*
 * Wraps status, message and one ContentBean whose only value is useType. The class only stores
 * what it is given, and content is null until set, so check it before calling getUseType.
 */
package com.bellatro.hd.bean.my;

/**
 * Reply of user/verifyLearningCard: useType 1 when the card asks for the identity form.
 */
public class UserTypeBean {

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
         * Test for exactly 1: an unset int reads 0, which does not ask for the form.
         */
        private int useType;

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }
    }
}
