/*
 * Drives the screens that home rows and the mine grid open: each test starts an activity, taps or
 * touches its views, and checks the intent it starts next or the rows the test server has
 * recorded. Before each test the edition is saved as 1 and the storage permission is granted. The
 * campaign-page tests reach the page's script bridge by reflection and feed it one JSON command at
 * a time, each followed by a wait for the started screen or toast. Server writes happen off the
 * test thread, so checks on ServerMain.rows wait with until.
 */
package com.bellatro.hd.home;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.ActiveActivity;
import com.bellatro.hd.ui.activity.MainActivityReal;
import com.bellatro.hd.ui.activity.NewLessonesTwoDetailActivity;
import com.bellatro.hd.ui.activity.NewPromptTwoActivity;
import com.bellatro.hd.ui.activity.ZhuanTiListActivity;
import com.bellatro.hd.ui.activity.ZiXunActivity;
import com.bellatro.hd.ui.activity.ZiXunDetailActivity;
import com.bellatro.hd.ui.activity.ZtDetailActivity;
import com.bellatro.hd.ui.activity.product.NewProductListActivity;
import com.bellatro.hd.ui.activity.product.ProductHomeActivity;
import com.bellatro.hd.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import server.ServerMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pages that home rows and the mine grid open. */
public class HomeContentTest extends HomeCase {

