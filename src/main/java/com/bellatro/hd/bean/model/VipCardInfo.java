/*
 * Holds status, message and a ContentBean with the plan's name, price, validity in days,
 * background URL and description text. Neither content nor any ContentBean field has a setter, so
 * only reflection-based mapping can write them. In plain Java code they keep their defaults: null,
 * 0 or 0.0.
 */
package com.bellatro.hd.bean.model;

/**
 * Reply of monthMember/getMonthMemberInfo: the monthly membership plan.
 */
public class VipCardInfo extends BaseModel {

    private int status;
    private String message;
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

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

    public static class ContentBean implements java.io.Serializable {
        private String name;
        /**
         * A double, so a price such as 9.9 may not be exact in binary. Format it for display
         * rather than comparing it with ==.
         */
        private double price;
        private int validityDay;
        private String backgroundUrl;
        private String equityDesc;

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getValidityDay() {
            return validityDay;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public String getEquityDesc() {
            return equityDesc;
        }
    }
}
