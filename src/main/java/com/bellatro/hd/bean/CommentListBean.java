/*
 * Nests comment data as ContentBean.ListBean, one comment with author, text, time, praise count
 * and a list of replies, each reply being only a name and a text. The outer types hold no fields
 * of their own and only scope the nested ones. Every value passes through a getter and setter pair
 * unchanged.
 */
package com.bellatro.hd.bean;

import java.util.List;

/**
 * Course comments with their replies, as the older comment lists show them.
 */
public class CommentListBean {

    /**
     * Has no fields; it only groups ListBean under its name.
     */
    public static class ContentBean {

        public static class ListBean {

            private int id;
            private String commentUserName;
            private String commentUserAvatar;
            private String content;
            /**
             * createdAt is kept as raw text; no date parsing or time zone handling happens here.
             */
            private String createdAt;
            /**
             * praisePoint is an int count; an unset value reads 0.
             */
            private int praisePoint;
            /**
             * Kept as an int, not a boolean, so the stored number passes through unchanged;
             * nothing here limits it to 0 or 1.
             */
            private int thumbsUpPeriodFlag;
            /**
             * Null, not empty, when no replies were set, so a loop over it must check for null
             * first.
             */
            private List<CommentRepliesListBean> commentRepliesList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public int getThumbsUpPeriodFlag() {
                return thumbsUpPeriodFlag;
            }

            public void setThumbsUpPeriodFlag(int thumbsUpPeriodFlag) {
                this.thumbsUpPeriodFlag = thumbsUpPeriodFlag;
            }

            public List<CommentRepliesListBean> getCommentRepliesList() {
                return commentRepliesList;
            }

            public void setCommentRepliesList(List<CommentRepliesListBean> commentRepliesList) {
                this.commentRepliesList = commentRepliesList;
            }

            /**
             * A reply keeps only the replying name and the text; it has no id or time, and its
             * only link to the comment is being held in that comment's list.
             */
            public static class CommentRepliesListBean {

                private String replyName;
                /**
                 * Shares its name with the comment's own content field, but it sits in a separate
                 * class, so the two never clash.
                 */
                private String content;

                public String getReplyName() {
                    return replyName;
                }

                public void setReplyName(String replyName) {
                    this.replyName = replyName;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
