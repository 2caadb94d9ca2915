/*
 * Holds one course row as plain data: most values sit in public fields read and written directly,
 * while two private lists of nested rows go through getters and setters. The nested teacher and
 * period types carry only the values they declare. Nothing here checks or converts any value.
 */
package com.bellatro.hd.bean;

import java.util.List;

/**
 * Course row of the bought, search, member and history lists.
 */
public class BuyedClassLIstBean {

    public int id;
    public String title;
    public String intro;
    public String surfacePlot;
    public int courseType;
    public int type;
    public int courseBrowsCount;
    public int planPeriodNum;
    public int isFree;
    public int isVip;
    /**
     * sellingPrice is a double, so a price like 9.9 keeps its fraction, though sums of such values
     * may not be exact; an unset price reads 0.0.
     */
    public double sellingPrice;
    public int timeLimitType;
    /**
     * progress is held as text, not a number, so no arithmetic is done on it here.
     */
    public String progress;
    /**
     * Stays null until setLectureTeacherList is called; the getter hands back that same list
     * object, so edits made through it change this row.
     */
    private List<LectureTeacherListbean> lectureTeacherList;
    private List<PeriodsListbean> periodsList;

    public List<LectureTeacherListbean> getLectureTeacherList() {
        return lectureTeacherList;
    }

    public void setLectureTeacherList(List<LectureTeacherListbean> lectureTeacherList) {
        this.lectureTeacherList = lectureTeacherList;
    }

    public List<PeriodsListbean> getPeriodsList() {
        return periodsList;
    }

    public void setPeriodsList(List<PeriodsListbean> periodsList) {
        this.periodsList = periodsList;
    }

    public static class LectureTeacherListbean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class PeriodsListbean {

        private int id;
        private int courseId;
        /**
         * sort is text, so ordering by it compares characters: "10" sorts before "9".
         */
        private String sort;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
