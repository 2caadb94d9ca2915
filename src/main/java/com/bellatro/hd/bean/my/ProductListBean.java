/*
 * Carries one goods row as five plain fields, each read and written through a matching getter and
 * setter. Nothing is derived or checked, so a field absent from the row stays null, or 0.0 for the
 * price.
 */
package com.bellatro.hd.bean.my;

/**
 * A goods row of /goods/selectPageList.
 */
public class ProductListBean {

    private String goodsName;
    /**
     * A double holds prices as binary fractions, so 0.1 plus 0.2 gives 0.30000000000000004; round
     * or format the value before showing or summing it.
     */
    private double goodsPrice;
    private String goodsDesc;
    private String frontCoverUrl;
    private String goodsLink;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getFrontCoverUrl() {
        return frontCoverUrl;
    }

    public void setFrontCoverUrl(String frontCoverUrl) {
        this.frontCoverUrl = frontCoverUrl;
    }

    public String getGoodsLink() {
        return goodsLink;
    }

    public void setGoodsLink(String goodsLink) {
        this.goodsLink = goodsLink;
    }
}
