/*
 * Static helpers for network state, MIME types and progress percentages.
 */
package com.mk.upload.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.URLConnection;

public class Utils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The type FileUploadServiceImpl.fileMIMEType gives the same name.
     */
    public static String getMimeType(String fileName) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        // A name the platform's file name map doesn't know falls back to application/octet-stream.
        return type == null ? "application/octet-stream" : type;
    }

    /**
     * current of total, in percent.
     */
    public static float getPercentage(int current, int total) {
        // Float division: 3 of 4 gives 75.0. A total of 0 gives 0 rather than dividing by zero.
        return total == 0 ? 0 : current * 100f / total;
    }
}
