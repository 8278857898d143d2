package com.mk.upload.utils;

/**
 * 日志记录
 */
public class CLog {
    
    //日志标签
    public static final String TAG = "MKUpload";
    
    //是否开启日志，调试时设为true
    public static boolean isDebug = false;
    
    /**
     * 输出日志
     * @param msg 内容
     */
    public static void log(String msg) {
        // Logging is off unless isDebug is set. Output goes to standard output, not
        // android.util.Log.
        if (isDebug) {
            System.out.println(TAG + ":" + msg);
        }
    }
}
