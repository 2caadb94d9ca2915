/*
 * Generic holder of a teacherList of type T plus an int count.
 */
package com.bellatro.hd.bean;

public class TeacherBean<T>{
    public T teacherList ;

    public int count;

}
