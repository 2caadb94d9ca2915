/*
 * Holds one VIP card offer; the platform prices are strings, so they must be parsed before
 * arithmetic, while validityDay and timeType are ints.
 */
package com.bellatro.hd.bean;

public class VipCardBean {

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
