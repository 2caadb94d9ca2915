/*
 * Invitation record with creation time, inviterCellphone and an int isRegist flag.
 */
package com.bellatro.hd.bean;

public class InvitationDetaBean {

    public String createdAt;
    public int id;
    public String inviterCellphone;
    public int isRegist;
}
