/*
 * Holds a single int signNum.
 */
package com.bellatro.hd.bean;

public class ResurgenceSignBean {


    public int signNum;

}
