/*
 * Generic holder of wechatInfo of type T, an alipayInfo string and an iosOrderId string.
 */
package com.bellatro.hd.bean;

public class VipPayBean<T> {

    public T wechatInfo;

    public String alipayInfo;

    public String iosOrderId;

}
