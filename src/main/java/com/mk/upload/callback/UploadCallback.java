/*
 * Per-upload callback: start, progress, finish with the upload URL, error, plus setCall receiving
 * the OkHttp request Call.
 */
package com.mk.upload.callback;

import okhttp3.Call;

public interface UploadCallback extends FileCallback {

    public  void onStart();

    public  void onProgress(long current, long total, float percent);

    public  void onFinish(String uploadUrl);

    public  void onError(String msg);
    public  void setCall( Call call);
}
