/*
 * Holds status, message and one ContentBean per lesson. Apart from select, each row's fields come
 * from the reply. select starts false on every row and changes only through setSelect. Keeping
 * exactly one row marked is the caller's job: set the new row true and clear the previous one.
 */
package com.bellatro.hd.bean;

import java.util.List;

/**
 * Reply of mobileCourses/getPeriodsListByCourseId: the lessons of a course. select is the
 * catalogue's own mark of the playing lesson.
 */
public class VideoListBean {

    private int status;
    private String message;
    private List<ContentBean> content;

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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private int id;
        private int courseId;
        private String title;
        private String introduce;
        private int sort;
        private String fileSize;
        /**
         * Int flag for trial lessons; reads 0 when absent.
         */
        private int isTry;
        /**
         * Progress arrives as a String, so comparing it numerically with targetDuration requires
         * parsing it first.
         */
        private String progress;
        private int targetDuration;
        /**
         * A primitive boolean, so it is never null. A new row, or one filled from a reply without
         * this key, reads false.
         */
        private boolean select;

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

        public int getIsTry() {
            return isTry;
        }

        public void setIsTry(int isTry) {
            this.isTry = isTry;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public int getTargetDuration() {
            return targetDuration;
        }

        public void setTargetDuration(int targetDuration) {
            this.targetDuration = targetDuration;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
