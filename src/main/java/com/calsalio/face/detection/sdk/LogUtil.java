package com.calsalio.face.detection.sdk;

import android.util.Log;

/**
 * The face detection SDK's log: the camera SDK's, with errors that carry their cause.
 */
public class LogUtil extends com.calsalio.camera.sdk.LogUtil {

    public static void e(String msg, Throwable e) {
        if (allowE) Log.e("FaceDetectionSdk", msg, e);
    }
}
