/*
 * Hosts the OAuth login screen in a window whose content is kept out of screenshots, and styles it
 * from values held by SalesforceSDKManager. It hands the WebView and progress views to an
 * OAuthWebviewHelper, which is paired with an SPRequestHandler for the selected login server. The
 * helper reports back through the OAuthWebViewHelperCallBack methods. loginResult passes the
 * account to the manager's login callback, if one is set, and then closes the screen. The system
 * back key is ignored, so the back image is the only exit.
 */
package com.salesforce.androidsdk.ui;

import android.accounts.AccountAuthenticatorActivity;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.jaeger.library.StatusBarUtil;
import com.salesforce.androidsdk.R;
import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.auth.idp.SPRequestHandler;
import com.salesforce.androidsdk.listener.OAuthWebViewHelperCallBack;
import com.salesforce.androidsdk.util.SalesforceSDKLogger;
import com.salesforce.androidsdk.view.WebViewProgressView;

/**
 * The Activity for OAuth Login.
 */
public class SalesForceLoginActivity extends AccountAuthenticatorActivity implements OAuthWebViewHelperCallBack {

    private static final String TAG = "SalesForceLoginActivity";
    public static final String LOGIN_URL_KEY = "login_url";
    public static final String ERROR_KEY = "error";
    public static final String CODE_KEY = "code";
    public static final String SP_CONFIG_BUNDLE_KEY = "sp_config_bundle";
    public static final String USER_ACCOUNT_BUNDLE_KEY = "user_account_bundle";

    private View loadingProgress;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window's content out of screenshots, screen recordings and the
        // recent-apps preview, since the page collects credentials.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.salesforces_login_activity);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        ImageView imageBack = findViewById(R.id.img_back);
        TextView titleView = findViewById(R.id.title);
        LinearLayout loginLayout = findViewById(R.id.lay_login);
        // onBackPressed does nothing, so this click is the one way out; it sends an "exit_login"
        // broadcast before finishing the activity.
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBroadcast(new Intent("exit_login"));
                finish();
            }
        });
        // The back image is made visible only when skip-login is enabled; otherwise its visibility
        // is whatever the layout declares.
        if (SalesforceSDKManager.getInstance().isEnableSkipLogin()) {
            imageBack.setVisibility(View.VISIBLE);
        }
        // A color or drawable id of 0 or less is treated as unset, and the layout's default is
        // kept.
        if (SalesforceSDKManager.getInstance().getLoginTitleColor() > 0) {
            titleView.setTextColor(getResources().getColor(SalesforceSDKManager.getInstance().getLoginTitleColor()));
        }
        if (SalesforceSDKManager.getInstance().getLoginGoBackSrc() > 0) {
            imageBack.setImageDrawable(ResourcesCompat.getDrawable(getResources(), SalesforceSDKManager.getInstance().getLoginGoBackSrc(), null));
        }
        if (SalesforceSDKManager.getInstance().getLoginBackGroundSrc() > 0) {
            // The status bar is made translucent only when a custom background is set, so that the
            // background reaches behind the status bar.
            StatusBarUtil.setTranslucent(this);
            loginLayout.setBackground(ResourcesCompat.getDrawable(getResources(), SalesforceSDKManager.getInstance().getLoginBackGroundSrc(), null));
        }
        String title = SalesforceSDKManager.getInstance().getLoginTitle();
        // A null or empty configured title falls back to the app name.
        if (title == null || "".equals(title)) {
            titleView.setText(R.string.app_name);
        } else {
            titleView.setText(title);
        }
        final WebViewProgressView progress = findViewById(R.id.sf__webview_pro);
        // The bar starts hidden at 0; the helper is given this view to update as the page loads.
        progress.setProgress(0);
        progress.setVisibility(View.GONE);
        loadingProgress = findViewById(R.id.loading);
        final WebView localWebView = findViewById(R.id.sf__webview);
        // The selected server's URL is trimmed before being logged and used as the login host.
        String loginUrl = SalesforceSDKManager.getInstance().getLoginServerManager().getSelectedLoginServer().url.trim();
        SalesforceSDKLogger.d(TAG, "Launching IDP app for authentication with login host: " + loginUrl);
        // The handler is built without a helper and gets one through the setter before
        // loadLoginPage runs, so the two reference each other before any page loads.
        SPRequestHandler spRequestHandler = new SPRequestHandler(loginUrl, null);
        OAuthWebviewHelper oAuthWebviewHelper = new OAuthWebviewHelper(this, this, progress, loadingProgress, localWebView, savedInstanceState, spRequestHandler);
        spRequestHandler.setoAuthWebviewHelper(oAuthWebviewHelper);
        oAuthWebviewHelper.loadLoginPage();
    }

    @Override
    public void loadingLoginPage(String loginUrl) {
        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle("IDP:" + loginUrl);
        }
    }

    @Override
    public void onAccountAuthenticatorResult(Bundle bundle) {
        // Stores the bundle as the result that AccountAuthenticatorActivity returns to the account
        // manager when this activity finishes.
        setAccountAuthenticatorResult(bundle);
    }

    @Override
    public void loginResult(UserAccount userAccount) {
        // The loading overlay is shown while the login callback runs, just before the screen
        // closes.
        loadingProgress.setVisibility(View.VISIBLE);
        if (SalesforceSDKManager.getInstance().getLoginCallBack() != null) {
            SalesforceSDKManager.getInstance().getLoginCallBack().success(userAccount);
        }
        finish();
    }

    /**
     * The empty body swallows the back key, so login cannot be dismissed this way.
     */
    @Override
    public void onBackPressed() {

    }
}
