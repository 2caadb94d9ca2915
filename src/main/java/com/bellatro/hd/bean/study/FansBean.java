/*
 * Holds one listed user: an int id, a display name, an avatar address and an int follow code. All
 * of these are stored and returned as given, with no logic in the class.
 */
package com.bellatro.hd.bean.study;

/**
 * A user of the fans and follow lists.
 */
public class FansBean {

    private int id;
    private String nickname;
    private String avatar;
    /**
     * An int code rather than a boolean, so compare it with the reply's values; an unset field
     * reads 0.
     */
    private int followStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
