/*
 * Per-user record holding an integralnum count and sign, start, end and update times as strings.
 */
package com.bellatro.hd.bean;

public class JFBean {

    public String createdAt;
    public String endTime;
    public int integralnum;
    public String signTime;
    public String startTime;
    public String updatedAt;
    public int userId;
}
