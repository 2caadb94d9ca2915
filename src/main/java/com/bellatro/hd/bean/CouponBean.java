/*
 * Page envelope with row bounds, page counts and totals around a list of type T.
 */
package com.bellatro.hd.bean;

public class CouponBean<T> {

    public int endRow;
    public int pageNum;
    public int pageSize;
    public int pages;
    public int size;
    public int startRow;
    public int total;
    public T list;
}
