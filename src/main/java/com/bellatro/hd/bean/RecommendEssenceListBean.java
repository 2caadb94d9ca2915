/*
 * Nests two comment lists under content. RecommendListBean adds public accessors over fields it
 * inherits from CommentPageBean, and EssenceListBean extends it with one more field. Because
 * EssenceListBean is a RecommendListBean, code written for a recommended comment also accepts an
 * essence comment.
 */
package com.bellatro.hd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of comment/findRecommendEssenceList: the recommended and the essence comments of a course.
 * Each is a course comment (CommentPageBean, Serializable, as a comment is passed in an Intent)
 * read through accessors; an essence comment also carries its warningStatus.
 */
public class RecommendEssenceListBean implements Serializable {

    /**
     * Every class in this reply implements Serializable, directly or through CommentPageBean.
     */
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

    public static class ContentBean implements Serializable {

        /**
         * Either list is null if the reply omits it. The two are read independently, so null-check
         * each one before iterating.
         */
        private List<RecommendListBean> recommendList;
        private List<EssenceListBean> essenceList;

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        public List<EssenceListBean> getEssenceList() {
            return essenceList;
        }

        public void setEssenceList(List<EssenceListBean> essenceList) {
            this.essenceList = essenceList;
        }

        public static class RecommendListBean extends CommentPageBean {

            /**
             * These accessors read fields inherited from CommentPageBean, so those fields must
             * stay visible to this subclass. Removing one there, or making it private, breaks
             * these accessors at compile time.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getCommentUserName() {
                return commentUserName;
            }

            public void setCommentUserName(String commentUserName) {
                this.commentUserName = commentUserName;
            }

            public String getCommentUserAvatar() {
                return commentUserAvatar;
            }

            public void setCommentUserAvatar(String commentUserAvatar) {
                this.commentUserAvatar = commentUserAvatar;
            }

            /**
             * Returns the comment text as a String, not a ContentBean as the outer getContent()
             * does. The shared name is easy to confuse when walking from the reply down to a row.
             */
            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public int getPraisePoint() {
                return praisePoint;
            }

            public void setPraisePoint(int praisePoint) {
                this.praisePoint = praisePoint;
            }

            /**
             * thumbsUpPeriodFlag, commentStatus and prohibitedFlag are plain ints passed through
             * as sent; nothing here checks their range.
             */
            public int getThumbsUpPeriodFlag() {
                return thumbsUpPeriodFlag;
            }

            public void setThumbsUpPeriodFlag(int thumbsUpPeriodFlag) {
                this.thumbsUpPeriodFlag = thumbsUpPeriodFlag;
            }

            public int getReplyNum() {
                return replyNum;
            }

            public void setReplyNum(int replyNum) {
                this.replyNum = replyNum;
            }

            public int getCommentStatus() {
                return commentStatus;
            }

            public void setCommentStatus(int commentStatus) {
                this.commentStatus = commentStatus;
            }

            public int getProhibitedFlag() {
                return prohibitedFlag;
            }

            public void setProhibitedFlag(int prohibitedFlag) {
                this.prohibitedFlag = prohibitedFlag;
            }
        }

        public static class EssenceListBean extends RecommendListBean {

            /**
             * Private to EssenceListBean, so only rows typed as essence comments carry it; a
             * recommended row has no warningStatus to read.
             */
            private int warningStatus;

            public int getWarningStatus() {
                return warningStatus;
            }

            public void setWarningStatus(int warningStatus) {
                this.warningStatus = warningStatus;
            }
        }
    }
}
