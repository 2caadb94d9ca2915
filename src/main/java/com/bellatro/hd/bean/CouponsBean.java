/*
 * Serializable page envelope like CouponBean, plus isLastPage. The T stored in list must itself be
 * serializable for Java serialization to succeed.
 */
package com.bellatro.hd.bean;

import java.io.Serializable;

public class CouponsBean<T> implements Serializable {

    public boolean isLastPage;
    public T list;
    public int endRow;
    public int pageNum;
    public int pageSize;
    public int pages;
    public int size;
    public int startRow;
    public int total;
}
