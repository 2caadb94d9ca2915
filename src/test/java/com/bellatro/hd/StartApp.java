package com.bellatro.hd;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command of the README (`mvn test -Dtest=StartApp`): launches the app from its launcher
 * as Android would, with the stand-in server, goes through the splash and the first run to the
 * main screen and through its five tabs, and for each screen writes a screenshot to target/screens/
 * and prints the texts it shows. It does the host's part only; the app's own classes do the rest.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void run() throws Exception {
        Activity splash = launch();
        settle(1000);
        show(splash, "1-splash");
        touch(splash.findViewById(R.id.jump));
        Activity chose = follow(splash);
        Activity agreement = follow(chose);
        settle(500);
        show(agreement, "2-agreement");
        touch(agreement.findViewById(R.id.tex_aggare));
        settle(300);
        show(chose, "3-edition");
        touch(chose.findViewById(R.id.tex_crgx));
        Activity main = follow(chose);
        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation_bar);
        String[] names = {"home", "shorts", "circle", "study", "mine"};
        for (int tab = 0; tab < names.length; tab++) {
            tabs.selectTab(tab);
            settle(2000);
            show(main, (4 + tab) + "-" + names[tab]);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")\n" + texts(activity));
    }
}
