package com.bellatro.hd.adapter;

/**
 * Reply of common/upload/img for a study-circle picture or voice; the content is the uploaded
 * resource (uploadImgBean), read through getResourceAbsoluteUrl().
 */
public class ShuoUploadImgBean {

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

    public static class ContentBean extends uploadImgBean {

        public String getResourceAbsoluteUrl() {
            return resourceAbsoluteUrl;
        }
    }
}
