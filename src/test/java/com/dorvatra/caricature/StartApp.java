/*
 * Drives the app from its launcher page to the main screen and saves a PNG of each window along
 * the way. startApp launches the start page with a MAIN intent, shoots it, follows it to the main
 * screen, waits until the home list's adapter reports items, lets pending work settle and shoots
 * again. shot draws an activity's decor view into a bitmap of the same size and writes it as
 * name.png under target/screens.
 */
package com.dorvatra.caricature;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorvatra.caricature.view.activity.MainActivity;
import com.dorvatra.caricature.view.activity.StartpageActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * The README's start command (not part of the test run): the stand-in server, then the launcher
 * activity as a phone starts it, on to the main screen's home tab, with a screenshot of each
 * screen under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void startApp() throws IOException {
        StartpageActivity startpage = launch(StartpageActivity.class,
                new android.content.Intent(android.content.Intent.ACTION_MAIN));
        shot(startpage, "1-startpage");
        final MainActivity main = follow(startpage, MainActivity.class);
        waitFor("the home tab's sections", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = main.findViewById(R.id.reference_item_recycler);
                // Each part is checked for null because the condition can run before the list
                // exists or has an adapter.
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            }
        });
        settle();
        shot(main, "2-main-home");
        System.out.println("Screenshots: " + new File("target/screens").getAbsolutePath());
    }

    static void shot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since Bitmap.createBitmap throws
        // IllegalArgumentException when the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // Returns false when the folder already exists, and that result is not needed.
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        try {
            // PNG is lossless, so compress ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // Closing in finally keeps the file handle from staying open when compress throws.
            out.close();
        }
    }
}
