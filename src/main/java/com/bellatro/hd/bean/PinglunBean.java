/*
 * Holds a status code and a message, with no methods.
 */
package com.bellatro.hd.bean;

public class PinglunBean {

    public int status;
    public String message;

}
