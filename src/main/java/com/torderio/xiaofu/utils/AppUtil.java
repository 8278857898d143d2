/*
 * Gathers device facts from Build, a persistent install id, clipboard access, upgrade prompting
 * and links out to system settings and the Play Store. Version info travels as JSON: saveAppInfo
 * serializes the server response's result into SP "appversion", and isShowAppUpdate later reads it
 * back and compares it with BuildConfig.VERSION_CODE. saveAppInfo must therefore run first, or no
 * dialog appears.
 */
package com.torderio.xiaofu.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.ClipboardUtils;
import com.google.gson.Gson;
import com.torderio.xiaofu.BuildConfig;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.model.AppResponse;
import com.torderio.xiaofu.model.BaseHttpResponse;
import com.torderio.xiaofu.view.dialog.AppUpgradeDialog;

import java.util.UUID;

public class AppUtil {
    /**
     * SP file of the upgrade state: the saved version JSON and the "version_update_next" flag read
     * below.
     */
    private static final String SP_APP_VERSION = "appversion";
    private static final String KEY_VERSION_BEAN = "version_update_bean";
    /** AppUpgradeDialog's status of a forced upgrade */
    private static final int STATUS_FORCED = 1304;

    public static String getSDKVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Same value as getModel.
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * A random id made on first use and kept in SP "mkl".
     */
    public static String getUUID(Context context) {
        // An empty stored value counts as no id yet, so a fresh random UUID is saved and every
        // later call returns it until the SP data is cleared. The context parameter is not used.
        String uuid = SPUtil.getInstance().getString("uuid");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SPUtil.getInstance().put("uuid", uuid);
        }
        return uuid;
    }

    public static void clipboard(String text) {
        ClipboardUtils.copyText(text);
    }

    public static String pasteClicks() {
        // String.valueOf turns a null clipboard text into the text "null".
        return String.valueOf(ClipboardUtils.getText());
    }

    /**
     * The environment picker is offered in debug builds only.
     */
    public static boolean getRumTimeStatus() {
        return BuildConfig.DEBUG;
    }

    public static void saveAppInfo(BaseHttpResponse<AppResponse> response) {
        SPUtil.getInstance(SP_APP_VERSION).put(KEY_VERSION_BEAN, new Gson().toJson(response.result));
    }

    /**
     * Shows the upgrade dialog when this build is older than the saved version info asks:
     * below must_update_version it is forced, below prompt_update_version it offers "later",
     * once, until "later" is chosen.
     */
    public static void isShowAppUpdate(Activity activity) {
        String json = SPUtil.getInstance(SP_APP_VERSION).getString(KEY_VERSION_BEAN);
        // An empty SP value, JSON that parses to null, or info without appVersion returns before
        // any dialog.
        AppResponse appResponse = json.isEmpty() ? null : new Gson().fromJson(json, AppResponse.class);
        if (appResponse == null || appResponse.appVersion == null) {
            return;
        }
        int versionCode = BuildConfig.VERSION_CODE;
        // The forced check comes first, so a build below both thresholds gets the forced dialog.
        // With VERSION_CODE 5, must 6 and prompt 8, it is forced. With must 4 and prompt 8, it
        // prompts unless "version_update_next" is set. At 8 or above, nothing shows.
        if (versionCode < appResponse.appVersion.must_update_version) {
            new AppUpgradeDialog(activity).setAppInfo(appResponse, STATUS_FORCED).show();
        } else if (versionCode < appResponse.appVersion.prompt_update_version
                && !SPUtil.getInstance(SP_APP_VERSION).getBoolean("version_update_next")) {
            new AppUpgradeDialog(activity).setAppInfo(appResponse, 0).show();
        }
    }

    public static void getAppDetailsSettings() {
        Context context = BaseApplication.getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoGooglePlayStore(Context context) {
        String pkg = context.getPackageName();
        // The market: scheme opens a store app. When no app handles it, the same intent is retried
        // with the web page url.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            context.startActivity(intent);
        }
    }
}
