package com.torderio.xiaofu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as a user does (the manifest's launcher) and follows the screens it opens.
 */
public class AppRunner {
    public Activity front;

    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(launcher);
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            front = Robolectric.buildActivity(cls, intent).setup().get();
            return front;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The showing dialog of the type, or null. */
    public static Dialog showing(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** Runs the app for up to the given time, opening each screen that the front one starts. */
    public Activity runFor(long millis) {
        return runUntil(millis, () -> false);
    }

    /** Runs the app until the condition holds, for at most the given time. */
    public Activity runUntil(long millis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            // the app's clock moves with real time, so the splash video can end
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(front.getPackageName())) {
                open(next);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return front;
    }
}
