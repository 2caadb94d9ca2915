/*
 * Its public fields match CommentBean's in name and type, in a different order. Neither class
 * extends the other, so one cannot be passed where the other is expected.
 */
package com.bellatro.hd.bean;

public class CommentttBean {

    public String commentUserAvatar;
    public String commentUserName;
    public String content;
    public int courseId;
    public String courseTitle;
    public String createdAt;
    public int id;
    public int periodId;
    public int praisePoint;
    public int show;
    public int thumbsUpPeriodFlag;
    public String updatedAt;
    public int userId;
}
