/*
 * Stand-in for the app's server (not the real service): orders and payment, coins, coupons, member
 * cards, monthly membership, learning cards, invitation codes, gift bags, group buying, goods and
 * compilations (see ServerMain). Payment through WeChat or Alipay is a billing service that can't be
 * had here: such orders are created unpaid and stay unpaid. What costs nothing (a free course, an
 * order that coupons and points cover, a redeemed code or card, a gift bag) goes through.
 */
package server;

import server.ServerMain.Fail;
import server.ServerMain.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static server.Accounts.newest;
import static server.Accounts.points;
import static server.Db.DAY;
import static server.Db.d;
import static server.Db.fmt;
import static server.Db.ids;
import static server.Db.list;
import static server.Db.m;
import static server.Db.map;
import static server.Db.millis;
import static server.Db.money;
import static server.Db.n;
import static server.Db.now;
import static server.Db.pick;
import static server.Db.str;
import static server.ServerMain.db;
import static server.ServerMain.on;

/**
 * Registers request handlers through ServerMain.on that read and change rows of the shared db
 * tables (orders, userCoupons, memberCards, learningCards, invitationCodes, giftBags,
 * assembleRecords, grants and others) for the user that q.me() returns. Purchases start in
 * newOrder, which rejects a payment type outside 1 to 3 and stores an order with orderStatus 0;
 * buyCourse prices it from the course or group-buy price less coupon and points. complete marks an
 * order paid, spends its coupon and points and hands out what was bought, which for a course is a
 * row in grants. It runs only from buyCourse when nothing is left to pay, or from payWithCoins
 * when the coin balance covers the order. WeChat (2) and Alipay (3) orders get only payInfo's
 * fields and keep orderStatus 0, so verifyPayment answers 订单未支付 for them. Redeeming codes, binding
 * cards and receiving the gift bag write grants or deadlines directly, with no order.
 */
final class Shop {
    static final int COURSE = 1;
    static final int COINS = 2;
    static final int MEMBER = 3;
    static final int MONTH_MEMBER = 4;

