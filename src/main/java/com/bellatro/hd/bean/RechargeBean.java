/*
 * Holds one recharge entry; commodityPrice is an int here, unlike the double prices in other
 * beans.
 */
package com.bellatro.hd.bean;

public class RechargeBean {

    public int id;
    public int paymentType;
    public String createdAt;
    public int commodityPrice;

}
