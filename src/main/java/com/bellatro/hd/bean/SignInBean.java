/*
 * Maps the sign-in reply into a status, a message and a ContentBean with a streak count, the
 * points earned and a first-sign flag.
 */
package com.bellatro.hd.bean;

/**
 * Reply of the sign-in calls: days signed in a row, points earned, whether this is the first sign.
 */
public class SignInBean {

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

        private int signNum;
        private int integralNum;
        /**
         * Defaults to false when unset. The getter uses the boolean is- form while the setter
         * keeps the field's full name, so the pair don't share one JavaBeans property name. Code
         * that pairs accessors by that convention sees them as two separate properties.
         */
        private boolean isFirstSign;

        public int getSignNum() {
            return signNum;
        }

        public void setSignNum(int signNum) {
            this.signNum = signNum;
        }

        public int getIntegralNum() {
            return integralNum;
        }

        public void setIntegralNum(int integralNum) {
            this.integralNum = integralNum;
        }

        public boolean isFirstSign() {
            return isFirstSign;
        }

        public void setIsFirstSign(boolean isFirstSign) {
            this.isFirstSign = isFirstSign;
        }
    }
}
