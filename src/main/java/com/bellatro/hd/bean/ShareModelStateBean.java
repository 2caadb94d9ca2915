/*
 * Holds a single int isSet flag.
 */
package com.bellatro.hd.bean;

public class ShareModelStateBean {

    public int isSet;

}
