/*
 * Holds two address strings and an int lastStudyPoint for playback, with no methods.
 */
package com.bellatro.hd.bean;

public class PlayUrlBean {

    public String address;
    public String resAddress;
    public int lastStudyPoint;

}
