/*
 * Carries only the integer status of the reply; there is no payload to read.
 */
package com.bellatro.hd.bean;

/**
 * Reply of user/addIntegral.
 */
public class AddIntegralBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
