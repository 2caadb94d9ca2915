/*
 * City node with id, level and parentId, plus an areaList of caller-chosen type T.
 */
package com.bellatro.hd.bean;

public class CityListBean<T> {
    public int id;
    public int level;
    public String name;
    public int parentId;
    public T areaList;

}
