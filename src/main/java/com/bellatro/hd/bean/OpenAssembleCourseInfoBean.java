/*
 * Holds one open assemble-course offer in public fields; the prices are doubles, while
 * channelAvaliDay is kept as a string.
 */
package com.bellatro.hd.bean;

public class OpenAssembleCourseInfoBean {

    public int id;
    public int isVip;
    public int courseId;
    public String courseTitle;
    public String courseSurfacePlot;
    public double coursePrice;
    public double assemblePrice;
    public int peopleNum;
    public int continueTime;
    public String channelAvaliDay;

}
