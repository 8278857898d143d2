/*
 * Interprets one HTTP response on the main looper and reports the outcome to the task's listener.
 * The body is read as text, then checked in order: empty body, an error or httpStatusCode key, a
 * nonzero code, and finally data. Data is delivered either as the whole raw body or as a
 * Gson-built SkinAnalysisResult.
 */
package com.calsalio.skinanalysis.sdk;

import android.text.TextUtils;

import com.calsalio.skinanalysis.sdk.listener.SkinAnalysisListener;
import com.calsalio.skinanalysis.sdk.model.SkinAnalysisResult;
import com.calsalio.skinanalysis.sdk.util.GsonUtil;

import okhttp3.Response;

import org.json.JSONObject;

class ResponseTask implements Runnable {
    final Response response;
    final AnalysisCallback callback;
    ResponseTask(AnalysisCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if(response.body() != null)
            try {
                // ResponseBody.string() consumes the stream, so result is kept and reused for the
                // raw-JSON callback.
                String result = response.body().string();
                if (TextUtils.isEmpty(result)) {
                    SkinAnalysisListener listener = callback.task.listener;
                    if (listener != null) {
                        listener.onError(response.code(), response.message());
                    }
                    return;
                }
                JSONObject jsonObject = new JSONObject(result);
                // Bodies carrying an error or httpStatusCode key never reach the code check; both
                // report the fixed code with message Bad Gateway.
                if (jsonObject.has("error")){
                    SkinAnalysisListener listener = callback.task.listener;
                    if (listener != null) {
                        listener.onError(107005000, "Bad Gateway");
                    }
                    return;
                }
                if (jsonObject.has("httpStatusCode")){
                    SkinAnalysisListener listener = callback.task.listener;
                    if (listener != null) {
                        listener.onError(107005000, "Bad Gateway");
                    }
                    return;
                }

                // getInt throws if code is missing or not numeric, which lands in the catch below.
                // Example: {"code":2001,"msg":"denied"} yields onError(2001, "denied").
                int code = jsonObject.getInt("code");
                if (code != 0) {
                    SkinAnalysisListener listener = callback.task.listener;
                    if (listener != null) {
                        listener.onError(code, jsonObject.getString("msg"));
                    }
                    return;
                }
                JSONObject data = jsonObject.getJSONObject("data");
                if (data == null) {
                    SkinAnalysisListener listener = callback.task.listener;
                    if (listener != null) {
                        listener.onError(107005000, "data"+" = null");
                    }
                    return;
                }
                // Raw mode passes the full body, envelope included, not only data; otherwise data
                // is parsed even when there is no listener.
                if (callback.task.listener != null && callback.task.rawJson) {
                    callback.task.listener.onCompletedJson(result);
                } else {
                    SkinAnalysisResult analysisResult = GsonUtil.getInstance()
                            .toObject(data.toString(),SkinAnalysisResult.class);
                    if (callback.task.listener != null) {
                        // Callers get back the URL they submitted alongside the parsed fields.
                        analysisResult.setOriginalImageUrl(callback.task.imageUrl);
                        callback.task.listener.onCompleted(analysisResult);
                    }
                }
            } catch (Exception e) {
                // Any exception is reported with the HTTP status code and the exception message.
                // This includes JSON errors and exceptions thrown from the listener's own
                // completion callbacks.
                SkinAnalysisListener listener = callback.task.listener;
                if (listener != null) {
                    listener.onError(response.code(), e.getMessage());
                }
            }
        else {
            // No body at all falls back to the HTTP status line.
            SkinAnalysisListener listener = callback.task.listener;
            if (listener != null) {
                listener.onError(response.code(), response.message());
            }
        }
    }
}
