/*
 * Drives the login WebView. loadLoginPage asks the request handler for the authorize url and loads
 * it, and each navigation goes through handleUrl, which lets ordinary pages load but intercepts
 * the callback redirect. The token exchange runs on a new thread, and its outcome is posted back
 * to the activity's UI thread: either both result callbacks or a reload of the login page.
 */
package com.salesforce.androidsdk.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.auth.idp.SPRequestHandler;
import com.salesforce.androidsdk.listener.OAuthWebViewHelperCallBack;
import com.salesforce.androidsdk.util.SalesforceSDKLogger;
import com.salesforce.androidsdk.view.WebViewProgressView;

/**
 * Shows the login server's authorize page, catches the redirect to the app's callback uri,
 * trades its code for tokens and hands the account to the callback.
 */
public class OAuthWebviewHelper {
    private static final String TAG = "OAuthWebviewHelper";
    private final Activity activity;
    private final OAuthWebViewHelperCallBack callback;
    private final WebView webView;
    private final SPRequestHandler requestHandler;

    public OAuthWebviewHelper(Activity activity, OAuthWebViewHelperCallBack callback, WebViewProgressView progress,
                              View loading, WebView webView, Bundle savedInstanceState, SPRequestHandler requestHandler) {
        this.activity = activity;
        this.callback = callback;
        this.webView = webView;
        this.requestHandler = requestHandler;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows only while a page is below 100 percent and hides once it finishes.
                progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                progress.setProgress(newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true keeps the WebView from loading the callback url, which is meant
                // for the app and not for the page.
                return handleUrl(request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loading.setVisibility(View.GONE);
            }
        });
    }

    public void loadLoginPage() {
        String url = requestHandler.getAuthorizeUrl();
        callback.loadingLoginPage(url);
        webView.loadUrl(url);
    }

    /**
     * @return true when url is the callback, which this helper then finishes
     */
    public boolean handleUrl(String url) {
        if (!requestHandler.isCallback(url)) {
            return false;
        }
        // This is null when the redirect carries no code query parameter.
        String code = Uri.parse(url).getQueryParameter("code");
        new Thread(() -> {
            try {
                // The exchange blocks on the network, hence the new thread; the account is saved
                // before either callback hears of it.
                UserAccount account = requestHandler.getTokens(code);
                SalesforceSDKManager.getInstance().saveAccount(account);
                Bundle bundle = new Bundle();
                bundle.putString("authtoken", account.authToken);
                // Both callbacks run on the UI thread: first the bundle with the access token,
                // then the account.
                activity.runOnUiThread(() -> {
                    callback.onAccountAuthenticatorResult(bundle);
                    callback.loginResult(account);
                });
            } catch (Exception e) {
                SalesforceSDKLogger.e(TAG, "token exchange failed", e);
                // Any failure, whether network, HTTP status, JSON or saving, is logged and reloads
                // the authorize page so the user can try again.
                activity.runOnUiThread(this::loadLoginPage);
            }
        }).start();
        return true;
    }
}
