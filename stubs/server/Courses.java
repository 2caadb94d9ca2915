/*
 * Stand-in for the app's server (not the real service): home page, categories, courses and lessons,
 * playback, likes, course comments, news, thematic activities, teachers, short videos, collections
 * and view history (see ServerMain).
 */
package server;

import server.ServerMain.Fail;
import server.ServerMain.Reply;
import server.ServerMain.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static server.Accounts.award;
import static server.Accounts.idSet;
import static server.Accounts.newest;
import static server.Db.d;
import static server.Db.ids;
import static server.Db.list;
import static server.Db.m;
import static server.Db.map;
import static server.Db.millis;
import static server.Db.n;
import static server.Db.now;
import static server.Db.pick;
import static server.Db.str;
import static server.ServerMain.db;
import static server.ServerMain.on;

final class Courses {
    static void routes() {
        // ---- home ----
        on("home/getColumnList", q -> db.where("homeColumns", "type", q.l("type")).stream()
                .map(c -> pick(c, "id", "name", "type")).collect(Collectors.toList()));
        on("home/getPageInfoTwo", Courses::homePage);
        on("home/getHotWordList", q -> list(db.cfg.get("hotWords")).stream().map(w -> m("name", w)).collect(Collectors.toList()));
        on("topFeatures/getByType", q -> m("url", str(map(db.cfg.get("topFeatures")).get(q.s("type")))));
        on("classify/getAllClassify", q -> categoryTree(q.l("type")));
        on("classify/getSecondPageList", q -> categoryTree(q.l("type")));
        on("home/getClassifyListByType", q -> db.where("categories", "type", q.l("type"), "parentId", 0).stream()
                .map(c -> m("id", c.get("id"), "classifyId", c.get("id"), "classifyName", c.get("name")))
                .collect(Collectors.toList()));

        // ---- course lists ----
        on("mobileCourses/getListByNavigation2", Courses::byNavigation);
        on("mobileCourses/getListByClassifyIdLabelId", q -> q.page(items(q, sorted(db.filter("courses",
                c -> q.l("classifyId") == 0 || inCategory(c, q.l("classifyId"))), 1, 0))));
        on("mobileCourses/getHotList", q -> q.page(items(q, sorted(edition(q.l("type")), 2, 0))));
        on("mobileCourses/getFreeList", q -> q.page(items(q, edition(q.l("type")).stream()
                .filter(c -> n(c.get("isFree")) == 1).collect(Collectors.toList()))));
        on("mobileCourses/searchCourseList", q -> {
            String s = q.s("searchContent").trim();
            return q.page(items(q, db.filter("courses", c -> str(c.get("title")).contains(s)
                    || teachers(c).stream().anyMatch(t -> str(t.get("name")).contains(s)))));
        });
        on("mobileCourses/getRecommendList", q -> items(q, sorted(db.rows("courses"), 2, 0))
                .subList(0, Math.min(q.i("size", 3), db.rows("courses").size())));
        on("mobileCourses/getRelatedCourseList", q -> {
            Map<String, Object> c = db.need("courses", q.l("courseId"), "课程不存在");
            return items(q, db.filter("courses", o -> o != c && n(o.get("classifyId")) == n(c.get("classifyId"))
                    || o != c && parentOf(n(o.get("classifyId"))) == parentOf(n(c.get("classifyId")))));
        });
        on("mobileCourses/getPurchasedCourseList", q -> {
            Map<String, Object> u = q.me();
            if (q.l("type") == 2) {
                Set<Long> seen = idSet(db.where("viewRecords", "userId", u.get("id")), "courseId");
                seen.addAll(idSet(db.where("studyRecords", "userId", u.get("id")), "courseId"));
                return q.page(items(q, db.filter("courses", c -> n(c.get("isFree")) == 1 && seen.contains(n(c.get("id"))))));
            }
            return q.page(items(q, newest(db.where("grants", "userId", u.get("id"))).stream()
                    .filter(Courses::active).map(g -> db.get("courses", n(g.get("courseId")))).distinct()
                    .collect(Collectors.toList())));
        });
        on("timeLimitedDiscount/getList", q -> {
            Map<String, Object> act = db.get("discounts", q.l("discountsActivityId"));
            List<Map<String, Object>> l = act != null ? ids(act.get("courseIds")).stream().map(i -> db.get("courses", i))
                    .collect(Collectors.toList()) : edition(q.l("type")).stream()
                    .filter(c -> n(c.get("timeLimitType")) > 0).collect(Collectors.toList());
            return q.page(items(q, l));
        });
        on("member/getMemberCourseList", q -> q.page(items(q, edition(q.l("type")).stream()
                .filter(c -> n(c.get("isVip")) == 1).collect(Collectors.toList()))));
        on("monthMember/getMemberCoursePage", q -> q.page(items(q, db.filter("courses", c -> n(c.get("isMonthMember")) == 1))));
        on("unicom/getUnicomCourseList", q -> q.page(items(q, db.filter("courses", c -> n(c.get("isUnicom")) == 1))));
        on("viewRecord/getViewRecordPage", q -> q.page(items(q, newest(db.where("viewRecords", "userId", q.me().get("id")))
                .stream().map(v -> db.get("courses", n(v.get("courseId"))))
                .filter(c -> c != null && (q.l("type") == 0 || n(c.get("courseType")) == q.l("type")))
                .collect(Collectors.toList()))));
        on("collection/getCollectionCoursePage", q -> q.page(items(q, newest(db.where("collections", "userId", q.me().get("id")))
                .stream().map(v -> db.get("courses", n(v.get("courseId")))).filter(c -> c != null).collect(Collectors.toList()))));
        on("collection/collectionCourse", q -> {
            Map<String, Object> u = q.me();
            db.need("courses", q.l("courseId"), "课程不存在");
            if (db.first("collections", "userId", u.get("id"), "courseId", q.l("courseId")) == null) {
                db.add("collections", m("userId", u.get("id"), "courseId", q.l("courseId")));
            }
            return null;
        });
        on("collection/cancelCollection", q -> {
            Map<String, Object> u = q.me();
            db.rows("collections").removeIf(r -> Db.same(r.get("userId"), u.get("id")) && n(r.get("courseId")) == q.l("courseId"));
            return null;
        });

        // ---- one course ----
        on("mobileCourses/getCourseInfo", Courses::courseInfo);
        on("mobileCourses/getPeriodsListByCourseId", q -> periods(q.l("courseId")).stream()
                .map(p -> period(p, q.user)).collect(Collectors.toList()));
        on("mobileCourses/getTrySeePeriodList", q -> {
            Map<String, Object> c = db.need("courses", q.l("courseId"), "课程不存在");
            return m("courses", pick(c, "id", "title", "surfacePlot", "courseBrowsCount", "courseUserLikeCount", "courseType"),
                    "periodsList", periods(q.l("courseId")).stream().filter(p -> n(p.get("isTry")) == 1)
                            .map(p -> period(p, q.user)).collect(Collectors.toList()),
                    "periodUserLikeCount", c.get("courseUserLikeCount"));
        });
        on("mobileCourses/getPeriodsInfo", q -> {
            Map<String, Object> p = db.need("periods", q.l("periodId"), "课时不存在");
            Map<String, Object> c = db.get("courses", n(p.get("courseId")));
            Map<String, Object> r = period(p, q.user);
            r.put("courseTitle", c.get("title"));
            r.put("surfacePlot", c.get("surfacePlot"));
            r.put("courseType", c.get("courseType"));
            r.put("periodUserLikeCount", p.get("likeCount"));
            r.put("thumbsUpPeriodFlag", liked(q.user, n(c.get("id")), n(p.get("id"))) ? 1 : 0);
            r.put("isInvitationSee", n(p.get("isInvitationSee")) == 1 && owns(q.user, c) ? 1 : 0);
            return r;
        });
        on("mobileCourses/getResoursePlayUrl", q -> {
            Map<String, Object> p = db.need("periods", q.l("periodId"), "课时不存在");
            Map<String, Object> c = db.get("courses", n(p.get("courseId")));
            if (!(n(p.get("isTry")) == 1 || canWatch(q.user, c))) {
                throw new Fail(q.user == null ? 401 : 500, q.user == null ? "请先登录" : "请先购买课程");
            }
            List<Map<String, Object>> rs = q.user == null ? new ArrayList<>()
                    : newest(db.where("studyRecords", "userId", q.user.get("id"), "periodId", p.get("id")));
            return new Reply(str(p.get("url")), "lastStudyPoint", rs.isEmpty() ? 0L : n(rs.get(0).get("lastStudyPoint")));
        });
        on("mobileCourses/getResPlayUrlForShortVideo", q -> {
            // The intro tab sends the course list's videoId (the video's resource) as shortVideoId.
            Map<String, Object> v = db.first("shortVideos", "videoId", q.l("shortVideoId"));
            if (v == null) {
                throw new Fail(500, "视频不存在");
            }
            return m("resAddress", v.get("url"), "address", v.get("url"), "lastStudyPoint", 0);
        });
        on("mobileCourses/getGoodsByCourseId", q -> ids(db.need("courses", q.l("courseId"), "课程不存在").get("goodsIds"))
                .stream().map(i -> pick(db.get("goods", i), "id", "goodsName", "goodsPrice", "goodsDesc", "frontCoverUrl", "goodsLink"))
                .collect(Collectors.toList()));
        on("mobileCourses/getCircleByCourseId", q -> map(db.need("courses", q.l("courseId"), "课程不存在").get("circle")));
        on("mobileCourses/setCoursePoint2", q -> {
            Map<String, Object> u = q.me();
            long periodId = q.l("periodId");
            Map<String, Object> c = db.get("courses", q.l("courseId"));
            if (c == null && periodId == 0) {
                // The audio player sends the lesson's id as courseId.
                Map<String, Object> p = db.need("periods", q.l("courseId"), "课程不存在");
                periodId = n(p.get("id"));
                c = db.get("courses", n(p.get("courseId")));
            }
            if (c == null) {
                throw new Fail(500, "课程不存在");
            }
            if (liked(u, n(c.get("id")), periodId)) {
                throw new Fail(500, "您已经点过赞了");
            }
            db.add("courseLikes", m("userId", u.get("id"), "courseId", c.get("id"), "periodId", periodId));
            if (periodId > 0) {
                Map<String, Object> p = db.get("periods", periodId);
                p.put("likeCount", n(p.get("likeCount")) + 1);
            } else {
                c.put("courseUserLikeCount", n(c.get("courseUserLikeCount")) + 1);
            }
            return m("totalNum", award(u, "like"));
        });
        on("mobileCourses/getCourseShareModelState", q -> m("isSet", 1));
        on("mobileCourses/getShareModelList", q -> db.rows("shareModels"));
        on("commission/getSharePosterInfo", q -> {
            Map<String, Object> c = db.need("courses", q.l("courseId"), "课程不存在");
            return m("posterUrl", c.containsKey("posterUrl") ? c.get("posterUrl") : c.get("surfacePlot"), "qrCodeTop", "0.78");
        });
        on("invitationSee/sharePeriodToFriends", q -> {
            Map<String, Object> u = q.me();
            Map<String, Object> p = db.need("periods", q.l("periodId"), "课时不存在");
            if (n(p.get("isInvitationSee")) != 1 || !owns(u, db.get("courses", n(p.get("courseId"))))) {
                throw new Fail(500, "该课时不能赠送");
            }
            long limit = n(db.cfg.get("invitationSeeNum"));
            long used = db.where("periodShares", "userId", u.get("id"), "periodId", p.get("id")).size();
            if (used >= limit) {
                throw new Fail(500, "赠送次数已用完");
            }
            db.add("periodShares", m("userId", u.get("id"), "periodId", p.get("id"), "courseId", p.get("courseId")));
            return m("shareNum", used + 1, "surplusNum", limit - used - 1);
        });

        // ---- course comments ----
        on("comment/findCommentPage", q -> {
            List<Map<String, Object>> l = newest(db.where("courseComments", "courseId", q.l("courseId"), "parentId", 0));
            return q.page(l.stream().map(x -> comment(x, q.user)).collect(Collectors.toList()));
        });
        on("comment/findCommentInfoPage", q -> q.page(newest(db.where("courseComments", "parentId", q.l("commentId")))
                .stream().map(x -> comment(x, q.user)).collect(Collectors.toList())));
        on("comment/findRecommendEssenceList", q -> {
            List<Map<String, Object>> l = newest(db.where("courseComments", "courseId", q.l("courseId"), "parentId", 0));
            return m("recommendList", l.stream().filter(x -> n(x.get("recommend")) == 1).map(x -> comment(x, q.user))
                            .collect(Collectors.toList()),
                    "essenceList", l.stream().filter(x -> n(x.get("essence")) == 1).map(x -> comment(x, q.user))
                            .collect(Collectors.toList()));
        });
        on("comment/verifyProhibitedWord", q -> String.join(",", banned(q.s("content"))));
        on("comment/sendComment", q -> {
            Map<String, Object> u = q.me();
            Map<String, Object> c = db.need("courses", q.l("courseId"), "课程不存在");
            if (q.s("content").trim().isEmpty()) {
                throw new Fail(500, "请输入评论内容");
            }
            if (!banned(q.s("content")).isEmpty()) {
                throw new Fail(500, "评论含有违禁词：" + String.join(",", banned(q.s("content"))));
            }
            long parent = q.l("commentType") == 2 ? q.l("parentId") : 0;
            Map<String, Object> at = db.get("users", q.l("atUserId"));
            db.add("courseComments", m("courseId", c.get("id"), "userId", u.get("id"), "content", q.s("content"),
                    "parentId", parent, "atUserId", q.l("atUserId"), "replyUserName", at == null ? "" : at.get("nickname"),
                    "praisePoint", 0L, "commentStatus", 2L, "recommend", 0L, "essence", 0L));
            return m("totalNum", award(u, "comment"), "timeLimitType", c.get("timeLimitType"), "isSet", 1);
        });
        on("mobileCourses/setComentPoint", q -> {
            Map<String, Object> u = q.me();
            Map<String, Object> x = db.need("courseComments", q.l("commentId"), "评论不存在");
            toggle("commentLikes", x, "praisePoint", u, "commentId");
            return null;
        });
        on("comment/reportComment", q -> {
            db.need("courseComments", q.l("commentId"), "评论不存在");
            db.add("reports", m("userId", q.me().get("id"), "kind", "courseComment", "targetId", q.l("commentId"),
                    "reportType", q.l("reportType")));
            return null;
        });
        on("comment/del", q -> {
            Map<String, Object> x = db.need("courseComments", q.l("commentId"), "评论不存在");
            if (!Db.same(x.get("userId"), q.me().get("id"))) {
                throw new Fail(500, "只能删除自己的评论");
            }
            db.rows("courseComments").removeIf(r -> r == x || Db.same(r.get("parentId"), x.get("id")));
            return null;
        });

        // ---- news ----
        on("information/getSecondPageList", q -> q.page(newest(db.rows("news")).stream()
                .map(x -> news(x, q.user, false)).collect(Collectors.toList())));
        on("information/getInfo", q -> {
            Map<String, Object> x = db.need("news", q.l("informationId"), "资讯不存在");
            x.put("browseCount", n(x.get("browseCount")) + 1);
            return m("state", 1, "information", news(x, q.user, true));
        });
        on("information/getInfoCommentList", q -> q.page(newest(db.where("newsComments", "informationId", q.l("informationId")))
                .stream().map(x -> {
                    Map<String, Object> r = pick(x, "id", "userId", "informationId", "content", "likeNum");
                    Map<String, Object> a = db.get("users", n(x.get("userId")));
                    r.put("nickname", a == null ? "" : a.get("nickname"));
                    r.put("avatar", a == null ? "" : a.get("avatar"));
                    r.put("isThumbsUp", likedNews(q.user, 2, n(x.get("id"))) ? 1 : 0);
                    r.put("createdAtStr", x.get("createdAt"));
                    return r;
                }).collect(Collectors.toList())));
        on("information/sendComment", q -> {
            Map<String, Object> u = q.me();
            db.need("news", q.l("informationId"), "资讯不存在");
            if (q.s("content").trim().isEmpty()) {
                throw new Fail(500, "请输入评论内容");
            }
            db.add("newsComments", m("informationId", q.l("informationId"), "userId", u.get("id"),
                    "content", q.s("content"), "likeNum", 0L));
            return null;
        });
        on("information/thumbsUp", q -> {
            Map<String, Object> u = q.me();
            Map<String, Object> x = db.need(q.l("thumbsUpType") == 2 ? "newsComments" : "news", q.l("targetId"), "内容不存在");
            if (!likedNews(u, q.l("thumbsUpType"), q.l("targetId"))) {
                db.add("newsLikes", m("userId", u.get("id"), "thumbsUpType", q.l("thumbsUpType"), "targetId", q.l("targetId")));
                x.put("likeNum", n(x.get("likeNum")) + 1);
            }
            return null;
        });

        // ---- thematic activities, teachers ----
        on("thematicActivity/getSecondPageList", q -> q.page(db.where("themes", "type", q.l("type")).stream()
                .map(t -> pick(t, "id", "name", "appShowImgUrl")).collect(Collectors.toList())));
        on("courses/getThematicActivityInfo", q -> pick(db.need("themes", q.l("activityId"), "专题不存在"), "id", "name",
                "state", "backgroundUrl", "shareTitle", "shareDescribe", "shareIcon", "tacList"));
        on("teacher/getSecondPageList", q -> {
            List<Map<String, Object>> l = db.where("teachers", "type", q.l("type")).stream()
                    .map(t -> pick(t, "id", "name", "avatar", "professionalTitle")).collect(Collectors.toList());
            return m("teacherList", q.page(l), "count", l.size());
        });

        // ---- short videos ----
        on("shortVideo/getPage", q -> {
            List<Map<String, Object>> l = db.filter("shortVideos", v -> n(v.get("status")) == 1
                    && (q.l("type") == 0 || n(v.get("type")) == 0 || n(v.get("type")) == q.l("type")));
            l.sort(Comparator.comparing((Map<String, Object> v) -> n(v.get("id")) != q.l("shortVideoId")));
            return q.page(l.stream().map(v -> shortVideo(v, q.user)).collect(Collectors.toList()));
        });
        on("shortVideo/getPlayUrl", q -> {
            Map<String, Object> v = db.need("shortVideos", q.l("shortVideoId"), "视频不存在");
            v.put("playCount", n(v.get("playCount")) + 1);
            return m("address", v.get("url"), "resAddress", v.get("url"), "lastStudyPoint", 0);
        });
        on("shortVideo/verifyUp", q -> {
            Map<String, Object> v = db.get("shortVideos", q.l("shortVideoId"));
            if (v == null || n(v.get("status")) != 1) {
                throw new Fail(500, "该视频已下架");
            }
            return null;
        });
        on("shortVideo/setPoint", q -> {
            Map<String, Object> u = q.me();
            Map<String, Object> v = db.need("shortVideos", q.l("shortVideoId"), "视频不存在");
            if (db.first("videoLikes", "userId", u.get("id"), "shortVideoId", v.get("id")) != null) {
                throw new Fail(500, "您已经点过赞了");
            }
            db.add("videoLikes", m("userId", u.get("id"), "shortVideoId", v.get("id")));
            v.put("pointNum", n(v.get("pointNum")) + 1);
            return null;
        });
    }

