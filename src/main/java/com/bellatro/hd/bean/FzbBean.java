/*
 * Holds status, message and a list of coin packages; each package has an id, a name and a price,
 * all passed through getter and setter pairs.
 */
package com.bellatro.hd.bean;

import java.util.List;

/**
 * Reply of user/getCoinsList: the coin packages on sale.
 */
public class FzbBean {

    private int status;
    private String message;
    /**
     * Null until set; the getter returns this same list rather than a copy.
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
        private String coinsName;
        /**
         * priceAndroid is an int, unlike the double prices of the course beans, so it holds whole
         * numbers only; nothing here fixes its unit.
         */
        private int priceAndroid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCoinsName() {
            return coinsName;
        }

        public void setCoinsName(String coinsName) {
            this.coinsName = coinsName;
        }

        public int getPriceAndroid() {
            return priceAndroid;
        }

        public void setPriceAndroid(int priceAndroid) {
            this.priceAndroid = priceAndroid;
        }
    }
}
