/*
 * Starts a StandInServer from the JSON file, sends the app's requests to it through the
 * ServerOverrideInterceptor property, launches the app and lets it run for four seconds. It then
 * prints the visible texts of the front screen and of any showing dialog, and draws both into one
 * bitmap saved as a PNG. The finally block stops the server and clears the property even when a
 * step fails, so later tests in the same JVM don't inherit the override.
 */
package com.torderio.xiaofu.start;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torderio.standin.StandInServer;
import com.torderio.xiaofu.AppRunner;
import com.torderio.xiaofu.network.interceptor.ServerOverrideInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the stand-in backend, then the app from its launcher until its first
 * screen settles; prints that screen's texts and writes target/start-screen.png.
 * Run with: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer(new File("stubs/data/backend.json"));
        // start returns the server's base address, which becomes the override.
        System.setProperty(ServerOverrideInterceptor.PROPERTY, server.start());
        try {
            AppRunner runner = new AppRunner();
            runner.launch();
            // runFor returns whichever activity is in front once the time has passed.
            Activity screen = runner.runFor(4000);
            View root = screen.getWindow().getDecorView();
            // The dialog is fetched once here, and it is drawn only if it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("=== " + screen.getClass().getSimpleName() + " ===");
            printTexts(root);
            // The size comes from the decor view, which layout has already measured after four
            // seconds of running.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialog != null && dialog.isShowing()) {
                System.out.println("=== dialog ===");
                View dialogView = dialog.getWindow().getDecorView();
                printTexts(dialogView);
                // Centers the dialog vertically over the screen, and max keeps it at the top when
                // the dialog is taller. For example, a 1920 px root and a 600 px dialog shift it
                // down (1920 - 600) / 2 = 660 px.
                canvas.translate(0, Math.max(0, (root.getHeight() - dialogView.getHeight()) / 2f));
                dialogView.draw(canvas);
            }
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
            System.clearProperty(ServerOverrideInterceptor.PROPERTY);
        }
    }

    private static void printTexts(View view) {
        // A view that is not visible hides its whole subtree, so returning here skips its children
        // as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped so that only text actually shown is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
