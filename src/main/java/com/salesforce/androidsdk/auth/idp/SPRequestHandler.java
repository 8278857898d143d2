/*
 * Builds the two requests of an authorization-code login against one login server. The first is
 * the authorize page url that the WebView helper loads. The second is the token exchange that runs
 * once that page redirects to the app's callback uri. Client id and callback uri come from the
 * config object the SDK manager holds at construction, so a later setConfig does not reach an
 * existing handler.
 */
package com.salesforce.androidsdk.auth.idp;

import android.net.Uri;

import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.config.SFCountryConfig;
import com.salesforce.androidsdk.ui.OAuthWebviewHelper;
import com.torderio.xiaofu.network.interceptor.ServerOverrideInterceptor;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The OAuth requests of one login: the authorize page and the code-for-tokens exchange.
 */
public class SPRequestHandler {
    private final String loginUrl;
    private final SFCountryConfig config;
    private OAuthWebviewHelper oAuthWebviewHelper;

    public SPRequestHandler(String loginUrl, UserAccount userAccount) {
        // The trailing slash lets endpoint paths be appended directly; a url without one gets it
        // added, and one with it is kept as is.
        this.loginUrl = loginUrl.endsWith("/") ? loginUrl : loginUrl + "/";
        this.config = SalesforceSDKManager.getInstance().getConfig();
    }

    public void setoAuthWebviewHelper(OAuthWebviewHelper oAuthWebviewHelper) {
        this.oAuthWebviewHelper = oAuthWebviewHelper;
    }

    public String getAuthorizeUrl() {
        return Uri.parse(loginUrl + "services/oauth2/authorize").buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", config.getClientId())
                .appendQueryParameter("redirect_uri", config.getCallbackUrl())
                .build().toString();
    }

    public boolean isCallback(String url) {
        // This is a prefix test, so the callback uri followed by any query counts as the callback,
        // and null never does.
        return url != null && url.startsWith(config.getCallbackUrl());
    }

    /**
     * Blocking authorization_code grant; the account it opens.
     */
    public UserAccount getTokens(String code) throws IOException {
        FormBody body = new FormBody.Builder().add("grant_type", "authorization_code")
                .add("code", code).add("client_id", config.getClientId())
                .add("redirect_uri", config.getCallbackUrl()).build();
        Request request = new Request.Builder().url(loginUrl + "services/oauth2/token").post(body).build();
        // execute is synchronous, so callers run this off the main thread, as OAuthWebviewHelper
        // does; the try block closes the response on every exit.
        try (Response response = ServerOverrideInterceptor.client().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("token request failed: " + response.code());
            }
            // A missing access_token or refresh_token throws a JSONException, which becomes an
            // IOException below so callers handle one failure type; a missing id becomes an empty
            // string.
            JSONObject json = new JSONObject(response.body().string());
            return new UserAccount(json.getString("access_token"), json.getString("refresh_token"),
                    loginUrl, json.optString("id"));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }
}
