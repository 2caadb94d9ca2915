/*
 * Maps a login or register reply into a status, a message and one ContentBean with the session and
 * profile fields. Each field is stored and returned as is, and no accessor converts or checks a
 * value, so the declared types matter to callers.
 */
package com.bellatro.hd.bean;

/**
 * Reply of the login and register calls: the session (id, accessToken) and the user's profile.
 */
public class SetPasswordBean {

    private int status;
    private String message;
    /**
     * Null when the reply omits content, so check it before reading the id or the token.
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

    public static class ContentBean {

        private int id;
        /**
         * Token string of the session, held in this object as plain text; keeping it beyond this
         * object is up to the caller.
         */
        private String accessToken;
        private String cellphone;
        private String nickname;
        private String avatar;
        /**
         * gender is an int code, while birthDate, industry, education and occupation are free
         * Strings; none of them is checked here.
         */
        private int gender;
        private String birthDate;
        private String industry;
        private String education;
        private String occupation;
        /**
         * Counts and balances are ints, so they hold whole numbers only and read 0 when unset.
         */
        private int inviteNum;
        private int coinBalance;
        private int integralNum;
        /**
         * isVip is a String here, while NewLimitBean holds isVip as an int, so compare this one as
         * text, not as a number.
         */
        private String isVip;
        /**
         * isRegister is an int flag, unlike the String isVip beside it.
         */
        private int isRegister;
        /**
         * reducedPrice is a String here, while the coupon beans hold it as an int. Parse it before
         * any arithmetic, and expect the parse to fail on non-numeric text.
         */
        private String reducedPrice;
        /**
         * Two separate greeting texts; which one to show is chosen by the caller, not here.
         */
        private String welcomeSpeech;
        private String welcomeSpeechForMemberMake;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getCellphone() {
            return cellphone;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public int getInviteNum() {
            return inviteNum;
        }

        public void setInviteNum(int inviteNum) {
            this.inviteNum = inviteNum;
        }

        public int getCoinBalance() {
            return coinBalance;
        }

        public void setCoinBalance(int coinBalance) {
            this.coinBalance = coinBalance;
        }

        public int getIntegralNum() {
            return integralNum;
        }

        public void setIntegralNum(int integralNum) {
            this.integralNum = integralNum;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public int getIsRegister() {
            return isRegister;
        }

        public void setIsRegister(int isRegister) {
            this.isRegister = isRegister;
        }

        public String getReducedPrice() {
            return reducedPrice;
        }

        public void setReducedPrice(String reducedPrice) {
            this.reducedPrice = reducedPrice;
        }

        public String getWelcomeSpeech() {
            return welcomeSpeech;
        }

        public void setWelcomeSpeech(String welcomeSpeech) {
            this.welcomeSpeech = welcomeSpeech;
        }

        public String getWelcomeSpeechForMemberMake() {
            return welcomeSpeechForMemberMake;
        }

        public void setWelcomeSpeechForMemberMake(String welcomeSpeechForMemberMake) {
            this.welcomeSpeechForMemberMake = welcomeSpeechForMemberMake;
        }
    }
}
