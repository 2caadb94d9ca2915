/*
 * Stand-in for the app's server (not the real service): accounts, SMS codes, sessions, profile,
 * points, sign-in, medals, messages, study records, invitations and earnings (see ServerMain).
 */
package server;

import server.ServerMain.Fail;
import server.ServerMain.Req;
import server.ServerMain.Upload;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import static server.Db.DAY;
import static server.Db.d;
import static server.Db.day;
import static server.Db.fmt;
import static server.Db.list;
import static server.Db.m;
import static server.Db.map;
import static server.Db.millis;
import static server.Db.n;
import static server.Db.now;
import static server.Db.pick;
import static server.Db.str;
import static server.Db.today;
import static server.ServerMain.db;
import static server.ServerMain.on;

final class Accounts {
    private static final Random RANDOM = new Random();

    static void routes() {
        // ---- SMS codes and sessions ----
        on("common/sendSMS", Accounts::sendSms);
        on("common/getCodeForLoginBySMS", Accounts::sendSms);
        on("common/checkVeriCode", q -> {
            checkCode(q, false);
            return null;
        });
        on("user/getCellPhoneState", q -> m("state", byPhone(q.s("cellphone")) == null ? 0 : 1));
        for (String p : new String[]{"login/", "user/"}) {
            on(p + "register", Accounts::register);
            on(p + "login", Accounts::login);
            on(p + "loginBySMS", Accounts::loginBySms);
            on(p + "loginByThirdPartyForApp", Accounts::loginThirdParty);
        }
        on("user/bindCellphone", Accounts::bindCellphone);
        on("user/modifyPassword", Accounts::setPassword);
        on("user/updatePassword", Accounts::setPassword);
        // Number authentication is a carrier service, not had here.
        on("login/getCellphoneByALi", q -> {
            throw new Fail(500, "本机号码一键登录不可用，请使用验证码登录");
        });

        // ---- profile ----
        on("user/getUserInfoById", q -> userInfo(q.me()));
        on("user/updateInfo", Accounts::updateInfo);
        on("common/upload/img", Accounts::upload);
        on("common/uploadForOSS", Accounts::upload);
        on("user/getInterestList", q -> db.rows("interests"));
        on("user/getEducationList", q -> db.cfg.get("educations"));
        on("user/getIndustryList", q -> db.cfg.get("industries"));
        on("user/getOccupationList", q -> db.cfg.get("occupations"));
        on("region/getList", q -> db.rows("regions"));
        on("schoole/getList", q -> db.where("schools", "areaId", q.l("areaId")).stream()
                .map(s -> pick(s, "id", "name", "type")).collect(Collectors.toList()));
        on("schoole/getGradeList", q -> db.rows("grades"));
        on("user/addUserFeedBacks", q -> {
            if (q.s("content").trim().isEmpty()) {
                throw new Fail(500, "请输入反馈内容");
            }
            db.add("feedbacks", m("userId", q.me().get("id"), "type", q.l("type"), "content", q.s("content")));
            return null;
        });

        // ---- points, sign-in, medals ----
        on("user/addIntegral", q -> m("integralNum", award(q.me(), q.l("type") == 5 ? "share" : "type" + q.l("type"))));
        on("user/getIntegralInfo", q -> m("availableNum", q.me().get("integralNum"),
                "unavailableNum", n(q.me().get("integralTotal")) - n(q.me().get("integralNum"))));
        on("user/getUserIntegralRecordList", q -> q.page(newest(db.where("integralRecords", "userId", q.me().get("id")))));
        on("integralSignItem/getIntegralList", q -> db.cfg.get("integralRules"));
        on("user/getMedalList", q -> db.rows("medals").stream().map(md -> {
            Map<String, Object> r = pick(md, "id", "medalName", "iconUrl", "integral", "description");
            r.put("status", q.user != null && n(q.user.get("integralTotal")) >= n(md.get("integral")) ? 1 : 0);
            return r;
        }).collect(Collectors.toList()));
        on("user/signIn", q -> m("integralNum", signOn(q.me(), today())));
        on("integralSignItem/sign", q -> {
            boolean first = db.where("signs", "userId", q.me().get("id")).isEmpty();
            return m("signNum", signOn(q.me(), today()), "isFirstSign", first);
        });
        on("integralSignItem/ResurgenceSign", q -> {
            Map<String, Object> u = q.me();
            String yesterday = day(System.currentTimeMillis() - DAY);
            if (n(u.get("integralResurgenceCardNum")) <= 0) {
                throw new Fail(500, "没有补签卡");
            }
            long got = signOn(u, yesterday);
            u.put("integralResurgenceCardNum", n(u.get("integralResurgenceCardNum")) - 1);
            return m("signNum", got);
        });
        on("user/getSignRecord", q -> db.where("signs", "userId", q.me().get("id")).stream()
                .filter(s -> str(s.get("signDate")).startsWith(q.s("signMonth")))
                .map(s -> pick(s, "signDate")).collect(Collectors.toList()));
        on("integralSignItem/getShow", Accounts::signShow);
        on("integralSignItem/getActivityStatus", q -> m("onOff", map(db.cfg.get("signActivity")).get("onoff")));

        // ---- invitations and earnings ----
        on("user/getShareCode", q -> q.base + "invite?code=" + q.me().get("id"));
        // Friends who opened the user's invite link (the link's web page records them): 1 registered, 2 not yet.
        on("user/getInvitationDetailsList", q -> q.page(newest(db.where("invitations", "userId", q.me().get("id"),
                "isRegist", q.l("type") == 2 ? 0 : 1)).stream().map(x -> m("id", x.get("id"),
                "inviterCellphone", mask(str(x.get("cellphone"))), "isRegist", x.get("isRegist"), "createdAt", x.get("createdAt")))
                .collect(Collectors.toList())));
        on("common/getActivityCouponInfo", q -> db.cfg.get("activityCoupons"));
        on("user/getUserProfitInfo", q -> profitInfo(q.me()));
        on("user/getProfitList", q -> q.page(newest(db.where("profits", "userId", q.me().get("id")))));
        on("user/getUserWithDrawRecordList", q -> q.page(newest(db.where("withdrawals", "userId", q.me().get("id")))));
        on("user/getUserWithdrawCashInfo", q -> {
            List<Map<String, Object>> w = newest(db.where("withdrawals", "userId", q.me().get("id")));
            return w.isEmpty() ? m("type", 0) : m("type", n(w.get(0).get("paymentType")) == 1 ? 1 : 2,
                    "account", w.get(0).get("accountNum"), "name", w.get(0).get("recipentName"),
                    "telephone", w.get(0).get("recipentPhone"));
        });
        on("user/addWithdrawalsRecord", q -> {
            Map<String, Object> u = q.me();
            double money = q.d("money");
            if (money <= 0 || money != Math.floor(money)) {
                throw new Fail(500, "请输入整数金额");
            }
            if (money > d(profitInfo(u).get("availableProfit"))) {
                throw new Fail(500, "提现金额超出可提现收益");
            }
            db.add("withdrawals", m("userId", u.get("id"), "money", (long) money, "accountNum", q.s("accountNum"),
                    "paymentType", q.l("paymentType"), "paymentMethod", q.l("paymentType") == 1 ? "支付宝" : "银行卡",
                    "recipentName", q.s("recipentName"), "recipentPhone", q.s("recipentPhone"), "state", 0));
            return null;
        });

        // ---- messages, help, app ----
        on("home/getUnreadMessageNum", q -> messages(q.me()).stream().filter(x -> !isRead(q.user, x)).count());
        on("home/getMessageTypeInfoList", q -> {
            Map<String, Object> c = m();
            String[] names = {"rechargeMsg", "buyCourseMsg", "courseUpdateMsg", "hornMsg"};
            for (int t = 1; t <= 4; t++) {
                final int type = t;
                List<Map<String, Object>> l = newest(messages(q.me()).stream()
                        .filter(x -> n(x.get("msgType")) == type).collect(Collectors.toList()));
                c.put(names[t - 1], m("msgFlag", l.stream().anyMatch(x -> !isRead(q.user, x)) ? 1 : 0,
                        "msgTime", l.isEmpty() ? "" : l.get(0).get("createdAt")));
            }
            return c;
        });
        on("home/getMessageListByType", q -> q.page(newest(messages(q.me()).stream()
                .filter(x -> n(x.get("msgType")) == q.l("type")).map(x -> {
                    Map<String, Object> r = pick(x, "id", "msgContent", "msgTargetId", "msgTargetType", "createdAt");
                    r.put("messageId", str(x.get("id")));
                    r.put("isRead", isRead(q.user, x) ? 1 : 0);
                    return r;
                }).collect(Collectors.toList()))));
        on("home/updateMessageRead", q -> {
            Map<String, Object> u = q.me();
            for (Map<String, Object> x : messages(u)) {
                if (q.has("messageId") ? n(x.get("id")) == q.l("messageId") : n(x.get("msgType")) == q.l("type")) {
                    if (!isRead(u, x)) {
                        db.add("messageReads", m("userId", u.get("id"), "messageId", x.get("id")));
                    }
                }
            }
            return null;
        });
        on("home/getCommonProblemList", q -> db.rows("commonProblems").stream()
                .map(x -> pick(x, "id", "title", "sortNum")).collect(Collectors.toList()));
        on("home/getCommonProblemInfoById", q -> db.need("commonProblems", q.l("id"), "问题不存在"));
        on("home/getAppShareList", q -> db.rows("appShares"));
        on("common/getAppVersion", q -> db.cfg.get("appVersion"));
        on("operation/getThemeInfo", q -> db.cfg.get("themeInfo"));
        // The carrier's free-data entry (opt 0) is offered to the accounts that the store lists.
        on("unicom/getEntranceInfo", q -> m("opt", q.user != null && Db.ids(map(db.cfg.get("unicomEntrance")).get("userIds"))
                .contains(n(q.user.get("id"))) ? 0 : 1));
        on("home/getBootPageAds", q -> db.cfg.get("bootPage"));
        on("flash/increaseRecordClickNum", q -> {
            db.add("adClicks", m("userId", q.uid(), "id2", q.l("id")));
            return null;
        });
        // Carrier card activation is the carrier's service, not had here.
        on("unicom/sendActivationCode", q -> {
            throw new Fail(500, "运营商服务不可用");
        });
        on("unicom/activate", q -> {
            throw new Fail(500, "运营商服务不可用");
        });

        // ---- study records ----
        on("user/savePeriodStudyRecords", q -> {
            Map<String, Object> u = q.me();
            db.add("studyRecords", m("userId", u.get("id"), "courseId", q.l("courseId"), "periodId", q.l("periodId"),
                    "learnRate", q.d("learnRate"), "realLearnRate", q.d("realLearnRate"),
                    // studyPoint lists each second watched ("3,4,5,"): the time studied is their count.
                    "studyPoint", java.util.Arrays.stream(q.s("studyPoint").split(",")).filter(x -> !x.isEmpty()).count(),
                    "lastStudyPoint", (long) q.d("lastStudyPoint"),
                    "netType", q.l("netType")));
            return null;
        });
        on("userStudyRecord/getUserStudyInfo", q -> {
            List<Map<String, Object>> rs = db.where("studyRecords", "userId", q.me().get("id"));
            return m("studyDay", rs.stream().map(r -> str(r.get("createdAt")).substring(0, 10)).distinct().count(),
                    "studyDuration", rs.stream().mapToLong(r -> n(r.get("studyPoint"))).sum(),
                    "studyCourse", rs.stream().map(r -> n(r.get("courseId"))).distinct().count());
        });
        on("userStudyRecord/getStudyDurationRecord", q -> {
            List<Map<String, Object>> rs = db.where("studyRecords", "userId", q.me().get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            long end = q.has("endTime") ? millis(q.s("endTime")) : System.currentTimeMillis();
            long start = q.has("startTime") ? millis(q.s("startTime")) : end - 7 * DAY;
            boolean hours = q.l("type") == 2;
            for (long t = hours ? start : millis(day(start)); t <= end; t += hours ? 3600_000L : DAY) {
                String key = hours ? fmt(t).substring(0, 13) : day(t);
                out.add(m("xTime", hours ? fmt(t).substring(11, 13) : key, "totalDuration", rs.stream()
                        .filter(r -> str(r.get("createdAt")).startsWith(key)).mapToLong(r -> n(r.get("studyPoint"))).sum()));
            }
            return out;
        });
        on("userStudyRecord/getStudyCourseList", q -> {
            Map<Long, Map<String, Object>> byCourse = new java.util.LinkedHashMap<>();
            for (Map<String, Object> r : newest(db.where("studyRecords", "userId", q.me().get("id")))) {
                Map<String, Object> c = db.get("courses", n(r.get("courseId")));
                if (c == null) {
                    continue;
                }
                Map<String, Object> item = byCourse.computeIfAbsent(n(c.get("id")), k -> m("courseId", c.get("id"),
                        "courseTitle", c.get("title"), "courseProgress", Courses.progress(q.user, c) + "%",
                        "studyTime", r.get("createdAt"), "totalStudyDuration", 0L));
                item.put("totalStudyDuration", n(item.get("totalStudyDuration")) + n(r.get("studyPoint")));
            }
            return q.page(new ArrayList<>(byCourse.values()));
        });
    }

    // ---- SMS and login ----

    private static Object sendSms(Req q) throws Fail {
        String phone = q.s("cellphone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(500, "请输入正确的手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        ServerMain.SMS.put(phone, code);
        // The code is only printed to the console; no text message is sent.
        System.out.println("[server] SMS code " + code + " sent to " + phone + " (smsType " + q.s("smsType") + ")");
        return null;
    }

    private static void checkCode(Req q, boolean use) throws Fail {
        String phone = q.s("cellphone");
        String code = ServerMain.SMS.get(phone);
        if (code == null || !code.equals(q.s("code"))) {
            throw new Fail(500, "验证码错误");
        }
        if (use) {
            ServerMain.SMS.remove(phone);
        }
    }

    static Map<String, Object> byPhone(String phone) {
        return phone.isEmpty() ? null : db.first("users", "cellphone", phone);
    }

    private static Map<String, Object> newUser(String phone) {
        Map<String, Object> u = m("cellphone", phone, "password", "", "nickname",
                phone.length() > 4 ? "学员" + phone.substring(phone.length() - 4) : "学员", "avatar", "",
                "gender", 0L, "birthDate", "", "industry", "", "education", "", "occupation", "",
                "inviteNum", 0L, "coinBalance", 0L, "integralNum", 0L, "integralTotal", 0L, "userType", 1L,
                "provinceId", 0L, "cityId", 0L, "areaId", 0L, "schooleId", 0L, "gradeType", 0L,
                "interestIds", new ArrayList<>(), "operatorType", 1L, "memberDeadline", "", "monthMemberDeadline", "",
                "integralResurgenceCardNum", 0L, "isReceiveGiftBag", 0L);
        db.add("users", u);
        // The new-user coupon of the invitation activity.
        Map<String, Object> rc = map(map(db.cfg.get("activityCoupons")).get("registerCoupon"));
        if (n(rc.get("couponId")) > 0) {
            Shop.giveCoupon(u, n(rc.get("couponId")));
        }
        return u;
    }

    /** New session for the user; the reply the login screens read. */
    private static Map<String, Object> session(Map<String, Object> u, boolean created) {
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        Map<String, Object> c = pick(u, "id", "cellphone", "nickname", "avatar", "gender", "birthDate", "industry",
                "education", "occupation", "inviteNum", "coinBalance", "integralNum");
        c.put("accessToken", u.get("token"));
        c.put("isVip", Shop.vipState(u) == 1 ? "1" : "0");
        c.put("isRegister", created ? 1 : 0);
        Map<String, Object> rc = map(map(db.cfg.get("activityCoupons")).get("registerCoupon"));
        c.put("reducedPrice", created ? str(rc.get("reducedPrice")) : "");
        c.put("welcomeSpeech", map(db.cfg.get("welcome")).get("welcomeSpeech"));
        c.put("welcomeSpeechForMemberMake", map(db.cfg.get("welcome")).get("welcomeSpeechForMemberMake"));
        return c;
    }

    private static Object register(Req q) throws Fail {
        String phone = q.s("cellphone");
        if (byPhone(phone) != null) {
            throw new Fail(500, "该手机号已注册，请直接登录");
        }
        if (q.s("password").isEmpty() || (q.has("againPassword") && !q.s("password").equals(q.s("againPassword")))) {
            throw new Fail(500, "两次输入的密码不一致");
        }
        checkCode(q, true);
        Map<String, Object> u = newUser(phone);
        u.put("password", q.s("password"));
        return session(u, true);
    }

    private static Object login(Req q) throws Fail {
        Map<String, Object> u = byPhone(q.s("cellphone"));
        if (u == null) {
            throw new Fail(500, "该手机号未注册");
        }
        if (str(u.get("password")).isEmpty() || !str(u.get("password")).equalsIgnoreCase(q.s("password"))) {
            throw new Fail(500, "手机号或密码错误");
        }
        return session(u, false);
    }

    private static Object loginBySms(Req q) throws Fail {
        checkCode(q, true);
        Map<String, Object> u = byPhone(q.s("cellphone"));
        boolean created = u == null;
        return session(created ? newUser(q.s("cellphone")) : u, created);
    }

    private static Object loginThirdParty(Req q) throws Fail {
        if (!q.has("openId")) {
            throw new Fail(500, "授权失败");
        }
        Map<String, Object> u = db.first("users", "openId", q.s("openId"), "thirdPartyType", q.l("thirdPartyType"));
        boolean created = u == null;
        if (created) {
            u = newUser("");
            u.putAll(m("openId", q.s("openId"), "unionId", q.s("unionId"), "thirdPartyType", q.l("thirdPartyType"),
                    "nickname", q.has("nickname") ? q.s("nickname") : u.get("nickname"), "avatar", q.s("avatar"),
                    "gender", q.l("gender")));
        }
        return session(u, created);
    }

    private static Object bindCellphone(Req q) throws Fail {
        // openId carries the third-party account's own user id (the app's sfUserId).
        Map<String, Object> u = db.get("users", q.l("openId"));
        if (u == null || str(u.get("openId")).isEmpty()) {
            throw new Fail(500, "请先授权登录");
        }
        if (!q.s("cellphone").matches("1\\d{10}")) {
            throw new Fail(500, "请输入正确的手机号");
        }
        Map<String, Object> owner = byPhone(q.s("cellphone"));
        if (owner != null && owner != u) {
            // The phone already has an account: the third-party id moves to it.
            owner.putAll(pick(u, "openId", "unionId", "thirdPartyType"));
            u.remove("openId");
            u = owner;
        } else {
            u.put("cellphone", q.s("cellphone"));
        }
        if (q.has("password")) {
            u.put("password", q.s("password"));
        }
        return session(u, false);
    }

    private static Object setPassword(Req q) throws Fail {
        Map<String, Object> u = byPhone(q.s("cellphone"));
        if (u == null) {
            throw new Fail(500, "该手机号未注册");
        }
        if (q.has("againPassword") && !q.s("password").equals(q.s("againPassword"))) {
            throw new Fail(500, "两次输入的密码不一致");
        }
        checkCode(q, true);
        u.put("password", q.s("password"));
        return null;
    }

    // ---- profile ----

    static Map<String, Object> userInfo(Map<String, Object> u) {
        Map<String, Object> c = pick(u, "id", "cellphone", "nickname", "avatar", "gender", "birthDate", "education",
                "industry", "occupation", "coinBalance", "integralNum", "inviteNum", "userType", "provinceId", "cityId",
                "areaId", "schooleId", "gradeType", "operatorType", "monthMemberDeadline", "integralResurgenceCardNum",
                "isReceiveGiftBag");
        c.put("isVip", Shop.vipState(u) == 1 ? "1" : "0");
        c.put("inviteNum", db.where("invitations", "userId", u.get("id"), "isRegist", 1).size());
        c.put("memberDeadline", u.get("memberDeadline"));
        c.put("isMonthMember", millis(u.get("monthMemberDeadline")) > System.currentTimeMillis() ? 1 : 0);
        c.put("unicomMemberDeadline", "");
        c.put("isUnicomFreeMember", 0);
        c.put("isSpecialUser", 0);
        c.put("memberCourseAsName", map(db.cfg.get("welcome")).get("memberCourseAsName"));
        c.put("areaName", regionName(u));
        Map<String, Object> school = db.get("schools", n(u.get("schooleId")));
        c.put("schooleName", school == null ? "" : school.get("name"));
        Map<String, Object> grade = db.get("grades", n(u.get("gradeType")));
        c.put("gradeName", grade == null ? "" : grade.get("name"));
        c.put("userInterests", list(u.get("interestIds")).stream().map(i -> m("interestId", i)).collect(Collectors.toList()));
        Map<String, Object> medal = null;
        for (Map<String, Object> md : db.rows("medals")) {
            if (n(u.get("integralTotal")) >= n(md.get("integral"))) {
                medal = md;
            }
        }
        c.put("medalName", medal == null ? "" : medal.get("medalName"));
        c.put("medalIconUrl", medal == null ? "" : medal.get("iconUrl"));
        c.put("medalOperationFlag", db.cfg.get("medalOperationFlag"));
        c.put("availableNum", u.get("integralNum"));
        c.put("signFlag", db.first("signs", "userId", u.get("id"), "signDate", today()) == null ? 0 : 1);
        c.put("isOnline", map(db.cfg.get("signActivity")).get("isOnline"));
        return c;
    }

    private static String regionName(Map<String, Object> u) {
        StringBuilder sb = new StringBuilder();
        for (Map<String, Object> p : db.rows("regions")) {
            if (n(p.get("id")) == n(u.get("provinceId"))) {
                sb.append(p.get("name"));
                for (Object co : list(p.get("cityList"))) {
                    if (n(map(co).get("id")) == n(u.get("cityId"))) {
                        sb.append(map(co).get("name"));
                        for (Object a : list(map(co).get("areaList"))) {
                            if (n(map(a).get("id")) == n(u.get("areaId"))) {
                                sb.append(map(a).get("name"));
                            }
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

    private static Object updateInfo(Req q) throws Fail {
        Map<String, Object> u = q.me();
        for (String k : new String[]{"nickname", "avatar", "birthDate", "education", "industry", "occupation"}) {
            if (q.b.containsKey(k) && q.b.get(k) != null) {
                u.put(k, q.s(k));
            }
        }
        for (String k : new String[]{"gender", "provinceId", "cityId", "areaId", "schooleId", "gradeType", "userType"}) {
            if (q.b.containsKey(k) && q.b.get(k) != null) {
                u.put(k, q.l(k));
            }
        }
        long got = 0;
        if (q.b.containsKey("interestId")) {
            List<Long> ids = new ArrayList<>();
            for (String s : q.s("interestId").split(",")) {
                if (!s.trim().isEmpty()) {
                    ids.add(n(s.trim()));
                }
            }
            boolean first = list(u.get("interestIds")).isEmpty();
            u.put("interestIds", ids);
            if (first && !ids.isEmpty()) {
                got = award(u, "interest");
            }
        }
        Map<String, Object> c = userInfo(u);
        c.put("integralNum", got);
        return c;
    }

    private static Object upload(Req q) throws Exception {
        Upload f = q.files.get("file");
        if (f == null) {
            throw new Fail(500, "请选择文件");
        }
        if (!"2".equals(q.s("imgType"))) {
            q.me();
        }
        String name = UUID.randomUUID().toString().replace("-", "") + "_" + f.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(ServerMain.uploadDir().resolve(name), f.bytes);
        db.add("uploads", m("userId", q.uid(), "imgType", q.s("imgType"), "resourceName", f.fileName, "resourceUrl", "files/" + name,
                "resourceSize", (long) f.bytes.length));
        return m("resourceAbsoluteUrl", q.base + "files/" + name, "resourceUrl", "files/" + name,
                "resourceName", f.fileName, "resourceSize", (long) f.bytes.length);
    }

    // ---- points and sign-in ----

    /** Adds points to the user with a history entry. */
    static void points(Map<String, Object> u, long num, String key, String description) {
        u.put("integralNum", n(u.get("integralNum")) + num);
        if (num > 0) {
            u.put("integralTotal", n(u.get("integralTotal")) + num);
        }
        db.add("integralRecords", m("userId", u.get("id"), "type", num >= 0 ? 1 : 2, "key", key,
                "description", description, "num", num));
    }

    /** Points for an action by the rules of integralRules (per-day limit); returns what was given. */
    static long award(Map<String, Object> u, String key) {
        Map<String, Object> rules = map(db.cfg.get("integralRules"));
        for (String group : new String[]{"generalList", "communityList"}) {
            for (Object o : list(rules.get(group))) {
                Map<String, Object> r = map(o);
                if (!key.equals(r.get("key"))) {
                    continue;
                }
                long done = db.where("integralRecords", "userId", u.get("id"), "key", key).stream()
                        .filter(x -> "once".equals(r.get("period")) || str(x.get("createdAt")).startsWith(today())).count();
                if (done >= n(r.get("times"))) {
                    return 0;
                }
                points(u, n(r.get("singleNum")), key, str(r.get("sourceName")));
                return n(r.get("singleNum"));
            }
        }
        return 0;
    }

    /** Signs the user on that day; returns the points earned (the n-th day of a run earns the n-th item). */
    private static long signOn(Map<String, Object> u, String date) throws Fail {
        if (db.first("signs", "userId", u.get("id"), "signDate", date) != null) {
            throw new Fail(500, date.equals(today()) ? "今天已经签到过了" : "该日已签到");
        }
        db.add("signs", m("userId", u.get("id"), "signDate", date));
        int run = 0;
        for (long t = millis(date); db.first("signs", "userId", u.get("id"), "signDate", day(t)) != null; t -= DAY) {
            run++;
        }
        List<Map<String, Object>> items = db.rows("signItems");
        long got = n(items.get((run - 1) % items.size()).get("integralnum"));
        Map<String, Object> act = map(db.cfg.get("signActivity"));
        if (run == 3) {
            got += n(act.get("integralThree"));
        } else if (run == 7) {
            got += n(act.get("integralSeven"));
        }
        points(u, got, "sign", "签到");
        return got;
    }

    /**
     * The seven days of the current sign-in run (the days the 3- and 7-day rewards count) with the
     * reward of each day: the run that today continues, from its first day, a new strip every 7 days.
     */
    private static Object signShow(Req q) throws Fail {
        Map<String, Object> u = q.me();
        long today = millis(today());
        long first = today;
        long t = db.first("signs", "userId", u.get("id"), "signDate", today()) != null ? today : today - DAY;
        for (; db.first("signs", "userId", u.get("id"), "signDate", day(t)) != null; t -= DAY) {
            first = t;
        }
        first += (today - first) / DAY / 7 * 7 * DAY;
        List<Map<String, Object>> items = db.rows("signItems");
        List<Map<String, Object>> result = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            String date = day(first + i * DAY);
            Map<String, Object> s = db.first("signs", "userId", u.get("id"), "signDate", date);
            result.add(m("days", i + 1, "isSignDay", s != null, "integralSignItem",
                    m("integralnum", items.get(i % items.size()).get("integralnum"), "signTime", date)));
        }
        Map<String, Object> act = map(db.cfg.get("signActivity"));
        return m("isSign", db.first("signs", "userId", u.get("id"), "signDate", today()) != null,
                "isOnline", act.get("isOnline"), "promptsContent", act.get("promptsContent"),
                "startTime", day(first), "endTime", day(first + 6 * DAY),
                "integralActivityManagement", pick(act, "onoff", "rule", "description", "integralThree", "integralSeven"),
                "resultList", result);
    }

    // ---- messages ----

    private static List<Map<String, Object>> messages(Map<String, Object> u) {
        long id = u == null ? 0 : n(u.get("id"));
        return db.filter("messages", x -> n(x.get("userId")) == 0 || n(x.get("userId")) == id);
    }

    private static boolean isRead(Map<String, Object> u, Map<String, Object> x) {
        return u != null && db.first("messageReads", "userId", u.get("id"), "messageId", x.get("id")) != null;
    }

    // ---- earnings ----

    private static Map<String, Object> profitInfo(Map<String, Object> u) {
        double total = db.where("profits", "userId", u.get("id")).stream().mapToDouble(p -> d(p.get("commissionPrice"))).sum();
        double out = db.where("withdrawals", "userId", u.get("id")).stream().mapToDouble(p -> d(p.get("money"))).sum();
        return m("totalProfit", Db.money(total), "availableProfit", Db.money(total - out));
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** Newest first (by createdAt, then id). */
    static List<Map<String, Object>> newest(List<Map<String, Object>> l) {
        List<Map<String, Object>> r = new ArrayList<>(l);
        r.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get("createdAt")))
                .thenComparing(x -> n(x.get("id"))).reversed());
        return r;
    }

    static Set<Long> idSet(List<Map<String, Object>> rows, String key) {
        Set<Long> s = new LinkedHashSet<>();
        for (Map<String, Object> r : rows) {
            s.add(n(r.get(key)));
        }
        return s;
    }

    private Accounts() {
    }
}
