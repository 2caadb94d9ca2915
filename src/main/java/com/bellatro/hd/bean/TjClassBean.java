package com.bellatro.hd.bean;

import java.util.List;

/**
 * Reply of mobileCourses/getRelatedCourseList: courses of the same category. ContentBean, the row
 * of TjClassAdapter, is a course as ClassDetailBean holds it.
 */
public class TjClassBean {

    private int status;
    private String message;
    private List<BuyedClassLIstBean> content;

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

    public List<BuyedClassLIstBean> getContent() {
        return content;
    }

    public void setContent(List<BuyedClassLIstBean> content) {
        this.content = content;
    }

    public static class ContentBean extends ClassDetailBean.ContentBean {
    }
}
