/*
 * Wraps status, message and a ContentBean that pairs one course with its trial lessons.
 * CoursesBean adds nothing to ClassDetailBean.ContentBean, so course data is read through the
 * inherited accessors. PeriodsListBean is a flat row for one lesson. Fields that are never set
 * keep Java defaults: null for objects and lists, 0 for ints.
 */
package com.bellatro.hd.bean;

import java.util.List;

/**
 * Reply of mobileCourses/getTrySeePeriodList: a course (as ClassDetailBean holds it) and its trial
 * lessons.
 */
public class TrySeePeriodBean {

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

    public static class ContentBean {

        private CoursesBean courses;
        /**
         * Null when the reply leaves it out, so a caller must check it before iterating; an empty
         * list simply iterates zero times.
         */
        private List<PeriodsListBean> periodsList;

        public CoursesBean getCourses() {
            return courses;
        }

        public void setCourses(CoursesBean courses) {
            this.courses = courses;
        }

        public List<PeriodsListBean> getPeriodsList() {
            return periodsList;
        }

        public void setPeriodsList(List<PeriodsListBean> periodsList) {
            this.periodsList = periodsList;
        }

        /**
         * Declared empty so the course block has its own nested type name while taking every field
         * and accessor from ClassDetailBean.ContentBean.
         */
        public static class CoursesBean extends ClassDetailBean.ContentBean {
        }

        public static class PeriodsListBean {

            private int id;
            private int courseId;
            private String title;
            private String introduce;
            /**
             * Ordering key of the lesson within its course. Nothing in this class sorts by it, so
             * a caller that needs lesson order must sort the list itself.
             */
            private int sort;
            /**
             * Kept as text rather than a number, so any arithmetic on the size needs the caller to
             * parse it first.
             */
            private String fileSize;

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }
        }
    }
}
