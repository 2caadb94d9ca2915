/*
 * A plain holder for the phone-number lookup reply: an integer status and a nested content object
 * that carries one cellphone string.
 */
package com.bellatro.hd.bean;

/**
 * Reply of login/getCellphoneByALi.
 */
public class ALiPhoneNumBean {

    private int status;
    /**
     * Stays null unless set, so check it before calling getCellphone.
     */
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

        private String cellphone;

        public String getCellphone() {
            return cellphone;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }
    }
}
