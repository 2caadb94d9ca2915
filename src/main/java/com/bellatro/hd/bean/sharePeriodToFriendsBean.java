/*
 * Wraps a status code and one ContentBean of two int counters, stored and returned unchanged with
 * no check between them.
 */
package com.bellatro.hd.bean;

/**
 * Reply of invitationSee/sharePeriodToFriends: how many free shares of a lesson are used and left.
 */
public class sharePeriodToFriendsBean {

    private int status;
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Number of free shares of the lesson already used.
         */
        private int shareNum;
        /**
         * Number of free shares still left; 0 means none remain, so a caller offering another
         * share tests for a value greater than 0.
         */
        private int surplusNum;

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public int getSurplusNum() {
            return surplusNum;
        }

        public void setSurplusNum(int surplusNum) {
            this.surplusNum = surplusNum;
        }
    }
}
