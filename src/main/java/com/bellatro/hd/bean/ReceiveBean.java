/*
 * Holds a course name and a tryEndAt time that stays a string.
 */
package com.bellatro.hd.bean;

public class ReceiveBean {


    public String tryEndAt;

    public String courseName;

}