    // ---- home ----

    private static Object homePage(Req q) {
        List<Map<String, Object>> mods = new ArrayList<>();
        Map<String, Object> col = db.get("homeColumns", q.l("homeColumnId"));
        long edition = col == null ? q.l("type") : n(col.get("type"));
        List<Map<String, Object>> rows = db.filter("homeModules", x -> col != null ? Db.same(x.get("columnId"), col.get("id"))
                : db.first("homeColumns", "id", x.get("columnId"), "type", q.l("type")) != null);
        rows.sort(Comparator.comparing(x -> n(x.get("sort"))));
        for (Map<String, Object> x : rows) {
            Map<String, Object> r = pick(x, "id", "subModule", "style", "name", "targetId", "styleImgUrl");
            List<Object> items = new ArrayList<>(list(x.get("items")));
            String ref = str(x.get("ref"));
            for (long id : ids(x.get("ids"))) {
                Map<String, Object> row = db.get(ref, id);
                if (row != null) {
                    items.add(homeItem(ref, row, q.user));
                }
            }
            r.put("ahprrList", items);
            if (n(x.get("freeCourses")) == 1) {
                r.put("freeCoursePage", q.page(items(q, edition(edition).stream()
                        .filter(c -> n(c.get("isFree")) == 1).collect(Collectors.toList()))));
            }
            mods.add(r);
        }
        Map<String, Object> coupon = map(db.cfg.get("homeCoupon"));
        return m("AppHomePageInfoList", mods, "isHave", q.user == null ? coupon.get("isHave") : 0,
                "giveStartTime", coupon.get("giveStartTime"), "giveEndTime", coupon.get("giveEndTime"));
    }

