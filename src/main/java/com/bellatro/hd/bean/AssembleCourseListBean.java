/*
 * Serializable row for one listed course, holding assemble and course prices as doubles, a success
 * count, start and end time strings, and ids.
 */
package com.bellatro.hd.bean;

import java.io.Serializable;

public class AssembleCourseListBean implements Serializable{
    public double assemblePrice;
    public int assembleSuccessNum;
    public String beginTimeStr;
    public int courseId;
    public String courseSurfacePlot;
    public String courseTitle;
    public int courseType;
    public String endTimeStr;
    public int id;
    public double coursePrice;
}
