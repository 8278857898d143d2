/*
 * Shows toasts either through the platform Toast with a caller's context, or through ToastUtils.
 * Both showShort overloads first style ToastUtils' default maker with white text, centered, on a
 * translucent dark background.
 */
package com.torderio.xiaofu.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

/**
 * ToastUtil
 */
public class ToastUtil {

    /**
     * show short toast.
     *
     * @param context Context.
     * @param msg     To show
     */
    public static void showToast(Context context, String msg) {

        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);

        toast.setText(msg);
        toast.show();
    }

    /**
     * show short
     */
    public static void showShort(final CharSequence text) {
        // Null or empty text shows nothing.
        if (StringUtil.isEmpty(text)) {
            return;
        }
        // The style is set on ToastUtils' default maker on every call, not on a single toast.
        ToastUtils.getDefaultMaker().setBgColor(Color.parseColor("#bb000000"))
                .setTextColor(Color.parseColor("#FFFFFFFF"))
                .setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showShort(text);
    }

    /**
     * show short
     */
    public static void showShort(final int resId) {
        // LanguageUtil.updateConfiguration runs on the application context before resId is shown.
        // Unlike the text overload, this one has no empty check.
        LanguageUtil.updateConfiguration(Utils.getApp());
        ToastUtils.getDefaultMaker().setBgColor(Color.parseColor("#bb000000"))
                .setTextColor(Color.parseColor("#FFFFFFFF"))
                .setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showShort(resId);
    }

    /**
     * show long toast.
     *
     * @param context Context.
     * @param msg     To show
     */
    public static void showToastLong(Context context, String msg) {

        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setText(msg);
        toast.show();
    }

}