    /** One entry of a home row, from the row of the table the module refers to. */
    private static Map<String, Object> homeItem(String ref, Map<String, Object> x, Map<String, Object> u) {
        switch (ref) {
            case "courses": {
                Map<String, Object> r = m("id", x.get("id"), "courseId", x.get("id"), "title", x.get("title"),
                        "name", x.get("title"), "courseIntro", x.get("intro"), "imgUrl", x.get("surfacePlot"),
                        "frontCoverUrl", x.get("surfacePlot"), "coursePrice", x.get("originalPrice"),
                        "courseSellingPrice", x.get("sellingPrice"), "courseLimitedTimeSellingPrice",
                        x.get("courseLimitedTimeSellingPrice"), "timeLimitedDiscountType", x.get("timeLimitType"),
                        "courseType", x.get("courseType"), "courseBrowsCount", x.get("courseBrowsCount"),
                        "classifyName", classifyName(x), "planPeriodNum", x.get("planPeriodNum"),
                        "courseIsFree", x.get("isFree"), "isVip", x.get("isVip"), "type", 1, "targetId", str(x.get("id")),
                        "lectureTeacherList", teachers(x).stream().map(t -> pick(t, "id", "name", "avatar"))
                                .collect(Collectors.toList()));
                Map<String, Object> a = db.first("assembleCourses", "courseId", x.get("id"));
                if (a != null) {
                    r.put("assemblePrice", a.get("assemblePrice"));
                    r.put("assembleSuccessNum", a.get("assembleSuccessNum"));
                }
                return r;
            }
            case "assembleCourses": {
                Map<String, Object> c = db.get("courses", n(x.get("courseId")));
                Map<String, Object> r = homeItem("courses", c, u);
                r.putAll(m("id", x.get("id"), "assemblePrice", x.get("assemblePrice"), "assembleSuccessNum",
                        x.get("assembleSuccessNum"), "isEnd", !Shop.assembleActive(x)));
                return r;
            }
            case "news":
                return m("id", x.get("id"), "name", x.get("name"), "title", x.get("name"), "imgUrl", x.get("pictureUrl"),
                        "frontCoverUrl", x.get("pictureUrl"), "courseBrowsCount", x.get("browseCount"), "type", 2,
                        "targetId", str(x.get("id")));
            case "themes":
                return m("id", x.get("id"), "name", x.get("name"), "title", x.get("name"), "imgUrl", x.get("appShowImgUrl"),
                        "frontCoverUrl", x.get("appShowImgUrl"), "targetId", str(x.get("id")));
            case "categories":
                // A top category opens the category screen by category (7), a sub-category by tag (6).
                return m("id", x.get("id"), "name", x.get("name"), "title", x.get("name"), "imgUrl", x.get("icon"),
                        "type", n(x.get("parentId")) == 0 ? 7 : 6, "targetId", str(x.get("id")));
            case "shortVideos":
                return m("id", x.get("id"), "name", x.get("name"), "title", x.get("name"), "imgUrl", x.get("videoImage"),
                        "frontCoverUrl", x.get("videoImage"), "duration", x.get("duration"), "type", 10,
                        "courseBrowsCount", x.get("playCount"), "targetId", str(x.get("id")));
            case "teachers":
                return m("id", x.get("id"), "name", x.get("name"), "imgUrl", x.get("avatar"), "title",
                        x.get("name"), "targetId", str(x.get("id")));
            case "goods":
                return pick(x, "id", "goodsName", "goodsPrice", "goodsDesc", "frontCoverUrl", "goodsLink");
            default:
                return new java.util.LinkedHashMap<>(x);
        }
    }

