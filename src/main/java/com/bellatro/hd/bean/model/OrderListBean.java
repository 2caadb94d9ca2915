package com.bellatro.hd.bean.model;

/**
 * Order list entry, Serializable through BaseModel, with public fields instead of accessors.
 */
public class OrderListBean extends BaseModel {
    public int id;//订单id
    public String orderNum;//订单号
    public int paymentType;//支付方式
    public String createdAt;//下单时间
}
