/*
 * Thin wrappers over android.util.Log. Each one passes the message through String.valueOf, so a
 * null message logs as the text "null". d(msg) logs under the fixed tag KLog.
 */
package com.torderio.xiaofu.network.utils;

import android.util.Log;

/**
 * App log: android.util.Log under one tag.
 */
public class KLog {
    private static final String TAG = "KLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
