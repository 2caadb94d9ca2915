package com.bellatro.hd.bean;

/**
 * Rows of collection/getCollectionCoursePage; no caller reads them.
 */
public class CollectBean {

    public static class ContentBean {

        public static class ListBean {
        }
    }
}