    static void routes() {
        // ---- course orders and payment ----
        on("mobileCourses/getOrderForCourseInfo", q -> {
            Map<String, Object> u = q.me();
            Map<String, Object> c = db.need("courses", q.l("courseId"), "课程不存在");
            // The checkout takes reducePrice off courseSellingPrice and, with a coupon, reads
            // timeLimitDiscount as tenths of courseSellingPrice: both give the price charged now.
            double base = limited(c) ? d(c.get("sellingPrice")) : price(c);
            return m("courseTitle", c.get("title"), "courseSurfacePlot", c.get("surfacePlot"),
                    "courseSellingPrice", money(base), "reducePrice", money(base - price(c)),
                    "timeLimitDiscount", limited(c) ? price(c) / base * 10 : 0,
                    "coinBalance", u.get("coinBalance"), "userCouponsNum", usableCoupons(u, c, price(c)).size(),
                    "isEnable", 1, "availableNum", u.get("integralNum"), "proportion", db.cfg.get("pointsPerYuan"),
                    "isXgxCourse", Boolean.TRUE.equals(c.get("isXgxCourse")));
        });
        on("mobileCourses/buyCourse", Shop::buyCourse);
        on("common/verifyWechatPayResult", Shop::verifyPayment);
        on("common/verifyVivoPayResult", Shop::verifyPayment);
        on("common/cancelPay", q -> {
            Map<String, Object> o = order(q.me(), q.s("orderId"));
            if (n(o.get("orderStatus")) == 1) {
                throw new Fail(500, "订单已支付");
            }
            o.put("orderStatus", 2L);
            return null;
        });
        on("user/getCourseOrderList", q -> q.page(newest(db.where("orders", "userId", q.me().get("id"), "orderType", COURSE))
                .stream().map(o -> pick(o, "id", "orderId", "commodityId", "commodityTitle", "commodityPrice", "payPrice",
                        "couponsPrice", "reducePrice", "timeLimitDiscount", "integralDeDuctionPrice", "paymentType", "orderType",
                        "orderStatus", "createdAt")).collect(Collectors.toList())));

        // ---- coins ----
        on("user/getCoinsList", q -> db.rows("coinPackages"));
        on("user/buyCoins", q -> {
            Map<String, Object> pack = db.need("coinPackages", q.l("coinsId"), "充值套餐不存在");
            Map<String, Object> o = newOrder(q.me(), COINS, pack.get("id"), str(pack.get("coinsName")),
                    d(pack.get("priceAndroid")), q.l("paymentType"));
            return payInfo(o);
        });
        on("user/getRechargeRecords", q -> q.page(newest(db.where("orders", "userId", q.me().get("id"), "orderType", COINS,
                "orderStatus", 1)).stream().map(o -> m("id", o.get("id"), "paymentType", o.get("paymentType"),
                "createdAt", o.get("createdAt"), "commodityPrice", (long) d(o.get("commodityPrice"))))
                .collect(Collectors.toList())));

        // ---- coupons ----
        on("user/getUserCouponsList", q -> {
            Map<String, Object> u = q.me();
            long now = System.currentTimeMillis();
            return q.page(newest(db.where("userCoupons", "userId", u.get("id"))).stream().filter(x -> {
                boolean used = n(x.get("used")) == 1;
                boolean expired = millis(x.get("endAt")) < now;
                return q.l("type") == 1 ? used : q.l("type") == 2 ? !used && expired : !used && !expired;
            }).map(Shop::coupon).collect(Collectors.toList()));
        });
        on("user/getUserCouponsListForBuyCourse", q -> {
            Map<String, Object> c = db.need("courses", q.l("courseId"), "课程不存在");
            return usableCoupons(q.me(), c, price(c)).stream().map(Shop::coupon).collect(Collectors.toList());
        });

        // ---- member cards ----
        on("member/getUserMemberInfo", q -> {
            Map<String, Object> u = q.me();
            return m("isVip", vipState(u), "deadline", str(u.get("memberDeadline")), "memberInfoList", db.rows("memberInfos"));
        });
        on("member/getOrderPageInfo", q -> db.need("memberInfos", q.l("memberInfoId"), "会员卡不存在"));
        on("member/buyMember", q -> {
            Map<String, Object> card = db.need("memberInfos", q.l("memberInfoId"), "会员卡不存在");
            Map<String, Object> o = newOrder(q.me(), MEMBER, card.get("id"), "会员卡", d(card.get("andriodPrice")),
                    q.l("paymentType"));
            if (q.l("paymentType") == 1) {
                payWithCoins(q.me(), o);
            }
            Map<String, Object> p = payInfo(o);
            return m("wechatInfo", p.get("wechatInfo"), "alipayInfo", p.get("alipayInfo"), "iosOrderId", o.get("orderId"));
        });
        on("member/getMemberRecordList", q -> q.page(newest(db.where("memberRecords", "userId", q.me().get("id")))));
        on("member/getBindCardList", q -> q.page(newest(db.where("memberCards", "userId", q.me().get("id"))).stream()
                .map(x -> pick(x, "id", "cardNum", "activitionTime", "validityDay", "backgroundUrl", "memberId", "userId"))
                .collect(Collectors.toList())));
        on("member/verify", q -> m("memberType", memberCard(q).get("memberType")));
        on("member/bind", q -> {
            Map<String, Object> u = q.me();
            Map<String, Object> card = memberCard(q);
            card.put("userId", u.get("id"));
            card.put("activitionTime", now());
            extendMembership(u, "memberDeadline", n(card.get("validityDay")));
            if (n(u.get("userType")) == 0) {
                u.put("userType", card.get("memberType"));
            }
            Map<String, Object> info = db.get("memberInfos", n(card.get("memberId")));
            db.add("memberRecords", m("userId", u.get("id"), "cardNum", card.get("cardNum"), "memberId", card.get("memberId"),
                    "timeType", info == null ? 0 : info.get("timeType")));
            return m("isVip", vipState(u), "memberType", card.get("memberType"));
        });

        // ---- monthly membership ----
        on("monthMember/getMonthMemberInfo", q -> db.cfg.get("monthMember"));
        on("monthMember/buyMember", q -> {
            Map<String, Object> info = map(db.cfg.get("monthMember"));
            Map<String, Object> o = newOrder(q.me(), MONTH_MEMBER, 0L, str(info.get("name")), d(info.get("price")),
                    q.l("paymentType"));
            if (q.l("paymentType") == 1) {
                payWithCoins(q.me(), o);
            }
            return payInfo(o);
        });
        on("monthMember/getMemberOrderList", q -> q.page(newest(db.where("orders", "userId", q.me().get("id"),
                "orderType", MONTH_MEMBER, "orderStatus", 1)).stream().map(o -> m("id", o.get("id"), "orderNum", o.get("orderId"),
                "paymentType", o.get("paymentType"), "createdAt", o.get("createdAt"))).collect(Collectors.toList())));

        // ---- learning cards ----
        on("user/getLearningCardPageByUserId", q -> q.page(newest(db.where("learningCards", "userId", q.me().get("id")))
                .stream().map(x -> pick(x, "id", "cardBaseId", "cardNum", "cardName", "cardType", "cardPrice", "cardDeadline",
                        "activitionTime")).collect(Collectors.toList())));
        on("user/verifyLearningCard", q -> {
            Map<String, Object> u = q.me();
            Map<String, Object> card = learningCard(q);
            Map<String, Object> r = pick(u, "userType", "provinceId", "cityId", "areaId", "schooleId", "gradeType", "nickname",
                    "education");
            r.put("useType", card.get("useType"));
            return r;
        });
        on("user/bindLearningCard", q -> {
            Map<String, Object> u = q.me();
            Map<String, Object> card = learningCard(q);
            for (String k : new String[]{"userType", "provinceId", "cityId", "areaId", "schooleId", "gradeType"}) {
                if (q.has(k)) {
                    u.put(k, q.l(k));
                }
            }
            for (String k : new String[]{"nickname", "education"}) {
                if (q.has(k)) {
                    u.put(k, q.s(k));
                }
            }
            card.put("userId", u.get("id"));
            card.put("activitionTime", now());
            for (long id : ids(card.get("courseIds"))) {
                grant(u, id, "card", str(card.get("cardDeadline")));
            }
            return null;
        });
        on("user/getLearningCardCourseNames", q -> {
            Map<String, Object> card = db.first("learningCards", "cardBaseId", q.l("cardBaseId"));
            if (card == null) {
                throw new Fail(500, "学习卡不存在");
            }
            return m("courseTitles", ids(card.get("courseIds")).stream().map(i -> db.get("courses", i)).filter(c -> c != null)
                    .map(c -> str(c.get("title"))).collect(Collectors.joining("\n")));
        });

        // ---- invitation codes ----
        on("invitationCode/getUserInvitationCodeList", q -> q.page(newest(db.where("invitationCodes", "userId",
                q.me().get("id"), "status", q.l("type") == 2 ? 2 : 1)).stream().map(x -> {
                    Map<String, Object> r = pick(x, "id", "code", "status", "receiveTime", "useTime");
                    Map<String, Object> c = db.get("courses", n(x.get("courseId")));
                    r.put("courseTitle", c == null ? "" : c.get("title"));
                    return r;
                }).collect(Collectors.toList())));
        on("invitationCode/useInvitationCode2", q -> {
            Map<String, Object> u = q.me();
            redeem(u, q.s("invitationCode"), q.l("courseId"));
            return null;
        });
        on("invitationCode/exchangeCode", q -> {
            redeem(q.me(), q.has("invitationCode") ? q.s("invitationCode") : q.s("code"), 0);
            return null;
        });

        // ---- gift bag for new users ----
        on("giftBag/getInfo", q -> {
            Map<String, Object> bag = db.first("giftBags", "type", q.l("type"));
            if (bag == null || (q.user != null && n(q.user.get("isReceiveGiftBag")) == 1)) {
                return m("code", 0, "courseNum", 0);
            }
            List<Map<String, Object>> cs = ids(bag.get("courseIds")).stream().map(i -> db.get("courses", i))
                    .filter(c -> c != null).collect(Collectors.toList());
            Map<String, Object> g = pick(bag, "id", "bagType", "giftType", "giftDate", "picture", "linkUrl");
            g.put("giftCourse", cs.isEmpty() ? "" : str(cs.get(0).get("id")));
            g.put("gcrList", cs.stream().map(c -> m("courseId", c.get("id"), "courseName", c.get("title"),
                    "coursePrice", c.get("sellingPrice"), "lectureTeacherList", Courses.teachers(c).stream()
                            .map(t -> pick(t, "id", "name")).collect(Collectors.toList()))).collect(Collectors.toList()));
            return m("code", 1, "courseNum", cs.size(), "giftBag", g);
        });
        on("giftBag/receive", q -> {
            Map<String, Object> u = q.me();
            Map<String, Object> bag = db.need("giftBags", q.l("giftId"), "礼包不存在");
            if (n(u.get("isReceiveGiftBag")) == 1) {
                throw new Fail(500, "您已经领取过新人礼包");
            }
            String end = fmt(System.currentTimeMillis() + n(bag.get("giftDate")) * DAY);
            List<String> names = new ArrayList<>();
            for (long id : ids(bag.get("courseIds"))) {
                grant(u, id, "gift", end);
                names.add(str(db.get("courses", id).get("title")));
            }
            u.put("isReceiveGiftBag", 1L);
            return m("tryEndAt", end, "courseName", String.join("、", names));
        });

        // ---- group buying ----
        on("assemble/getAssembleCourseList2", q -> q.page(db.filter("assembleCourses", a -> (q.l("type") == 0
                || n(a.get("type")) == q.l("type")) && assembleActive(a)).stream().map(Shop::assembleItem).collect(Collectors.toList())));
        on("assemble/verifyIsEnd", q -> {
            Map<String, Object> a = db.first("assembleCourses", "courseId", q.l("courseId"));
            return m("isEnd", a == null || !assembleActive(a));
        });
        on("assemble/getOpenAssembleCourseInfo", q -> {
            Map<String, Object> a = db.need("assembleCourses", q.l("assembleCourseId"), "拼团活动不存在");
            Map<String, Object> r = assembleItem(a);
            r.putAll(pick(a, "peopleNum", "continueTime", "channelAvaliDay"));
            r.put("isVip", db.get("courses", n(a.get("courseId"))).get("isVip"));
            return r;
        });
        on("assemble/getJoinAssembleCourseInfo", q -> {
            Map<String, Object> a = db.need("assembleCourses", q.l("assembleCourseId"), "拼团活动不存在");
            Map<String, Object> r = assembleItem(a);
            r.putAll(pick(a, "channelAvaliDay"));
            r.put("isVip", db.get("courses", n(a.get("courseId"))).get("isVip"));
            r.put("serviceTime", now());
            r.put("pageInfo", q.page(db.filter("assembleRecords", g -> Db.same(g.get("assembleCourseId"), a.get("id"))
                    && n(g.get("isSuccess")) == 0 && millis(g.get("endTime")) > System.currentTimeMillis()).stream()
                    .map(g -> m("id", g.get("id"), "assembleCourseId", g.get("assembleCourseId"), "createorId", g.get("createorId"),
                            "createorPhone", g.get("createorPhone"), "remainderNum", g.get("remainderNum"),
                            "endTimeStr", g.get("endTime"), "createdAt", g.get("createdAt"))).collect(Collectors.toList())));
            return r;
        });
        on("assemble/getPlaceOrderInfo", q -> {
            Map<String, Object> u = q.me();
            Map<String, Object> a = db.need("assembleCourses", q.l("assembleCourseId"), "拼团活动不存在");
            if (!assembleActive(a)) {
                throw new Fail(500, "拼团活动已结束");
            }
            Map<String, Object> c = db.get("courses", n(a.get("courseId")));
            return m("courseTitle", c.get("title"), "courseSurfacePlot", c.get("surfacePlot"),
                    "courseSellingPrice", c.get("sellingPrice"), "assemblePrice", a.get("assemblePrice"),
                    "coinBalance", u.get("coinBalance"));
        });
        on("assemble/verifyUserAssemble", q -> {
            Map<String, Object> u = q.me();
            return m("isJoin", myGroups(u).stream().anyMatch(g -> Db.same(assembleOf(g).get("courseId"), q.l("courseId"))) ? 1 : 0);
        });
        on("assemble/getUserAssembleRecordList", q -> q.page(newest(myGroups(q.me())).stream().map(g -> {
            Map<String, Object> a = assembleOf(g);
            Map<String, Object> c = db.get("courses", n(a.get("courseId")));
            return m("courseId", c.get("id"), "courseTitle", c.get("title"), "courseSurfacePlot", c.get("surfacePlot"),
                    "courseType", c.get("courseType"), "assembleCourseId", a.get("id"), "isSuccess", g.get("isSuccess"),
                    "successTime", str(g.get("successTime")));
        }).collect(Collectors.toList())));

        // ---- goods ----
        on("goods/getAllGoodClassify", q -> db.rows("goodsClassify").stream().map(x -> pick(x, "id", "classifyName"))
                .collect(Collectors.toList()));
        on("goods/getGoodsPageInfo", q -> m("goodsClassifyList", db.rows("goodsClassify").stream().map(x -> {
            Map<String, Object> r = pick(x, "id", "classifyName", "classifyShow", "style", "subModuleType");
            r.put("goodsPageDetailRecordList", db.where("goods", "classId", x.get("id")));
            return r;
        }).collect(Collectors.toList()), "goodsPageInfoList", db.rows("goodsPages").stream()
                .map(p -> m("name", map(p).get("name"), "style", map(p).get("style"), "subModuleType", map(p).get("subModuleType"),
                        "classifyShow", map(p).get("classifyShow"), "goodsPageDetailRecordList", ids(map(p).get("goodsIds")).stream()
                        .map(i -> db.get("goods", i)).collect(Collectors.toList()))).collect(Collectors.toList())));
        on("goods/selectPageList", q -> q.page(db.filter("goods", g -> q.l("classId") == 0 || n(g.get("classId")) == q.l("classId"))));

        // ---- compilations (course bundles the user holds) ----
        on("nationalDay/getCollectionOrderList", q -> q.page(compilations(q.me(), 1)));
        on("mobilePopup/getOrderList", q -> q.page(compilations(q.me(), 2)));
        on("nationalDay/getOrderDetail", q -> compilationCourses(q.me(), q.l("orderId")));
        on("mobilePopup/getOrderDetail", q -> compilationCourses(q.me(), q.l("mobileOrderId")));
    }

