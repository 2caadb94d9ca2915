/*
 * Carries status, message and a ContentBean with two ints, isInvitationSee and
 * periodUserLikeCount. Each reads 0 when the reply omits it.
 */
package com.bellatro.hd.bean;

/**
 * Reply of mobileCourses/getPeriodsInfo for a video lesson.
 */
public class VideoDetailBean {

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

        private int isInvitationSee;
        /**
         * The setter lets a caller adjust the count in place. For example, 12 becomes 13 after
         * setPeriodUserLikeCount(getPeriodUserLikeCount() + 1).
         */
        private int periodUserLikeCount;

        public int getIsInvitationSee() {
            return isInvitationSee;
        }

        public void setIsInvitationSee(int isInvitationSee) {
            this.isInvitationSee = isInvitationSee;
        }

        public int getPeriodUserLikeCount() {
            return periodUserLikeCount;
        }

        public void setPeriodUserLikeCount(int periodUserLikeCount) {
            this.periodUserLikeCount = periodUserLikeCount;
        }
    }
}
