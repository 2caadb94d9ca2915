/*
 * Holds a giftBag of caller-chosen type T together with a course count and a code.
 */
package com.bellatro.hd.bean;

public class DLBBean<T> {
    public T giftBag;
    public int courseNum;
    public int code;
}