    // ---- prices ----

    static boolean limited(Map<String, Object> c) {
        long now = System.currentTimeMillis();
        return n(c.get("timeLimitType")) > 0 && millis(c.get("timeLimitBeginAt")) <= now && now < millis(c.get("timeLimitEndAt"));
    }

    /** What the course sells for now (the flash/discount price while its window is open). */
    static double price(Map<String, Object> c) {
        if (n(c.get("isFree")) == 1) {
            return 0;
        }
        return limited(c) ? d(c.get("courseLimitedTimeSellingPrice")) : d(c.get("sellingPrice"));
    }

    // ---- orders ----

    private static Map<String, Object> newOrder(Map<String, Object> u, int type, Object commodityId, String title,
                                                double price, long paymentType) throws Fail {
        if (paymentType < 1 || paymentType > 3) {
            throw new Fail(500, "请选择支付方式");
        }
        return db.add("orders", m("orderId", "HD" + System.currentTimeMillis() + (db.rows("orders").size() + 1),
                "userId", u.get("id"), "orderType", (long) type, "commodityId", commodityId, "commodityTitle", title,
                "commodityPrice", money(price), "payPrice", money(price), "couponsPrice", "0", "reducePrice", "0",
                "timeLimitDiscount", 0L, "integralDeDuctionPrice", 0L, "paymentType", paymentType, "orderStatus", 0L));
    }

