/*
 * Maps the earnings reply into a status and one ContentBean of two totals. There is no message
 * field, so on failure a caller has only the status to go on.
 */
package com.bellatro.hd.bean;

/**
 * Reply of user/getUserProfitInfo: earnings totals.
 */
public class ProfitInfoBean {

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
         * Both totals are doubles, so values such as 0.1 are not exact; format them with fixed
         * decimals when shown.
         */
        private double totalProfit;
        private double availableProfit;

        public double getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(double totalProfit) {
            this.totalProfit = totalProfit;
        }

        public double getAvailableProfit() {
            return availableProfit;
        }

        public void setAvailableProfit(double availableProfit) {
            this.availableProfit = availableProfit;
        }
    }
}
