/*
 * Holds a status and a list of course rows, with no message field, unlike most replies in this
 * package. Each row pairs an id, a course id and a title.
 */
package com.bellatro.hd.bean;

import java.util.List;

/**
 * Reply of the compilation order details: the courses of one order.
 */
public class MergeDetail {

    private int status;
    /**
     * Null until set, so an absent list and an empty list differ: only a set list is non-null.
     */
    private List<ContentBean> content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private int id;
        /**
         * A row's own id and its courseId are separate ints and may differ; nothing here links
         * them.
         */
        private int courseId;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
