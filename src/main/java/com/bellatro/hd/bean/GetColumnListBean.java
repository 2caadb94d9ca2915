/*
 * Serializable column entry holding an id, a name and an int type.
 */
package com.bellatro.hd.bean;

import java.io.Serializable;

public class GetColumnListBean implements Serializable {

    public int id;
    public String name;
    public int type;
}
