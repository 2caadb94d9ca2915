/*
 * Reply row linked to a comment through commitId, with the replier's name, avatar, content and
 * timestamps.
 */
package com.bellatro.hd.bean;

public class CommentRepliesBean {

    public int commitId;
    public String content;
    public String createdAt;
    public int id;
    public String replyAvatar;
    public String replyName;
    public String updatedAt;
}
