/*
 * Minimal item holding an id, a sort number and a title.
 */
package com.bellatro.hd.bean;

public class CommonBean {

    public int id;
    public int sortNum;
    public String title;
}