    private static Object buyCourse(Req q) throws Fail {
        Map<String, Object> u = q.me();
        Map<String, Object> c = db.need("courses", q.l("courseId"), "课程不存在");
        if (Courses.owns(u, c)) {
            throw new Fail(500, "您已购买过该课程");
        }
        Map<String, Object> a = null;
        double price = price(c);
        if (q.l("buyType") == 2) {
            a = db.first("assembleCourses", "courseId", c.get("id"));
            if (a == null || !assembleActive(a)) {
                throw new Fail(500, "拼团活动已结束");
            }
            price = d(a.get("assemblePrice"));
            if (q.l("assembleType") == 2) {
                Map<String, Object> g = db.need("assembleRecords", q.l("joinAssembleRecordId"), "该团不存在");
                if (n(g.get("remainderNum")) <= 0 || millis(g.get("endTime")) <= System.currentTimeMillis()) {
                    throw new Fail(500, "该团已满或已结束");
                }
            }
        }
        double couponOff = 0;
        Map<String, Object> coupon = null;
        if (q.l("userCouponsId") > 0) {
            coupon = db.get("userCoupons", q.l("userCouponsId"));
            if (coupon == null || !usableCoupons(u, c, price).contains(coupon)) {
                throw new Fail(500, "优惠券不可用");
            }
            couponOff = Math.min(price, d(couponOf(coupon).get("reducedPrice")));
        }
        long pointsUsed = Math.max(0, q.l("integralNum"));
        if (pointsUsed > n(u.get("integralNum"))) {
            throw new Fail(500, "积分不足");
        }
        double perYuan = Math.max(1, d(db.cfg.get("pointsPerYuan")));
        long pointsOff = (long) Math.min(Math.floor(pointsUsed / perYuan), price - couponOff);
        pointsUsed = (long) (pointsOff * perYuan);
        double pay = Math.max(0, price - couponOff - pointsOff);
        Map<String, Object> o = newOrder(u, COURSE, c.get("id"), str(c.get("title")), price, q.l("paymentType"));
        o.putAll(m("payPrice", money(pay), "couponsPrice", str(money(couponOff)), "reducePrice", str(money(couponOff)),
                "timeLimitDiscount", money(limited(c) ? d(c.get("sellingPrice")) - price : 0), "integralDeDuctionPrice", pointsOff,
                "integralNum", pointsUsed, "userCouponsId", coupon == null ? 0L : coupon.get("id"), "buyType", q.l("buyType"),
                "assembleType", q.l("assembleType"), "joinAssembleRecordId", q.l("joinAssembleRecordId"),
                "channelId", q.s("channelId"), "activityName", q.s("activityName")));
        if (pay == 0) {
            complete(o);
        } else if (q.l("paymentType") == 1) {
            payWithCoins(u, o);
        }
        Map<String, Object> r = payInfo(o);
        r.put("courseTitle", c.get("title"));
        r.put("courseSurfacePlot", c.get("surfacePlot"));
        r.put("showSharePoster", c.get("isSetCommission"));
        r.put("showSharePosterPrice", money(d(c.get("sellingPrice")) * d(c.get("commissionProportion")) / 100));
        if (a != null) {
            Map<String, Object> g = db.get("assembleRecords", n(o.get("assembleRecordId")));
            r.putAll(m("assemblePrice", a.get("assemblePrice"), "assemblePeople", a.get("peopleNum"),
                    "assembleContiTime", a.get("continueTime"), "assembleRecordId", g == null ? 0L : g.get("id"),
                    "assemblePeopleList", g == null ? new ArrayList<>() : ids(g.get("memberIds")).stream().map(id -> {
                        Map<String, Object> p = db.get("users", id);
                        return m("assembleHeadUrl", p.get("avatar"), "assembleCellphone", p.get("cellphone"),
                                "assembleCreateTime", g.get("createdAt"), "assembleType", Db.same(id, g.get("createorId")) ? 1 : 2);
                    }).collect(Collectors.toList())));
        }
        return r;
    }

