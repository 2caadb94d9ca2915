/*
 * Wraps status, message and a list of ContentBean topics, a shape shared by the hot list and the
 * open list. Each row holds an id, a name, a follower count and two int codes. The class stores
 * values only.
 */
package com.bellatro.hd.bean.study;

import java.util.List;

/**
 * Reply of topic/getHotTopicList and topic/getOpenTopic.
 */
public class TopicListBean {

    private int status;
    private String message;
    /**
     * This is a list, unlike the single object of the topic detail reply; it is null until set, so
     * check it and its size before indexing.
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
        private String topicName;
        /**
         * Follower count, named as in the detail reply, though rows here carry no description or
         * participant count.
         */
        private int presetFollowNum;
        private int followStatus;
        /**
         * presetStatus is an int code separate from followStatus; an unset value reads 0.
         */
        private int presetStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public int getPresetFollowNum() {
            return presetFollowNum;
        }

        public void setPresetFollowNum(int presetFollowNum) {
            this.presetFollowNum = presetFollowNum;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public int getPresetStatus() {
            return presetStatus;
        }

        public void setPresetStatus(int presetStatus) {
            this.presetStatus = presetStatus;
        }
    }
}
