/*
 * Thin wrappers that forward debug and error messages to Android's Log under the given tag.
 */
package com.salesforce.androidsdk.util;

import android.util.Log;

public class SalesforceSDKLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
