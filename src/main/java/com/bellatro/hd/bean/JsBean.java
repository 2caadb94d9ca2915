/*
 * Holds one script message as a method name and a params object. The params type gathers every
 * field a message might carry, so a given message fills only some of them and the rest stay at
 * their defaults.
 */
package com.bellatro.hd.bean;

/**
 * A message from a web page's script: the method it asks for and its parameters.
 */
public class JsBean {

    /**
     * method is plain text; nothing here limits it to known names.
     */
    private String method;
    private ParamsBean params;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Fields a message leaves out keep their defaults: null for the strings, 0 for courseId and
     * false for closeWebView.
     */
    public static class ParamsBean {

        private String type;
        private String channelId;
        private String activityName;
        /**
         * courseId is an int, unlike the string fields around it, so a missing id reads 0 rather
         * than null.
         */
        private int courseId;
        /**
         * url, link and imgUrl are three separate strings; no getter prefers one over another.
         */
        private String url;
        private String title;
        private String desc;
        private String imgUrl;
        private String link;
        /**
         * closeWebView defaults to false, so a message that omits it reads as not asking to close.
         */
        private boolean closeWebView;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public boolean isCloseWebView() {
            return closeWebView;
        }

        public void setCloseWebView(boolean closeWebView) {
            this.closeWebView = closeWebView;
        }
    }
}
