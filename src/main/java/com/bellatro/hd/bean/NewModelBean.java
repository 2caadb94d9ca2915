/*
 * Serializable flat record that carries course, goods and assemble fields side by side in public
 * fields, along with a list of teachers. Because the outer class is Serializable, the nested
 * teacher type also implements Serializable. Without that, serializing an instance with a non-null
 * teacher list would throw NotSerializableException.
 */
package com.bellatro.hd.bean;

import java.io.Serializable;
import java.util.List;

public class NewModelBean implements Serializable {
    public int id;
    public int homePageId;
    public int duration;
    public String frontCoverUrl;
    /**
     * Prices are doubles, so sums and comparisons carry floating-point rounding.
     */
    public double courseLimitedTimeSellingPrice;
    public double coursePrice;
    public boolean isEnd;
    public boolean isLastPage;
    public String classifyName;
    public int isVip;
    public double goodsPrice;
    public double assemblePrice;
    public int courseBrowsCount;
    public String imgUrl;
    public String goodsDesc;
    public String goodsName;
    public String goodsLink;
    /**
     * targetId is a String, while courseId is an int.
     */
    public String targetId;
    public int type;
    public int sort;
    public int courseId;
    public String courseIntro;
    public double courseSellingPrice;
    public String name;
    public String title;
    public int assembleSuccessNum;
    public int courseIsFree;//课程是否免费
    public int planPeriodNum;//课程期数
    public int timeLimitedDiscountType;//限时折扣类型
//教师数据
public List<LectureTeacherListbean> lectureTeacherList;
    public int courseType;
    /**
     * The teacher list is the only field with a getter and setter; every other field is read
     * directly.
     */
    public List<LectureTeacherListbean> getLectureTeacherList() {
        return lectureTeacherList;
    }

    /**
     * Stores the given list reference, so a caller's later edits to it are visible here.
     */
    public void setLectureTeacherList(List<LectureTeacherListbean> lectureTeacherList) {
        this.lectureTeacherList = lectureTeacherList;
    }

    /**
     * Static nested class, so instances can be built without an enclosing NewModelBean.
     */
    public static class LectureTeacherListbean implements Serializable{
        private int id;
        private String name;
        private String avatar;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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
