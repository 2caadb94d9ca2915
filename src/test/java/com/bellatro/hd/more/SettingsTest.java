/*
 * Runs the settings, feedback and FAQ screens and checks their effects on the cache directory,
 * SpUtils preferences, the static user id and ServerMain's feedback rows. The settings test ends
 * with logout, which finishes the screen, so every other step in it must come first.
 */
package com.bellatro.hd.more;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.AboutUshActivity;
import com.bellatro.hd.ui.activity.NewAboutUsActivity;
import com.bellatro.hd.ui.activity.SampleWelcomeActivity;
import com.bellatro.hd.ui.activity.SettingActivity;
import com.bellatro.hd.ui.activity.SuggestionFeedBackActivity;
import com.bellatro.hd.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.ServerMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Settings (cache, about, logout), feedback, and the FAQ and agreement pages.
 */
public class SettingsTest extends MoreTest {

    /** Settings clear the cache, open "about" and log out. */
    @Test
    public void clearsTheCacheShowsAboutAndLogsOut() throws Exception {
        signIn();
        SettingActivity settings = start(SettingActivity.class, new Intent());
        // A 4096-byte file in the cache directory; its removal shows the cache was cleaned.
        File cached = new File(settings.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        // Two plain touches flip the switch on, then off, and each one writes its state to the
        // liuliang preference at once.
        touch(settings.findViewById(R.id.slideswitch));
        assertEquals("yes", SpUtils.getString(settings, "liuliang"));
        touch(settings.findViewById(R.id.slideswitch));
        assertEquals("no", SpUtils.getString(settings, "liuliang"));
        tap(settings.findViewById(R.id.ll_clean_cache));
        assertFalse(cached.exists());
        tap(settings.findViewById(R.id.ll_aboutus));
        Activity about = follow(settings);
        assertTrue(about instanceof NewAboutUsActivity);
        assertTrue(texts(about), texts(about).contains("关于我们"));
        touch(settings.findViewById(R.id.tex_gogout_login));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Logout must blank the stored token and set the static user id to -1 before the screen
        // finishes.
        assertEquals("", SpUtils.getString(settings, "token"));
        assertEquals(-1, SampleWelcomeActivity.userid);
        assertTrue(settings.isFinishing());
    }

    /** Send feedback; empty feedback is refused. */
    @Test
    public void sendsFeedback() {
        signIn();
        SuggestionFeedBackActivity feedback = start(SuggestionFeedBackActivity.class, new Intent());
        // Submitting an empty box must be refused by toast. The plain assertEquals relies on the
        // settle inside tap, while the accepted submission waits for the server's answer.
        tap(feedback.findViewById(R.id.tex_commit));
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edx_bug_content)).setText("希望增加夜间模式");
        tap(feedback.findViewById(R.id.tex_commit));
        assertTrue(waitFor(() -> "谢谢您的建议，我们会尽快给您答复".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(ServerMain.rows("feedbacks").stream().anyMatch(f -> "希望增加夜间模式".equals(f.get("content"))));
    }

    /** The FAQ page opens its address under its title. */
    @Test
    public void showsTheFaqPage() {
        AboutUshActivity faq = start(AboutUshActivity.class, new Intent()
                .putExtra("url", "https://app.example/question.html").putExtra("type", "常见问题"));
        assertTrue(texts(faq).contains("常见问题"));
        WebView web = faq.findViewById(R.id.web);
        // The page title comes from the type extra, and the web view must load exactly the url
        // extra.
        assertEquals("https://app.example/question.html", Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
