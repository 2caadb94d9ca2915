/*
 * Holds order preview figures in public fields. The prices and balance are doubles, while
 * availableNum and proportion are floats, so mixing them in arithmetic widens to double.
 */
package com.bellatro.hd.bean;

public class OrderBean {

    public int isEnable;
    public String courseTitle;
    public String courseSurfacePlot;
    public double courseSellingPrice;
    public double reducePrice;
    public double timeLimitDiscount;
    public float availableNum;
    public float proportion;
    public boolean isXgxCourse;

    public int userCouponsNum;
    public double coinBalance;


}
