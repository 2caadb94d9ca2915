/*
 * Withdrawal-style record with account number, creation time, int money amount, payment method and
 * state.
 */
package com.bellatro.hd.bean;

public class DrawRecordListBean {

    public String accountNum;
    public String createdAt;
    public int id;
    public int money;
    public String paymentMethod;
    public int state;
}
