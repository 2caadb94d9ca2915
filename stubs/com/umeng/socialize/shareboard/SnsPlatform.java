/*
 * Stand-in for Umeng share/login (com.umeng.socialize): one entry of the share board; mKeyword names
 * the platform it stands for.
 */
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    public String mKeyword;
}
