/*
 * Holds status and a ContentBean with the account's type code, account string, holder name and
 * phone number. Unlike most replies here there is no message field. getContent() is null when the
 * block is absent.
 */
package com.bellatro.hd.bean;

/**
 * Reply of user/getUserWithdrawCashInfo: the last payout account (type 1 Alipay, 2 bank).
 */
public class drawCashInfoBean {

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

        /**
         * Reads 0 when absent, which matches neither 1 nor 2. A caller that tests only those two
         * values will fall through when the reply has no type.
         */
        private int type;
        /**
         * Stored as text, so an account number with leading zeros keeps them.
         */
        private String account;
        private String name;
        private String telephone;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }
}
