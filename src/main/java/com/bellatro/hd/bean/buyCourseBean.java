package com.bellatro.hd.bean;

/**
 * Reply of mobileCourses/buyCourse as declared by ApiLoginService.buyCourse; no caller reads it.
 */
public class buyCourseBean {

    private int status;
    private String message;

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
}
