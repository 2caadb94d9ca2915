package com.bellatro.hd.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.GoodTeacherActivity;
import com.bellatro.hd.ui.activity.MainActivityReal;
import com.bellatro.hd.ui.activity.NewClassListActivity;
import com.bellatro.hd.ui.activity.NewFenLeiActivity;
import com.bellatro.hd.ui.activity.NewLessonesTwoDetailActivity;
import com.bellatro.hd.ui.activity.NewPromptthreeActivity;
import com.bellatro.hd.ui.activity.NewSearchActivity;
import com.bellatro.hd.ui.activity.newSearchDetailActivity;
import com.bellatro.hd.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

import server.ServerMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab and the course lists it opens. */
public class HomeTest extends HomeCase {

    @Before
    public void adultEditionAndStorage() {
        // The edition chosen on the first run (ChoseStyleActivity) and the storage permission
        // that opening a course asks for first.
        SpUtils.saveInt(RuntimeEnvironment.getApplication(), "editionType", 1);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Browse the home page of each edition: its columns and module rows. */
    @Test
    public void browseHomePage() {
        Activity main = start(MainActivityReal.class, new Intent());
        shows(main, "推荐", "职场", "职场技能", "Excel高效办公");
        ImageView header = main.findViewById(R.id.crBg);
        assertTrue(until(() -> header.getDrawable() != null));
        // Every category of the strip shows.
        tap(main, "兴趣生活");
        assertEquals(NewFenLeiActivity.class.getName(), next(main).getComponent().getClassName());
        // The header row holds the search box, the column tabs and the edition switch side by side.
        tap(main, "职场");
        shows(main, "职场必修");
        touch(main.findViewById(R.id.ll_search));
        assertEquals(NewSearchActivity.class.getName(), next(main).getComponent().getClassName());
        touch(main.findViewById(R.id.tex_crchange));
        assertEquals(2, SpUtils.getInt(main, "editionType"));
        shows(main, "精选", "编程", "少儿英语");
    }

    /** Without the network the home page shows the rows it got last time. */
    @Test
    public void homeShowsCachedRowsOffline() {
        shows(start(MainActivityReal.class, new Intent()), "PPT设计入门", "Excel高效办公");
        ServerMain.stop();
        // The columns keep their rows under one key, so the rows of either column may be the last.
        Activity offline = start(MainActivityReal.class, new Intent());
        assertTrue(texts(offline), until(() -> texts(offline).contains("PPT设计入门") || texts(offline).contains("Excel高效办公")));
    }

    /** A signed-in student gets the new-user gift bag on the home page and claims it. */
    @Test
    public void claimNewUserGiftBag() {
        signIn();
        start(MainActivityReal.class, new Intent());
        assertTrue(until(() -> dialog() != null && dialog().findViewById(R.id.img_lq) != null));
        pass(1000);
        shows(dialog(), "职场沟通的艺术", "时间管理21天");
        touch(dialog().findViewById(R.id.img_lq));
        assertTrue(until(() -> dialog() != null && dialog().findViewById(R.id.img_isee) != null));
        shows(dialog(), "职场沟通的艺术");
        Map<String, Object> me = ServerMain.rows("users").stream().filter(u -> PHONE.equals(u.get("cellphone"))).findFirst().get();
        assertEquals(1L, me.get("isReceiveGiftBag"));
        assertTrue(ServerMain.rows("grants").stream().anyMatch(g -> ((Number) g.get("userId")).longValue() == 3
                && ((Number) g.get("courseId")).longValue() == 9));
    }

    /** A guest's claim opens the login gate carrying the gift bag. */
    @Test
    public void guestClaimOpensLoginGate() {
        Activity main = start(MainActivityReal.class, new Intent());
        assertTrue(until(() -> dialog() != null && dialog().findViewById(R.id.img_lq) != null));
        touch(dialog().findViewById(R.id.img_lq));
        Intent gate = next(main);
        assertEquals(NewPromptthreeActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(1, gate.getIntExtra("giftId", 0));
    }

    /** Taps the "more" (the view of the given id) of the home row that the title heads. */
    private static void more(Activity main, String title, int id) {
        TextView[] found = new TextView[1];
        assertTrue(texts(main), until(() -> (found[0] = find(main.getWindow().getDecorView(), title)) != null));
        touch(inRow(found[0], id));
    }

    /** Browse a category from the home row, open a course, sort it by heat, narrow it to a sub-category. */
    @Test
    public void browseCategory() throws Exception {
        Activity main = start(MainActivityReal.class, new Intent());
        tap(main, "职场技能");
        Activity list = follow(main);
        assertTrue(list instanceof NewFenLeiActivity);
        shows(list, "Excel高效办公", "职场沟通的艺术", "沟通表达");
        tap(list, "Excel高效办公");
        Intent course = next(list);
        assertEquals(NewLessonesTwoDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(1, course.getIntExtra("lessonId", 0));
        RecyclerView courses = list.findViewById(R.id.re_zixunlist);
        // The heat header sorts up on its first tap and down on its second.
        touch(list.findViewById(R.id.ll_hot));
        assertTrue(until(() -> courses.getChildCount() > 0 && find(courses.getChildAt(0), "Excel高效办公") != null));
        touch(list.findViewById(R.id.ll_hot));
        assertTrue(until(() -> courses.getChildCount() > 0 && find(courses.getChildAt(0), "演讲表达训练营") != null));
        tap(list, "沟通表达");
        assertTrue(texts(list), until(() -> texts(list).contains("演讲表达训练营") && !texts(list).contains("Excel高效办公")));
    }

    /** Without the network the category screen shows the list it got last time. */
    @Test
    public void categoryShowsCachedListOffline() {
        Activity main = start(MainActivityReal.class, new Intent());
        tap(main, "职场技能");
        Intent intent = next(main);
        shows(start(NewFenLeiActivity.class, intent), "Excel高效办公");
        ServerMain.stop();
        shows(start(NewFenLeiActivity.class, intent), "职场技能", "Excel高效办公");
    }

    /** The "more" of a home course module (the free courses) lists its courses. */
    @Test
    public void moreOfHomeModule() throws Exception {
        Activity main = start(MainActivityReal.class, new Intent());
        more(main, "免费专区", R.id.rl_toright);
        Activity list = follow(main);
        assertTrue(list instanceof NewClassListActivity);
        shows(list, "免费专区", "PPT设计入门", "古典音乐欣赏");
        tap(list, "古典音乐欣赏");
        assertEquals(5, next(list).getIntExtra("lessonId", 0));
    }

    /** Browse the recommended teachers and search a teacher's courses. */
    @Test
    public void recommendedTeachers() throws Exception {
        SpUtils.saveInt(RuntimeEnvironment.getApplication(), "editionType", 2);
        Activity main = start(MainActivityReal.class, new Intent());
        more(main, "名师", R.id.ll_toright);
        Activity teachers = follow(main);
        assertTrue(teachers instanceof GoodTeacherActivity);
        shows(teachers, "赵老师");
        tap(teachers, "赵老师");
        Activity search = follow(teachers);
        assertTrue(search instanceof newSearchDetailActivity);
        assertEquals("赵老师", search.getIntent().getStringExtra("hotlist"));
        shows(search, "英语启蒙儿歌");
    }
}
