/*
 * Shows a platform AlertDialog with a message and two buttons whose clicks go to a
 * ClickDialogCallBack. The shorter overload makes the dialog cancelable.
 */
package com.torderio.xiaofu.utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A yes/no question.
 */
public class DialogUtils {

    public static void showChooseDialog(Activity activity, int msgRes, int okRes, int cancelRes, ClickDialogCallBack callBack) {
        showChooseDialog(activity, msgRes, okRes, cancelRes, true, callBack);
    }

    public static void showChooseDialog(Activity activity, int msgRes, int okRes, int cancelRes, boolean cancelable,
                                        ClickDialogCallBack callBack) {
        // Dismissing by back or an outside touch, when cancelable, calls neither callback method.
        // callBack is not null-checked, so a null one fails only on a click.
        new AlertDialog.Builder(activity)
                .setMessage(msgRes)
                .setCancelable(cancelable)
                .setPositiveButton(okRes, (dialog, which) -> callBack.clickSure())
                .setNegativeButton(cancelRes, (dialog, which) -> callBack.clickCancel())
                .show();
    }

    public interface ClickDialogCallBack {
        void clickSure();

        void clickCancel();
    }
}
