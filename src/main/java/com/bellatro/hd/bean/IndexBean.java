/*
 * Nests a home-page row as ContentBean.ListBean, together with the teacher type
 * ContentBean.LectureTeacherListbean that the row's teacher list holds. A row has fields for a
 * course (title, intro, surfacePlot, price, counts) and for a plain entry (name, picUrl), so one
 * type can stand for either. Fields left unset keep their defaults. The outer types hold no fields
 * and only scope the nested ones.
 */
package com.bellatro.hd.bean;

import java.util.List;

/**
 * Course and entry rows of the older home-page lists.
 */
public class IndexBean {

    /**
     * ContentBean has no fields of its own; it scopes ListBean and its teacher type.
     */
    public static class ContentBean {

        public static class ListBean {

            private int id;
            /**
             * title and name are separate fields; a row may fill either one, and nothing here
             * falls back from one to the other.
             */
            private String title;
            private String name;
            private String intro;
            /**
             * surfacePlot and picUrl are two separate strings; no getter chooses between them.
             */
            private String surfacePlot;
            private String picUrl;
            private int courseType;
            /**
             * isFree, courseType and timeLimitType are ints, so any number passes through; nothing
             * here checks them.
             */
            private int isFree;
            private int planPeriodNum;
            private int timeLimitType;
            /**
             * sellingPrice is a double, so a value like 19.9 keeps its fraction; an unset price
             * reads 0.0.
             */
            private double sellingPrice;
            /**
             * Both counts are ints and start at 0 when not set.
             */
            private int courseBrowsCount;
            private int courseUserLikeCount;
            /**
             * Null until set; the getter returns this same list object, not a copy.
             */
            private List<LectureTeacherListbean> lectureTeacherList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getSurfacePlot() {
                return surfacePlot;
            }

            public void setSurfacePlot(String surfacePlot) {
                this.surfacePlot = surfacePlot;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public int getIsFree() {
                return isFree;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public int getPlanPeriodNum() {
                return planPeriodNum;
            }

            public void setPlanPeriodNum(int planPeriodNum) {
                this.planPeriodNum = planPeriodNum;
            }

            public int getTimeLimitType() {
                return timeLimitType;
            }

            public void setTimeLimitType(int timeLimitType) {
                this.timeLimitType = timeLimitType;
            }

            public double getSellingPrice() {
                return sellingPrice;
            }

            public void setSellingPrice(double sellingPrice) {
                this.sellingPrice = sellingPrice;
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

            public List<LectureTeacherListbean> getLectureTeacherList() {
                return lectureTeacherList;
            }

            public void setLectureTeacherList(List<LectureTeacherListbean> lectureTeacherList) {
                this.lectureTeacherList = lectureTeacherList;
            }
        }

        /**
         * Unlike the teacher type in BuyedClassLIstBean, this one carries an avatar as well as a
         * name; the two types are distinct and can't be swapped for each other.
         */
        public static class LectureTeacherListbean {

            private String name;
            private String avatar;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