    /** Coins are the app's own balance: paid at once when the balance covers the order. */
    private static void payWithCoins(Map<String, Object> u, Map<String, Object> o) throws Fail {
        double pay = d(o.get("payPrice"));
        if (d(u.get("coinBalance")) < pay) {
            o.put("orderStatus", 2L);
            throw new Fail(500, "学币余额不足，请先充值");
        }
        u.put("coinBalance", money(d(u.get("coinBalance")) - pay));
        complete(o);
    }

    /** Marks the order paid and gives what it bought. */
    private static void complete(Map<String, Object> o) {
        Map<String, Object> u = db.get("users", n(o.get("userId")));
        o.put("orderStatus", 1L);
        o.put("paidAt", now());
        if (n(o.get("userCouponsId")) > 0) {
            Map<String, Object> cp = db.get("userCoupons", n(o.get("userCouponsId")));
            cp.put("used", 1L);
            cp.put("useCourseTitle", o.get("commodityTitle"));
        }
        if (n(o.get("integralNum")) > 0) {
            points(u, -n(o.get("integralNum")), "order", "购买课程抵扣");
        }
        long type = n(o.get("orderType"));
        if (type == COURSE) {
            Map<String, Object> c = db.get("courses", n(o.get("commodityId")));
            long days = n(c.get("channelBuyAvaliDay"));
            grant(u, n(c.get("id")), "buy", days > 0 ? fmt(System.currentTimeMillis() + days * DAY) : "");
            if (n(o.get("buyType")) == 2) {
                joinGroup(u, o, db.first("assembleCourses", "courseId", c.get("id")));
            }
            db.add("messages", m("userId", u.get("id"), "msgType", 2L, "msgContent", "您已成功购买课程《" + c.get("title") + "》",
                    "msgTargetId", str(c.get("id")), "msgTargetType", "2"));
        } else if (type == MEMBER) {
            Map<String, Object> info = db.get("memberInfos", n(o.get("commodityId")));
            extendMembership(u, "memberDeadline", n(info.get("validityDay")));
            db.add("memberRecords", m("userId", u.get("id"), "cardNum", o.get("orderId"), "memberId", info.get("id"),
                    "timeType", info.get("timeType")));
        } else if (type == MONTH_MEMBER) {
            extendMembership(u, "monthMemberDeadline", n(map(db.cfg.get("monthMember")).get("validityDay")));
        }
    }

