/*
 * Holds a course-detail response: a status and message wrapped around a ContentBean that carries
 * the course's prices, flags, counters, time strings, advertisement block and lists of lecturers
 * and short videos. Every class here implements Serializable, so the whole tree can be written
 * with Java serialization; if a nested type dropped the interface, writing would fail with
 * NotSerializableException. The fields hold data only: no accessor validates, converts or derives
 * anything.
 */
package com.bellatro.hd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * There is no serialVersionUID, so the JVM computes one from the class shape. Adding, removing or
 * retyping a member changes it, and copies serialized before the change then fail to load with
 * InvalidClassException. The same holds for every nested class below.
 */
public class ClassDetailBean implements Serializable {

    /**
     * Status as received; nothing in this class checks it or gives particular values a meaning.
     */
    private int status;
    private String message;
    /**
     * Null by default. getContent() returns whatever was set, so readers must handle null before
     * touching any course field.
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
     * Course body. Six members (isExistAdvertisement, isExistCircle, isGoodThings, isCollection,
     * isVip and courseAdvertisementDetail) are public and also have getters, so they can be read
     * or written either directly or through accessors. Every other field is private.
     */
    public static class ContentBean implements Serializable {

        /**
         * Kept as raw text, like channelBuyAvaliDay; no conversion happens here.
         */
        private String channelAvaliDay;
        /**
         * Prices are binary doubles, so sums such as 0.1 + 0.2 give 0.30000000000000004. Round
         * before display or equality checks.
         */
        private double assemblePrice;
        /**
         * Unset numeric fields are primitives and read as 0 or 0.0, so an absent value cannot be
         * told apart from a real zero.
         */
        private int commentNum;
        /**
         * isBuy, isFree, isTrySee and the other is… and …Flag fields are ints, not booleans.
         * Nothing here limits them to 0 and 1, so test for the exact value expected rather than
         * treating any nonzero as true.
         */
        private int isSetInvitationCode;
        private int bonusTeacherId;
        /**
         * Held as text, unlike the numeric bonusRatio, so it must be parsed before any arithmetic.
         */
        private String commissionProportion;
        private int classifyId;
        private int assembleCourseId;
        private String introduce;
        /**
         * Readable directly and through get/setIsExistAdvertisement. Nothing keeps it in step with
         * courseAdvertisementDetail, so a nonzero value here does not make that object non-null;
         * check both.
         */
        public int isExistAdvertisement;
        private int parentId;
        private int isJoinAssemble;
        /**
         * Counters are ints, so each holds at most 2,147,483,647.
         */
        private int courseUserLikeCount;
        private double spikePrice;
        private int thumbsUpCourseFlag;
        private int thumbsUpPeriodFlag;
        private int isBuy;
        /**
         * Nothing ties actualPeriodNum to planPeriodNum; either can exceed the other.
         */
        private int actualPeriodNum;
        private double originalPrice;
        private int courseBrowsCount;
        /**
         * All timestamps here, including timeLimitBeginAt, timeLimitEndAt and nowServerTime, stay
         * unparsed strings. Any parsing or comparison between them must happen outside this class.
         */
        private String createdAt;
        private int isTrySee;
        private int isFree;
        private String lastSubmitRemark;
        private String channelBuyAvaliDay;
        private String title;
        private String updatedAt;
        private String teacherInfo;
        public int isGoodThings;
        private double bonusRatio;
        private String timeLimitBeginAt;
        private int id;
        private int timeLimitType;
        public int isExistCircle;
        private String evaluationLink;
        private String timeLimitEndAt;
        private int planPeriodNum;
        private int isSetCommission;
        /**
         * No price is derived here: sellingPrice, originalPrice, spikePrice, assemblePrice,
         * basicPrice and timeLimitDiscount are stored independently and never combined by this
         * class.
         */
        private double sellingPrice;
        private double timeLimitDiscount;
        private String intro;
        private String deletedAt;
        private String surfacePlot;
        private int courseStatus;
        private String nowServerTime;
        public int isCollection;
        /**
         * isVip has a getter but no setter; being public, it is assigned directly.
         */
        public int isVip;
        private int courseType;
        /**
         * Null when no advertisement object was supplied; both getter and direct field access
         * return that same reference.
         */
        public CourseAdvertisementBean courseAdvertisementDetail;


        public double getBasicPrice() {
            return basicPrice;
        }

        public void setBasicPrice(double basicPrice) {
            this.basicPrice = basicPrice;
        }

        /**
         * Declared after its accessors. Java lets members appear in any order, so its placement
         * has no effect, and it reads 0.0 until set.
         */
        private double basicPrice;



        public CourseAdvertisementBean getCourseAdvertisementDetail() {
            return courseAdvertisementDetail;
        }

        public void setCourseAdvertisementDetail(CourseAdvertisementBean courseAdvertisementDetail) {
            this.courseAdvertisementDetail = courseAdvertisementDetail;
        }

