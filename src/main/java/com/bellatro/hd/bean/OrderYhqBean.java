/*
 * Maps the coupon reply into a status, a message and a list of ContentBean coupons that a coupon
 * picker reads and marks. Nothing here checks or computes anything. Each getter returns its stored
 * field and each setter replaces it, so any rule on which coupon fits an order lives in the
 * caller.
 */
package com.bellatro.hd.bean;

import java.util.List;

/**
 * Reply of user/getUserCouponsListForBuyCourse: coupons usable for a course; checked is the
 * picker's own mark.
 */
public class OrderYhqBean {

    private int status;
    private String message;
    /**
     * Null when the reply has no list, so guard before iterating. An empty list leaves the picker
     * nothing to offer.
     */
    private List<ContentBean> content;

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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private int id;
        private String couponCode;
        private int couponType;
        /**
         * Both amounts are whole-number ints, while PinTuanBean holds its prices as doubles.
         * Mixing the two in arithmetic widens the int to double.
         */
        private int couponsMinAmount;
        private int reducedPrice;
        private String beginAtStr;
        private String endAtStr;
        private String useCourseTitle;
        /**
         * Starts false on each coupon that is read, so none is picked until setChecked(true) is
         * called. Keeping only one coupon checked at a time is the caller's job, because
         * setChecked touches only this row.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public int getCouponsMinAmount() {
            return couponsMinAmount;
        }

        public void setCouponsMinAmount(int couponsMinAmount) {
            this.couponsMinAmount = couponsMinAmount;
        }

        public int getReducedPrice() {
            return reducedPrice;
        }

        public void setReducedPrice(int reducedPrice) {
            this.reducedPrice = reducedPrice;
        }

        public String getBeginAtStr() {
            return beginAtStr;
        }

        public void setBeginAtStr(String beginAtStr) {
            this.beginAtStr = beginAtStr;
        }

        public String getEndAtStr() {
            return endAtStr;
        }

        public void setEndAtStr(String endAtStr) {
            this.endAtStr = endAtStr;
        }

        public String getUseCourseTitle() {
            return useCourseTitle;
        }

        public void setUseCourseTitle(String useCourseTitle) {
            this.useCourseTitle = useCourseTitle;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
