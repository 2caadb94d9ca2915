/*
 * Wraps status, message and a ContentBean of three lists that share the RecommendListBean post
 * type, so one row type serves the pinned, essence and recommended sections. Each post carries its
 * author, text, counts and int status codes. annexType picks which attachment field holds the
 * payload: courses for 1, pictureUrl for 2, and shortVideoId with shortVideo for 3. A course
 * attachment nests CoursesBean and a list of LectureTeacherListBean teachers that carry only a
 * name. All classes only store and return values.
 */
package com.bellatro.hd.bean.study;

import com.bellatro.hd.bean.ShortVideoBean;

import java.util.List;

/**
 * Reply of classmatesMsg/findRecommendEssenceList: the pinned, essence and recommended posts of the
 * study circle. annexType: 1 course, 2 pictures (pictureUrl, comma list), 3 short video.
 */
public class StudyHomeJhBean {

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
     * Because the three lists share one row type, code that draws a post can take a row from any
     * of them; each list is null until set, so check each one before use.
     */
    public static class ContentBean {

        /**
         * Pinned posts, shown apart from the essence and recommended lists below.
         */
        private List<RecommendListBean> topList;
        private List<RecommendListBean> essenceList;
        private List<RecommendListBean> recommendList;

        public List<RecommendListBean> getTopList() {
            return topList;
        }

        public void setTopList(List<RecommendListBean> topList) {
            this.topList = topList;
        }

        public List<RecommendListBean> getEssenceList() {
            return essenceList;
        }

        public void setEssenceList(List<RecommendListBean> essenceList) {
            this.essenceList = essenceList;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        /**
         * One post; read only the attachment fields that annexType selects, as the others are not
         * tied to it.
         */
        public static class RecommendListBean {

            /**
             * Post and user ids are Strings, unlike the int id inside CoursesBean, so compare them
             * with equals, not ==.
             */
            private String id;
            private String userId;
            private String nickname;
            private String avatar;
            private String msgContent;
            /**
             * Comma-separated image list for annexType 2: "a.jpg,b.jpg" split on "," gives two
             * addresses. Splitting "" gives one empty entry to skip, and null must be checked
             * before splitting.
             */
            private String pictureUrl;
            /**
             * Test for 1, 2 or 3; an unset value reads 0, which matches none of them, so such a
             * post has no attachment to draw.
             */
            private int annexType;
            /**
             * Course attachment, read when annexType is 1.
             */
            private CoursesBean courses;
            /**
             * For annexType 3: the video's id as text alongside the ShortVideoBean object.
             */
            private String shortVideoId;
            private ShortVideoBean shortVideo;
            /**
             * topicId and topicName form a pair; check topicId for null before linking the post to
             * a topic.
             */
            private String topicId;
            private String topicName;
            /**
             * likeNum is the count and isLike the current user's int flag; change both when a like
             * is toggled, e.g. 12 and 0 become 13 and 1.
             */
            private int likeNum;
            private int isLike;
            /**
             * Comment count as sent; it is not tied to any list held here.
             */
            private int commentNum;
            private int followStatus;
            /**
             * essenceStatus, recommendStatus, examineStatus and warningStatus are separate int
             * codes with values set by the reply; unset ones read 0.
             */
            private int essenceStatus;
            private int recommendStatus;
            private int examineStatus;
            private int warningStatus;
            /**
             * Kept as the reply's text; nothing here parses it.
             */
            private String createdAt;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public void setMsgContent(String msgContent) {
                this.msgContent = msgContent;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public int getAnnexType() {
                return annexType;
            }

            public void setAnnexType(int annexType) {
                this.annexType = annexType;
            }

            public CoursesBean getCourses() {
                return courses;
            }

            public void setCourses(CoursesBean courses) {
                this.courses = courses;
            }

            public String getShortVideoId() {
                return shortVideoId;
            }

            public void setShortVideoId(String shortVideoId) {
                this.shortVideoId = shortVideoId;
            }

            public ShortVideoBean getShortVideo() {
                return shortVideo;
            }

            public void setShortVideo(ShortVideoBean shortVideo) {
                this.shortVideo = shortVideo;
            }

            public String getTopicId() {
                return topicId;
            }

            public void setTopicId(String topicId) {
                this.topicId = topicId;
            }

            public String getTopicName() {
                return topicName;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public int getFollowStatus() {
                return followStatus;
            }

            public void setFollowStatus(int followStatus) {
                this.followStatus = followStatus;
            }

            public int getEssenceStatus() {
                return essenceStatus;
            }

            public void setEssenceStatus(int essenceStatus) {
                this.essenceStatus = essenceStatus;
            }

            public int getRecommendStatus() {
                return recommendStatus;
            }

            public void setRecommendStatus(int recommendStatus) {
                this.recommendStatus = recommendStatus;
            }

            public int getExamineStatus() {
                return examineStatus;
            }

            public void setExamineStatus(int examineStatus) {
                this.examineStatus = examineStatus;
            }

            public int getWarningStatus() {
                return warningStatus;
            }

            public void setWarningStatus(int warningStatus) {
                this.warningStatus = warningStatus;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            /**
             * Course attachment: an int id, a title, an image address and the teacher list.
             */
            public static class CoursesBean {

                private int id;
                private String title;
                private String surfacePlot;
                /**
                 * Teachers in list order; to show them on one line, join their names, e.g. two
                 * teachers give "A, B". The list can be null or empty, so check it first.
                 */
                private List<LectureTeacherListBean> lectureTeacherList;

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

                public String getSurfacePlot() {
                    return surfacePlot;
                }

                public void setSurfacePlot(String surfacePlot) {
                    this.surfacePlot = surfacePlot;
                }

                public List<LectureTeacherListBean> getLectureTeacherList() {
                    return lectureTeacherList;
                }

                public void setLectureTeacherList(List<LectureTeacherListBean> lectureTeacherList) {
                    this.lectureTeacherList = lectureTeacherList;
                }

                /**
                 * Carries only a teacher name.
                 */
                public static class LectureTeacherListBean {

                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
