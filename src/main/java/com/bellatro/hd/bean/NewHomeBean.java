/*
 * Serializable model for a home page payload: a nested list of page sections plus coupon claim
 * window strings and a coupon flag. All fields are private and reached through getters and
 * setters, and the setters store references as passed.
 */
package com.bellatro.hd.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NewHomeBean implements Serializable {
    /**
     * Each element is an AhprrListBean wrapping an ArrayList of NewModelBean items, giving two
     * levels of lists.
     */
    private ArrayList<AhprrListBean<ArrayList<NewModelBean>>>AppHomePageInfoList;
    private String giveEndTime;//领取截止时间
    private String giveStartTime;//领取开始时间
    /**
     * Held as an int, not a boolean, so callers compare it against numeric values.
     */
    private int isHave;//是否有优惠券

    public int getIsHave() {
        return isHave;
    }

    public void setIsHave(int isHave) {
        this.isHave = isHave;
    }

    public ArrayList<AhprrListBean<ArrayList<NewModelBean>>> getAppHomePageInfoList() {
        return AppHomePageInfoList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through the getter.
     */
    public void setAppHomePageInfoList(ArrayList<AhprrListBean<ArrayList<NewModelBean>>> appHomePageInfoList) {
        AppHomePageInfoList = appHomePageInfoList;
    }

    public String getGiveEndTime() {
        return giveEndTime;
    }

    public void setGiveEndTime(String giveEndTime) {
        this.giveEndTime = giveEndTime;
    }

    public String getGiveStartTime() {
        return giveStartTime;
    }

    public void setGiveStartTime(String giveStartTime) {
        this.giveStartTime = giveStartTime;
    }
}
