/*
 * Holds one code entry with a course title, an int status, an id and receive and use time strings.
 */
package com.bellatro.hd.bean;

public class YqingMaBean {

    public String code;
    public String courseTitle;
    public int status;
    public int id;
    public String receiveTime;
    public String useTime;

}
