/*
 * Stand-in for the app's server (not the real service): the study circle (posts, comments, likes,
 * reports), topics and their followers, user pages and follows (see ServerMain).
 */
package server;

import server.ServerMain.Fail;
import server.ServerMain.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static server.Accounts.award;
import static server.Accounts.idSet;
import static server.Accounts.newest;
import static server.Courses.toggle;
import static server.Db.m;
import static server.Db.n;
import static server.Db.pick;
import static server.Db.str;
import static server.ServerMain.db;
import static server.ServerMain.on;

final class Circle {
    static void routes() {
        // ---- posts ----
        on("classmatesMsg/getClassmatesMsgList", q -> q.page(posts(q, p -> str(p.get("msgContent")).contains(q.s("msgContent")))));
        on("classmatesMsg/findRecommendEssenceList", q -> {
            List<Map<String, Object>> l = posts(q, p -> q.l("topicId") == 0 || n(p.get("topicId")) == q.l("topicId"));
            return m("topList", l.stream().filter(p -> n(p.get("topStatus")) == 1).collect(Collectors.toList()),
                    "essenceList", l.stream().filter(p -> n(p.get("essenceStatus")) == 1).collect(Collectors.toList()),
                    "recommendList", l.stream().filter(p -> n(p.get("recommendStatus")) == 1).collect(Collectors.toList()));
        });
        on("classmatesMsg/getClassmatesMsgDetail", q -> post(live(q.l("classmatesMsgId")), q.user));
        on("classmatesMsg/sendClassmatesMsg", q -> {
            Map<String, Object> u = q.me();
            long annex = q.l("annexType");
            if (q.s("msgContent").trim().isEmpty() && !q.has("pictureUrl") && annex != 1 && annex != 3) {
                throw new Fail(500, "请输入内容");
            }
            if (annex == 1) {
                db.need("courses", q.l("courseId"), "课程不存在");
            } else if (annex == 3) {
                db.need("shortVideos", q.l("shortVideoId"), "视频不存在");
            }
            if (q.l("topicId") > 0 && topicOpen(q.l("topicId")) == null) {
                throw new Fail(500, "话题不存在");
            }
            db.add("posts", m("userId", u.get("id"), "msgContent", q.s("msgContent"), "annexType", annex,
                    "courseId", annex == 1 ? q.l("courseId") : 0L, "pictureUrl", annex == 2 ? q.s("pictureUrl") : "",
                    "shortVideoId", annex == 3 ? q.l("shortVideoId") : 0L, "topicId", q.l("topicId"),
                    "topStatus", 0L, "essenceStatus", 0L, "recommendStatus", 0L, "status", 1L, "examineStatus", 2L));
            award(u, "post");
            return null;
        });
        on("classmatesMsg/praisedClassmatesMsg", q -> {
            toggle("postLikes", live(q.l("classmatesMsgId")), "likeNum", q.me(), "postId");
            return null;
        });
        on("classmatesMsg/forwardClassmatesMsg", q -> {
            Map<String, Object> u = q.me();
            Map<String, Object> p = live(q.l("classmatesMsgId"));
            Map<String, Object> a = db.get("users", n(p.get("userId")));
            Map<String, Object> copy = pick(p, "annexType", "courseId", "pictureUrl", "shortVideoId", "topicId");
            copy.putAll(m("userId", u.get("id"), "msgContent", "//@" + (a == null ? "" : a.get("nickname")) + "：" + p.get("msgContent"),
                    "forwardId", p.get("id"), "topStatus", 0L, "essenceStatus", 0L, "recommendStatus", 0L, "status", 1L,
                    "examineStatus", 2L));
            db.add("posts", copy);
            return null;
        });
        on("classmatesMsg/delClassmatesMsg", q -> {
            Map<String, Object> p = live(q.l("classmatesMsgId"));
            if (!Db.same(p.get("userId"), q.me().get("id"))) {
                throw new Fail(500, "只能删除自己的动态");
            }
            p.put("status", 0L);
            return null;
        });
        on("classmatesMsg/reportClassmatesMsg", q -> {
            live(q.l("classmatesMsgId"));
            db.add("reports", m("userId", q.me().get("id"), "kind", "post", "targetId", q.l("classmatesMsgId"),
                    "reportType", q.l("reportType")));
            return null;
        });
        on("classmatesMsg/searchCourseList", q -> q.page(db.filter("courses", c -> str(c.get("title")).contains(q.s("title")))
                .stream().map(Circle::attachedCourse).collect(Collectors.toList())));
        on("classmatesMsg/searchShortVideoList", q -> q.page(db.filter("shortVideos", v -> n(v.get("status")) == 1
                && str(v.get("name")).contains(q.s("name"))).stream().map(v -> Courses.shortVideo(v, q.user))
                .collect(Collectors.toList())));

        // ---- post comments ----
        on("classmatesMsgComment/getClassmatesMsgCommentListByMsgId", q -> {
            live(q.l("classmatesMsgId"));
            return q.page(newest(db.where("circleComments", "postId", q.l("classmatesMsgId"))).stream()
                    .map(x -> circleComment(x, q.user)).collect(Collectors.toList()));
        });
        on("classmatesMsgComment/sendClassmatesMsgComment", q -> {
            Map<String, Object> u = q.me();
            Map<String, Object> p = live(q.l("classmatesMsgId"));
            boolean voice = q.l("isVoice") == 1;
            if (voice ? !q.has("voiceUrl") : q.s("commentContent").trim().isEmpty()) {
                throw new Fail(500, "请输入评论内容");
            }
            db.add("circleComments", m("postId", p.get("id"), "userId", u.get("id"), "commentType", q.l("commentType"),
                    "commentContent", q.s("commentContent"), "isVoice", voice ? 1L : 0L, "voiceUrl", q.s("voiceUrl"),
                    "duration", q.l("duration"), "parentId", q.l("classmatesMsgCommentId"), "likeNum", 0L, "examineStatus", 2L));
            award(u, "circleComment");
            return null;
        });
        on("classmatesMsgComment/praisedClassmatesMsgComment", q -> {
            toggle("circleCommentLikes", db.need("circleComments", q.l("classmatesMsgCommentId"), "评论不存在"), "likeNum",
                    q.me(), "commentId");
            return null;
        });
        on("classmatesMsgComment/delClassmatesMsgComment", q -> {
            Map<String, Object> x = db.need("circleComments", q.l("classmatesMsgCommentId"), "评论不存在");
            if (!Db.same(x.get("userId"), q.me().get("id"))) {
                throw new Fail(500, "只能删除自己的评论");
            }
            db.rows("circleComments").removeIf(r -> r == x || Db.same(r.get("parentId"), x.get("id")));
            return null;
        });
        on("classmatesMsgComment/reportClassmatesMsgComment", q -> {
            db.need("circleComments", q.l("classmatesMsgCommentId"), "评论不存在");
            db.add("reports", m("userId", q.me().get("id"), "kind", "circleComment", "targetId", q.l("classmatesMsgCommentId"),
                    "reportType", q.l("reportType")));
            return null;
        });

        // ---- topics ----
        on("topic/getHotTopicList", q -> {
            List<Map<String, Object>> l = openTopics(q.user);
            l.sort(Comparator.comparing((Map<String, Object> t) -> n(t.get("presetPartakeNum"))).reversed());
            return l.subList(0, Math.min(5, l.size()));
        });
        on("topic/getOpenTopic", q -> openTopics(q.user));
        on("topic/getTopicList", q -> q.page(openTopics(q.user)));
        on("topic/getTopicDetail", q -> {
            Map<String, Object> t = db.need("topics", q.l("topicId"), "话题不存在");
            return topic(t, q.user);
        });
        on("topic/followTopic", q -> {
            Map<String, Object> u = q.me();
            Map<String, Object> t = topicOpen(q.l("topicId"));
            if (t == null) {
                throw new Fail(500, "话题不存在");
            }
            Map<String, Object> f = db.first("topicFollows", "userId", u.get("id"), "topicId", t.get("id"));
            if (f != null) {
                db.rows("topicFollows").remove(f);
            } else {
                db.add("topicFollows", m("userId", u.get("id"), "topicId", t.get("id")));
            }
            return null;
        });
        on("topic/sendTopic", q -> {
            Map<String, Object> u = q.me();
            String name = q.s("topicName").trim();
            if (name.isEmpty()) {
                throw new Fail(500, "请输入话题名称");
            }
            if (db.first("topics", "topicName", name) != null) {
                throw new Fail(500, "该话题已存在");
            }
            // A proposed topic waits for review (status 0) before it is open.
            db.add("topics", m("topicName", name, "topicDesc", q.s("topicDesc"), "userId", u.get("id"),
                    "presetFollowNum", 0L, "presetPartakeNum", 0L, "presetStatus", 0L, "status", 0L, "backgroundUrl", ""));
            return null;
        });
        on("topic/getClassmatesMsgListByTopicId", q -> {
            List<Map<String, Object>> l = posts(q, p -> n(p.get("topicId")) == q.l("topicId"));
            if (q.l("type") == 2) {
                l.sort(Comparator.comparing((Map<String, Object> p) -> n(p.get("likeNum"))).reversed());
            }
            return q.page(l);
        });

        // ---- user pages and follows ----
        on("userPage/userPageInfo", q -> {
            Map<String, Object> owner = db.need("users", pageUser(q, "pageUserId"), "用户不存在");
            return m("id", owner.get("id"), "nickname", owner.get("nickname"), "avatar", owner.get("avatar"),
                    "fansNum", db.where("follows", "followUserId", owner.get("id")).size(),
                    "followNum", db.where("follows", "userId", owner.get("id")).size(),
                    "followStatus", follows(q.user, n(owner.get("id"))) ? 1 : 0, "isBigV", n(owner.get("isBigV")),
                    "teacherIntro", str(owner.get("teacherIntro")));
        });
        on("userPage/userFollow", q -> {
            Map<String, Object> u = q.me();
            Map<String, Object> other = db.need("users", q.l("followUserId"), "用户不存在");
            if (Db.same(other.get("id"), u.get("id"))) {
                throw new Fail(500, "不能关注自己");
            }
            Map<String, Object> f = db.first("follows", "userId", u.get("id"), "followUserId", other.get("id"));
            if (f != null) {
                db.rows("follows").remove(f);
            } else {
                db.add("follows", m("userId", u.get("id"), "followUserId", other.get("id")));
            }
            return null;
        });
        on("userPage/getFansList", q -> q.page(people(q, newest(db.where("follows", "followUserId", pageUser(q, "pageUserId"))),
                "userId")));
        on("userPage/getFollowList", q -> q.page(people(q, newest(db.where("follows", "userId", pageUser(q, "pageUserId"))),
                "followUserId")));
        on("userPage/personalNews", q -> {
            long owner = pageUser(q, "pageUserId");
            return q.page(posts(q, p -> n(p.get("userId")) == owner).stream().peek(p -> p.put("type", 1))
                    .collect(Collectors.toList()));
        });
        on("userPage/personalTopic", q -> {
            long owner = pageUser(q, "pageUserId");
            Set<Long> followed = idSet(db.where("topicFollows", "userId", owner), "topicId");
            return q.page(db.filter("topics", t -> followed.contains(n(t.get("id"))) || n(t.get("userId")) == owner)
                    .stream().map(t -> topic(t, q.user)).collect(Collectors.toList()));
        });
        on("userPage/lectureCourseList", q -> {
            long owner = pageUser(q, "pageUserId");
            Set<Long> teachers = idSet(db.where("teachers", "userId", owner), "id");
            return q.page(db.filter("courses", c -> Db.ids(c.get("teacherIds")).stream().anyMatch(teachers::contains))
                    .stream().map(Circle::simpleCourse).collect(Collectors.toList()));
        });
        on("userPage/currentStudyCourseList", q -> {
            Set<Long> ids = idSet(newest(db.where("studyRecords", "userId", pageUser(q, "pageUserId"))), "courseId");
            return q.page(ids.stream().map(i -> db.get("courses", i)).filter(c -> c != null).map(Circle::simpleCourse)
                    .collect(Collectors.toList()));
        });
    }

