/*
 * Drives the profile, interest, identity and home-page screens by touching their views, then
 * checks what the app sent through the rows that ServerMain.rows returns for the users and follows
 * tables. Most tests start from signIn and reach the screen through the Mine tab, or by starting
 * the activity directly. The picker dialogs are filled by pick, which collects the latest dialog's
 * views with all, turns its NumberPicker wheels in tree order and taps the confirm text. Waits
 * rely on waitFor polling, since saves reach the server asynchronously.
 */
package com.bellatro.hd.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bellatro.hd.AppTest;
import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.MainActivityReal;
import com.bellatro.hd.ui.activity.NewEditProfileActivity;
import com.bellatro.hd.ui.activity.NewPromptTwoActivity;
import com.bellatro.hd.ui.activity.study.FansListActivity;
import com.bellatro.hd.ui.activity.study.FollowListActivity;
import com.bellatro.hd.ui.activity.study.UserCenterActivity;
import com.bellatro.hd.ui.activity.testActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ServerMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Editing the profile, picking interests, declaring the learner identity and the user
 * home page with following and fans.
 */
public class ProfileTest extends AppTest {

    /** Edit the nickname (saved once typing pauses) and the education from the Mine tab. */
    @Test
    public void editsTheProfile() throws Exception {
        signIn();
        MainActivityReal main = MineTest.mineTab();
        touch(main.findViewById(R.id.lledidit));
        NewEditProfileActivity edit = (NewEditProfileActivity) follow(main);
        assertTrue(texts(edit), waitFor(() -> texts(edit).contains("产品经理") && texts(edit).contains("本科")));

        ((EditText) edit.findViewById(R.id.tex_explain)).setText("小张");
        // Runs three seconds of the main looper's virtual time, so that a save scheduled for when
        // typing pauses can fire before the server is polled.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(waitFor(() -> "小张".equals(LoginTest.user(PHONE).get("nickname"))));

        touch(edit.findViewById(R.id.ll_xueli));
        // The education picker has one wheel; row 3 is expected to be stored and shown as "硕士".
        pick(3);
        assertTrue(waitFor(() -> "硕士".equals(LoginTest.user(PHONE).get("education"))));
        assertTrue(texts(edit), texts(edit).contains("硕士"));
    }

    /** A newly registered user picks interests in the first-time dialog of the profile editor, once. */
    @Test
    public void picksInterestsOnce() throws Exception {
        // A phone not yet in the users table, so the SMS login below registers a fresh user, who
        // has not yet picked interests.
        NewPromptTwoActivity login = LoginTest.openGate(new Intent().putExtra("login", 1).putExtra("giftId", -1));
        String phone = "13900000014";
        ((EditText) login.findViewById(R.id.edx_phone_num)).setText(phone);
        touch(login.findViewById(R.id.tex_send_again));
        assertTrue(waitFor(() -> ServerMain.smsCode(phone) != null));
        ((EditText) login.findViewById(R.id.edx_psssword)).setText(ServerMain.smsCode(phone));
        // The gate finishing marks the login as done; only then is the profile editor started as
        // that user.
        assertTrue(waitFor(login::isFinishing));

        NewEditProfileActivity edit = start(NewEditProfileActivity.class, new Intent());
        // The loading prompt may show first; the interests dialog is the one with the grid.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.user_interest_grid_view) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.user_interest_grid_view);
        // Grid rows 1 and 4 are touched; the server is expected to hold the ids [2, 5] for them.
        for (int i : new int[]{1, 4}) {
            touchRow(grid, i);
        }
        touch(dialog.findViewById(R.id.left_button));
        // Compares the list's string form, so both the order and the ", " spacing of the ids must
        // match.
        assertTrue(waitFor(() -> String.valueOf(LoginTest.user(phone).get("interestIds")).equals("[2, 5]")));
        assertTrue(((Number) LoginTest.user(phone).get("integralNum")).longValue() > 0);
        // The choice is made: the next visit of the profile editor asks no more.
        start(NewEditProfileActivity.class, new Intent());
        // Gives the editor two seconds to open the interests dialog if it still would.
        settle(2000);
        Dialog again = ShadowDialog.getLatestDialog();
        // Passes when the latest dialog is hidden (for example, the first visit's dialog, now
        // closed) or is not the one holding the interest grid.
        assertFalse(again.isShowing() && again.findViewById(R.id.user_interest_grid_view) != null);
    }

