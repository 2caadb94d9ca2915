/*
 * Holds status and a list of goods rows, each with name, price, cover image URL and link; there is
 * no message field. The list is null when omitted, and each row's price defaults to 0.0.
 */
package com.bellatro.hd.bean.my;

import java.util.List;

/**
 * Reply of mobileCourses/getGoodsByCourseId: the goods linked to a course.
 */
public class LessonProductbean {

    private int status;
    private List<ContentBean> content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String goodsName;
        /**
         * A double keeps decimals such as 19.9. Format it before display, because a binary double
         * may print a long fraction.
         */
        private double goodsPrice;
        private String frontCoverUrl;
        /**
         * Kept as a string; nothing here checks that it is a well-formed link.
         */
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
}
