/*
 * Wraps a status code and a list of ContentBean points, each pairing an xTime label with its total
 * seconds. The list field starts null and stays null unless setContent or a parser fills it, so
 * check it before iterating.
 */
package com.bellatro.hd.bean.my;

import java.util.List;

/**
 * Reply of userStudyRecord/getStudyDurationRecord: seconds studied per day or hour.
 */
public class StudyTime {

    private int status;
    private List<ContentBean> content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String xTime;
        /**
         * Seconds for that point: 1,800 is half an hour.
         */
        private int totalDuration;

        public String getXTime() {
            return xTime;
        }

        public void setXTime(String xTime) {
            this.xTime = xTime;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }
    }
}
