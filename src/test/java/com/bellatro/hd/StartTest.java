package com.bellatro.hd;

import android.app.Activity;
import android.widget.ImageView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bellatro.hd.ui.activity.ChoseStyleActivity;
import com.bellatro.hd.ui.activity.MainActivityReal;
import com.bellatro.hd.ui.activity.SampleWelcomeActivity;
import com.bellatro.hd.ui.activity.xyActivity;
import com.bellatro.hd.utils.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app starts from its launcher, goes through the splash and the first run (agreement,
 * edition) to the main screen, and each of its five tabs shows what the server sent. The seeded
 * student is signed in first, as the study and mine tabs show a guest no data of the server.
 */
public class StartTest extends AppTest {

    /** What each tab shows from the stand-in server's data, in tab order. */
    static final String[] TAB_TEXTS = {"Excel高效办公", "一分钟学会数据透视表", "#每日打卡", "PPT设计入门", "张同学"};

    @Test
    public void startsFromTheLauncherThroughTheFirstRunToTheFiveTabs() throws Exception {
        signIn();
        Activity splash = launch();
        assertTrue(splash instanceof SampleWelcomeActivity);
        ImageView picture = splash.findViewById(R.id.spla_img);
        assertTrue(waitFor(() -> picture.getDrawable() != null));
        touch(splash.findViewById(R.id.jump));

        Activity chose = follow(splash);
        assertTrue(chose instanceof ChoseStyleActivity);
        Activity agreement = follow(chose);
        assertTrue(agreement instanceof xyActivity);
        touch(agreement.findViewById(R.id.tex_aggare));
        assertTrue(agreement.isFinishing());

        settle(300);
        touch(chose.findViewById(R.id.tex_crgx));
        assertEquals(1, SpUtils.getInt(chose, "editionType"));
        MainActivityReal main = (MainActivityReal) follow(chose);

        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation_bar);
        for (int tab = 0; tab < TAB_TEXTS.length; tab++) {
            tabs.selectTab(tab);
            String text = TAB_TEXTS[tab];
            assertTrue("tab " + tab + " shows " + text + ":\n" + texts(main), waitFor(() -> texts(main).contains(text)));
        }
    }
}
