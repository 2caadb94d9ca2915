/*
 * Generic holder of memberInfoList of type T, a deadline string and an int isVip flag.
 */
package com.bellatro.hd.bean;

public class UserVipBean<T>{
    public T memberInfoList ;
    public String deadline;
    public int isVip;
}
