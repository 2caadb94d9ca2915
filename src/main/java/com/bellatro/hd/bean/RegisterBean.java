/*
 * Maps the activity-coupon reply into a status and a ContentBean holding two separate coupon
 * descriptions, one for sharing and one for registering. Each is its own nested class, so a caller
 * reads getContent() and then each coupon, either of which may be null if the reply omits it.
 */
package com.bellatro.hd.bean;

/**
 * Reply of common/getActivityCouponInfo: the coupons of the invite activity.
 */
public class RegisterBean {

    private int status;
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * The share coupon carries an id and a validity in days besides its amount, while the
         * register coupon carries only an amount.
         */
        private ShareCouponBean shareCoupon;
        private RegisterCouponBean registerCoupon;

        public ShareCouponBean getShareCoupon() {
            return shareCoupon;
        }

        public void setShareCoupon(ShareCouponBean shareCoupon) {
            this.shareCoupon = shareCoupon;
        }

        public RegisterCouponBean getRegisterCoupon() {
            return registerCoupon;
        }

        public void setRegisterCoupon(RegisterCouponBean registerCoupon) {
            this.registerCoupon = registerCoupon;
        }

        public static class ShareCouponBean {

            private int id;
            private int reducedPrice;
            /**
             * Whole days as an int. No expiry date is computed here, so turning it into a date is
             * up to the caller.
             */
            private int validDays;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getReducedPrice() {
                return reducedPrice;
            }

            public void setReducedPrice(int reducedPrice) {
                this.reducedPrice = reducedPrice;
            }

            public int getValidDays() {
                return validDays;
            }

            public void setValidDays(int validDays) {
                this.validDays = validDays;
            }
        }

        public static class RegisterCouponBean {

            /**
             * A whole amount as an int, the same type as the share coupon's reducedPrice, so the
             * two compare directly.
             */
            private int reducedPrice;

            public int getReducedPrice() {
                return reducedPrice;
            }

            public void setReducedPrice(int reducedPrice) {
                this.reducedPrice = reducedPrice;
            }
        }
    }
}
