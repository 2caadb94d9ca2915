/*
 * Generic paging wrapper with row range, totals and page counters around a payload of type T, with
 * no logic.
 */
package com.bellatro.hd.bean;

public class PageInfoBean<T> {
    public int pageSize;
    public int endRow;
    public int total;
    public int size;
    public int startRow;
    public int pageNum;
    public int pages;
    public T list;

}
