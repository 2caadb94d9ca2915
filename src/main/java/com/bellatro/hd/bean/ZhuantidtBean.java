/*
 * Holds a background URL and a course id.
 */
package com.bellatro.hd.bean;

public class ZhuantidtBean {

    public String backgroundUrl;
    public int courseId;

}
