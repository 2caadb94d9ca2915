/*
 * Generic holder of a list of type T and an isLastPage flag for paging.
 */
package com.bellatro.hd.bean;

public class TeacherListBean<T>{
    public T list ;

    public boolean isLastPage;
}