    private static List<Map<String, Object>> categoryTree(long type) {
        return db.where("categories", "type", type, "parentId", 0).stream().map(c -> m("id", c.get("id"), "name", c.get("name"),
                "childrenVos", db.where("categories", "parentId", c.get("id")).stream().map(s -> pick(s, "id", "name"))
                        .collect(Collectors.toList()))).collect(Collectors.toList());
    }

    // ---- course lists ----

    private static Object byNavigation(Req q) {
        long target = q.l("targetId");
        List<Map<String, Object>> l = edition(q.l("mtype")).stream().filter(c -> target == 0
                || (q.l("type") == 2 ? n(c.get("classifyId")) == target : inCategory(c, target))).collect(Collectors.toList());
        return q.page(items(q, sorted(l, q.i("sortType", 1), q.i("updown", 0))));
    }

    private static List<Map<String, Object>> edition(long type) {
        return db.filter("courses", c -> type == 0 || n(c.get("type")) == type);
    }

    private static long parentOf(long classifyId) {
        Map<String, Object> c = db.get("categories", classifyId);
        return c == null ? 0 : n(c.get("parentId")) == 0 ? classifyId : n(c.get("parentId"));
    }

    private static boolean inCategory(Map<String, Object> c, long categoryId) {
        return n(c.get("classifyId")) == categoryId || parentOf(n(c.get("classifyId"))) == categoryId;
    }

