/*
 * Course row whose pageInfo holds a caller-chosen type T; prices are doubles, and serviceTime and
 * channelAvaliDay are kept as strings.
 */
package com.bellatro.hd.bean;

/**
 * 可团课程
 *
 * @param <T>
 */
public class CanTuanBean<T> {
    public double assemblePrice;
    public String channelAvaliDay;
    public int courseId;
    public double coursePrice;
    public String courseSurfacePlot;
    public String courseTitle;
    public int id;
    public T pageInfo;
    public int isVip;
    public String serviceTime;
}
