/*
 * Holds one comment as flat fields with getters and setters: text or voice payload, author, like
 * count and flag, and several int status codes. Values are stored as given; ids stay String while
 * counts and flags are ints.
 */
package com.bellatro.hd.bean.study;

/**
 * A comment of a study-circle post; a voice comment has isVoice 1, voiceUrl and duration in
 * seconds.
 */
public class CommentBean {

    private String id;
    private String userId;
    private String nickname;
    private String avatar;
    private String commentContent;
    /**
     * Test for exactly 1 to treat the comment as voice and read voiceUrl and duration; an unset
     * int reads 0, so it counts as a text comment.
     */
    private int isVoice;
    private String voiceUrl;
    /**
     * Whole seconds of the voice clip: 65 shows as 1 min 5 s, from 65 / 60 and 65 % 60.
     */
    private int duration;
    /**
     * likeNum and isLike are separate fields, so a local like or unlike must update both to keep
     * the count and the flag in step, e.g. 4 and 0 become 5 and 1.
     */
    private int likeNum;
    private int isLike;
    private int followStatus;
    private int examineStatus;
    private int warningStatus;
    /**
     * Kept as the reply's text; nothing here parses it.
     */
    private String createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public int getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(int isVoice) {
        this.isVoice = isVoice;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public int getWarningStatus() {
        return warningStatus;
    }

    public void setWarningStatus(int warningStatus) {
        this.warningStatus = warningStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