    private static Object verifyPayment(Req q) throws Fail {
        Map<String, Object> o = order(q.me(), q.has("outTradeNo") ? q.s("outTradeNo") : q.s("cpOrderNumber"));
        if (n(o.get("orderStatus")) != 1) {
            throw new Fail(500, "订单未支付");
        }
        return null;
    }

    private static Map<String, Object> order(Map<String, Object> u, String orderId) throws Fail {
        Map<String, Object> o = db.first("orders", "orderId", orderId, "userId", u.get("id"));
        if (o == null) {
            throw new Fail(500, "订单不存在");
        }
        return o;
    }

    /** What the pay screens read; the SDK fields are placeholders (no billing service here). */
    private static Map<String, Object> payInfo(Map<String, Object> o) {
        boolean pending = n(o.get("orderStatus")) == 0;
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // The alipayInfo string carries only out_trade_no, total_amount and subject, with no
        // app_id, method or sign, while the Alipay app SDK expects an order string signed by the
        // merchant. The wechatInfo sign is likewise empty, while a WeChat app payment request
        // needs a signature over its fields. Neither can start a real payment.
        return m("orderId", o.get("orderId"), "realPayPrice", o.get("payPrice"),
                "reducedPrice", d(o.get("couponsPrice")), "timeLimitDiscount", o.get("timeLimitDiscount"),
                "integralDeductionPrice", o.get("integralDeDuctionPrice"),
                "alipayInfo", pending && n(o.get("paymentType")) == 3 ? "out_trade_no=" + o.get("orderId")
                        + "&total_amount=" + o.get("payPrice") + "&subject=" + o.get("commodityTitle") : "",
                "wechatInfo", pending && n(o.get("paymentType")) == 2 ? m("appid", str(db.cfg.get("wxAppId")),
                        "partner_id", "0", "prepay_id", "prepay_" + o.get("orderId"), "packageInfo", "Sign=WXPay",
                        "nonce_str", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "",
                        "outTradeNo", o.get("orderId")) : null);
    }