    // ---- posts ----

    private static Map<String, Object> live(long id) throws Fail {
        Map<String, Object> p = db.get("posts", id);
        if (p == null || n(p.get("status")) != 1) {
            throw new Fail(500, "该动态已删除");
        }
        return p;
    }

    /** Visible posts matching the filter, newest first, in the shape the lists read. */
    private static List<Map<String, Object>> posts(Req q, java.util.function.Predicate<Map<String, Object>> f) {
        return newest(db.filter("posts", p -> n(p.get("status")) == 1 && f.test(p))).stream().map(p -> post(p, q.user))
                .collect(Collectors.toList());
    }

    private static Map<String, Object> post(Map<String, Object> p, Map<String, Object> u) {
        Map<String, Object> r = pick(p, "id", "userId", "msgContent", "pictureUrl", "annexType", "shortVideoId", "topicId",
                "essenceStatus", "recommendStatus", "topStatus", "status", "examineStatus", "createdAt");
        Map<String, Object> a = db.get("users", n(p.get("userId")));
        r.put("nickname", a == null ? "" : a.get("nickname"));
        r.put("avatar", a == null ? "" : a.get("avatar"));
        Map<String, Object> c = db.get("courses", n(p.get("courseId")));
        r.put("courses", c == null ? null : attachedCourse(c));
        Map<String, Object> v = db.get("shortVideos", n(p.get("shortVideoId")));
        r.put("shortVideo", v == null ? null : Courses.shortVideo(v, u));
        Map<String, Object> t = db.get("topics", n(p.get("topicId")));
        r.put("topicName", t == null ? "" : t.get("topicName"));
        r.put("likeNum", n(p.get("likeNum")));
        r.put("isLike", u != null && db.first("postLikes", "userId", u.get("id"), "postId", p.get("id")) != null ? 1 : 0);
        r.put("commentNum", db.where("circleComments", "postId", p.get("id")).size());
        r.put("followStatus", follows(u, n(p.get("userId"))) ? 1 : 0);
        r.put("warningStatus", 0);
        r.put("isVoice", 0);
        r.put("voiceUrl", "");
        r.put("duration", 0);
        return r;
    }

