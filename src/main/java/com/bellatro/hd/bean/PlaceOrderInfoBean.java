/*
 * Holds the course cover, title, prices and coin balance for placing an order, all as public
 * fields.
 */
package com.bellatro.hd.bean;

public class PlaceOrderInfoBean {

    public String courseSurfacePlot;
    public double assemblePrice;
    public String courseTitle;
    public double courseSellingPrice;

    public double coinBalance;


}
