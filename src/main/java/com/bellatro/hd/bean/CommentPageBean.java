/*
 * Serializable comment entry that can refer to a parent comment and an addressed user. It carries
 * a reply count and status and prohibition ints, and every field is public; unset ints read 0.
 */
package com.bellatro.hd.bean;

import java.io.Serializable;

public class CommentPageBean implements Serializable {

    public int atUserId;
    public int commentStatus;
    public String commentUserAvatar;
    public String commentUserName;
    public String content;
    public int courseId;
    public String createdAt;
    public int id;
    public int parentId;
    public int praisePoint;
    public int prohibitedFlag;
    public int replyNum;
    public String replyUserName;
    public int thumbsUpPeriodFlag;
    public int userId;
}
