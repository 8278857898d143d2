/*
 * A lazily created singleton holding one OkHttpClient. Every request made through it passes
 * through ServerOverrideInterceptor.
 */
package com.mk.upload.net;

import com.torderio.xiaofu.network.interceptor.ServerOverrideInterceptor;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The upload SDK's HTTP client.
 */
public class OkHttpManager {
    private static OkHttpManager instance;
    /**
     * One client per instance, so all uploads share its connection pool and its interceptor.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerOverrideInterceptor()).build();

    public static synchronized OkHttpManager getInstance() {
        if (instance == null) {
            instance = new OkHttpManager();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Blocking POST of a JSON body.
     */
    public Response requstPost(URL url, Map<String, String> headers, String json) throws IOException {
        // The body is sent as JSON in UTF-8.
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces any earlier value for the same name.
                builder.header(header.getKey(), header.getValue());
            }
        }
        // execute blocks the calling thread, and the caller must close the returned Response.
        return client.newCall(builder.build()).execute();
    }
}
