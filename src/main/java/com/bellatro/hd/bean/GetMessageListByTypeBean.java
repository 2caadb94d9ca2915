/*
 * Message row with an int read flag and content, target id and target type kept as strings, plus
 * the user id and timestamps.
 */
package com.bellatro.hd.bean;

public class GetMessageListByTypeBean<T> {

    public String createdAt;
    public int id;
    public int isRead;
    public String messageId;
    public String msgContent;
    public String msgTargetId;
    public String msgTargetType;
    public String updatedAt;
    public int userId;
}
