/*
 * Holds a reply made of status, message and a list of classify rows. Each row pairs ids and a
 * display name with a selection mark that the bean only stores.
 */
package com.bellatro.hd.bean;

import java.util.List;

/**
 * Reply of home/getClassifyListByType; select is the list's own mark.
 */
public class ClassifyListByTypeBean {

    private int status;
    private String message;
    /**
     * Null until set; the getter returns the stored list itself, so a caller that sorts or edits
     * it changes this reply.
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
        /**
         * A row has both its own id and a classifyId; they are separate ints and nothing here ties
         * them together.
         */
        private int classifyId;
        private String classifyName;
        /**
         * select defaults to false, so every row starts unselected; setSelect touches only its own
         * row, so several rows can be true at once.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(int classifyId) {
            this.classifyId = classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