    /**
     * sortType 1 default, 2 hot, 3 new; updown is the direction the category screen's hot and time
     * headers ask for: 1 ascending, 2 descending (0, unset: the most watched or newest first).
     */
    private static List<Map<String, Object>> sorted(List<Map<String, Object>> l, int sortType, int updown) {
        List<Map<String, Object>> r = new ArrayList<>(l);
        if (sortType == 2) {
            Comparator<Map<String, Object>> byHot = Comparator.comparing((Map<String, Object> c) -> n(c.get("courseBrowsCount")));
            r.sort(updown == 1 ? byHot : byHot.reversed());
        } else if (sortType == 3) {
            r = newest(r);
            if (updown == 1) {
                Collections.reverse(r);
            }
        } else {
            r.sort(Comparator.comparing(c -> n(c.get("sort"))));
        }
        return r;
    }

    /** Course rows as list items (the Course shape the lists read). */
    static List<Map<String, Object>> items(Req q, List<Map<String, Object>> courses) {
        return courses.stream().filter(c -> c != null).map(c -> item(c, q.user)).collect(Collectors.toList());
    }

    static Map<String, Object> item(Map<String, Object> c, Map<String, Object> u) {
        Map<String, Object> r = pick(c, "id", "title", "intro", "surfacePlot", "courseType", "courseBrowsCount",
                "courseUserLikeCount", "planPeriodNum", "isFree", "isVip", "sellingPrice", "originalPrice",
                "courseLimitedTimeSellingPrice", "timeLimitType", "type");
        r.put("courseId", c.get("id"));
        r.put("courseTitle", c.get("title"));
        r.put("classifyName", classifyName(c));
        List<Map<String, Object>> ts = teachers(c);
        r.put("teacherAvatar", ts.isEmpty() ? "" : ts.get(0).get("avatar"));
        r.put("lectureTeacherList", ts.stream().map(t -> pick(t, "id", "name", "avatar")).collect(Collectors.toList()));
        r.put("periodsList", periods(n(c.get("id"))).stream().map(p -> pick(p, "id", "courseId", "sort", "title"))
                .collect(Collectors.toList()));
        r.put("progress", progress(u, c));
        return r;
    }

