/*
 * Holds one joined assemble-course record as public fields with no methods, so callers read and
 * write the fields directly; the times are kept as strings, not parsed dates.
 */
package com.bellatro.hd.bean;

public class JoinAssembleCourseInfoBean {

    public int remainderNum;
    public String endTimeStr;
    public String createdAt;
    public String updatedAt;
    public int id;
    public int assembleCourseId;
    public int createorId;
    public String createorPhone;
}
