/*
 * One class serves both course kinds, so a row fills only one pair. A taught course fills id and
 * title, and a studied course fills courseId and courseTitle. The other pair keeps its defaults of
 * 0 and null, so pick the pair by which list the row came from.
 */
package com.bellatro.hd.bean.study;

/**
 * A course of a user page: taught (id, title) or being studied (courseId, courseTitle).
 */
public class SimpleCourseBean {

    private int id;
    /**
     * Read courseId, not id, for a course being studied; on such a row id stays 0.
     */
    private int courseId;
    private String title;
    /**
     * Read courseTitle for a studied course and title for a taught one; the unused one is null.
     */
    private String courseTitle;
    private String intro;
    private String surfacePlot;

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

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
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
}
