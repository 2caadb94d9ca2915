/*
 * Holds a status code, a message and an int content value, with no methods.
 */
package com.bellatro.hd.bean;

public class NoReadBean {

    public int status;
    public String message;
    public int content;

}
