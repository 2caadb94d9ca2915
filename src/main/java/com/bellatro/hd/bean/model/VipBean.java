package com.bellatro.hd.bean.model;

/**
 * One membership row of the "mine" page: its name, deadline, kind (1 platform, 2 monthly card, 3
 * carrier) and whether the user holds it (1).
 */
public class VipBean extends BaseModel {

    private String name;
    private String date;
    private int type;
    private int isVip;

    public VipBean(String name, String date, int type, int isVip) {
        this.name = name;
        this.date = date;
        this.type = type;
        this.isVip = isVip;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public int isVip() {
        return isVip;
    }
}
