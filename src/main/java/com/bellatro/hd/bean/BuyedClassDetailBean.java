package com.bellatro.hd.bean;

/**
 * Page of a list reply: content {list, isLastPage}; the element type comes from T.
 */
public class BuyedClassDetailBean<T> {

    public boolean isLastPage;
    public T list;
}
