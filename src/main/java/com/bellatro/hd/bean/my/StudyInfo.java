/*
 * Wraps a status code and one ContentBean of three int totals, each set and read back unchanged.
 * Content starts null and stays null unless it is set, so callers check getContent before reading
 * any total.
 */
package com.bellatro.hd.bean.my;

/**
 * Reply of userStudyRecord/getUserStudyInfo: days, seconds and courses studied.
 */
public class StudyInfo {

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

        private int studyDay;
        /**
         * Seconds as an int: 5,400 splits into 1 hour (5,400 / 3,600) and 30 minutes (the 1,800
         * left over, divided by 60).
         */
        private int studyDuration;
        private int studyCourse;

        public int getStudyDay() {
            return studyDay;
        }

        public void setStudyDay(int studyDay) {
            this.studyDay = studyDay;
        }

        public int getStudyDuration() {
            return studyDuration;
        }

        public void setStudyDuration(int studyDuration) {
            this.studyDuration = studyDuration;
        }

        public int getStudyCourse() {
            return studyCourse;
        }

        public void setStudyCourse(int studyCourse) {
            this.studyCourse = studyCourse;
        }
    }
}
