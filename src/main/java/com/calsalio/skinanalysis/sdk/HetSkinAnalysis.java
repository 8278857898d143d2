/*
 * Public entry point: init stores the credentials in static fields, and analysis sends one image
 * URL through a lazily created singleton. startAnalysis calls onStart on the caller's thread and
 * rejects an empty URL when a listener is given. It then posts an AnalysisTask to the main-looper
 * handler, and that task's callback later uses the same handler for results. A static block loads
 * the native library when the class initializes; if that fails, both analysis overloads throw.
 */
package com.calsalio.skinanalysis.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calsalio.skinanalysis.sdk.listener.SkinAnalysisListener;

import unnamed.NetworkManager;

public class HetSkinAnalysis {
    private static final int ERROR_CODE_UNKNOWN = 107005000;
    private static boolean nativeLoaded = true;
    private static volatile HetSkinAnalysis instance = null;
    static String appId;
    static String appSecret;
    private static Context appContext;
    private Handler mainHandler;

    private HetSkinAnalysis() {
    }

    static {
        // Catching Error too covers UnsatisfiedLinkError, which System.loadLibrary throws when the
        // library cannot be loaded; without it class initialization itself would fail.
        try {
            System.loadLibrary("hetskinanalysis");
        } catch (Exception | Error e) {
            nativeLoaded = false;
        }
    }



    public static void init(Context context, String appId, String appSecret) {
        appContext = context;
        HetSkinAnalysis.appId = appId;
        HetSkinAnalysis.appSecret = appSecret;
    }

    public static void analysis(String imgUrl, SkinAnalysisListener listener, boolean originalJson) {
        if (!isNativeLoaded()) {
            throw new RuntimeException("NATIVE_LOAD_ERROR");
        }
        HetSkinAnalysis.getInstance().startAnalysis(imgUrl, listener, originalJson);
    }

    public static void analysis(String imgUrl, SkinAnalysisListener listener) {
        if (!isNativeLoaded()) {
            throw new RuntimeException("NATIVE_LOAD_ERROR");
        }
        getInstance().startAnalysis(imgUrl, listener, false);
    }

    /**
     * Double-checked locking; volatile on instance ensures other threads see a fully constructed
     * object.
     */
    private static HetSkinAnalysis getInstance() {
        if (instance == null) {
            synchronized (HetSkinAnalysis.class) {
                if (instance == null) {
                    instance = new HetSkinAnalysis();
                }
            }
        }
        return instance;
    }

    /**
     * Created on first use and bound to the main looper, so every posted task runs on the main
     * thread.
     */
    final Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void destroy() {
        NetworkManager.getInstance().release();
    }

    private static boolean isNativeLoaded() {
        return nativeLoaded;
    }

     native static String nativeDeviceId(String appSecret);

     native static String nativeAuthMsg(String appId, String appSecret);

    public static native String nativeMD5(String decrypt);

    private static native String nativeCloudId();

    private static native String nativeEncrypt(String decrypt);

    private static native String nativeDecrypt(String cipher);

    public static void setDebug(String tag, boolean debug) {
        NetworkManager.getInstance().setDebug(tag, debug);
    }

    /**
     * With a null listener neither onStart nor the empty-URL check runs, and the task is posted
     * regardless.
     */
    private void startAnalysis(String imglUrl, SkinAnalysisListener listener, boolean originalJson) {
        if (listener != null) {
            listener.onStart();
            if (TextUtils.isEmpty(imglUrl)) {
                listener.onError(ERROR_CODE_UNKNOWN, "imgUrl is empty");
                return;
            }
        }
        getMainHandler().post(new AnalysisTask(HetSkinAnalysis.this, imglUrl, listener, originalJson));
    }

}