    static String classifyName(Map<String, Object> c) {
        Map<String, Object> k = db.get("categories", n(c.get("classifyId")));
        return k == null ? "" : str(k.get("name"));
    }

    static List<Map<String, Object>> teachers(Map<String, Object> c) {
        return ids(c.get("teacherIds")).stream().map(i -> db.get("teachers", i)).filter(t -> t != null)
                .collect(Collectors.toList());
    }

    static List<Map<String, Object>> periods(long courseId) {
        List<Map<String, Object>> l = db.where("periods", "courseId", courseId);
        l.sort(Comparator.comparing(p -> n(p.get("sort"))));
        return l;
    }

    /** Percent of the course's lessons the user has studied (by each lesson's best learnRate). */
    static long progress(Map<String, Object> u, Map<String, Object> c) {
        List<Map<String, Object>> ps = periods(n(c.get("id")));
        if (u == null || ps.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (Map<String, Object> p : ps) {
            double best = 0;
            for (Map<String, Object> r : db.where("studyRecords", "userId", u.get("id"), "periodId", p.get("id"))) {
                double rate = d(r.get("learnRate"));
                best = Math.max(best, rate <= 1 ? rate * 100 : rate);
            }
            sum += Math.min(best, 100);
        }
        return Math.round(sum / ps.size());
    }

    private static Map<String, Object> period(Map<String, Object> p, Map<String, Object> u) {
        Map<String, Object> r = pick(p, "id", "courseId", "title", "introduce", "sort", "fileSize", "isTry", "targetDuration");
        double best = 0;
        if (u != null) {
            for (Map<String, Object> s : db.where("studyRecords", "userId", u.get("id"), "periodId", p.get("id"))) {
                best = Math.max(best, d(s.get("learnRate")) <= 1 ? d(s.get("learnRate")) * 100 : d(s.get("learnRate")));
            }
        }
        r.put("progress", Math.round(Math.min(best, 100)));
        return r;
    }

    // ---- one course ----

    private static Object courseInfo(Req q) throws Fail {
        Map<String, Object> c = db.need("courses", q.l("courseId"), "课程不存在");
        Map<String, Object> u = q.user;
        c.put("courseBrowsCount", n(c.get("courseBrowsCount")) + 1);
        if (u != null) {
            db.rows("viewRecords").removeIf(v -> Db.same(v.get("userId"), u.get("id")) && Db.same(v.get("courseId"), c.get("id")));
            db.add("viewRecords", m("userId", u.get("id"), "courseId", c.get("id")));
        }
        Map<String, Object> r = pick(c, "id", "title", "intro", "introduce", "surfacePlot", "courseType", "isFree", "isVip",
                "sellingPrice", "originalPrice", "basicPrice", "spikePrice", "timeLimitType", "timeLimitBeginAt",
                "timeLimitEndAt", "timeLimitDiscount", "planPeriodNum", "courseBrowsCount", "courseUserLikeCount",
                "channelAvaliDay", "channelBuyAvaliDay", "isSetInvitationCode", "isSetCommission", "commissionProportion",
                "isExistCircle", "isExistAdvertisement", "courseAdvertisementDetail", "evaluationLink", "classifyId");
        r.put("isBuy", owns(u, c) ? 1 : 0);
        r.put("isTrySee", periods(n(c.get("id"))).stream().anyMatch(p -> n(p.get("isTry")) == 1) ? 1 : 0);
        r.put("isCollection", u != null && db.first("collections", "userId", u.get("id"), "courseId", c.get("id")) != null ? 1 : 0);
        r.put("actualPeriodNum", periods(n(c.get("id"))).size());
        r.put("commentNum", db.where("courseComments", "courseId", c.get("id")).size());
        r.put("thumbsUpCourseFlag", liked(u, n(c.get("id")), 0) ? 1 : 0);
        r.put("thumbsUpPeriodFlag", 0);
        r.put("nowServerTime", now());
        r.put("isGoodThings", list(c.get("goodsIds")).isEmpty() ? 0 : 1);
        Map<String, Object> a = db.first("assembleCourses", "courseId", c.get("id"));
        r.put("assembleCourseId", a == null ? 0 : a.get("id"));
        r.put("assemblePrice", a == null ? 0 : a.get("assemblePrice"));
        r.put("isJoinAssemble", a != null && Shop.assembleActive(a) ? 1 : 0);
        r.put("lectureTeacherList", teachers(c).stream().map(t -> pick(t, "id", "name", "avatar", "intro", "professionalTitle"))
                .collect(Collectors.toList()));
        r.put("courseShortVideoList", ids(c.get("shortVideoIds")).stream().map(i -> db.get("shortVideos", i))
                .filter(v -> v != null).map(v -> shortVideo(v, u)).collect(Collectors.toList()));
        return r;
    }

    /** The user holds the course: a grant still in force, or a member course while the membership lasts. */
    static boolean owns(Map<String, Object> u, Map<String, Object> c) {
        if (u == null || c == null) {
            return false;
        }
        if (n(c.get("isVip")) == 1 && Shop.vipState(u) == 1) {
            return true;
        }
        if (n(c.get("isMonthMember")) == 1 && millis(u.get("monthMemberDeadline")) > System.currentTimeMillis()) {
            return true;
        }
        return db.where("grants", "userId", u.get("id"), "courseId", c.get("id")).stream().anyMatch(Courses::active);
    }

    static boolean active(Map<String, Object> grant) {
        return str(grant.get("endAt")).isEmpty() || millis(grant.get("endAt")) > System.currentTimeMillis();
    }

    private static boolean canWatch(Map<String, Object> u, Map<String, Object> c) {
        return n(c.get("isFree")) == 1 || owns(u, c);
    }

    private static boolean liked(Map<String, Object> u, long courseId, long periodId) {
        return u != null && db.first("courseLikes", "userId", u.get("id"), "courseId", courseId, "periodId", periodId) != null;
    }

    /** Toggles the user's like of row x (likes kept in table as {userId, key}); keeps x's counter. */
    static boolean toggle(String table, Map<String, Object> x, String counter, Map<String, Object> u, String key) {
        Map<String, Object> l = db.first(table, "userId", u.get("id"), key, x.get("id"));
        if (l != null) {
            db.rows(table).remove(l);
            x.put(counter, Math.max(0, n(x.get(counter)) - 1));
            return false;
        }
        db.add(table, m("userId", u.get("id"), key, x.get("id")));
        x.put(counter, n(x.get(counter)) + 1);
        return true;
    }

    private static Map<String, Object> comment(Map<String, Object> x, Map<String, Object> u) {
        Map<String, Object> r = pick(x, "id", "userId", "courseId", "content", "createdAt", "praisePoint", "commentStatus",
                "parentId", "atUserId", "replyUserName");
        Map<String, Object> a = db.get("users", n(x.get("userId")));
        r.put("commentUserName", a == null ? "" : a.get("nickname"));
        r.put("commentUserAvatar", a == null ? "" : a.get("avatar"));
        r.put("thumbsUpPeriodFlag", u != null && db.first("commentLikes", "userId", u.get("id"), "commentId", x.get("id")) != null ? 1 : 0);
        r.put("replyNum", db.where("courseComments", "parentId", x.get("id")).size());
        r.put("prohibitedFlag", 0);
        r.put("warningStatus", 0);
        return r;
    }

    private static List<String> banned(String text) {
        return list(db.cfg.get("prohibitedWords")).stream().map(Db::str).filter(text::contains).collect(Collectors.toList());
    }

    private static boolean likedNews(Map<String, Object> u, long type, long id) {
        return u != null && db.first("newsLikes", "userId", u.get("id"), "thumbsUpType", type, "targetId", id) != null;
    }

    private static Map<String, Object> news(Map<String, Object> x, Map<String, Object> u, boolean full) {
        Map<String, Object> r = full ? pick(x, "id", "name", "author", "source", "content", "pictureUrl", "likeNum", "browseCount")
                : pick(x, "id", "name", "pictureUrl", "browseCount");
        r.put("createdAtStr", x.get("createdAt"));
        if (full) {
            r.put("isThumbsUp", likedNews(u, 1, n(x.get("id"))) ? 1 : 0);
        }
        return r;
    }

    static Map<String, Object> shortVideo(Map<String, Object> v, Map<String, Object> u) {
        Map<String, Object> r = pick(v, "id", "name", "videoName", "videoId", "videoImage", "backgroundUrl", "duration",
                "playCount", "pointNum", "relationCourseId");
        Map<String, Object> c = db.get("courses", n(v.get("relationCourseId")));
        r.put("courseName", c == null ? "" : c.get("title"));
        r.put("hasPoint", u != null && db.first("videoLikes", "userId", u.get("id"), "shortVideoId", v.get("id")) != null ? 1 : 0);
        return r;
    }

    private Courses() {
    }
}
