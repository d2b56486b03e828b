package com.meldatra.babyfood;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.meldatra.babyfood.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would, under Robolectric: InitApp from the manifest, then the launcher
 * activity. Prints the texts on screen and saves a screenshot to target/screenshot.png. Not a
 * test (the plain test run skips it): run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // setup() runs create, start and resume and makes the window visible, as a real launch
        // would.
        final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View screen = activity.getWindow().getDecorView();
        // Waits until the category grid is filled and its pictures are loaded.
        Screens.waitFor(() -> ((ListView) screen.findViewById(android.R.id.list)).getCount() > 0);
        // The sleep gives the picture loads on background threads real time to finish; the second
        // waitFor then runs the main looper once so their results reach the views.
        Thread.sleep(500);
        Screens.waitFor(() -> true);

        for (String text : Screens.textsOnScreen(screen)) {
            System.out.println(text);
        }

        // Sized from the decor view after layout; createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and its target folder must
        // already exist.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }
}
