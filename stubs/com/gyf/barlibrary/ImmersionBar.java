// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary; not served): with(activity).init() draws the
// activity under a transparent status bar, destroy() lets it go.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class ImmersionBar {
    private final Activity activity;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public void init() {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public void destroy() {
    }
}
