package com.bellatro.hd.shop;

import android.Manifest;
import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.AccountActivity;
import com.bellatro.hd.ui.activity.BuyedLIstActivity;
import com.bellatro.hd.ui.activity.HaiBaoActivity;
import com.bellatro.hd.ui.activity.MiaoShaAccountActivity;
import com.bellatro.hd.ui.activity.MyAccountActivity;
import com.bellatro.hd.ui.activity.NewLessonesTwoDetailActivity;
import com.bellatro.hd.ui.activity.NewPromptthreeActivity;
import com.bellatro.hd.ui.activity.OrderActivity;
import com.bellatro.hd.ui.activity.OrderFinishActivity;
import com.bellatro.hd.ui.activity.OrderListActivity;
import com.bellatro.hd.ui.activity.PayActivity;
import com.bellatro.hd.ui.activity.RechargeRecordAcivity;
import com.bellatro.hd.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import server.ServerMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Buying a course, a flash sale or coins (WeChat and Alipay are billing stand-ins: such
 * orders stay unpaid or are cancelled; what costs nothing goes through), the order-finished page,
 * and the order lists.
 */
public class OrderTest extends ShopTest {

    /**
     * Buy a discounted course with points and Alipay; the amount to pay is what the order
     * charges; the payment stand-in cancels and the order is cancelled.
     */
    @Test
    public void buyCourseWithAlipayIsCancelled() {
        signIn();
        AccountActivity account = checkout(4, "手机摄影30讲");
        TextView pay = account.findViewById(R.id.tex_fzb);
        assertEquals("¥69", pay.getText().toString());
        assertTrue(texts(account), texts(account.findViewById(R.id.ll_my_jf)).contains("共有120.0积分，可用100.0积分，抵¥1.0元"));
        tap(account, R.id.slideswitch);
        assertEquals("¥68", pay.getText().toString());
        tap(account, R.id.aliPay_layout);
        tap(account, R.id.ll_topay);

        assertTrue(toast(), waitFor(() -> toast().equals("支付取消") && orders(1).size() == 1
                && num(orders(1).get(0).get("orderStatus")) == 2));
        Map<String, Object> order = orders(1).get(0);
        assertEquals(4, num(order.get("commodityId")));
        assertEquals("68", String.valueOf(order.get("payPrice")));
        assertEquals(100, num(order.get("integralNum")));
        assertEquals(3, num(order.get("paymentType")));
        assertTrue(ServerMain.rows("grants").isEmpty());
        assertFalse(account.isFinishing());
    }

