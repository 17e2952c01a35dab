/*
 * Starts the app as a device would, goes from the splash screen to MainActivity, then prints
 * MainActivity's texts and saves a PNG of its screen. NATIVE graphics mode is used so that drawing
 * the view into the bitmap yields real pixels.
 */
package com.meldera.halghevasl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under its host, Robolectric (README: the start command): the stand-in server on
 * this machine, the Application, the launcher intent to ActivitySplash, its two seconds, then
 * MainActivity, whose texts are printed and whose screen is written to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.startServer();
        MainActivity main = AppHost.launchToMain().get();
        System.out.println("=== MainActivity ===");
        // The month grid's day numbers ("num") are left out.
        System.out.print(AppHost.texts(main).replaceAll("(?m)^num: .*\n", ""));
        View root = main.getWindow().getDecorView();
        // The decor view has already been laid out by launchToMain, so its width and height are
        // non-zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The buildDir property names the output directory and defaults to "target" under the
        // working directory; FileOutputStream fails if that directory does not exist.
        File png = new File(System.getProperty("buildDir", "target"), "main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
