/*
 * Holds one record entry with type, description, an int num, user id and timestamp strings.
 */
package com.bellatro.hd.bean;

public class RecordListBean {

    public String createdAt;
    public int id;
    public int type;
    public String description;
    public int num;
    public int userId;
    public String updatedAt;
    public int integralInfoId;

}
