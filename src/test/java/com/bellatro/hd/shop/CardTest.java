/*
 * Exercises coupons, member cards, the monthly plan, learning cards and invitation codes through
 * their screens, then checks toasts, screen text and rows of the server's tables such as orders,
 * users, memberCards, learningCards, invitationCodes and grants. Most tests sign in first; the
 * new-user test instead logs in with a fresh phone number and the SMS code the server recorded for
 * it. Purchases are checked through the payment toast and the order row's status, while binding
 * and redeeming are checked through the rows they change. The page helper reads a pager tab's
 * text, and memberCard opens a member-card button on the Mine tab.
 */
package com.bellatro.hd.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.AccountActivity;
import com.bellatro.hd.ui.activity.BindHykActivity;
import com.bellatro.hd.ui.activity.BuyVipListActivity;
import com.bellatro.hd.ui.activity.CouponActivity;
import com.bellatro.hd.ui.activity.LeanCardDialgActivity;
import com.bellatro.hd.ui.activity.LearnCardTwoActivity;
import com.bellatro.hd.ui.activity.MainActivityReal;
import com.bellatro.hd.ui.activity.MingXiActivity;
import com.bellatro.hd.ui.activity.MyYaoqmActivity;
import com.bellatro.hd.ui.activity.NewPromptTwoActivity;
import com.bellatro.hd.ui.activity.SpecialVipAccountActivity;
import com.bellatro.hd.ui.activity.VipAccountActivity;
import com.bellatro.hd.ui.activity.VipCrarActivity;
import com.bellatro.hd.ui.activity.spacial.SpecialVipActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.ServerMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Coupons, member cards, the monthly membership, learning cards and invitation codes.
 * Buying a card goes to the payment stand-ins and stays unpaid; binding a card or redeeming a code
 * costs nothing and goes through.
 */
public class CardTest extends ShopTest {

    /** My coupons, split into unused, used and expired. */
    @Test
    public void couponsShowByState() {
        signIn();
        CouponActivity coupons = start(CouponActivity.class, new Intent());
        ViewPager pages = coupons.findViewById(R.id.view_page);
        TabLayout tabs = coupons.findViewById(R.id.tab_layout);
        // Expected codes per tab, in tab order: two on tab 0, then one each on tabs 1 and 2.
        String[][] shown = {{"C10001", "C10002"}, {"C10003"}, {"C10004"}};
        for (int tab = 0; tab < shown.length; tab++) {
            tabs.getTabAt(tab).select();
            // tab changes on each pass, so effectively final copies are taken for the lambda.
            int index = tab;
            String[] codes = shown[tab];
            // Only the first and last expected codes are waited for; the count check below covers
            // the rest.
            assertTrue(tab + ": " + page(pages, tab), waitFor(() -> page(pages, index).contains(codes[0])
                    && page(pages, index).contains(codes[codes.length - 1])));
            // Counts codes by splitting on their shared prefix: text holding C10001 and C10002
            // splits into 3 pieces, giving 2; each piece after a match starts with the code's last
            // digit, so no trailing empty piece is dropped.
            assertEquals(page(pages, tab), codes.length, page(pages, tab).split("C1000").length - 1);
        }
        // Each row shows the coupon's code beside its amount.
        assertTrue(waitFor(() -> first(pages, v -> v instanceof TextView && v.getWidth() > 0
                && ((TextView) v).getText().toString().contains("C10004")) != null));
    }

    /** The texts of a page of a pager of fragments ("" before it is made). */
    static String page(ViewPager pages, int index) {
        // Returns "" while the fragment has no view yet, so callers can poll this inside waitFor
        // without a null check.
        View view = ((FragmentPagerAdapter) pages.getAdapter()).getItem(index).getView();
        return view == null ? "" : texts(view);
    }

