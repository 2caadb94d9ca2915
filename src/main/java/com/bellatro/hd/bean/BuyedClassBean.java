/*
 * Groups the row types of several course lists as static nested classes. Neither the outer class
 * nor ContentBean declares fields, so each row type is used on its own. PurchasedCourseListBean is
 * the fullest row, with counters, a progress string and lecturing teachers. FreeCourseListBean
 * reuses it unchanged by extension, so any field added there appears in free rows too.
 * BrowsingHistoryListBean keeps only id, title, intro and a teacher avatar. AssembleRecordListBean
 * describes a course record with a success flag and time.
 */
package com.bellatro.hd.bean;

import java.util.List;

/**
 * Rows of the older "my courses" lists: bought, free, browsed and group-buy courses.
 */
public class BuyedClassBean {

    /**
     * Namespace only; it declares no fields of its own.
     */
    public static class ContentBean {

        public static class PurchasedCourseListBean {

            /**
             * Course id as an int; the other row types keep their own ids, named id or courseId.
             */
            private int id;
            private String title;
            private String intro;
            private String surfacePlot;
            /**
             * type and courseType are separate int fields whose values are not interpreted
             * anywhere in this class.
             */
            private int type;
            private int courseType;
            private int planPeriodNum;
            private int courseBrowsCount;
            private int courseUserLikeCount;
            /**
             * Stored as text; parse it before comparing or doing arithmetic.
             */
            private String progress;
            /**
             * Null unless set. Readers should check for null and empty before taking a teacher, as
             * DialogCourseAdapter does for its own course type.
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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public int getPlanPeriodNum() {
                return planPeriodNum;
            }

            public void setPlanPeriodNum(int planPeriodNum) {
                this.planPeriodNum = planPeriodNum;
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

            public String getProgress() {
                return progress;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public List<LectureTeacherListbean> getLectureTeacherList() {
                return lectureTeacherList;
            }

            public void setLectureTeacherList(List<LectureTeacherListbean> lectureTeacherList) {
                this.lectureTeacherList = lectureTeacherList;
            }

            /**
             * Keeps only the teacher's name.
             */
            public static class LectureTeacherListbean {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /** The same course row as a bought one. */
        public static class FreeCourseListBean extends PurchasedCourseListBean {
        }

        /**
         * A lighter row than a purchase: no cover, counters or teachers, only the teacher avatar
         * URL for the picture.
         */
        public static class BrowsingHistoryListBean {

            private int id;
            private String title;
            private String intro;
            private String teacherAvatar;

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

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getTeacherAvatar() {
                return teacherAvatar;
            }

            public void setTeacherAvatar(String teacherAvatar) {
                this.teacherAvatar = teacherAvatar;
            }
        }

        /**
         * Refers to its course by courseId and gives title and cover a course prefix, unlike the
         * other rows here.
         */
        public static class AssembleRecordListBean {

            private int courseId;
            private String courseTitle;
            private String courseSurfacePlot;
            /**
             * An int flag rather than a boolean; its values come from the reply as received.
             */
            private int isSuccess;
            /**
             * Kept as the text received; parse it before any time arithmetic or ordering.
             */
            private String successTime;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getCourseSurfacePlot() {
                return courseSurfacePlot;
            }

            public void setCourseSurfacePlot(String courseSurfacePlot) {
                this.courseSurfacePlot = courseSurfacePlot;
            }

            public int getIsSuccess() {
                return isSuccess;
            }

            public void setIsSuccess(int isSuccess) {
                this.isSuccess = isSuccess;
            }

            public String getSuccessTime() {
                return successTime;
            }

            public void setSuccessTime(String successTime) {
                this.successTime = successTime;
            }
        }
    }
}
