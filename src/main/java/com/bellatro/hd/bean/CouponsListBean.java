/*
 * One coupon entry: ids, code and title, with type, minimum amount and reduced price as ints.
 * Validity start and end are strings, and it also holds a used flag and the owning user.
 */
package com.bellatro.hd.bean;

public class CouponsListBean {

    public String beginAtStr;
    public String couponCode;
    public int couponId;
    public int couponType;
    public int couponsMinAmount;
    public String couponsTitle;
    public String createdAt;
    public String endAtStr;
    public int id;
    public int reducedPrice;
    public int sourceClientType;
    public String updatedAt;
    public String useCourseTitle;
    public int used;
    public int userId;
}
