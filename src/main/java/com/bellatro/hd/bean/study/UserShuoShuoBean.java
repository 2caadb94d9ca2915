package com.bellatro.hd.bean.study;

/**
 * A post of a user page: a post of its own (type 0) or a forward of classmatesMsg, with an optional
 * voice (isVoice 1, voiceUrl, duration in seconds).
 */
public class UserShuoShuoBean extends StudyHomeJhBean.ContentBean.RecommendListBean {

    private int type;
    private StudyHomeJhBean.ContentBean.RecommendListBean classmatesMsg;
    private int isVoice;
    private String voiceUrl;
    private int duration;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public StudyHomeJhBean.ContentBean.RecommendListBean getClassmatesMsg() {
        return classmatesMsg;
    }

    public void setClassmatesMsg(StudyHomeJhBean.ContentBean.RecommendListBean classmatesMsg) {
        this.classmatesMsg = classmatesMsg;
    }

    public int getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(int isVoice) {
        this.isVoice = isVoice;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