        /**
         * The getter returns this very list, so a caller's edits show up in the bean. Java
         * serialization also needs the stored List instance to be serializable, as ArrayList is.
         */
        private List<LectureTeacherListBean> lectureTeacherList;

        public int getIsExistAdvertisement() {
            return isExistAdvertisement;
        }

        public void setIsExistAdvertisement(int isExistAdvertisement) {
            this.isExistAdvertisement = isExistAdvertisement;
        }

        public int getIsExistCircle() {
            return isExistCircle;
        }

        public void setIsExistCircle(int isExistCircle) {
            this.isExistCircle = isExistCircle;
        }

        /**
         * Only a getter exists and nothing in this class assigns it, so it stays null unless
         * deserialization or reflection writes the field directly.
         */
        private List<courseShortVideoListBean> courseShortVideoList;

        public int getIsGoodThings() {
            return isGoodThings;
        }

        public void setIsGoodThings(int isGoodThings) {
            this.isGoodThings = isGoodThings;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getChannelBuyAvaliDay() {
            return channelBuyAvaliDay;
        }

        public void setChannelBuyAvaliDay(String channelBuyAvaliDay) {
            this.channelBuyAvaliDay = channelBuyAvaliDay;
        }

        public String getChannelAvaliDay() {
            return channelAvaliDay;
        }

        public void setChannelAvaliDay(String channelAvaliDay) {
            this.channelAvaliDay = channelAvaliDay;
        }

        public int getThumbsUpCourseFlag() {
            return thumbsUpCourseFlag;
        }

        public void setThumbsUpCourseFlag(int thumbsUpCourseFlag) {
            this.thumbsUpCourseFlag = thumbsUpCourseFlag;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public String getEvaluationLink() {
            return evaluationLink;
        }

        public void setEvaluationLink(String evaluationLink) {
            this.evaluationLink = evaluationLink;
        }

        public int getAssembleCourseId() {
            return assembleCourseId;
        }

        public void setAssembleCourseId(int assembleCourseId) {
            this.assembleCourseId = assembleCourseId;
        }

        public int getIsJoinAssemble() {
            return isJoinAssemble;
        }

        public void setIsJoinAssemble(int isJoinAssemble) {
            this.isJoinAssemble = isJoinAssemble;
        }

        public double getAssemblePrice() {
            return assemblePrice;
        }

        public void setAssemblePrice(double assemblePrice) {
            this.assemblePrice = assemblePrice;
        }

        public double getSpikePrice() {
            return spikePrice;
        }

        public void setSpikePrice(double spikePrice) {
            this.spikePrice = spikePrice;
        }

        public String getCommissionProportion() {
            return commissionProportion;
        }

        public void setCommissionProportion(String commissionProportion) {
            this.commissionProportion = commissionProportion;
        }

        public int getIsSetCommission() {
            return isSetCommission;
        }

        public void setIsSetCommission(int isSetCommission) {
            this.isSetCommission = isSetCommission;
        }


        public int getIsSetInvitationCode() {
            return isSetInvitationCode;
        }

        public void setIsSetInvitationCode(int isSetInvitationCode) {
            this.isSetInvitationCode = isSetInvitationCode;
        }

        public String getNowServerTime() {
            return nowServerTime;
        }

        public void setNowServerTime(String nowServerTime) {
            this.nowServerTime = nowServerTime;
        }

        public int getTimeLimitType() {
            return timeLimitType;
        }

        public void setTimeLimitType(int timeLimitType) {
            this.timeLimitType = timeLimitType;
        }

        public double getTimeLimitDiscount() {
            return timeLimitDiscount;
        }

        public void setTimeLimitDiscount(double timeLimitDiscount) {
            this.timeLimitDiscount = timeLimitDiscount;
        }

        public String getTimeLimitEndAt() {
            return timeLimitEndAt;
        }

        public void setTimeLimitEndAt(String timeLimitEndAt) {
            this.timeLimitEndAt = timeLimitEndAt;
        }

        public String getTimeLimitBeginAt() {
            return timeLimitBeginAt;
        }

        public void setTimeLimitBeginAt(String timeLimitBeginAt) {
            this.timeLimitBeginAt = timeLimitBeginAt;
        }

        public int getThumbsUpPeriodFlag() {
            return thumbsUpPeriodFlag;
        }

        public void setThumbsUpPeriodFlag(int thumbsUpPeriodFlag) {
            this.thumbsUpPeriodFlag = thumbsUpPeriodFlag;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getIsTrySee() {
            return isTrySee;
        }

        public void setIsTrySee(int isTrySee) {
            this.isTrySee = isTrySee;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public int getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(int classifyId) {
            this.classifyId = classifyId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getSurfacePlot() {
            return surfacePlot;
        }

        public void setSurfacePlot(String surfacePlot) {
            this.surfacePlot = surfacePlot;
        }

        public int getPlanPeriodNum() {
            return planPeriodNum;
        }

        public void setPlanPeriodNum(int planPeriodNum) {
            this.planPeriodNum = planPeriodNum;
        }


        public int getIsFree() {
            return isFree;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public double getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(double sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(int courseStatus) {
            this.courseStatus = courseStatus;
        }

        public int getBonusTeacherId() {
            return bonusTeacherId;
        }

        public void setBonusTeacherId(int bonusTeacherId) {
            this.bonusTeacherId = bonusTeacherId;
        }

        public double getBonusRatio() {
            return bonusRatio;
        }

        public void setBonusRatio(double bonusRatio) {
            this.bonusRatio = bonusRatio;
        }


        public String getDeletedAt() {
            return deletedAt;
        }

        public void setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getLastSubmitRemark() {
            return lastSubmitRemark;
        }

        public void setLastSubmitRemark(String lastSubmitRemark) {
            this.lastSubmitRemark = lastSubmitRemark;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getTeacherInfo() {
            return teacherInfo;
        }

        public void setTeacherInfo(String teacherInfo) {
            this.teacherInfo = teacherInfo;
        }


        public int getCourseBrowsCount() {
            return courseBrowsCount;
        }

        public void setCourseBrowsCount(int courseBrowsCount) {
            this.courseBrowsCount = courseBrowsCount;
        }

        public int getCourseUserLikeCount() {
            return courseUserLikeCount;
        }

        public void setCourseUserLikeCount(int courseUserLikeCount) {
            this.courseUserLikeCount = courseUserLikeCount;
        }


        public int getActualPeriodNum() {
            return actualPeriodNum;
        }

        public void setActualPeriodNum(int actualPeriodNum) {
            this.actualPeriodNum = actualPeriodNum;
        }

        /**
         * Hands out the stored list itself; it may be null, and changes made through it alter this
         * bean.
         */
        public List<LectureTeacherListBean> getLectureTeacherList() {
            return lectureTeacherList;
        }

        /**
         * Behaves like getLectureTeacherList: returns the live list, or null until the field is
         * populated.
         */
        public List<courseShortVideoListBean> getCourseShortVideoList() {
            return courseShortVideoList;
        }

        public void setLectureTeacherList(List<LectureTeacherListBean> lectureTeacherList) {
            this.lectureTeacherList = lectureTeacherList;
        }

        /**
         * Advertisement block. All four fields are Strings, including id and courseId, unlike the
         * int ids elsewhere in this file, so comparing courseId with ContentBean.getId() needs a
         * conversion first.
         */
        public static class CourseAdvertisementBean implements Serializable {

            private String id;
            private String wechatNumber;
            private String content;
            private String courseId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getWechatNumber() {
                return wechatNumber;
            }

            public void setWechatNumber(String wechatNumber) {
                this.wechatNumber = wechatNumber;
            }
        }


        /**
         * Every field is private with a getter and no setter, so values arrive only through
         * field-level population or deserialization; from outside, instances are read-only.
         */
        public static class courseShortVideoListBean implements Serializable {
            private int id;
            private String name;
            private int videoId;
            private String courseName;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getVideoId() {
                return videoId;
            }

            public int getRelationCourseId() {
                return relationCourseId;
            }

            public String getBackgroundUrl() {
                return backgroundUrl;
            }

            public int getPlayCount() {
                return playCount;
            }

            public String getCourseName() {
                return courseName;
            }

            public int getDuration() {
                return duration;
            }

            public int getPointNum() {
                return pointNum;
            }

            public int getHasPoint() {
                return hasPoint;
            }

            public String getVideoName() {
                return videoName;
            }

            public String getVideoImage() {
                return videoImage;
            }

            /**
             * Declared below their getters, which changes nothing. Until populated, the ints read
             * 0 and the Strings read null.
             */
            private int relationCourseId;
            private String backgroundUrl;
            private int playCount;
            private int duration;
            private int pointNum;
            private int hasPoint;
            private String videoName;
            private String videoImage;

        }


        /**
         * Lecturer entry with full getters and setters. Only id is numeric; timestamps, serial
         * number and the other descriptive data are Strings.
         */
        public static class LectureTeacherListBean implements Serializable {

            private String intro;
            private String avatar;
            private String professionalTitle;
            private String createdAt;
            /**
             * Kept as text, so leading zeros and letters survive, but it sorts as a string: "10"
             * comes before "9".
             */
            private String serialNumber;
            private String name;
            private String deletedAt;
            /**
             * A missing id reads as 0, indistinguishable from a real id of 0.
             */
            private int id;
            private String updatedAt;

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getProfessionalTitle() {
                return professionalTitle;
            }

            public void setProfessionalTitle(String professionalTitle) {
                this.professionalTitle = professionalTitle;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDeletedAt() {
                return deletedAt;
            }

            public void setDeletedAt(String deletedAt) {
                this.deletedAt = deletedAt;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }
        }
    }
}
