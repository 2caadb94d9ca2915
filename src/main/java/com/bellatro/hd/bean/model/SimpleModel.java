package com.bellatro.hd.bean.model;

/**
 * The signed-in user handed to a web page as window.userInfo.
 */
public class SimpleModel extends BaseModel {

    private String id;
    private String token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
