/*
 * Holds status, message and one content object describing a user (id, access token, cellphone,
 * nickname and a VIP value), all stored as given.
 */
package com.bellatro.hd.bean;

/**
 * Reply of invitationCode/useInvitationCode2.
 */
public class InvitationCodeBean {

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
        /**
         * The access token is kept as a plain String with no encoding or expiry; whatever is set
         * here comes back unchanged.
         */
        private String accessToken;
        /**
         * cellphone is text, so a leading zero or a plus sign survives.
         */
        private String cellphone;
        private String nickname;
        /**
         * isVip is a String here, while BuyedClassLIstBean keeps isVip as an int, so the two can't
         * be compared without a conversion.
         */
        private String isVip;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getCellphone() {
            return cellphone;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }
    }
}
