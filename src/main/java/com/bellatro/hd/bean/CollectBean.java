package com.bellatro.hd.bean;

/**
 * Rows of collection/getCollectionCoursePage: the collected courses, shown as the bought ones are.
 */
public class CollectBean {

    public static class ContentBean {

        public static class ListBean extends BuyedClassLIstBean {
        }
    }
}
