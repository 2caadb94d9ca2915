/*
 * Holds payment parameter strings in public fields, including ids, a nonce, a sign, result codes
 * and outTradeNo; every value, timestamp included, is a string.
 */
package com.bellatro.hd.bean;

public class WechatBean {

    public String timestamp;
    public String partner_id;
    public String packageInfo;
    public String prepay_id;
    public String trade_type;
    public String appid;
    public String return_msg;
    public String mch_id;
    public String result_code;
    public String sign;
    public String return_code;
    public String nonce_str;

    public String outTradeNo;

}
