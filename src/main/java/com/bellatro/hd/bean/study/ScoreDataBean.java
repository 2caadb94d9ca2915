/*
 * Wraps status, message and one ContentBean holding a description and two separate lists of
 * ScoreBean rules, general and community, so a screen can show the two groups apart. Nothing here
 * merges, sorts or totals the rows.
 */
package com.bellatro.hd.bean.study;

import java.util.List;

/**
 * Reply of /integralSignItem/getIntegralList: the rules of the points.
 */
public class ScoreDataBean {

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

        private String description;
        /**
         * Either list is null until set, so check both before iterating; each row keeps its points
         * per time, frequency and times exactly as sent.
         */
        private List<ScoreBean> generalList;
        private List<ScoreBean> communityList;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<ScoreBean> getGeneralList() {
            return generalList;
        }

        public void setGeneralList(List<ScoreBean> generalList) {
            this.generalList = generalList;
        }

        public List<ScoreBean> getCommunityList() {
            return communityList;
        }

        public void setCommunityList(List<ScoreBean> communityList) {
            this.communityList = communityList;
        }
    }
}
