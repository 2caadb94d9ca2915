/*
 * Two public int fields, memberType and isVip, with no logic.
 */
package com.bellatro.hd.bean;

public class BindBean {
    public int memberType;
    public int isVip;
}
