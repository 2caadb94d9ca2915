/*
 * Comment row with author name and avatar, content, course and period ids, praise count, a show
 * value and a like flag, all public fields.
 */
package com.bellatro.hd.bean;

public class CommentBean {

    public int courseId;

    public int periodId;
    public String commentUserAvatar;
    public String commentUserName;
    public String content;
    public String courseTitle;
    public String createdAt;
    public int id;
    public int praisePoint;
    public int show;
    public int thumbsUpPeriodFlag;
    public String updatedAt;
    public int userId;
}
