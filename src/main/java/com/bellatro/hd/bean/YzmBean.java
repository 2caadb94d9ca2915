package com.bellatro.hd.bean;

/**
 * Reply whose content is a string (a play URL or the invite link); lastStudyPoint is the second
 * where the user left the lesson.
 */
public class YzmBean {

    private int status;
    private String message;
    private String content;
    private int lastStudyPoint;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLastStudyPoint() {
        return lastStudyPoint;
    }

    public void setLastStudyPoint(int lastStudyPoint) {
        this.lastStudyPoint = lastStudyPoint;
    }
}
