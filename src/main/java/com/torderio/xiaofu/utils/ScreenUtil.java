/*
 * Screen size comes from utilcode ScreenUtils. Status bar height and dp conversion use the system
 * Resources, which need no Context but use the system's display metrics.
 */
package com.torderio.xiaofu.utils;

import android.content.res.Resources;

import com.blankj.utilcode.util.ScreenUtils;

public class ScreenUtil {

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        // The status_bar_height dimen is looked up by name in the android package. Id 0 means it
        // was not found, and the height is then 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
