/*
 * Builds Retrofit services that all share one lazily built OkHttp client. init must run before the
 * first service is created, because the client reads the required info when it is first built and
 * is never rebuilt, so a later init does not reach it. createService reads HttpConfig's current
 * network config on every call, so services made after a config change use the new host while the
 * client stays the same. applySchedulers hooks a BaseObserver into a request chain.
 */
package com.torderio.xiaofu.network;

import com.torderio.xiaofu.api.HttpOauthService;
import com.torderio.xiaofu.config.HttpConfig;
import com.torderio.xiaofu.config.networkConfig.NetworkConfigBean;
import com.torderio.xiaofu.constant.Constant;
import com.torderio.xiaofu.network.interceptor.RequestInterceptor;
import com.torderio.xiaofu.network.interceptor.ResponseInterceptor;
import com.torderio.xiaofu.network.interceptor.ServerOverrideInterceptor;
import com.torderio.xiaofu.network.interceptor.TokenAuthenticator;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP client: one OkHttp client (request, response and override interceptors, token
 * authenticator) and Retrofit services on the hosts of HttpConfig's current config.
 */
public class NetworkApi {
    /**
     * Set only by init. Read once, when the shared client is first built.
     */
    private static INetworkRequiredInfo iNetworkRequiredInfo;
    private static OkHttpClient okHttpClient;

    public static void init(INetworkRequiredInfo networkRequiredInfo) {
        iNetworkRequiredInfo = networkRequiredInfo;
    }

    /**
     * Synchronized so that threads creating services at the same time all get one client instead
     * of each building its own.
     */
    private static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new RequestInterceptor(iNetworkRequiredInfo))
                    .addInterceptor(new ResponseInterceptor())
                    .addInterceptor(new ServerOverrideInterceptor())
                    .authenticator(new TokenAuthenticator())
                    .build();
        }
        return okHttpClient;
    }

    /**
     * @param baseUrlType Constant.BASE_URL (the api host; the oauth url for HttpOauthService) or
     *                    Constant.CONTENT_URL (the content host)
     */
    public static <T> T createService(Class<T> serviceClass, int baseUrlType) {
        NetworkConfigBean config = HttpConfig.Config.getNetworkConfig();
        String baseUrl;
        // The content type wins over the service class. For any other type, the oauth service gets
        // oauth_url and every other service gets base_root_url.
        if (baseUrlType == Constant.CONTENT_URL) {
            baseUrl = config.content_api_url;
        } else if (serviceClass == HttpOauthService.class) {
            baseUrl = config.oauth_url;
        } else {
            baseUrl = config.base_root_url;
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    /**
     * Runs the request on io, delivers on the main thread, and subscribes the observer itself.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final BaseObserver<T> observer) {
        // The observer subscribes as soon as compose applies this transformer. Each further
        // subscription to the returned observable starts its own run of the upstream.
        return upstream -> {
            io.reactivex.Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            observable.subscribe(observer);
            return observable;
        };
    }
}