    private static Map<String, Object> attachedCourse(Map<String, Object> c) {
        Map<String, Object> r = pick(c, "id", "title", "surfacePlot", "courseType");
        r.put("lectureTeacherList", Courses.teachers(c).stream().map(t -> pick(t, "id", "name", "avatar"))
                .collect(Collectors.toList()));
        return r;
    }

    private static Map<String, Object> simpleCourse(Map<String, Object> c) {
        return m("id", c.get("id"), "courseId", c.get("id"), "title", c.get("title"), "courseTitle", c.get("title"),
                "surfacePlot", c.get("surfacePlot"), "intro", c.get("intro"), "courseType", c.get("courseType"));
    }

    private static Map<String, Object> circleComment(Map<String, Object> x, Map<String, Object> u) {
        Map<String, Object> r = pick(x, "id", "userId", "commentContent", "isVoice", "voiceUrl", "duration", "likeNum",
                "parentId", "examineStatus", "createdAt");
        Map<String, Object> a = db.get("users", n(x.get("userId")));
        r.put("nickname", a == null ? "" : a.get("nickname"));
        r.put("avatar", a == null ? "" : a.get("avatar"));
        Map<String, Object> parent = db.get("circleComments", n(x.get("parentId")));
        Map<String, Object> pa = parent == null ? null : db.get("users", n(parent.get("userId")));
        r.put("replyNickname", pa == null ? "" : pa.get("nickname"));
        r.put("isLike", u != null && db.first("circleCommentLikes", "userId", u.get("id"), "commentId", x.get("id")) != null ? 1 : 0);
        r.put("followStatus", follows(u, n(x.get("userId"))) ? 1 : 0);
        r.put("warningStatus", 0);
        return r;
    }

