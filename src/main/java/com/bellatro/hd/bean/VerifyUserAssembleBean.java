/*
 * Holds a single int isJoin flag.
 */
package com.bellatro.hd.bean;

public class VerifyUserAssembleBean {

    public int isJoin;

}
