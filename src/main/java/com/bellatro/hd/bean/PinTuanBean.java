/*
 * Maps a group-buy purchase reply into a status, a message and one ContentBean. That ContentBean
 * holds the order, its price parts, the data to start an Alipay or WeChat payment, and the group's
 * state with its members. WechatInfoBean and AssemblePeopleListBean nest inside ContentBean, so a
 * caller walks getContent() first, then getWechatInfo() or getAssemblePeopleList(). Each field is
 * a plain stored value with a matching getter and setter. No method derives one value from
 * another, so totals such as the paid price are taken as sent, not summed here.
 */
package com.bellatro.hd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of mobileCourses/buyCourse for a group buy: the payment and the group.
 */
public class PinTuanBean {

    private int status;
    private String message;
    /**
     * Null when the reply carries no content, so check it before reading any order or group value.
     */
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * The order id is kept as a String, so it is passed on as text and never parsed to a
         * number.
         */
        private String orderId;
        /**
         * Price parts are doubles and are not added up or checked against each other here.
         * integralDeductionPrice alone is an int, so only whole amounts fit it.
         */
        private double realPayPrice;
        private double reducedPrice;
        private double timeLimitDiscount;
        private int integralDeductionPrice;
        /**
         * An int flag set on its own, apart from showSharePosterPrice; neither value is derived
         * from the other here.
         */
        private int showSharePoster;
        private double showSharePosterPrice;
        /**
         * alipayInfo is one opaque String, while the WeChat data arrives split into
         * WechatInfoBean. Either may be null when the reply omits it, so check the one the chosen
         * payment path reads.
         */
        private String alipayInfo;
        private WechatInfoBean wechatInfo;
        private String courseTitle;
        private String courseSurfacePlot;
        /**
         * Group fields: assemblePrice is a double like the other prices, while the head count, the
         * time and the record id are ints.
         */
        private double assemblePrice;
        private int assemblePeople;
        private int assembleContiTime;
        private int assembleRecordId;
        /**
         * AssemblePeopleListBean is the only Serializable class in this reply. A member row can be
         * written with Java serialization, but ContentBean and PinTuanBean cannot as they stand.
         */
        private List<AssemblePeopleListBean> assemblePeopleList;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public double getRealPayPrice() {
            return realPayPrice;
        }

        public void setRealPayPrice(double realPayPrice) {
            this.realPayPrice = realPayPrice;
        }

        public double getReducedPrice() {
            return reducedPrice;
        }

        public void setReducedPrice(double reducedPrice) {
            this.reducedPrice = reducedPrice;
        }

        public double getTimeLimitDiscount() {
            return timeLimitDiscount;
        }

        public void setTimeLimitDiscount(double timeLimitDiscount) {
            this.timeLimitDiscount = timeLimitDiscount;
        }

        public int getIntegralDeductionPrice() {
            return integralDeductionPrice;
        }

        public void setIntegralDeductionPrice(int integralDeductionPrice) {
            this.integralDeductionPrice = integralDeductionPrice;
        }

        public int getShowSharePoster() {
            return showSharePoster;
        }

        public void setShowSharePoster(int showSharePoster) {
            this.showSharePoster = showSharePoster;
        }

        public double getShowSharePosterPrice() {
            return showSharePosterPrice;
        }

        public void setShowSharePosterPrice(double showSharePosterPrice) {
            this.showSharePosterPrice = showSharePosterPrice;
        }

        public String getAlipayInfo() {
            return alipayInfo;
        }

        public void setAlipayInfo(String alipayInfo) {
            this.alipayInfo = alipayInfo;
        }

        public WechatInfoBean getWechatInfo() {
            return wechatInfo;
        }

        public void setWechatInfo(WechatInfoBean wechatInfo) {
            this.wechatInfo = wechatInfo;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getCourseSurfacePlot() {
            return courseSurfacePlot;
        }

        public void setCourseSurfacePlot(String courseSurfacePlot) {
            this.courseSurfacePlot = courseSurfacePlot;
        }

        public double getAssemblePrice() {
            return assemblePrice;
        }

        public void setAssemblePrice(double assemblePrice) {
            this.assemblePrice = assemblePrice;
        }

        public int getAssemblePeople() {
            return assemblePeople;
        }

        public void setAssemblePeople(int assemblePeople) {
            this.assemblePeople = assemblePeople;
        }

        public int getAssembleContiTime() {
            return assembleContiTime;
        }

        public void setAssembleContiTime(int assembleContiTime) {
            this.assembleContiTime = assembleContiTime;
        }

        public int getAssembleRecordId() {
            return assembleRecordId;
        }

        public void setAssembleRecordId(int assembleRecordId) {
            this.assembleRecordId = assembleRecordId;
        }

        public List<AssemblePeopleListBean> getAssemblePeopleList() {
            return assemblePeopleList;
        }

        public void setAssemblePeopleList(List<AssemblePeopleListBean> assemblePeopleList) {
            this.assemblePeopleList = assemblePeopleList;
        }

        /**
         * Holds the values a WeChat app payment request takes, all as Strings, timestamp included.
         * sign covers the other values, so each one must be handed on unchanged or the signature
         * no longer matches.
         */
        public static class WechatInfoBean {

            private String appid;
            private String partner_id;
            private String prepay_id;
            private String packageInfo;
            private String nonce_str;
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartner_id() {
                return partner_id;
            }

            public void setPartner_id(String partner_id) {
                this.partner_id = partner_id;
            }

            public String getPrepay_id() {
                return prepay_id;
            }

            public void setPrepay_id(String prepay_id) {
                this.prepay_id = prepay_id;
            }

            public String getPackageInfo() {
                return packageInfo;
            }

            public void setPackageInfo(String packageInfo) {
                this.packageInfo = packageInfo;
            }

            public String getNonce_str() {
                return nonce_str;
            }

            public void setNonce_str(String nonce_str) {
                this.nonce_str = nonce_str;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }

        /**
         * One member of the group. assembleCellphone is held exactly as sent, with no masking
         * here, and assembleCreateTime stays text, so any date math needs parsing by the caller.
         */
        public static class AssemblePeopleListBean implements Serializable {

            private String assembleHeadUrl;
            private String assembleCellphone;
            private String assembleCreateTime;
            /**
             * An int code whose values are not checked here, so any code passes straight through
             * to the caller.
             */
            private int assembleType;

            public String getAssembleHeadUrl() {
                return assembleHeadUrl;
            }

            public void setAssembleHeadUrl(String assembleHeadUrl) {
                this.assembleHeadUrl = assembleHeadUrl;
            }

            public String getAssembleCellphone() {
                return assembleCellphone;
            }

            public void setAssembleCellphone(String assembleCellphone) {
                this.assembleCellphone = assembleCellphone;
            }

            public String getAssembleCreateTime() {
                return assembleCreateTime;
            }

            public void setAssembleCreateTime(String assembleCreateTime) {
                this.assembleCreateTime = assembleCreateTime;
            }

            public int getAssembleType() {
                return assembleType;
            }

            public void setAssembleType(int assembleType) {
                this.assembleType = assembleType;
            }
        }
    }
}
