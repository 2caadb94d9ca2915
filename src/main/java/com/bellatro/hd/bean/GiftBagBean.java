/*
 * Gift bag entry with int type and date fields, a link, a picture and a gcrList of caller-chosen
 * type T.
 */
package com.bellatro.hd.bean;

public class GiftBagBean<T> {

    public int bagType;
    public String giftCourse;
    public int giftDate;
    public int giftType;
    public int id;
    public String linkUrl;
    public String picture;
    public T gcrList;
}
