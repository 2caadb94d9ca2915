/*
 * Stand-in for Umeng share/login (com.umeng.socialize): the content of one entry of a share board;
 * nothing is ever shared here, so it carries nothing.
 */
package com.umeng.socialize;

public class ShareContent {
}