    /** A coupon picked at checkout goes with the order and lowers its price. */
    @Test
    public void couponAtCheckoutLowersTheOrder() {
        signIn();
        AccountActivity account = checkout(1, "Excel高效办公");
        TextView pay = account.findViewById(R.id.tex_fzb);
        // Without a coupon the payable text is ¥99.0; picking coupon row 0 drops it to ¥79, a
        // reduction of 20, and the order row later records the same 79.
        assertEquals("¥99.0", pay.getText().toString());
        RecyclerView coupons = account.findViewById(R.id.rv_yhq);
        // Two coupons are offered at this checkout; a row is tapped only after the adapter holds
        // both.
        assertTrue(waitFor(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 2));
        tapRow(coupons, 0);
        assertEquals("¥79", pay.getText().toString());
        tap(account, R.id.aliPay_layout);
        tap(account, R.id.ll_topay);

        // Payment ends in the cancel toast, yet the order row exists, carrying coupon id 1 and
        // price 79.
        assertTrue(toast(), waitFor(() -> toast().equals("支付取消") && orders(1).size() == 1));
        Map<String, Object> order = orders(1).get(0);
        assertEquals(1, num(order.get("userCouponsId")));
        assertEquals("79", String.valueOf(order.get("payPrice")));
        // The coupon row stays unused because the payment did not complete.
        assertEquals(0, num(row("userCoupons", "id", 1).get("used")));
    }

