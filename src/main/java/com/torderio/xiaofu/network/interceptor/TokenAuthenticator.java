/*
 * OkHttp Authenticator that runs on a response demanding authentication. It returns the failed
 * request rebuilt with a fresh Authorization header, or null after asking the app to log in again.
 * The static requestTime and the field lastRequest record the last successful refresh and the URL
 * that triggered it. authenticate is synchronized, so concurrent challenges on one instance
 * refresh in turn. La countries refresh through SalesforceSDKManager or refreshLAOAuthToken, and
 * other countries through one of two HttpOauthService calls.
 */
package com.torderio.xiaofu.network.interceptor;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.torderio.xiaofu.api.HttpOauthService;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.config.ConfigFactory;
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.config.HttpConfig;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.model.LoginBeanLa;
import com.torderio.xiaofu.model.RefreshTokenBean;
import com.torderio.xiaofu.model.SFRefreshTokenResponseBean;
import com.torderio.xiaofu.network.NetworkApi;
import com.torderio.xiaofu.ui.activity.LoginBySFActivity;
import com.torderio.xiaofu.utils.AppUtil;
import com.torderio.xiaofu.utils.SPUtil;
import com.torderio.xiaofu.utils.StringUtil;
import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.config.SFUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Authenticator;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {
    /**
     * Static, so it is shared by all instances. It is zero until the first refresh, so the first
     * challenge never takes the reuse branch.
     */
    private static long requestTime;
    /**
     * 5 * 60 * 1000 = 300000 ms, the window in which a recent refresh is reused.
     */
    public static long minute = 5 * 60 * 1000;
    /**
     * URL whose challenge caused the last refresh, used to detect a repeat challenge.
     */
    private String lastRequest;
    private final String TAG = getClass().getSimpleName();

    @Override
    public synchronized Request authenticate(Route route, Response response) throws IOException {
        Log.i(TAG, "TokenAuthenticator -> authenticate ->  : ");

        // Example: a refresh at t=1000000 and a challenge at t=1200000 give 1300000 > 1200000, so
        // the stored token is retried without refreshing again.
        if ((requestTime + minute) > System.currentTimeMillis()) {
            Log.i(TAG, "TokenAuthenticator -> authenticate ->  : requestTime：+" + requestTime + " +  minute:" + minute + "  >" + System.currentTimeMillis());

            String lastUrl = response.request().url().toString();
            // The same URL challenged again after its own refresh means the new token was rejected
            // too, so retrying would loop.
            if (!StringUtil.isTrimEmpty(lastRequest) && !StringUtil.isTrimEmpty(lastUrl) && lastRequest.equals(lastUrl)) {
                gotoLogin();
                return null;
            }
            // After clearing, further challenges inside the window retry without the URL match
            // until the next refresh sets lastRequest again.
            lastRequest = null;
            return response.request().newBuilder()
                    .header("Authorization", LoginBean.get().access_token)
                    .build();
        }

        if (CountryConfig.Config.isLa()) {
            if (SFUtil.isLaOpenSFLogin()) {
                // A blocking refresh through the SDK; an empty result ends in re-login.
                String newToken = SalesforceSDKManager.getInstance().refreshTokenSyc();
                if (StringUtil.isEmpty(newToken)) {
                    gotoLogin();
                    return null;
                }
                // Only access_token is filled before the bean is passed to LoginBean.refreshToken.
                RefreshTokenBean bean = new RefreshTokenBean();
                bean.access_token = newToken;
                LoginBean.refreshToken(bean);
                requestTime = System.currentTimeMillis();
                lastRequest = response.request().url().toString();

                Log.i(TAG, "TokenAuthenticator -> authenticate ->  refreshTokenSyc() succeeded");
                return response.request().newBuilder()
                        .header("Authorization", LoginBean.get().access_token)
                        .build();
            } else {
                Log.i(TAG, "TokenAuthenticator -> authenticate ->  refreshTokenSyc()");
                return refreshLAOAuthToken(response);
            }
        } else {
            // Both branches block on execute. A non-200 status or a null body falls through to
            // gotoLogin, while an IOException from execute propagates out of authenticate.
            HttpOauthService apiService = NetworkApi.createService(HttpOauthService.class, 10014);
            if (ConfigFactory.Companion.isHaveSfLogin()) {
                // The refresh_token grant is sent form-encoded, and the device UUID goes as a
                // separate argument to postSFRefreshToken.
                FormBody.Builder formBuilder = new FormBody.Builder();
                formBuilder.add("grant_type", "refresh_token");
                formBuilder.add("client_id", HttpConfig.Config.getNetworkConfig().client_id);
                formBuilder.add("refresh_token", LoginBean.get().refresh_token);
                formBuilder.add("format", "json");
                retrofit2.Response<SFRefreshTokenResponseBean> refreshTokenResponseCall = apiService.postSFRefreshToken(formBuilder.build(), AppUtil.getUUID(BaseApplication.getContext())).execute();

                if (refreshTokenResponseCall != null && refreshTokenResponseCall.code() == 200 && refreshTokenResponseCall.body() != null) {
                    RefreshTokenBean bean = new RefreshTokenBean();
                    bean.access_token = refreshTokenResponseCall.body().getAccess_token();
                    bean.scope = refreshTokenResponseCall.body().getScope();
                    bean.token_type = refreshTokenResponseCall.body().getToken_type();
                    LoginBean.refreshToken(bean);
                    requestTime = System.currentTimeMillis();
                    lastRequest = response.request().url().toString();
                    return response.request().newBuilder()
                            .header("Authorization", LoginBean.get().access_token)
                            .build();
                }
            } else {
                // The same grant is sent as a map, and the RefreshTokenBean body is stored as
                // returned.
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("refresh_token", LoginBean.get().refresh_token);
                hashMap.put("grant_type", "refresh_token");
                hashMap.put("client_id", HttpConfig.Config.getNetworkConfig().getClient_id());
                retrofit2.Response<RefreshTokenBean> refreshTokenResponseCall = apiService.postRefreshToken(hashMap).execute();
                if (refreshTokenResponseCall != null && refreshTokenResponseCall.code() == 200 && refreshTokenResponseCall.body() != null) {
                    LoginBean.refreshToken(refreshTokenResponseCall.body());
                    requestTime = System.currentTimeMillis();
                    lastRequest = response.request().url().toString();
                    return response.request().newBuilder()
                            .header("Authorization", LoginBean.get().access_token)
                            .build();
                }
            }
        }
        // Reached only when a non-La refresh fails, because every La branch returns earlier.
        gotoLogin();
        return null;
    }

    /**
     * Returns without broadcasting when the matching LOGIN_EXIST flag is set. LoginBySFActivity's
     * flag applies when isHaveSfLogin holds and the country is not La, and BaseActivity's flag
     * applies in every other case.
     */
    private void gotoLogin() {
        if (ConfigFactory.Companion.isHaveSfLogin()) {
            if (!CountryConfig.Config.isLa()) {
                if (LoginBySFActivity.LOGIN_EXIST) {
                    return;
                }
            } else {
                if (BaseActivity.LOGIN_EXIST) {
                    return;
                }
            }
        } else {
            if (BaseActivity.LOGIN_EXIST) return;
        }
        // Posting to the main looper runs the broadcast later on the main thread, outside the
        // network call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("RELOGIN_ACTION");
                BaseApplication.getContext().sendBroadcast(intent);
            }
        });
    }

    /**
     * Refreshes with the stored refresh_token via postRefreshTokenLa. On success it saves a
     * complete new LoginBean through LoginBean.save, where the other paths use refreshToken.
     */
    public Request refreshLAOAuthToken(Response response) throws IOException {
        HttpOauthService apiServiceLa = NetworkApi.createService(HttpOauthService.class, 10014);
        retrofit2.Response<LoginBeanLa> refreshLAResponse = apiServiceLa.postRefreshTokenLa(LoginBean.get().refresh_token).execute();
        // Any status other than 200, or an empty body, leads to re-login.
        if (refreshLAResponse != null && refreshLAResponse.code() == 200 && refreshLAResponse.body() != null) {
            LoginBeanLa laBean = refreshLAResponse.body();
            LoginBean laBeanTemp = new LoginBean();
            laBeanTemp.access_token = laBean.getAccess_token();
            laBeanTemp.refresh_token = laBean.getRefresh_token();
            laBeanTemp.expires_in = laBean.getExpires_in();
            laBeanTemp.scope = laBean.getScope();
            laBeanTemp.token_type = laBean.getToken_type();
            laBeanTemp.authorized_consultant_key = laBean.getAuthorized_consultant_key();
            laBeanTemp.authorized_consultant_subsidiary = laBean.getAuthorized_consultant_subsidiary();
            // The suffix is not in the reply; it is read from SPUtil under
            // authorized_consultant_suffix.
            laBeanTemp.authorized_consultant_suffix = SPUtil.getInstance().getString("authorized_consultant_suffix");
            laBeanTemp.mac_key = laBean.getMac_key();
            laBeanTemp.mac_algorithm = laBean.getMac_algorithm();
            laBeanTemp.authorized_contact_id = laBean.getAuthorized_contact_id();
            LoginBean.save(laBeanTemp);
            requestTime = System.currentTimeMillis();
            lastRequest = response.request().url().toString();
            // The retry header is read back through LoginBean.get() after the save, not taken from
            // laBeanTemp.
            return response.request().newBuilder()
                    .header("Authorization", LoginBean.get().access_token)
                    .build();
        }
        gotoLogin();
        return null;
    }
}
