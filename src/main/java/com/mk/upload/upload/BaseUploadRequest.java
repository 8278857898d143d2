/*
 * Subclasses set url and headers and build the body. upload wraps that body in a
 * ProgressRequestBody, sends it as a PUT, and turns the outcome into messages on the progress
 * handler.
 */
package com.mk.upload.upload;

import com.mk.upload.callback.UploadCallback;
import com.mk.upload.data.Consts;
import com.mk.upload.net.OkHttpManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * PUTs a request body to url with the headers; reports progress, the end (FINISH, the url) or an
 * ERROR through the progress handler.
 */
public abstract class BaseUploadRequest {
    protected String url;
    protected Map<String, String> params;
    protected Map<String, String> headers;

    /**
     * Called once per upload to build the body that gets the progress wrapper.
     */
    protected abstract RequestBody initRequestBody();

    public void upload(UploadCallback callback, UploadProgressHandler handler) {
        Request.Builder builder = new Request.Builder().url(url)
                .put(new ProgressRequestBody(initRequestBody(), handler.getHandler()));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // These two headers are skipped because OkHttp derives both from the request body.
                if (!"Content-Length".equals(header.getKey()) && !"Content-Type".equals(header.getKey())) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        Call call = OkHttpManager.getInstance().getClient().newCall(builder.build());
        // The callback receives the Call before it is enqueued.
        callback.setCall(call);
        // The request runs on OkHttp's dispatcher thread. Results reach the handler as messages,
        // which it processes on its own thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null exception message into the text "null".
                handler.getHandler().obtainMessage(Consts.ERROR, String.valueOf(e.getMessage())).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    handler.getHandler().obtainMessage(Consts.FINISH, url).sendToTarget();
                } else {
                    // Any non-2xx status is an ERROR that carries the code, such as "upload
                    // failed: 403".
                    handler.getHandler().obtainMessage(Consts.ERROR, "upload failed: " + response.code()).sendToTarget();
                }
                // The response is closed here since nothing reads its body.
                response.close();
            }
        });
    }
}
