package com.bellatro.hd.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.CanTuanActivity;
import com.bellatro.hd.ui.activity.KaiTuanActivity;
import com.bellatro.hd.ui.activity.MiaoShaAccountActivity;
import com.bellatro.hd.ui.activity.NewLessonesTwoDetailActivity;
import com.bellatro.hd.ui.activity.NewLimitBuyActivity;
import com.bellatro.hd.ui.activity.NewPinTuanTwoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Group buying (start or join a group; its payment goes to the stand-ins and is cancelled,
 * so no group opens or fills) and the limited-time discounts.
 */
public class GroupTest extends ShopTest {

    /** The group-buy list as the home page's "more" opens it. */
    static NewPinTuanTwoActivity groupList() {
        NewPinTuanTwoActivity groups = start(NewPinTuanTwoActivity.class, new Intent().putExtra("title", "拼团"));
        assertTrue(texts(groups), waitFor(() -> texts(groups).contains("Scratch趣味编程")));
        return groups;
    }

    /** Pays a group order with Alipay on the checkout; the stand-in cancels it. */
    static Map<String, Object> payCancelled(MiaoShaAccountActivity account, String title) {
        assertTrue(texts(account), waitFor(() -> texts(account).contains(title)));
        tap(account, R.id.aliPay_layout);
        tap(account, R.id.ll_topay);
        assertTrue(toast(), waitFor(() -> toast().equals("支付取消") && orders(1).size() == 1
                && num(orders(1).get(0).get("orderStatus")) == 2));
        Map<String, Object> order = orders(1).get(0);
        assertEquals(2, num(order.get("buyType")));
        return order;
    }

    /** The group-buy courses with their group price; a row opens its course. */
    @Test
    public void groupBuyListOpensCourse() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewPinTuanTwoActivity groups = groupList();
        assertTrue(texts(groups), texts(groups).contains("拼团价：99币"));
        RecyclerView list = groups.findViewById(R.id.re_zixunlist);
        tapRow(list, 0);
        Activity course = follow(groups);
        assertTrue(course instanceof NewLessonesTwoDetailActivity);
        assertEquals(8, course.getIntent().getIntExtra("lessonId", -1));
    }

    /** Start a group from the list; its checkout goes to Alipay and is cancelled. */
    @Test
    public void startGroupIsCancelled() throws Exception {
        signIn();
        NewPinTuanTwoActivity groups = groupList();
        touch(row(groups.findViewById(R.id.re_zixunlist), 0).findViewById(R.id.tex_kaituan));
        KaiTuanActivity start = (KaiTuanActivity) follow(groups);
        assertTrue(texts(start), waitFor(() -> texts(start).contains("3人成团")));
        touch(start.findViewById(R.id.tex_kaituan));

        Map<String, Object> order = payCancelled((MiaoShaAccountActivity) follow(start), "Scratch趣味编程");
        assertEquals(1, num(order.get("assembleType")));
        assertEquals("99", String.valueOf(order.get("payPrice")));
    }

    /** Join an open group; its checkout goes to Alipay and is cancelled, the group stays open. */
    @Test
    public void joinGroupIsCancelled() throws Exception {
        signIn();
        CanTuanActivity join = start(CanTuanActivity.class, new Intent().putExtra("assembleCourseId", 2));
        assertTrue(texts(join), waitFor(() -> texts(join).contains("还差1人成团")));
        touch(row(list(join.findViewById(R.id.mPullRecycler)), 0).findViewById(R.id.tex_goto_cantuan));

        Map<String, Object> order = payCancelled((MiaoShaAccountActivity) follow(join), "Excel高效办公");
        assertEquals(2, num(order.get("assembleType")));
        assertEquals(1, num(order.get("joinAssembleRecordId")));
        assertEquals(1, num(row("assembleRecords", "id", 1).get("remainderNum")));
    }

    /** A course page's group price opens the group checkout for that course. */
    @Test
    public void coursePageOpensGroupCheckout() throws Exception {
        signIn();
        NewLessonesTwoDetailActivity course = start(NewLessonesTwoDetailActivity.class,
                new Intent().putExtra("lessonId", 1));
        assertTrue(texts(course), waitFor(() -> texts(course).contains("Excel高效办公")));
        tap(course, R.id.pintuan_tv);

        Activity account = follow(course);
        assertTrue(account instanceof MiaoShaAccountActivity);
        Intent intent = account.getIntent();
        assertEquals(1, intent.getIntExtra("lessonId", -1));
        assertEquals(2, intent.getIntExtra("buyType", -1));
        assertEquals(1, intent.getIntExtra("assembleType", -1));
        assertEquals(2, intent.getIntExtra("joinAssembleRecordId", -1));
        assertTrue(texts(account), waitFor(() -> texts(account).contains("59")));
    }

    /** The limited-time discounts of a home activity. */
    @Test
    public void limitedDiscountsList() {
        NewLimitBuyActivity sale = start(NewLimitBuyActivity.class, new Intent().putExtra("targetId", 1));
        assertTrue(texts(sale), waitFor(() -> texts(sale).contains("手机摄影30讲")));
        assertTrue(texts(sale), texts(sale).contains("69币"));
    }
}
