package com.bellatro.hd.bean.study;

/**
 * A compilation order of the compilation lists.
 */
public class MergeBean {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
