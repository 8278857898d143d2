package com.torderio.xiaofu.network.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points the app's HTTP clients at another server: the system property
 * "xiaofu.server" names an origin (e.g. http://127.0.0.1:8080); every request keeps its path and
 * query, goes to that origin and names its own host in the header "X-Original-Host". Unset, requests
 * go where the code sends them.
 */
public class ServerOverrideInterceptor implements Interceptor {
    public static final String PROPERTY = "xiaofu.server";
    public static final String ORIGINAL_HOST = "X-Original-Host";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl origin = HttpUrl.get(server);
        HttpUrl url = request.url().newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build();
        return chain.proceed(request.newBuilder().url(url).header(ORIGINAL_HOST, request.url().host()).build());
    }

    /**
     * A plain client that honours the setting, for the SDKs' own calls.
     */
    public static OkHttpClient client() {
        return new OkHttpClient.Builder().addInterceptor(new ServerOverrideInterceptor()).build();
    }
}
