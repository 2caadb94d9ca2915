/*
 * Holds a teacher's avatar, name and id.
 */
package com.bellatro.hd.bean;

public class TeacherInfoBean {

    public String avatar;
    public String name;
    public int id;

}
