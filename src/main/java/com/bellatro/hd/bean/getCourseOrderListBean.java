/*
 * Holds one course order row. The amount fields mix types: reducePrice and couponsPrice are
 * strings that must be parsed, while payPrice, commodityPrice and timeLimitDiscount are doubles.
 * orderStatus is held as a double and integralDeDuctionPrice as an int.
 */
package com.bellatro.hd.bean;

public class getCourseOrderListBean {


    public int commodityId;
    public String reducePrice;
    public double payPrice;
    public int paymentType;
    public String orderId;
    public int id;
    public String couponsPrice;
    public double commodityPrice;
    public double timeLimitDiscount;
    public String commodityTitle;
    public String createdAt;
    public int userId;
    public int integralDeDuctionPrice;
    public int orderType;
    public double orderStatus;
}
