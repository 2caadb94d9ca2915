/*
 * Sign-in display data: a sign flag, a generic resultList, an online flag with its prompt,
 * repair-window time strings and a nested activity settings object. The nested object is reachable
 * both through a public field and a getter. Its own fields are private and have getters only.
 */
package com.bellatro.hd.bean;

public class getShowBean<T> {

    public boolean isSign;
    public T resultList;
    /**
     * 是否连续签到
     */
    public int isOnline;
    public String promptsContent;
    /**
     * 修复签到 签到时间 签到到期时间
     */
    public String startTime;
    public String endTime;

    /**
     * Public and also returned by the getter, so callers can replace it directly or read it
     * through either path.
     */
    public integralActivityManagementBean integralActivityManagement;


    public integralActivityManagementBean getIntegralActivityManagement(){
        return integralActivityManagement;
}

    /**
     * Non-static inner class, so an instance needs an enclosing getShowBean; it has no setters, so
     * values come only from code that writes private fields directly.
     */
    public class integralActivityManagementBean {

        private int onoff;
        private String description;
        private String updatedAt;
        private String rule;
        private String createdAt;
        /**
         * integralThree and integralSeven are ints, read through their own getters.
         */
        private int integralThree;
        private int integralSeven;

        public int getOnoff(){
            return onoff;
        }
        public int getIntegralThree(){
            return integralThree;
        }

        public int getIntegralSeven() {
            return integralSeven;
        }

        public String getDescription(){
            return description;
        }

        public String getRule(){
            return rule;
        }

        public String getCreatedAt(){
            return createdAt;
        }

        public String getUpdatedAt(){
            return updatedAt;
        }

    }
}
