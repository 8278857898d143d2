/*
 * OkHttp interceptor that rebuilds each outgoing request before passing it down the chain. It
 * appends device and app query parameters and sets locale headers from the current language and
 * country config. When a stored login has a non-blank access token, it also replaces any
 * Authorization header with that token. The token is read from LoginBean at call time, so a token
 * refreshed elsewhere is used on the next request.
 */
package com.torderio.xiaofu.network.interceptor;

import com.blankj.utilcode.util.AppUtils;
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.config.LanguageConfig;
import com.torderio.xiaofu.config.enumConfig.LanguageEnum;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.network.INetworkRequiredInfo;
import com.torderio.xiaofu.network.utils.DateUtil;
import com.torderio.xiaofu.utils.AppUtil;
import com.torderio.xiaofu.utils.StringUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    private INetworkRequiredInfo iNetworkRequiredInfo;

    public RequestInterceptor(INetworkRequiredInfo iNetworkRequiredInfo) {
        this.iNetworkRequiredInfo = iNetworkRequiredInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        DateUtil.getDateTime();
        // addQueryParameter appends, so parameters already on the URL are kept, and a name already
        // present gains a second value.
        HttpUrl httpUrl = chain.request().url()
                .newBuilder()
                .addQueryParameter("platform", "torderio_android")
                .addQueryParameter("versionCode", AppUtils.getAppVersionCode() + "")
                .addQueryParameter("mobileVersion", AppUtil.getSDKVersion() + "")
                .addQueryParameter("mobileName", AppUtil.getModel())
                .addQueryParameter("brandName", AppUtil.getManufacturer())
                .build();

        LanguageEnum currLanguage = LanguageConfig.Config.getLanguage();
        String language = currLanguage.languageCode();
        String countryCode = CountryConfig.Config.getCurrentCountryCode();
        // Example: language code "en" with country code "us" gives "en_US".
        String culture = language + "_" + countryCode.toUpperCase();


        Request.Builder builder = chain.request().newBuilder();

        builder.addHeader("lang", culture);
        builder.addHeader("culture", culture);
        builder.addHeader("subsidiary", CountryConfig.Config.getCurrentCountryCode().toUpperCase());
        builder.url(httpUrl);

        //重写请求新的请求头
        if (null != LoginBean.get() && !StringUtil.isTrimEmpty(LoginBean.get().access_token)) {
            String accessToken = LoginBean.get().access_token;

            // Removing first leaves a single Authorization header, because addHeader alone would
            // add a second one.
            builder.removeHeader("Authorization");
            builder.addHeader("Authorization", accessToken);
        }
        Request request = builder.build();
        return chain.proceed(request);
    }
}
