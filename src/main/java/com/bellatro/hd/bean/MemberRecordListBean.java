/*
 * Holds one member record entry in public fields; createdAt stays a string and timeType is a plain
 * int.
 */
package com.bellatro.hd.bean;

public class MemberRecordListBean {

    public String cardNum;
    public int timeType;
    public int memberId;
    public int userId;
    public String createdAt;
    public int id;
}
