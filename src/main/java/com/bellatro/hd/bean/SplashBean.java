package com.bellatro.hd.bean;

/**
 * Reply of home/getBootPageAds: the boot ad of SampleWelcomeActivity, or no content when none is
 * set.
 */
public class SplashBean {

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
        private int id;
        // 1 picture, 2 video
        private int type;
        // the picture; for a video its first frame
        private String imgUrl;
        private String videoUrl;
        // web page a tap opens ("" = none)
        private String linkUrl;
        // seconds the ad is shown
        private int duration;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getDuration() {
            return duration;
        }
    }
}
