/*
 * Holds status, message and a ContentBean of profile data: identity fields, region and school ids
 * with some names, membership flags and deadlines, medal data and several counters. ContentBean
 * and UserInterestsBean implement Serializable, as the outer class does, so the whole content tree
 * can be written out, including the interest list. Most flags are ints rather than booleans, and
 * isVip is a String, so each check must compare values explicitly. Dates and deadlines stay as
 * text; nothing here parses them.
 */
package com.bellatro.hd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of user/getUserInfoById: the signed-in user's profile. Serializable, as screens pass the
 * content in an Intent.
 */
public class UserInfoBean implements Serializable {

    private int status;
    private String message;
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
     * Every field is private and has a plain getter and setter. An int field that is never set
     * reads 0, and a String or list reads null. A reply that omits an int field therefore looks
     * the same as one that sends 0.
     */
    public static class ContentBean implements Serializable {

        private String nickname;
        private String avatar;
        /**
         * Stored as an int code. 0 also results when the value is absent, so 0 cannot be told
         * apart from a missing gender.
         */
        private int gender;
        /**
         * Kept as the string the reply sends. Any date arithmetic or formatting needs the caller
         * to parse it first.
         */
        private String birthDate;
        private String education;
        private String industry;
        private String occupation;
        /**
         * An int, so the balance can only be a whole number and is capped at 2147483647.
         */
        private int coinBalance;
        private int inviteNum;
        /**
         * A String, unlike the int flags around it, so a check must compare text and handle null
         * when the value is absent, not test a number.
         */
        private String isVip;
        private int userType;
        /**
         * Province, city and area are separate ids. This class holds a display name only for the
         * area level, through areaName.
         */
        private int provinceId;
        private int cityId;
        private int areaId;
        private String areaName;
        private int schooleId;
        private String schooleName;
        private int gradeType;
        private String gradeName;
        /**
         * Null when omitted. Each element carries only an interest id and no name.
         */
        private List<UserInterestsBean> userInterests;
        private int operatorType;
        private int isMonthMember;
        /**
         * Both membership deadlines are strings. Comparing either one with the current date
         * requires the caller to parse it.
         */
        private String monthMemberDeadline;
        private String unicomMemberDeadline;
        private int isUnicomFreeMember;
        private int isSpecialUser;
        private String memberCourseAsName;
        private String medalName;
        /**
         * URL kept as text; nothing in this class validates it.
         */
        private String medalIconUrl;
        private int medalOperationFlag;
        /**
         * Count fields such as this one and integralResurgenceCardNum are ints with no bound
         * enforced here, so any value set on them, even a negative one, is stored unchanged.
         */
        private int availableNum;
        private int signFlag;
        /**
         * The flag fields from signFlag onward are ints. A caller must compare them explicitly
         * with a value, because Java will not use an int as a condition.
         */
        private int isOnline;
        private int integralResurgenceCardNum;
        private int isReceiveGiftBag;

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

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public int getCoinBalance() {
            return coinBalance;
        }

        public void setCoinBalance(int coinBalance) {
            this.coinBalance = coinBalance;
        }

        public int getInviteNum() {
            return inviteNum;
        }

        public void setInviteNum(int inviteNum) {
            this.inviteNum = inviteNum;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getSchooleId() {
            return schooleId;
        }

        public void setSchooleId(int schooleId) {
            this.schooleId = schooleId;
        }

        public String getSchooleName() {
            return schooleName;
        }

        public void setSchooleName(String schooleName) {
            this.schooleName = schooleName;
        }

        public int getGradeType() {
            return gradeType;
        }

        public void setGradeType(int gradeType) {
            this.gradeType = gradeType;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public List<UserInterestsBean> getUserInterests() {
            return userInterests;
        }

        public void setUserInterests(List<UserInterestsBean> userInterests) {
            this.userInterests = userInterests;
        }

        public int getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(int operatorType) {
            this.operatorType = operatorType;
        }

        public int getIsMonthMember() {
            return isMonthMember;
        }

        public void setIsMonthMember(int isMonthMember) {
            this.isMonthMember = isMonthMember;
        }

        public String getMonthMemberDeadline() {
            return monthMemberDeadline;
        }

        public void setMonthMemberDeadline(String monthMemberDeadline) {
            this.monthMemberDeadline = monthMemberDeadline;
        }

        public String getUnicomMemberDeadline() {
            return unicomMemberDeadline;
        }

        public void setUnicomMemberDeadline(String unicomMemberDeadline) {
            this.unicomMemberDeadline = unicomMemberDeadline;
        }

        /**
         * Read through this is-prefixed method, which returns the stored int unchanged rather than
         * a boolean. The matching setter is the next method, which keeps the setIs form.
         */
        public int isUnicomFreeMember() {
            return isUnicomFreeMember;
        }

        public void setIsUnicomFreeMember(int isUnicomFreeMember) {
            this.isUnicomFreeMember = isUnicomFreeMember;
        }

        public int getIsSpecialUser() {
            return isSpecialUser;
        }

        public void setIsSpecialUser(int isSpecialUser) {
            this.isSpecialUser = isSpecialUser;
        }

        public String getMemberCourseAsName() {
            return memberCourseAsName;
        }

        public void setMemberCourseAsName(String memberCourseAsName) {
            this.memberCourseAsName = memberCourseAsName;
        }

        public String getMedalName() {
            return medalName;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public String getMedalIconUrl() {
            return medalIconUrl;
        }

        public void setMedalIconUrl(String medalIconUrl) {
            this.medalIconUrl = medalIconUrl;
        }

        public int getMedalOperationFlag() {
            return medalOperationFlag;
        }

        public void setMedalOperationFlag(int medalOperationFlag) {
            this.medalOperationFlag = medalOperationFlag;
        }

        public int getAvailableNum() {
            return availableNum;
        }

        public void setAvailableNum(int availableNum) {
            this.availableNum = availableNum;
        }

        public int getSignFlag() {
            return signFlag;
        }

        public void setSignFlag(int signFlag) {
            this.signFlag = signFlag;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public int getIntegralResurgenceCardNum() {
            return integralResurgenceCardNum;
        }

        public void setIntegralResurgenceCardNum(int integralResurgenceCardNum) {
            this.integralResurgenceCardNum = integralResurgenceCardNum;
        }

        public int getIsReceiveGiftBag() {
            return isReceiveGiftBag;
        }

        public void setIsReceiveGiftBag(int isReceiveGiftBag) {
            this.isReceiveGiftBag = isReceiveGiftBag;
        }

        /**
         * Also Serializable, because a non-serializable element inside the userInterests list
         * would make serializing the content fail with NotSerializableException.
         */
        public static class UserInterestsBean implements Serializable {

            private int interestId;

            public int getInterestId() {
                return interestId;
            }

            public void setInterestId(int interestId) {
                this.interestId = interestId;
            }
        }
    }
}
