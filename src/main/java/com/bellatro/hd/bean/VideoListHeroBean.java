/*
 * The outer class has no fields of its own and only wraps ContentBean, a slimmer lesson row with
 * id, title, trial flag and the select mark. Nothing here fills a list of these rows, so the
 * caller builds them or copies them in.
 */
package com.bellatro.hd.bean;

/**
 * Lesson rows of the lesson page's catalogue; select marks the playing lesson.
 */
public class VideoListHeroBean {

    public static class ContentBean {

        private int id;
        private String title;
        private int isTry;
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsTry() {
            return isTry;
        }

        public void setIsTry(int isTry) {
            this.isTry = isTry;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
