/*
 * Holds one profit entry: a title, a creation time string, an id and a double commission amount.
 */
package com.bellatro.hd.bean;

public class ProfitListBean {

    public String commodityTitle;
    public String createdAt;
    public int id;
    public double commissionPrice;

}
