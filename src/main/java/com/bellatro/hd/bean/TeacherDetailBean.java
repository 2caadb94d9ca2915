/*
 * Holds a teacher's avatar, name, professional title and id.
 */
package com.bellatro.hd.bean;

public class TeacherDetailBean {

    public String avatar;
    public String name;
    public String professionalTitle;
    public int id;

}