    static void grant(Map<String, Object> u, long courseId, String source, String endAt) {
        db.add("grants", m("userId", u.get("id"), "courseId", courseId, "source", source, "endAt", endAt));
    }

    // ---- memberships ----

    /** 0 never a member, 1 member now, 2 membership ended. */
    static int vipState(Map<String, Object> u) {
        String end = str(u.get("memberDeadline"));
        return end.isEmpty() ? 0 : millis(end) > System.currentTimeMillis() ? 1 : 2;
    }

    private static void extendMembership(Map<String, Object> u, String field, long days) {
        long from = Math.max(System.currentTimeMillis(), millis(u.get(field)));
        u.put(field, fmt(from + days * DAY));
    }

    private static Map<String, Object> memberCard(Req q) throws Fail {
        q.me();
        Map<String, Object> card = db.first("memberCards", "cardNum", q.s("cardNum"));
        if (card == null || !str(card.get("cardPwd")).equals(q.s("cardPwd"))) {
            throw new Fail(500, "卡号或密码错误");
        }
        if (n(card.get("userId")) != 0) {
            throw new Fail(500, "该卡已被绑定");
        }
        return card;
    }

    private static Map<String, Object> learningCard(Req q) throws Fail {
        Map<String, Object> card = db.first("learningCards", "cardNum", q.s("cardNum"));
        if (card == null || !str(card.get("password")).equals(q.s("password"))) {
            throw new Fail(500, "卡号或密码错误");
        }
        if (n(card.get("userId")) != 0) {
            throw new Fail(500, "该卡已被绑定");
        }
        if (millis(card.get("cardDeadline")) < System.currentTimeMillis()) {
            throw new Fail(500, "该卡已过期");
        }
        return card;
    }

    // ---- coupons and codes ----

    static void giveCoupon(Map<String, Object> u, long couponId) {
        Map<String, Object> t = db.get("coupons", couponId);
        long now = System.currentTimeMillis();
        db.add("userCoupons", m("userId", u.get("id"), "couponId", couponId,
                "couponCode", "C" + now % 100000000 + u.get("id"), "beginAt", fmt(now),
                "endAt", fmt(now + n(t.get("validDays")) * DAY), "used", 0L, "useCourseTitle", ""));
    }

    private static Map<String, Object> couponOf(Map<String, Object> uc) {
        return db.get("coupons", n(uc.get("couponId")));
    }

    private static List<Map<String, Object>> usableCoupons(Map<String, Object> u, Map<String, Object> c, double price) {
        long now = System.currentTimeMillis();
        return db.where("userCoupons", "userId", u.get("id"), "used", 0).stream().filter(x -> {
            Map<String, Object> t = couponOf(x);
            return millis(x.get("beginAt")) <= now && now < millis(x.get("endAt")) && price >= d(t.get("couponsMinAmount"))
                    && price > 0 && (n(t.get("courseId")) == 0 || Db.same(t.get("courseId"), c.get("id")));
        }).collect(Collectors.toList());
    }

