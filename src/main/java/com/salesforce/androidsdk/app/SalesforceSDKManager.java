/*
 * A singleton, set by init, that holds the login screen's styling, the login callback and an
 * optional market config. Tokens live in a private SharedPreferences file, where saveAccount
 * writes them and the getters read them back. refreshTokenSyc builds on the same pieces. It posts
 * the stored refresh token to the login server of getConfig, then stores and returns the new
 * access token. Each failure path returns "".
 */
package com.salesforce.androidsdk.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.config.SFCountryConfig;
import com.salesforce.androidsdk.ui.SalesForceLoginActivity;
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.config.EnvironmentConfig;
import com.torderio.xiaofu.network.interceptor.ServerOverrideInterceptor;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.Response;

/**
 * Entry of the sign-in SDK: the login screen's look, the login callback, the tokens of the signed-in
 * user and their refresh against the market's Salesforce login server.
 */
public class SalesforceSDKManager {
    private static final String SP_ACCOUNT = "sf_account";
    /**
     * Null until init is called, so getInstance returns null before that.
     */
    private static SalesforceSDKManager instance;

    private final Application app;
    private boolean enableSkipLogin;
    private String loginTitle;
    private int loginTitleColor;
    private int loginGoBackSrc;
    private int loginBackGroundSrc;
    private LoginCallBack loginCallBack;
    private SFCountryConfig config;

    private SalesforceSDKManager(Application app) {
        this.app = app;
    }

    public static void init(Application app) {
        // A later call replaces the instance, and the settings held by the earlier one are lost.
        instance = new SalesforceSDKManager(app);
    }

    public static SalesforceSDKManager getInstance() {
        return instance;
    }

    public Context getAppContext() {
        return app;
    }

    public Class<? extends Activity> getLoginActivityClass() {
        return SalesForceLoginActivity.class;
    }

    public void setEnableSkipLogin(boolean enableSkipLogin) {
        this.enableSkipLogin = enableSkipLogin;
    }

    public boolean isEnableSkipLogin() {
        return enableSkipLogin;
    }

    public void setLoginTitleStyle(String title, int titleColor, int goBackSrc, int backGroundSrc) {
        loginTitle = title;
        loginTitleColor = titleColor;
        loginGoBackSrc = goBackSrc;
        loginBackGroundSrc = backGroundSrc;
    }

    public String getLoginTitle() {
        return loginTitle;
    }

    public int getLoginTitleColor() {
        return loginTitleColor;
    }

    public int getLoginGoBackSrc() {
        return loginGoBackSrc;
    }

    public int getLoginBackGroundSrc() {
        return loginBackGroundSrc;
    }

    public void setLoginCallBack(LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public LoginCallBack getLoginCallBack() {
        return loginCallBack;
    }

    public void setConfig(SFCountryConfig config) {
        this.config = config;
    }

    /**
     * The login of the market set by SFUtil.initSalesForce, else of the current market.
     */
    public SFCountryConfig getConfig() {
        // The market fallback is looked up on every call, so a change of market or environment
        // takes effect without calling setConfig again.
        return config != null ? config : SFCountryConfig.Companion.getConfig(
                CountryConfig.Config.getCurrentCountry(), EnvironmentConfig.Config.getCurrentEnv());
    }

    public LoginServerManager getLoginServerManager() {
        // Builds a new manager on each call, using the login url of the config in effect.
        return new LoginServerManager(getConfig().getLoginUrl());
    }

    public void login(Activity activity) {
        activity.startActivity(new Intent(activity, getLoginActivityClass()));
    }

    private SharedPreferences account() {
        // MODE_PRIVATE keeps the token file readable only by this app.
        return app.getSharedPreferences(SP_ACCOUNT, Context.MODE_PRIVATE);
    }

    public void saveAccount(UserAccount account) {
        // apply writes in the background. Only the two tokens are stored; the account's
        // loginServer and userId are not.
        account().edit().putString("access_token", account.authToken)
                .putString("refresh_token", account.refreshToken).apply();
    }

    public String getAccessToken() {
        return account().getString("access_token", null);
    }

    public String getRefreshToken() {
        return account().getString("refresh_token", null);
    }

    /**
     * Blocking refresh_token grant at the login server; the new access token, or "" when it fails.
     */
    public String refreshTokenSyc() {
        SFCountryConfig sf = getConfig();
        String refreshToken = getRefreshToken();
        // With no stored refresh token, it returns "" without any network call.
        if (refreshToken == null) {
            return "";
        }
        FormBody body = new FormBody.Builder().add("grant_type", "refresh_token")
                .add("client_id", sf.getClientId()).add("refresh_token", refreshToken).build();
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(sf.getLoginUrl() + "services/oauth2/token").post(body).build();
        // execute blocks, so this must run off Android's main thread, where network calls throw.
        // try-with-resources closes the response on every path.
        try (Response response = ServerOverrideInterceptor.client().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return "";
            }
            // getString throws when access_token is missing. That exception, like any failed
            // parse, lands in the catch and gives "".
            String accessToken = new JSONObject(response.body().string()).getString("access_token");
            // Only the access token is replaced; the stored refresh token stays as it was.
            account().edit().putString("access_token", accessToken).apply();
            return accessToken;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Receives the signed-in UserAccount after a successful login.
     */
    public interface LoginCallBack {
        void success(UserAccount userAccount);
    }
}
