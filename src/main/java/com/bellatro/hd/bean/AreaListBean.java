/*
 * Area node with id, level and name, linked to its parent through parentId.
 */
package com.bellatro.hd.bean;

public class AreaListBean {
    public int id;
    public int level;
    public String name;
    public int parentId;
}
