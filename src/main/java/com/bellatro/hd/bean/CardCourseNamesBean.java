/*
 * Wraps one reply in which content carries a single text of course titles beside a status number;
 * content and its text stay null until set.
 */
package com.bellatro.hd.bean;

/**
 * Reply of user/getLearningCardCourseNames.
 */
public class CardCourseNamesBean {

    private int status;
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * All titles arrive as one string, not a list, and nothing here splits it.
         */
        private String courseTitles;

        public String getCourseTitles() {
            return courseTitles;
        }

        public void setCourseTitles(String courseTitles) {
            this.courseTitles = courseTitles;
        }
    }
}
