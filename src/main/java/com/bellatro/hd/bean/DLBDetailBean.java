/*
 * Holds one course of a bundle as a public name and price, plus a private list of teacher names
 * behind a getter and setter.
 */
package com.bellatro.hd.bean;

import java.util.List;

/**
 * A course of a gift bag (giftBag.gcrList).
 */
public class DLBDetailBean {

    public String courseName;
    /**
     * coursePrice is a double; an unset price reads 0.0.
     */
    public double coursePrice;
    private List<lectureTeacherListBean> lectureTeacherList;

    public List<lectureTeacherListBean> getLectureTeacherList() {
        return lectureTeacherList;
    }

    public void setLectureTeacherList(List<lectureTeacherListBean> lectureTeacherList) {
        this.lectureTeacherList = lectureTeacherList;
    }

    /**
     * The nested type's name starts lowercase, and other code must use it exactly as
     * lectureTeacherListBean.
     */
    public static class lectureTeacherListBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
