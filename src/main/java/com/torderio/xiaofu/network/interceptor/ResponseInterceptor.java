/*
 * Times each call down the chain and logs the elapsed milliseconds, then returns the response
 * unchanged.
 */
package com.torderio.xiaofu.network.interceptor;

import com.torderio.xiaofu.network.utils.KLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ResponseInterceptor implements Interceptor {

    private static final String TAG = "ResponseInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Timing wraps chain.proceed, so it covers later interceptors and the exchange up to the
        // response headers, but not reading the body.
        long requestTime = System.currentTimeMillis();
        Request request = chain.request();
        Response response = chain.proceed(request);

        long responseTime = System.currentTimeMillis();
        long requestSpendTime = responseTime - requestTime;
        KLog.i(TAG, "requestSpendTime=" + requestSpendTime + "ms");
        return response;
    }
}
