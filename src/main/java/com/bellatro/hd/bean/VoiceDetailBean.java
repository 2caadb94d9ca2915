/*
 * Carries status, message and a ContentBean whose single int is thumbsUpPeriodFlag. Because it is
 * an int, it reads 0 both when the reply sends 0 and when it omits the key. getContent() is null
 * when the reply has no content block.
 */
package com.bellatro.hd.bean;

/**
 * Reply of mobileCourses/getPeriodsInfo for an audio lesson.
 */
public class VoiceDetailBean {

    private int status;
    private String message;
    private ContentBean content;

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

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private int thumbsUpPeriodFlag;

        public int getThumbsUpPeriodFlag() {
            return thumbsUpPeriodFlag;
        }

        public void setThumbsUpPeriodFlag(int thumbsUpPeriodFlag) {
            this.thumbsUpPeriodFlag = thumbsUpPeriodFlag;
        }
    }
}
