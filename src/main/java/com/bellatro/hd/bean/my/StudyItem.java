/*
 * Holds one course row as plain fields with getters and setters. Progress stays text and the
 * duration stays an int, so the caller derives any percentage or time display from these raw
 * values.
 */
package com.bellatro.hd.bean.my;

/**
 * A recently studied course: courseProgress reads like "35%", totalStudyDuration is in seconds.
 */
public class StudyItem {

    private int courseId;
    private String courseTitle;
    /**
     * This is text, not a number; to compare or draw it, drop the trailing percent sign and parse,
     * so "35%" becomes 35 out of 100.
     */
    private String courseProgress;
    private String studyTime;
    /**
     * Seconds: 4,500 is 75 minutes, that is 1 hour 15 minutes.
     */
    private int totalStudyDuration;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCourseProgress() {
        return courseProgress;
    }

    public void setCourseProgress(String courseProgress) {
        this.courseProgress = courseProgress;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public int getTotalStudyDuration() {
        return totalStudyDuration;
    }

    public void setTotalStudyDuration(int totalStudyDuration) {
        this.totalStudyDuration = totalStudyDuration;
    }
}
