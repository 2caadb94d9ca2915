package com.bellatro.hd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Course row of the category, flash-sale, free and member-area lists. Serializable, as the lists
 * keep their first page in SpUtils for when the network fails.
 */
public class NewLimitBean implements Serializable {

    public int id;
    public String title;
    public String intro;
    public String surfacePlot;
    public int courseType;
    public int courseBrowsCount;
    public int planPeriodNum;
    public int isFree;
    public int isVip;
    public double sellingPrice;
    public double courseLimitedTimeSellingPrice;
    public int timeLimitType;
    public String classifyName;
    public String teacherAvatar;
    private List<LectureTeacherListbean> lectureTeacherList;

    public List<LectureTeacherListbean> getLectureTeacherList() {
        return lectureTeacherList;
    }

    public void setLectureTeacherList(List<LectureTeacherListbean> lectureTeacherList) {
        this.lectureTeacherList = lectureTeacherList;
    }

    public static class LectureTeacherListbean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
