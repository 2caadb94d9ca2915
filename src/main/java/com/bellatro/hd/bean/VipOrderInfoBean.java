/*
 * Holds the same fields as VipCardBean under a separate type, so values must be copied field by
 * field to move between the two.
 */
package com.bellatro.hd.bean;

public class VipOrderInfoBean {

    public String andriodPrice;
    public String purchaseNotes;
    public String equityDesc;
    public String useNotes;
    public int timeType;
    public int validityDay;
    public String iosPrice;
    public int id;
    public String backgroundUrl;

}
