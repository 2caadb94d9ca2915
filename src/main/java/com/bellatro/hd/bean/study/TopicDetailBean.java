/*
 * Wraps status, message and one ContentBean describing a topic: id, name, description, its own
 * status, the user's follow code and two preset counts. Only ContentBean implements Serializable,
 * so the nested object, not the outer reply, can go into an Intent extra.
 */
package com.bellatro.hd.bean.study;

import java.io.Serializable;

/**
 * Reply of topic/getTopicDetail. The content is Serializable, as it is passed in an Intent.
 */
public class TopicDetailBean {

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

    /**
     * Every field is an int or a String, and both serialize; adding a field of a type that is not
     * Serializable would make serializing this object fail. No serialVersionUID is declared, so
     * the JVM computes one from the class shape.
     */
    public static class ContentBean implements Serializable {

        private int id;
        private String topicName;
        private String topicDesc;
        /**
         * The topic's own status, separate from the status of the outer reply; an unset value
         * reads 0.
         */
        private int status;
        private int followStatus;
        /**
         * Follower and participant counts shown for the topic, stored as given.
         */
        private int presetFollowNum;
        private int presetPartakeNum;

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

        public String getTopicDesc() {
            return topicDesc;
        }

        public void setTopicDesc(String topicDesc) {
            this.topicDesc = topicDesc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public int getPresetFollowNum() {
            return presetFollowNum;
        }

        public void setPresetFollowNum(int presetFollowNum) {
            this.presetFollowNum = presetFollowNum;
        }

        public int getPresetPartakeNum() {
            return presetPartakeNum;
        }

        public void setPresetPartakeNum(int presetPartakeNum) {
            this.presetPartakeNum = presetPartakeNum;
        }
    }
}
