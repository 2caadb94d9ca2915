/*
 * Generic paging wrapper with row range, totals and page counters around a list payload of type T.
 */
package com.bellatro.hd.bean;

public class RechargeRecordsBean<T>{

    public T list ;

    public int pageSize;
    public int size;
    public int startRow;
    public int endRow;
    public int total;
    public int pageNum;
    public int pages;

}