    @Before
    public void adultEditionAndStorage() {
        SpUtils.saveInt(RuntimeEnvironment.getApplication(), "editionType", 1);
        // Under Robolectric, grantPermissions makes permission checks for this permission pass,
        // which the gallery save below depends on.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Calls the page's bridge as the campaign page's script does. */
    private static void callBridge(Activity page, String json) throws Exception {
        WebView web = page.findViewById(R.id.webView);
        // getJavascriptInterface returns the object the page bound under the name "android", the
        // same name its script calls.
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("android");
        Method notify = bridge.getClass().getMethod("notify", String.class);
        // getMethod finds only public methods, and setAccessible lets invoke run this one even
        // when the bridge's class itself is not public.
        notify.setAccessible(true);
        notify.invoke(bridge, json);
    }

    /**
     * An H5 campaign page opens a course, asks a guest to log in and saves its picture into
     * the gallery through its bridge.
     */
    @Test
    public void campaignPageBridge() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveActivity.class)
                .putExtra("url", "https://api.app.example/files/campaign.html").putExtra("myType", 3);
        Activity page = start(ActiveActivity.class, intent);
        // courseId 3 must come back as the int extra lessonId, while channelId stays the string
        // "7"; the asserts check both.
        callBridge(page, "{\"method\":\"openLesson\",\"params\":{\"courseId\":3,\"channelId\":\"7\",\"activityName\":\"春季\"}}");
        Intent course = next(page);
        assertEquals(NewLessonesTwoDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(3, course.getIntExtra("lessonId", 0));
        assertEquals("7", course.getStringExtra("channelId"));

        // This test never signs in, so the page acts for a guest, and the bridge answers with the
        // login gate with its login extra set to 1.
        callBridge(page, "{\"method\":\"loginWithThrid\",\"params\":{}}");
        Intent login = next(page);
        assertEquals(NewPromptTwoActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("login", 0));

        // The picture the page names, on the server.
        File poster = new File(System.getProperty("server.uploads", "target/server/uploads"), "campaign-poster.png");
        // mkdirs keeps the FileOutputStream from failing when the uploads directory is fresh; the
        // server.uploads property can move it.
        poster.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(poster)) {
            // A 60 by 40 PNG gives the download a real image to decode and store.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        callBridge(page, "{\"method\":\"saveImage\",\"params\":{\"url\":\"https://api.app.example/files/campaign-poster.png\"}}");
        // The picture downloads off the main thread; the toast follows.
        until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // until returns false on timeout instead of failing, so this assert is what fails the test
        // if the toast never came.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        try (Cursor gallery = page.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // A count of 1 expects an empty image store at test start plus the one saved picture.
            assertEquals(1, gallery.getCount());
        }
    }

    /** The signed-in user's token goes into the campaign site's pages, and not into a page of another site. */
    @Test
    public void campaignPageKeepsTheTokenToItsSite() {
        // Signing in gives the page a user whose userId can be written into its storage.
        signIn();
        Activity page = start(ActiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), ActiveActivity.class)
                .putExtra("url", "https://api.app.example/files/campaign.html"));
        WebView web = page.findViewById(R.id.webView);
        assertTrue(Shadows.shadowOf(web).getLastEvaluatedJavascript().contains("setItem('userId'"));
        // The marker script becomes the last evaluated one, so any script injected later would
        // replace it.
        web.evaluateJavascript("'nothing written since'", null);
        web.loadUrl("https://elsewhere.example/page.html");
        // The client's onPageStarted is called by hand for the foreign URL; if the marker is still
        // the last script afterwards, nothing was written for that site.
        Shadows.shadowOf(web).getWebViewClient().onPageStarted(web, "https://elsewhere.example/page.html", null);
        assertEquals("'nothing written since'", Shadows.shadowOf(web).getLastEvaluatedJavascript());
    }

    /** Read a news item from the list, like it, comment on it and share its link. */
    @Test
    public void readLikeAndCommentNews() throws Exception {
        signIn();
        Activity list = start(ZiXunActivity.class, new Intent().putExtra("tlkNames", "资讯"));
        tap(list, "职场新人必备技能");
        // follow returns the activity the list started, so the detail screen can be driven
        // directly.
        Activity detail = follow(list);
        assertTrue(detail instanceof ZiXunDetailActivity);
        shows(detail, "职场新人必备技能");

        touch(detail.findViewById(R.id.img_nozan));
        // The like is checked where it lands, in the server's newsLikes table, once the request
        // has gone through.
        assertTrue(until(() -> ServerMain.rows("newsLikes").size() == 1));
        // rl_say opens the input; the text is set, then add_menu_btn sends it.
        touch(detail.findViewById(R.id.rl_say));
        ((EditText) detail.findViewById(R.id.chat_input_et)).setText("写得真好");
        touch(detail.findViewById(R.id.add_menu_btn));
        assertTrue(until(() -> ServerMain.rows("newsComments").stream().anyMatch(c -> "写得真好".equals(c.get("content")))));
        // Besides reaching the server, the new comment must show in the detail's own list, so that
        // list has to reload after posting.
        assertTrue(until(() -> find(detail.findViewById(R.id.re_zixunlist), "写得真好") != null));

        touch(detail.findViewById(R.id.img_share));
        // The share dialog's link entry copies the item's link, which must end with
        // informationId=2.
        tap(dialog(), detail.getString(R.string.lianjie));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("informationId=2"));
    }

    /** Browse the thematic activities and open a course of one. */
    @Test
    public void thematicActivity() throws Exception {
        Activity list = start(ZhuanTiListActivity.class, new Intent().putExtra("tlkName", "专题"));
        RecyclerView themes = list.findViewById(R.id.re_zixunlist);
        // Waiting for exactly two children makes sure both theme rows are bound before the first
        // is touched.
        assertTrue(until(() -> themes.getChildCount() == 2));
        touch(themes.getChildAt(0));
        Activity detail = follow(list);
        // The first theme row must pass its id 1 to the detail screen.
        assertEquals(1, detail.getIntent().getIntExtra("id", 0));
        assertTrue(detail instanceof ZtDetailActivity);
        RecyclerView courses = detail.findViewById(R.id.recy);
        assertTrue(until(() -> courses.getChildCount() == 2));
        // The second course row must open lesson 3.
        touch(courses.getChildAt(1));
        assertEquals(3, next(detail).getIntExtra("lessonId", 0));
    }

    /** Browse the goods, a goods class, and open a shop link. */
    @Test
    public void browseGoodsAndOpenShopLink() throws Exception {
        signIn();
        Activity mall = start(ProductHomeActivity.class, new Intent());
        // Waiting for a product and both class names makes sure the mall's lists are loaded before
        // the tap.
        shows(mall, "Excel函数速查手册", "图书", "文具");
        tap(mall, "图书");
        Activity goods = follow(mall);
        assertTrue(goods instanceof NewProductListActivity);
        // Tapping the 图书 class passes 1 as the data extra.
        assertEquals(1, goods.getIntent().getIntExtra("data", 0));
        shows(goods, "Excel函数速查手册");
        tap(goods, "摄影构图图解");
        // Tapping a product opens a confirm dialog instead of leaving the app at once.
        assertTrue(until(() -> dialog() != null));
        touch(dialog().findViewById(R.id.confirm));
        Intent shop = next(goods);
        // Confirming starts a VIEW intent with the goods page URL, handing it to whatever app
        // handles it.
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://shop.app.example/goods/3", shop.getDataString());
    }

    /**
     * The mine tab's grid shows the carrier's free-data entry while the server offers it to
     * the account (the seeded student), and the entry opens the carrier's page; signed in as an
     * account that it is not offered to, the tab takes the entry off.
     */
    @Test
    public void freeDataEntryFollowsServer() {
        signIn();
        MainActivityReal main = start(MainActivityReal.class, new Intent());
        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation_bar);
        // Tab 4 is the mine tab, whose grid holds the free-data entry.
        tabs.selectTab(4);
        tap(main, main.getString(R.string.minemll));
        assertEquals(ActiveActivity.class.getName(), next(main).getComponent().getClassName());

        // The second account is one the server does not offer the entry to.
        signIn("13800000004");
        // Switching away and back makes the mine tab load again for the new account.
        tabs.selectTab(0);
        tabs.selectTab(4);
        // texts(main) as the message shows what the screen held if the entry never goes away.
        assertTrue(texts(main), until(() -> !texts(main).contains(main.getString(R.string.minemll))));
    }
}
