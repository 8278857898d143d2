/*
 * Screen navigation and sign-out helpers built on Intents. jumpActivity is the base start. The
 * no-animation variants start the next screen, then finish the current one. logOut pairs
 * clearUserData with closing every screen the application's ActivityManager tracks, then opens the
 * login page.
 */
package com.torderio.xiaofu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.model.LoginUserInfoBean;
import com.torderio.xiaofu.ui.activity.LoginByOauthPageActivity;

public class ActivityUtil {

    public static void jumpActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public static void jumpActivityNeedFinishNoAnimation(Activity activity, Class<?> cls) {
        jumpActivityNeedFinishNoAnimation(activity, cls, null);
    }

    public static void jumpActivityNeedFinishNoAnimation(Activity activity, Class<?> cls, Bundle bundle) {
        jumpActivity(activity, cls, bundle);
        // Zero for both animation resources turns the transition off. It is set after
        // startActivity and before finish so that it applies to this switch.
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }

    /**
     * Drops the signed-in user's tokens and profile.
     */
    public static void clearUserData() {
        LoginBean.clear();
        LoginUserInfoBean.clear();
    }

    /**
     * Signs out: clears the user data, closes every screen and opens the login page.
     */
    public static void logOut(Activity activity) {
        clearUserData();
        // Without an activity, the application context starts the login page, which needs
        // FLAG_ACTIVITY_NEW_TASK below. finishAllActivity runs before the start, so the list it
        // clears holds only the old screens.
        Context context = activity != null ? activity : BaseApplication.getContext();
        BaseApplication.getActivityManager().finishAllActivity();
        Intent intent = new Intent(context, LoginByOauthPageActivity.class);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isDialogContextExist(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A finishing or destroyed activity can no longer host a dialog; any other non-null
            // context counts as usable.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
