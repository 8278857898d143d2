/*
 * Toggles FLAG_FULLSCREEN on the window of the activity given at construction. hide adds the flag
 * and show clears it, so calls can repeat in any order.
 */
package com.torderio.xiaofu.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Hides and shows an activity's status bar.
 */
public class StatusBar {
    private final Activity activity;

    public StatusBar(Activity activity) {
        this.activity = activity;
    }

    public void hide() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void show() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