    /**
     * Buy a course with WeChat Pay; WeChat hands the app back a cancelled payment and the order
     * is cancelled.
     */
    @Test
    public void buyCourseWithWeChatIsCancelled() throws Exception {
        signIn();
        AccountActivity account = checkout(1, "Excel高效办公");
        tap(account, R.id.weiXin_pay_layout);
        tap(account, R.id.ll_topay);
        assertTrue(waitFor(() -> orders(1).size() == 1));

        // The answer that the WeChat app sends through the SDK's channel.
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle extras = new Bundle();
        cancelled.toBundle(extras);
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = account.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = extras;
        args.content = "weixin://sendresp";
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        }, args);
        Activity entry = follow(account);
        assertTrue(entry.isFinishing());
        assertTrue(waitFor(() -> num(orders(1).get(0).get("orderStatus")) == 2));
        assertTrue(ServerMain.rows("grants").isEmpty());
    }

    /** A course that costs nothing goes through to the order-finished page, then to the course. */
    @Test
    public void freeCourseFinishesOrderAndOpensTheCourse() throws Exception {
        signIn();
        AccountActivity account = checkout(2, "PPT设计入门");
        tap(account, R.id.ll_topay);

        Activity finished = follow(account);
        assertTrue(finished instanceof OrderFinishActivity);
        String orderId = String.valueOf(orders(1).get(0).get("orderId"));
        assertTrue(texts(finished), texts(finished).contains("订单号：" + orderId));
        assertTrue(texts(finished), texts(finished).contains("微信支付：0"));
        assertEquals(1, num(orders(1).get(0).get("orderStatus")));
        assertEquals(2, num(ServerMain.rows("grants").get(0).get("courseId")));

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(finished, R.id.tex_see_lesson);
        Intent next = Shadows.shadowOf(finished).getNextStartedActivity();
        assertEquals(NewLessonesTwoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("lessonId", -1));
    }

    /**
     * A course paid with coins is bought; its order-finished page offers the commission
     * poster, which is drawn and saved for sharing.
     */
    @Test
    public void posterIsMadeForTheCourse() throws Exception {
        signIn();
        AccountActivity account = checkout(1, "Excel高效办公");
        tap(account, R.id.fzb_pay_layout);
        tap(account, R.id.ll_topay);
        Activity finished = follow(account);
        assertTrue(texts(finished), texts(finished).contains("币支付：99"));
        assertTrue(texts(finished), texts(finished).contains("点我分享，最高可获得9.9元佣金"));
        assertEquals(1, num(ServerMain.rows("grants").get(0).get("courseId")));
        assertEquals("1", String.valueOf(row("users", "id", 3).get("coinBalance")));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File poster = new File(Environment.getExternalStorageDirectory(), "xgxhaibao.png");
        poster.delete();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(finished, R.id.tex_goto_haibao);
        assertTrue(follow(finished) instanceof HaiBaoActivity);
        // The screen draws the poster about 4 s after the reply.
        assertTrue(waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return poster.length() > 0;
        }));
    }

    /** Buy a flash-sale course at its sale price; Alipay cancels, the order is cancelled. */
    @Test
    public void flashSaleWithAlipayIsCancelled() {
        signIn();
        MiaoShaAccountActivity account = start(MiaoShaAccountActivity.class, new Intent().putExtra("buyType", 1)
                .putExtra("lessonId", 10).putExtra("price", 29.9));
        assertTrue(texts(account), waitFor(() -> texts(account).contains("演讲表达训练营")));
        tap(account, R.id.aliPay_layout);
        tap(account, R.id.ll_topay);

        assertTrue(toast(), waitFor(() -> toast().equals("支付取消") && orders(1).size() == 1
                && num(orders(1).get(0).get("orderStatus")) == 2));
        assertEquals("29.9", String.valueOf(orders(1).get(0).get("payPrice")));
        assertEquals(1, num(orders(1).get(0).get("buyType")));
    }

    /** Top up coins: pick a package, pay with Alipay; the stand-in fails it, the order stays unpaid. */
    @Test
    public void topUpCoinsStaysUnpaid() throws Exception {
        signIn();
        MyAccountActivity account = start(MyAccountActivity.class, new Intent());
        GridView grid = account.findViewById(R.id.user_recharge_grid);
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3));
        tap(account, R.id.tex_goto_pay);
        assertEquals("请选择充值金额", toast());
        touchRow(grid, 1);
        tap(account, R.id.tex_goto_pay);

        PayActivity pay = (PayActivity) follow(account);
        tap(pay, R.id.ll_wechatpay);
        assertEquals("您还没有安装微信", toast());
        tap(pay, R.id.ll_alipay);
        assertTrue(toast(), waitFor(() -> toast().equals("支付失败")));
        assertEquals(1, orders(2).size());
        assertEquals(0, num(orders(2).get(0).get("orderStatus")));
        assertEquals(2, num(orders(2).get(0).get("commodityId")));
    }

    /** The recharge records; nothing was ever paid, so the empty view shows. */
    @Test
    public void rechargeRecordsShowEmpty() throws Exception {
        signIn();
        MyAccountActivity account = start(MyAccountActivity.class, new Intent());
        tap(account, R.id.tex_right_title);
        Activity records = follow(account);
        assertTrue(records instanceof RechargeRecordAcivity);
        assertTrue(waitFor(() -> records.findViewById(R.id.ll_empty).isShown()));
    }

    /** My course orders list what was bought, with its state. */
    @Test
    public void courseOrdersListWhatWasBought() {
        signIn();
        AccountActivity account = checkout(2, "PPT设计入门");
        tap(account, R.id.ll_topay);
        assertTrue(waitFor(account::isFinishing));

        BuyedLIstActivity list = start(BuyedLIstActivity.class, new Intent().putExtra("type", 0));
        assertTrue(texts(list), waitFor(() -> texts(list).contains("PPT设计入门")));
        assertTrue(texts(list), texts(list).contains("已支付"));
    }

    /** A guest's order list gets a 401 reply and opens the login gate. */
    @Test
    public void guestOrdersOpenLoginGate() throws Exception {
        BuyedLIstActivity list = start(BuyedLIstActivity.class, new Intent().putExtra("type", 0));
        Activity gate = follow(list);
        assertTrue(gate instanceof NewPromptthreeActivity);
        assertEquals(1, gate.getIntent().getIntExtra("login", -1));
    }

    /** The shopping assistant shows its goods grid and opens its order list. */
    @Test
    public void shoppingAssistantOpensOrders() throws Exception {
        OrderListActivity goods = start(OrderListActivity.class, new Intent());
        assertTrue(texts(goods), texts(goods).contains(goods.getString(R.string.order_list_goods)));
        tap(goods, R.id.tex_right_title);
        Activity orders = follow(goods);
        assertTrue(orders instanceof OrderActivity);
        assertTrue(texts(orders), texts(orders).contains("订单列表"));
    }
}
