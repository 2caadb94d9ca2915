/*
 * Payment response holder with a generic wechatInfo payload, an alipayInfo string and four vendor
 * result objects, plus price and poster fields. The vendor results are private and have getters
 * only, so they can be filled only by code that writes private fields directly, such as reflective
 * deserialization. Each vendor type is a non-static inner class holding string fields behind
 * getters.
 */
package com.bellatro.hd.bean;

public class WechatInfo<T> {
    public T wechatInfo;

    /**
     * No setters exist for the four vendor results, so a result that never gets assigned stays
     * null and its getter returns null.
     */
    private xiaoMiResultBean xiaoMiResult;

    private HuaWeiResultBean huaWeiResult;

    /**
     * The field is named oppeResult while its getter is getOPPOResult, so anything that maps by
     * field name sees oppeResult.
     */
    private OPPOResultBean oppeResult;
    private VIVOResultBean vivoResult;


    public String alipayInfo;

    /**
     * reducedPrice : 选填	优惠金额*
     * integralDeductionPrice : 选填	积分抵扣金额*
     * realPayPrice : 选填	真实支付金额/正常支付金额*
     * showSharePoster : 选填	1开启展示分享海报，0关闭展示分享海报
     * showSharePosterPrice : 选填	分享海报展示章鱼条件 ( 达到金额展示，否则 0就不展示 )
     */

    public double reducedPrice;
    /**
     * The deduction is an int, while the other amounts in this class are doubles.
     */
    public int integralDeductionPrice;
    public double realPayPrice;
    public int showSharePoster;
    public double showSharePosterPrice;

    public double timeLimitDiscount;
    /**
     * orderId here is separate from the orderId fields inside the vendor result types.
     */
    public String orderId ;

    public xiaoMiResultBean getXiaoMiResult() {
        return xiaoMiResult;
    }

    public HuaWeiResultBean getHuaWeiResult() {
        return huaWeiResult;
    }

    public OPPOResultBean getOPPOResult() {
        return oppeResult;
    }

    public VIVOResultBean getVivoResult() {
        return vivoResult;
    }

    /**
     * Non-static inner class, so creating one outside WechatInfo needs an enclosing instance, as
     * in outer.new xiaoMiResultBean().
     */
    public class xiaoMiResultBean {

        /**
         * Amounts are strings in every vendor type, so callers must parse them before doing any
         * arithmetic.
         */
        private String amount;
        private String orderId;

        public String getAmount() {
            return amount;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    /**
     * All fields are strings with getters only; there is no validation or formatting here.
     */
    public class HuaWeiResultBean {

        private String productName;
        private String amount;
        private String merchantId;
        private String serviceCatalog;
        private String merchantName;
        private String sdkChannel;
        private String url;
        private String currency;
        private String country;
        private String urlVer;
        private String sign;
        private String productDesc;
        private String applicationID;
        private String requestId;

        public String getProductName() {
            return productName;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getApplicationID() {
            return applicationID;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getAmount() {
            return amount;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getServiceCatalog() {
            return serviceCatalog;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getSdkChannel() {
            return sdkChannel;
        }

        public String getUrl() {
            return url;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCountry() {
            return country;
        }

        public String getUrlVer() {
            return urlVer;
        }

        public String getSign() {
            return sign;
        }
    }

    /**
     * Has the same five fields as VIVOResultBean but is a separate type, so values must be copied
     * one by one to move between them.
     */
    public class OPPOResultBean {

        private String productName;
        private String productDesc;
        private String amount;
        private String callBackUrl;
        private String orderId;

        public String getProductName() {
            return productName;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getAmount() {
            return amount;
        }

        public String getCallBackUrl() {
            return callBackUrl;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    public class VIVOResultBean {

        private String productName;
        private String productDesc;
        private String amount;
        private String callBackUrl;
        private String orderId;

        public String getProductName() {
            return productName;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getAmount() {
            return amount;
        }

        public String getCallBackUrl() {
            return callBackUrl;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
