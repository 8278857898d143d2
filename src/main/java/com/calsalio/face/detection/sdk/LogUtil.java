package com.calsalio.face.detection.sdk;

import android.util.Log;

/**
 * The face detection SDK's log, each level on its own switch.
 */
public class LogUtil {
    private static final String TAG = "FaceDetectionSdk";
    public static boolean allowD = false;
    public static boolean allowE = true;
    public static boolean allowI = false;

    public static void d(String msg) {
        if (allowD) Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (allowE) Log.e(TAG, msg);
    }

    public static void i(String msg) {
        if (allowI) Log.i(TAG, msg);
    }

    public static void e(String msg, Throwable e) {
        if (allowE) Log.e(TAG, msg, e);
    }
}
