/*
 * Holds status and a Serializable ContentBean with one int, opt; there is no message field.
 * getContent() returns null when the content block is missing, and an omitted opt reads 0.
 */
package com.bellatro.hd.bean.model;

import java.io.Serializable;

/**
 * Reply of unicom/getEntranceInfo and operation/getThemeInfo: opt is the switch read by the caller.
 */
public class ThemeModel extends BaseModel {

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

    public static class ContentBean implements Serializable {

        private int opt;

        public int getOpt() {
            return opt;
        }

        public void setOpt(int opt) {
            this.opt = opt;
        }
    }
}
