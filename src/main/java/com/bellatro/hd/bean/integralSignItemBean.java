/*
 * Sign-in item data: a nested record, an isSignDay flag and an int days count. The nested type
 * keeps public fields and also offers getters, so callers can reach its values either way.
 */
package com.bellatro.hd.bean;

public class integralSignItemBean {
    public integralSignItemBeans integralSignItem;

    public boolean isSignDay;

    public int days;





 public integralSignItemBeans getIntegralSignItem() {
        return integralSignItem;
    }

    /**
     * Non-static inner class, so building one outside requires an enclosing integralSignItemBean
     * instance.
     */
    public class integralSignItemBeans {

        /**
         * Fields are public and also have getters, so a direct write shows through the getter
         * straight away.
         */
        public int integralnum;
        public String startTime;
        public String endTime;
        public String updatedAt;
        public String signTime;
        public String createdAt;
        public int userId;

        public int getUserId(){
            return userId;
        }
        public String getSignTime(){
            return signTime;
        }
        public int getIntegralnum() {
            return integralnum;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}
