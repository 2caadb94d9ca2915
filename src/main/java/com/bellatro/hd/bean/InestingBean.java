/*
 * Holds status, message and a list of entries; each entry is an id, a name and a selection mark
 * that is stored only in the bean.
 */
package com.bellatro.hd.bean;

import java.util.List;

/**
 * Reply of user/getInterestList; selected is the picker's own mark.
 */
public class InestingBean {

    private int status;
    private String message;
    /**
     * Null until set; the list returned is the stored one, so marking entries through it changes
     * this reply.
     */
    private List<ContentBean> content;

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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private int id;
        private String name;
        /**
         * selected starts false for every entry; setSelected changes only its own entry, so any
         * number of entries can be true at once.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
