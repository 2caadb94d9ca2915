/*
 * Generic topic holder with an id, name, a tacList of type T, an int state and share title,
 * description, icon and background fields.
 */
package com.bellatro.hd.bean;

public class ZhTiBean<T> {


    public int id;
    public String name;
    public T tacList;
    public int state;
    public String shareTitle;
    public String shareDescribe;
    public String shareIcon;
    public String backgroundUrl;

}
