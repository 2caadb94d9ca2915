/*
 * Holds a single int onOff flag.
 */
package com.bellatro.hd.bean;

public class  getActivityStatusBean{

    public int onOff;
}
