/*
 * Generic paging wrapper with page number, size and first/last flags around a payload of type T.
 */
package com.bellatro.hd.bean;

public class OrderListBean<T> {
    public int pageSize;
    public boolean isFirstPage;
    public boolean isLastPage;
    public int size;
    public T list;

    public int pageNum;
}
