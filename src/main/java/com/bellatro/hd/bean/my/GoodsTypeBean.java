/*
 * Holds status, message and a list of goods classes, each with an id, a classifyName and the
 * selected boolean. selected starts false on every entry. The caller marks one entry, for example
 * the first, with setSelected(true) and clears the old entry when the choice moves.
 */
package com.bellatro.hd.bean.my;

import java.util.List;

/**
 * Reply of /goods/getAllGoodClassify; selected is the class list's own mark.
 */
public class GoodsTypeBean {

    private int status;
    private String message;
    /**
     * Null when the reply omits it, so check it before iterating.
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
        private String classifyName;
        private boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
