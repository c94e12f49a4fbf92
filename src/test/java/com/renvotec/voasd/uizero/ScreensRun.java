/*
 * The fixed 360 by 640 dp configuration at xhdpi gives the screen 720 by 1280 pixels on every run.
 * Each tab is opened in a fresh MainActivity, and the window's decor view is drawn into an ARGB
 * bitmap. That bitmap is written as a lossless PNG named by the 1-based tab number and a label.
 */
package com.renvotec.voasd.uizero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renvotec.voasd.uizero.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: launches MainActivity and writes each tab's screen to target/screens/.
 * Runs only when named: mvn test -Dtest=ScreensRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensRun {

    @Test
    public void writeScreens() throws Exception {
        // Labels are matched to tabs by index, so they must follow the order of the tab bar.
        String[] names = {"icons", "editor", "password", "speed", "mine"};
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int tab = 0; tab < names.length; tab++) {
            MainActivity activity = AppRule.openTab(tab);
            View screen = activity.getWindow().getDecorView();
            // The decor view must already be laid out; a zero width or height makes createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, (tab + 1) + "-" + names[tab] + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
