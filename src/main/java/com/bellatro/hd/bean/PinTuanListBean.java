package com.bellatro.hd.bean;

public class PinTuanListBean {

    /**
     * successTime : 拼团成功时间
     * courseSurfacePlot : 课程封面图地址
     * courseId : 课程id
     * courseTitle : 课程标题
     * assembleCourseId : 拼团课程id
     * courseType : 课程类型
     */

    public String successTime;
    /**
     * isSuccess is an int, so it is compared as a number, not a boolean.
     */
    public int isSuccess;
    public String courseSurfacePlot;
    public int courseId;
    public String courseTitle;
    public int assembleCourseId;
    public int courseType;

}
