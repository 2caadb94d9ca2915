/*
 * Carries a user-page reply as a status code, a message and a nested ContentBean. The page reads
 * its profile head from getContent(), which stays null until a setter fills it.
 */
package com.bellatro.hd.bean.study;

/**
 * Reply of userPage/userPageInfo: the head of a user page.
 */
public class UserCenterBean {

    private int status;
    private String message;
    /**
     * Null until set, so a caller must check it before reading any profile field.
     */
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

    /**
     * Profile head exactly as the reply gives it, with no checks or derived values. An unset
     * number stays 0 and an unset string stays null.
     */
    public static class ContentBean {

        private String nickname;
        private String avatar;
        private int fansNum;
        private int followNum;
        /**
         * followStatus and isBigV are plain int flags. Their values are defined by the server, not
         * by this class.
         */
        private int followStatus;
        private int isBigV;
        private String teacherIntro;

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

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public int getFollowNum() {
            return followNum;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public int getIsBigV() {
            return isBigV;
        }

        public void setIsBigV(int isBigV) {
            this.isBigV = isBigV;
        }

        public String getTeacherIntro() {
            return teacherIntro;
        }

        public void setTeacherIntro(String teacherIntro) {
            this.teacherIntro = teacherIntro;
        }
    }
}
