/*
 * Stand-in for Umeng share/login (com.umeng.socialize): the platforms the app shares to or signs in
 * with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA
}