    /** A new user who signs up from the Mine tab sees the new-user coupon popup there. */
    @Test
    public void newUserSeesCouponPopup() {
        // No signIn here: the user comes from the login screen started below, after the Mine tab
        // is selected and settled, with fromMine set.
        MainActivityReal main = start(MainActivityReal.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        settle(300);

        NewPromptTwoActivity login = start(NewPromptTwoActivity.class, new Intent().putExtra("login", 1)
                .putExtra("giftId", -1).putExtra("fromMine", true));
        String phone = "13900000009";
        ((EditText) login.findViewById(R.id.edx_phone_num)).setText(phone);
        tap(login, R.id.tex_send_again);
        // The code is read from the server's record for that phone once the send request has
        // reached it, then typed into the password field.
        assertTrue(waitFor(() -> ServerMain.smsCode(phone) != null));
        ((EditText) login.findViewById(R.id.edx_psssword)).setText(ServerMain.smsCode(phone));

        // No further tap follows the code entry; the wait passes once the latest dialog's text
        // contains 10, and its num view must then read exactly 10.
        assertTrue(dialog(), waitFor(() -> dialog().contains("10")));
        TextView amount = ShadowDialog.getLatestDialog().findViewById(R.id.num);
        assertEquals("10", amount.getText().toString());
    }

    /** Member-card status, the cards on sale, the purchase history and its notes. */
    @Test
    public void memberCardsShowStatusAndHistory() throws Exception {
        signIn();
        VipCrarActivity cards = start(VipCrarActivity.class, new Intent());
        // The card list has loaded once the yearly card and its ¥298 price show; the no-member
        // string confirms the user holds no membership yet.
        assertTrue(texts(cards), waitFor(() -> texts(cards).contains("年度会员卡\n¥298")));
        assertTrue(texts(cards), texts(cards).contains(cards.getString(R.string.no_vip)));
        // A card turned over shows its front again when its row is bound again.
        RecyclerView list = cards.findViewById(R.id.pullLoadMoreRecyclerView);
        // Touching a card starts its flip; after 700 ms the front container's alpha must be
        // exactly 0.
        touch(row(list, 0).findViewById(R.id.card_main_container));
        pass(700);
        assertEquals(0f, row(list, 0).findViewById(R.id.card_font_container).getAlpha(), 0f);
        // Rebinding row 0 with a payload must bring the front back to alpha 1 within 500 ms, so a
        // rebound row does not stay turned over.
        list.getAdapter().notifyItemChanged(0, "rebind");
        pass(500);
        assertEquals(1f, row(list, 0).findViewById(R.id.card_font_container).getAlpha(), 0f);

        // The right title leads to the purchase history, and that screen's own right title leads
        // to the notes.
        tap(cards, R.id.tex_right_title);
        Activity history = follow(cards);
        assertTrue(history instanceof BuyVipListActivity);
        tap(history, R.id.tex_right_title);
        assertTrue(follow(history) instanceof MingXiActivity);
    }

    /** Buy a member card with Alipay; the stand-in cancels and the order is cancelled. */
    @Test
    public void buyMemberCardIsCancelled() throws Exception {
        signIn();
        // memberCard returns the main screen after tapping the card's button; follow yields the
        // card list that the tap opened.
        VipCrarActivity cards = (VipCrarActivity) follow(memberCard("立即查看"));
        RecyclerView list = cards.findViewById(R.id.pullLoadMoreRecyclerView);
        // Two cards are for sale; row 0's buy button opens the checkout at ¥298.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        touch(row(list, 0).findViewById(R.id.tex_bind));

        VipAccountActivity buy = (VipAccountActivity) follow(cards);
        assertTrue(texts(buy), waitFor(() -> texts(buy).contains("¥298")));
        tap(buy, R.id.aliPay_layout);
        tap(buy, R.id.ll_topay);
        // After the cancel toast the order row has status 2 and commodity 1, and memberDeadline
        // stays empty, so no membership was granted.
        assertTrue(toast(), waitFor(() -> toast().equals("支付取消") && orders(3).size() == 1
                && num(orders(3).get(0).get("orderStatus")) == 2));
        assertEquals(1, num(orders(3).get(0).get("commodityId")));
        assertEquals("", row("users", "id", 3).get("memberDeadline"));
    }

    /** Bind a physical member card; the card is listed and the student becomes a member. */
    @Test
    public void bindMemberCard() throws Exception {
        signIn();
        VipCrarActivity cards = start(VipCrarActivity.class, new Intent());
        tap(cards, R.id.bind_hyk);
        BindHykActivity bind = (BindHykActivity) follow(cards);
        ((EditText) bind.findViewById(R.id.edx_kahao)).setText("VIP202400000000002");
        ((EditText) bind.findViewById(R.id.edx_mima)).setText("517264");
        // Card 2 with its matching password binds: the toast, the card number on screen, the card
        // row's userId set to 3 and a non-empty memberDeadline are all checked.
        tap(bind, R.id.tex_bind);

        assertTrue(toast(), waitFor(() -> toast().equals("绑卡成功")));
        assertTrue(texts(bind), waitFor(() -> texts(bind).contains("卡号：VIP202400000000002")));
        assertEquals(3, num(row("memberCards", "id", 2).get("userId")));
        assertFalse(String.valueOf(row("users", "id", 3).get("memberDeadline")).isEmpty());
    }

    /** A wrong password shows the server's reason and binds nothing. */
    @Test
    public void memberCardRefused() {
        signIn();
        BindHykActivity bind = start(BindHykActivity.class, new Intent());
        ((EditText) bind.findViewById(R.id.edx_kahao)).setText("VIP202400000000001");
        ((EditText) bind.findViewById(R.id.edx_mima)).setText("000000");
        // With the wrong password, card 1 keeps userId 0 and the user's memberDeadline stays
        // empty.
        tap(bind, R.id.tex_bind);
        assertTrue(toast(), waitFor(() -> toast().equals("卡号或密码错误")));
        assertEquals(0, num(row("memberCards", "id", 1).get("userId")));
        assertEquals("", row("users", "id", 3).get("memberDeadline"));
    }

    /** Buy the monthly membership with the student's coins; it is bought. */
    @Test
    public void monthlyMembershipPaidWithCoins() throws Exception {
        signIn();
        SpecialVipActivity plan = (SpecialVipActivity) follow(memberCard("订购会员"));
        assertTrue(texts(plan), waitFor(() -> texts(plan).contains("¥30/30天")));
        // The coin payment option is picked before the pay button on the plan's checkout.
        tap(plan, R.id.tex_buy);
        SpecialVipAccountActivity buy = (SpecialVipAccountActivity) follow(plan);
        tap(buy, R.id.fzb_pay_layout);
        tap(buy, R.id.ll_topay);

        // Coin payment completes in the app: the checkout finishes, the order status is 1, the
        // balance reads 70 after the ¥30 plan, and the monthly deadline is set.
        assertTrue(toast(), waitFor(() -> toast().equals("支付成功") && buy.isFinishing()));
        assertEquals(1, num(orders(4).get(0).get("orderStatus")));
        assertEquals("70", String.valueOf(row("users", "id", 3).get("coinBalance")));
        assertFalse(String.valueOf(row("users", "id", 3).get("monthMemberDeadline")).isEmpty());
    }

    /** Taps the button of the given text on a member card of the Mine tab; returns the main screen. */
    private static MainActivityReal memberCard(String button) {
        MainActivityReal main = start(MainActivityReal.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        // A one-element array carries the found view out of the lambda, which cannot assign a
        // local; the wait repeats the search until the horizontal list holds a view with that
        // text.
        View[] found = new View[1];
        assertTrue(texts(main), waitFor(() -> (found[0] = find(main.findViewById(R.id.horizontalListView), button)) != null));
        touch(found[0]);
        return main;
    }

    /** Bind a learning card; it is listed and its courses are the student's. */
    @Test
    public void bindLearningCard() {
        signIn();
        // With type 0 the card is bound on this screen alone, and binding it leaves 2 rows in the
        // grants table, the courses given to the student.
        LearnCardTwoActivity cards = start(LearnCardTwoActivity.class, new Intent().putExtra("type", 0));
        ((EditText) cards.findViewById(R.id.edx_kahao)).setText("LC2024000000000001");
        ((EditText) cards.findViewById(R.id.edx_mima)).setText("640913");
        tap(cards, R.id.tex_bind);

        assertTrue(toast(), waitFor(() -> toast().equals("绑定成功")));
        assertTrue(texts(cards), waitFor(() -> texts(cards).contains("卡号：LC2024000000000001")));
        assertEquals(2, ServerMain.rows("grants").size());
    }

    /**
     * A card for students or teachers first asks who the holder is (region, school,
     * education), then binds with that profile.
     */
    @Test
    public void learningCardAsksIdentity() {
        signIn();
        LeanCardDialgActivity identity = start(LeanCardDialgActivity.class, new Intent()
                .putExtra("cardNum", "LC2024000000000002").putExtra("password", "275806"));
        // The form has loaded once the education value shows; the region is picked first, through
        // its own dialog.
        assertTrue(texts(identity), waitFor(() -> texts(identity).contains("本科")));
        tap(identity, R.id.ll_space);
        confirm();
        assertTrue(texts(identity), texts(identity).contains("北京市北京市朝阳区"));
        // The schools of the picked area come in after the pick.
        assertTrue(toast(), waitFor(() -> {
            tap(identity, R.id.ll_school);
            return ShadowDialog.getLatestDialog().isShowing() && dialog().contains("确定");
        }));
        confirm();
        assertTrue(texts(identity), texts(identity).contains("朝阳实验小学"));
        tap(identity, R.id.tex_save);

        assertTrue(toast(), waitFor(() -> toast().equals("绑定成功") && identity.isFinishing()));
        // On success the screen finishes with result code 3; the user row gets userType 2 and
        // school id 1, and card 2 moves to user 3.
        assertEquals(3, Shadows.shadowOf(identity).getResultCode());
        Map<String, Object> user = row("users", "id", 3);
        assertEquals(2, num(user.get("userType")));
        assertEquals(1, num(user.get("schooleId")));
        assertEquals(3, num(row("learningCards", "id", 2).get("userId")));
    }

    /** The region in the student's profile is bound with the card when the region is not picked again. */
    @Test
    public void learningCardKeepsTheProfileRegion() {
        signIn();
        LeanCardDialgActivity identity = start(LeanCardDialgActivity.class, new Intent()
                .putExtra("cardNum", "LC2024000000000002").putExtra("password", "275806"));
        // Waiting for the profile's region text as well makes sure the region has loaded before
        // saving without picking it again.
        assertTrue(texts(identity), waitFor(() -> texts(identity).contains("本科") && texts(identity).contains("朝阳区")));
        assertTrue(toast(), waitFor(() -> {
            tap(identity, R.id.ll_school);
            // No dialog has been shown before the first tap here, so the latest dialog can be null
            // and is checked first.
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && dialog().contains("确定");
        }));
        confirm();
        tap(identity, R.id.tex_save);
        assertTrue(toast(), waitFor(() -> toast().equals("绑定成功") && identity.isFinishing()));
        // The saved area id must be 10101, the region loaded from the profile.
        assertEquals(10101, num(row("users", "id", 3).get("areaId")));
    }

    /** My invitation codes: copy one, redeem it, and it moves to the used tab. */
    @Test
    public void invitationCodeCopiedAndRedeemed() {
        signIn();
        MyYaoqmActivity codes = start(MyYaoqmActivity.class, new Intent());
        // Both unused codes must show before row 0's copy button is touched.
        assertTrue(texts(codes), waitFor(() -> texts(codes).contains("YQ8K2M5P") && texts(codes).contains("YQ3N7Q1R")));
        RecyclerView list = list(codes.findViewById(R.id.mPullRecycler));
        touch(row(list, 0).findViewById(R.id.tex_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item holds the copied code; it is then typed into the redeem dialog
        // that the right title opens.
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith("YQ"));

        tap(codes, R.id.tex_right_title);
        Dialog exchange = ShadowDialog.getLatestDialog();
        ((EditText) exchange.findViewById(R.id.edxbind_yaoqm)).setText(copied);
        touch(exchange.findViewById(R.id.tex_bind));
        assertTrue(toast(), waitFor(() -> toast().equals("兑换成功")));
        // Status 2 marks the code redeemed; tab 1, the used list, must then show it.
        assertEquals(2, num(row("invitationCodes", "code", copied).get("status")));

        ((TabLayout) codes.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertTrue(texts(codes), waitFor(() -> texts(codes).contains(copied)));
    }

    /** Once both unused codes are redeemed, pulling the unused list down leaves it empty. */
    @Test
    public void redeemedCodesLeaveTheUnusedList() throws Exception {
        signIn();
        MyYaoqmActivity codes = start(MyYaoqmActivity.class, new Intent());
        assertTrue(texts(codes), waitFor(() -> texts(codes).contains("YQ8K2M5P") && texts(codes).contains("YQ3N7Q1R")));
        // Each redemption waits for status 2 before the next dialog opens, so the two never
        // overlap.
        for (String code : new String[]{"YQ8K2M5P", "YQ3N7Q1R"}) {
            tap(codes, R.id.tex_right_title);
            Dialog exchange = ShadowDialog.getLatestDialog();
            ((EditText) exchange.findViewById(R.id.edxbind_yaoqm)).setText(code);
            touch(exchange.findViewById(R.id.tex_bind));
            assertTrue(waitFor(() -> num(row("invitationCodes", "code", code).get("status")) == 2));
        }
        ViewPager pages = codes.findViewById(R.id.view_page);
        // The list in tab 0's fragment view is pulled down by 400 to refresh it; it must end with
        // no rows and show the empty-list message.
        RecyclerView list = list(((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView());
        pull(list, 400);
        assertTrue(page(pages, 0), waitFor(() -> list.getChildCount() == 0 && page(pages, 0).contains("您还没有未使用的邀请码哦~")));
    }

    /** A code that was used already is refused with the server's reason. */
    @Test
    public void usedInvitationCodeRefused() {
        signIn();
        MyYaoqmActivity codes = start(MyYaoqmActivity.class, new Intent());
        tap(codes, R.id.tex_right_title);
        Dialog exchange = ShadowDialog.getLatestDialog();
        ((EditText) exchange.findViewById(R.id.edxbind_yaoqm)).setText("YQ9T4W6X");
        touch(exchange.findViewById(R.id.tex_bind));
        assertTrue(toast(), waitFor(() -> toast().equals("邀请码已被使用")));
        // The refused redemption leaves the dialog open and adds no grants rows.
        assertTrue(exchange.isShowing());
        assertTrue(ServerMain.rows("grants").isEmpty());
    }
}
