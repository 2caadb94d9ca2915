/*
 * Generic paging wrapper around a payload of type T; it is Serializable, so serializing it also
 * needs T itself to be serializable.
 */
package com.bellatro.hd.bean;

import java.io.Serializable;

public class LimitBean<T> implements Serializable {

    public boolean isFirstPage;
    public boolean isLastPage;
    public int pageSize;
    public T list;

}
