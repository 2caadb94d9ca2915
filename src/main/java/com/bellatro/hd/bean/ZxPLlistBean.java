/*
 * Holds one comment entry with content, author avatar and nickname, like count and an int
 * isThumbsUp flag, which is not a boolean.
 */
package com.bellatro.hd.bean;

public class ZxPLlistBean {


    public String content;
    public int informationId;
    public String avatar;
    public int userId;
    public int id;
    public int likeNum;
    public int isThumbsUp;
    public String createdAtStr;
    public String nickname;
}