    /** Declare being a student: region, school and grade are saved and the screen answers 3. */
    @Test
    public void declaresTheLearnerIdentity() throws Exception {
        signIn();
        testActivity identity = start(testActivity.class, new Intent());
        // Student is chosen first and the screen is allowed to react before the region row is
        // touched.
        touch(identity.findViewById(R.id.radio_student));
        settle(500);
        touch(identity.findViewById(R.id.ll_space));
        // Three wheels (province, city, district) set to rows 1, 0 and 0 give "广东省广州市天河区", which
        // the server stores as areaId 20101.
        pick(1, 0, 0);
        assertTrue(texts(identity), texts(identity).contains("广东省广州市天河区"));
        settle(500);
        touch(identity.findViewById(R.id.ll_school));
        pick(0);
        touch(identity.findViewById(R.id.ll_class));
        pick(2);
        touch(identity.findViewById(R.id.tex_save));
        assertTrue(texts(identity), waitFor(identity::isFinishing));
        // The result code given back to the caller equals the userType stored for a student, 3.
        assertEquals(3, Shadows.shadowOf(identity).getResultCode());
        Map<String, Object> user = LoginTest.user(PHONE);
        assertEquals(20101L, ((Number) user.get("areaId")).longValue());
        assertEquals(4L, ((Number) user.get("schooleId")).longValue());
        assertEquals(3L, ((Number) user.get("gradeType")).longValue());
        assertEquals(3L, ((Number) user.get("userType")).longValue());

        // Saved again without picking: the profile's region, school and grade stay.
        testActivity again = start(testActivity.class, new Intent());
        // On this second visit nothing is picked; waiting for the saved school and grade to show
        // makes the save below send the values loaded from the profile.
        touch(again.findViewById(R.id.radio_student));
        assertTrue(texts(again), waitFor(() -> texts(again).contains("天河第一小学") && texts(again).contains("三年级")));
        touch(again.findViewById(R.id.tex_save));
        assertTrue(texts(again), waitFor(again::isFinishing));
        user = LoginTest.user(PHONE);
        assertEquals(20101L, ((Number) user.get("areaId")).longValue());
        assertEquals(4L, ((Number) user.get("schooleId")).longValue());
        assertEquals(3L, ((Number) user.get("gradeType")).longValue());
    }

    /** One's own home page from the Mine tab avatar, with the follow and fans lists. */
    @Test
    public void showsTheOwnHomePageWithFollowsAndFans() throws Exception {
        signIn();
        MainActivityReal main = MineTest.mineTab();
        touch(main.findViewById(R.id.img_person));
        UserCenterActivity page = (UserCenterActivity) follow(main);
        assertTrue(texts(page), waitFor(() -> texts(page).contains("张同学")));
        // Counts from the seeded follows table: this user follows two users and has one fan.
        assertEquals("2", ((TextView) page.findViewById(R.id.follow_num)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.fensi)).getText().toString());

        touch(page.findViewById(R.id.ll_follow));
        FollowListActivity follows = (FollowListActivity) follow(page);
        assertTrue(texts(follows), waitFor(() -> texts(follows).contains("王明老师") && texts(follows).contains("李华老师")));
        // The page is touched again after the follow list opens, because it is still alive under
        // the test and its views stay clickable.
        touch(page.findViewById(R.id.ll_fans));
        FansListActivity fans = (FansListActivity) follow(page);
        assertTrue(texts(fans), waitFor(() -> texts(fans).contains("陈同学")));
    }

    /** Following another user from their home page, then unfollowing. */
    @Test
    public void followsAndUnfollowsAnotherUser() throws Exception {
        signIn();
        // Viewer 3 opens the page of user 4, so each follow touch should add or remove the follows
        // row (3, 4).
        UserCenterActivity page = start(UserCenterActivity.class,
                new Intent().putExtra("userId", "3").putExtra("pageUserId", "4"));
        TextView name = page.findViewById(R.id.userName);
        TextView fans = page.findViewById(R.id.fensi);
        assertTrue(texts(page), waitFor(() -> "陈同学".contentEquals(name.getText())));
        assertEquals("0", fans.getText().toString());
        View follow = page.findViewById(R.id.follow);
        touch(follow);
        // The fan count shown moves from 0 to 1 once the follow is stored.
        assertTrue(texts(page), waitFor(() -> "1".contentEquals(fans.getText())));
        assertTrue(following(3, 4));
        touch(follow);
        assertTrue(texts(page), waitFor(() -> "0".contentEquals(fans.getText())));
        assertTrue(!following(3, 4));
    }

    /**
     * Scans every row and compares both ids as long values, so any numeric type the table stores
     * still matches.
     */
    private static boolean following(long user, long followed) {
        for (Map<String, Object> f : ServerMain.rows("follows")) {
            if (((Number) f.get("userId")).longValue() == user && ((Number) f.get("followUserId")).longValue() == followed) {
                return true;
            }
        }
        return false;
    }

    /** Turns the wheels of the picker on screen to the given rows and confirms. */
    private static void pick(int... rows) {
        // The picker must be the most recently shown dialog, or the wrong window is searched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        all(dialog.getWindow().getDecorView(), views);
        // Wheels are set in the depth-first order of the view tree: extra pickers beyond the given
        // rows keep their values, and extra rows are ignored.
        int wheel = 0;
        for (View v : views) {
            if (v instanceof NumberPicker && wheel < rows.length) {
                ((NumberPicker) v).setValue(rows[wheel++]);
            }
        }
        // Taps every TextView whose whole text is "确定"; a text that only contains it does not
        // match.
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                touch(v);
            }
        }
        settle(100);
    }

    /**
     * Pre-order traversal, each parent added before its children, which fixes the wheel order that
     * pick relies on.
     */
    private static void all(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
