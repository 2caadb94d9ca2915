/*
 * Holds status, message and a content object with four message categories: recharge, course
 * update, bought course and horn. Each category is its own nested type, yet all four declare the
 * same two fields, msgFlag and msgTime, with identical getters and setters. The four types share
 * no parent, so code that treats them alike has to handle each one by name.
 */
package com.bellatro.hd.bean;

/**
 * Reply of home/getMessageTypeInfoList: per category, whether unread messages wait (msgFlag 1) and
 * the time of the last one.
 */
public class MessageBean {

    private int status;
    private String message;
    /**
     * content stays null until set, so reading a category needs a null check on content first and
     * then on the category.
     */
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
         * Each of the four category fields is null until set; calling
         * getRechargeMsg().getMsgFlag() on a reply without it throws NullPointerException.
         */
        private RechargeMsgBean rechargeMsg;
        private CourseUpdateMsgBean courseUpdateMsg;
        private BuyCourseMsgBean buyCourseMsg;
        private HornMsgBean hornMsg;

        public RechargeMsgBean getRechargeMsg() {
            return rechargeMsg;
        }

        public void setRechargeMsg(RechargeMsgBean rechargeMsg) {
            this.rechargeMsg = rechargeMsg;
        }

        public CourseUpdateMsgBean getCourseUpdateMsg() {
            return courseUpdateMsg;
        }

        public void setCourseUpdateMsg(CourseUpdateMsgBean courseUpdateMsg) {
            this.courseUpdateMsg = courseUpdateMsg;
        }

        public BuyCourseMsgBean getBuyCourseMsg() {
            return buyCourseMsg;
        }

        public void setBuyCourseMsg(BuyCourseMsgBean buyCourseMsg) {
            this.buyCourseMsg = buyCourseMsg;
        }

        public HornMsgBean getHornMsg() {
            return hornMsg;
        }

        public void setHornMsg(HornMsgBean hornMsg) {
            this.hornMsg = hornMsg;
        }

        /**
         * Recharge category; its shape matches the other three types field for field.
         */
        public static class RechargeMsgBean {

            /**
             * An int with no range check: any number set here passes through, and an absent flag
             * reads 0.
             */
            private int msgFlag;
            /**
             * msgTime is kept as text; no parsing or comparing of times happens here.
             */
            private String msgTime;

            public int getMsgFlag() {
                return msgFlag;
            }

            public void setMsgFlag(int msgFlag) {
                this.msgFlag = msgFlag;
            }

            public String getMsgTime() {
                return msgTime;
            }

            public void setMsgTime(String msgTime) {
                this.msgTime = msgTime;
            }
        }

        /**
         * Has the same two fields as RechargeMsgBean but is a separate type, so a value of one
         * can't be assigned to the other.
         */
        public static class CourseUpdateMsgBean {

            private int msgFlag;
            private String msgTime;

            public int getMsgFlag() {
                return msgFlag;
            }

            public void setMsgFlag(int msgFlag) {
                this.msgFlag = msgFlag;
            }

            public String getMsgTime() {
                return msgTime;
            }

            public void setMsgTime(String msgTime) {
                this.msgTime = msgTime;
            }
        }

        /**
         * Bought-course category, with the same two fields and defaults as the others.
         */
        public static class BuyCourseMsgBean {

            private int msgFlag;
            private String msgTime;

            public int getMsgFlag() {
                return msgFlag;
            }

            public void setMsgFlag(int msgFlag) {
                this.msgFlag = msgFlag;
            }

            public String getMsgTime() {
                return msgTime;
            }

            public void setMsgTime(String msgTime) {
                this.msgTime = msgTime;
            }
        }

        /**
         * Horn category; like the others, msgFlag reads 0 and msgTime null until set.
         */
        public static class HornMsgBean {

            private int msgFlag;
            private String msgTime;

            public int getMsgFlag() {
                return msgFlag;
            }

            public void setMsgFlag(int msgFlag) {
                this.msgFlag = msgFlag;
            }

            public String getMsgTime() {
                return msgTime;
            }

            public void setMsgTime(String msgTime) {
                this.msgTime = msgTime;
            }
        }
    }
}
