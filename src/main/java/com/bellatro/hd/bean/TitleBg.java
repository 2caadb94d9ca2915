/*
 * Holds a status code and a nested ContentBean whose only field is the image URL. A caller reads
 * getContent().getUrl() and must check content for null first, because an object field that is
 * never set stays null.
 */
package com.bellatro.hd.bean;

/**
 * Reply of topFeatures/getByType: the home header background image ("" for none).
 */
public class TitleBg {

    private int status;
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
