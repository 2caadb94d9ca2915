package com.bellatro.hd.bean;

import java.util.List;

/**
 * Reply of mobileCourses/getRecommendList: a few popular courses, each a course as ClassDetailBean
 * holds it.
 */
public class SearchTjBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean extends ClassDetailBean.ContentBean {
    }
}
