/*
 * Describes one home-page module: its name, style numbers, target id, style image URL and the
 * module's items in ahprrList. The type T of those items varies by module. A module may also carry
 * a page of free courses with a last-page flag. Every class here is Serializable, but Java
 * serialization of a module succeeds only when the object held in ahprrList is serializable too.
 */
package com.bellatro.hd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One module row of the home page (NewHomeBean.AppHomePageInfoList); ahprrList holds its items,
 * typed by T.
 */
public class AhprrListBean<T> implements Serializable {

    /**
     * The module fields are public and accessed directly, while freeCoursePage goes through
     * accessors.
     */
    public String name;
    public int style;
    public int subModule;
    public int targetId;
    public String styleImgUrl;
    /**
     * T is erased at runtime, so whoever reads this field must already know which item type this
     * module holds.
     */
    public T ahprrList;
    /**
     * Null unless set.
     */
    private FreeCoursePageBean freeCoursePage;

    public FreeCoursePageBean getFreeCoursePage() {
        return freeCoursePage;
    }

    public void setFreeCoursePage(FreeCoursePageBean freeCoursePage) {
        this.freeCoursePage = freeCoursePage;
    }

    public static class FreeCoursePageBean implements Serializable {

        /**
         * Stays null unless set; check it before iterating.
         */
        private List<ListBean> list;
        private boolean isLastPage;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The getter repeats Is because the field name itself begins with is.
         */
        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        /**
         * One free course: id, title, intro, cover URL, plus integer counters and flags. The
         * values of courseType and isFree are not defined in this class.
         */
        public static class ListBean implements Serializable {

            private int id;
            private String title;
            private String intro;
            private String surfacePlot;
            private int courseType;
            private int planPeriodNum;
            private int isFree;
            private String classifyName;
            private int courseBrowsCount;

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

            public int getIsFree() {
                return isFree;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            public int getCourseBrowsCount() {
                return courseBrowsCount;
            }

            public void setCourseBrowsCount(int courseBrowsCount) {
                this.courseBrowsCount = courseBrowsCount;
            }
        }
    }
}