    // ---- topics ----

    private static Map<String, Object> topicOpen(long id) {
        Map<String, Object> t = db.get("topics", id);
        return t != null && n(t.get("status")) == 1 ? t : null;
    }

    private static List<Map<String, Object>> openTopics(Map<String, Object> u) {
        return db.filter("topics", t -> n(t.get("status")) == 1).stream().map(t -> topic(t, u)).collect(Collectors.toList());
    }

    private static Map<String, Object> topic(Map<String, Object> t, Map<String, Object> u) {
        Map<String, Object> r = pick(t, "id", "topicName", "topicDesc", "presetStatus", "status", "backgroundUrl", "userId");
        r.put("followStatus", u != null && db.first("topicFollows", "userId", u.get("id"), "topicId", t.get("id")) != null ? 1 : 0);
        r.put("presetFollowNum", n(t.get("presetFollowNum")) + db.where("topicFollows", "topicId", t.get("id")).size());
        r.put("presetPartakeNum", n(t.get("presetPartakeNum")) + db.filter("posts", p -> Db.same(p.get("topicId"), t.get("id"))
                && n(p.get("status")) == 1).size());
        return r;
    }

    // ---- people ----

    /** The page's owner: the given id, else the caller. */
    private static long pageUser(Req q, String key) throws Fail {
        long id = q.l(key);
        return id != 0 ? id : n(q.me().get("id"));
    }

    private static boolean follows(Map<String, Object> u, long other) {
        return u != null && db.first("follows", "userId", u.get("id"), "followUserId", other) != null;
    }

    private static List<Map<String, Object>> people(Req q, List<Map<String, Object>> follows, String key) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> f : follows) {
            Map<String, Object> p = db.get("users", n(f.get(key)));
            if (p != null) {
                l.add(m("id", p.get("id"), "userId", p.get("id"), "nickname", p.get("nickname"), "avatar", p.get("avatar"),
                        "followStatus", follows(q.user, n(p.get("id"))) ? 1 : 0));
            }
        }
        return l;
    }

    private Circle() {
    }
}
