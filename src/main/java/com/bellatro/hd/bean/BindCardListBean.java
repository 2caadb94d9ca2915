/*
 * Bound card record: card number, activation time string, validity in days, and the owning member
 * and user ids.
 */
package com.bellatro.hd.bean;

public class BindCardListBean {

    public String activitionTime;
    public String backgroundUrl;
    public String cardNum;
    public int id;
    public int memberId;
    public int userId;
    public int validityDay;
}