    private static Map<String, Object> coupon(Map<String, Object> x) {
        Map<String, Object> t = couponOf(x);
        Map<String, Object> r = pick(x, "id", "couponId", "couponCode", "used", "userId");
        r.putAll(pick(t, "couponsTitle", "couponType", "couponsMinAmount", "reducedPrice"));
        r.put("beginAtStr", str(x.get("beginAt")).substring(0, 10));
        r.put("endAtStr", str(x.get("endAt")).substring(0, 10));
        Map<String, Object> c = db.get("courses", n(t.get("courseId")));
        r.put("useCourseTitle", n(x.get("used")) == 1 ? x.get("useCourseTitle") : c == null ? "全部课程" : c.get("title"));
        return r;
    }

    private static void redeem(Map<String, Object> u, String code, long courseId) throws Fail {
        Map<String, Object> x = db.first("invitationCodes", "code", code);
        if (x == null || (courseId != 0 && n(x.get("courseId")) != courseId)) {
            throw new Fail(500, "邀请码无效");
        }
        if (n(x.get("status")) != 1) {
            throw new Fail(500, "邀请码已被使用");
        }
        x.put("status", 2L);
        x.put("useTime", now());
        x.put("usedBy", u.get("id"));
        grant(u, n(x.get("courseId")), "code", "");
    }

    // ---- group buying ----

    static boolean assembleActive(Map<String, Object> a) {
        long now = System.currentTimeMillis();
        return millis(a.get("beginTime")) <= now && now < millis(a.get("endTime"));
    }

    private static Map<String, Object> assembleItem(Map<String, Object> a) {
        Map<String, Object> c = db.get("courses", n(a.get("courseId")));
        return m("id", a.get("id"), "courseId", c.get("id"), "courseTitle", c.get("title"), "courseSurfacePlot",
                c.get("surfacePlot"), "courseType", c.get("courseType"), "coursePrice", c.get("sellingPrice"),
                "assemblePrice", a.get("assemblePrice"), "assembleSuccessNum", a.get("assembleSuccessNum"),
                "beginTimeStr", a.get("beginTime"), "endTimeStr", a.get("endTime"));
    }

    private static Map<String, Object> assembleOf(Map<String, Object> g) {
        return db.get("assembleCourses", n(g.get("assembleCourseId")));
    }

    private static List<Map<String, Object>> myGroups(Map<String, Object> u) {
        return db.filter("assembleRecords", g -> ids(g.get("memberIds")).contains(n(u.get("id"))));
    }

    /** A paid group order opens a group (assembleType 1) or joins one (2); a full group succeeds. */
    private static void joinGroup(Map<String, Object> u, Map<String, Object> o, Map<String, Object> a) {
        Map<String, Object> g = n(o.get("assembleType")) == 2 ? db.get("assembleRecords", n(o.get("joinAssembleRecordId"))) : null;
        if (g == null) {
            g = db.add("assembleRecords", m("assembleCourseId", a.get("id"), "createorId", u.get("id"),
                    "createorPhone", u.get("cellphone"), "memberIds", new ArrayList<>(List.of(u.get("id"))),
                    "remainderNum", n(a.get("peopleNum")) - 1, "endTime",
                    fmt(System.currentTimeMillis() + n(a.get("continueTime")) * 3600_000L), "isSuccess", 0L, "successTime", ""));
        } else {
            list(g.get("memberIds")).add(u.get("id"));
            g.put("remainderNum", n(g.get("remainderNum")) - 1);
        }
        if (n(g.get("remainderNum")) <= 0) {
            g.put("isSuccess", 1L);
            g.put("successTime", now());
            a.put("assembleSuccessNum", n(a.get("assembleSuccessNum")) + 1);
        }
        o.put("assembleRecordId", g.get("id"));
    }

    // ---- compilations ----

    private static List<Map<String, Object>> compilations(Map<String, Object> u, long kind) {
        return newest(db.where("compilationOrders", "userId", u.get("id"), "kind", kind)).stream().map(x -> {
            Map<String, Object> r = pick(x, "id", "title", "surfacePlot", "createdAt");
            r.put("courseNum", list(x.get("courseIds")).size());
            return r;
        }).collect(Collectors.toList());
    }

    private static Object compilationCourses(Map<String, Object> u, long id) throws Fail {
        Map<String, Object> x = db.first("compilationOrders", "id", id, "userId", u.get("id"));
        if (x == null) {
            throw new Fail(500, "订单不存在");
        }
        return ids(x.get("courseIds")).stream().map(i -> db.get("courses", i)).filter(c -> c != null).map(c -> m("id", c.get("id"),
                "courseId", c.get("id"), "title", c.get("title"), "surfacePlot", c.get("surfacePlot"), "intro", c.get("intro"),
                "courseType", c.get("courseType"))).collect(Collectors.toList());
    }

    private Shop() {
    }
}
