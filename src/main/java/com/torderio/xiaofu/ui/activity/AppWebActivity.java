/*
 * Shows one web page, given in the intent's "url" extra, in a WebView with a progress bar and a
 * retry panel. initView finds the views and copies stored cookies into the WebView cookie store
 * for that URL's host. It then calls initWebView, which configures the view and starts the load,
 * adding an Authorization header when a login is stored. The two client objects drive the progress
 * bar and, on a main-frame error, call loadError. loadError swaps the page for a blank one and
 * shows retry; the loadError flag is state shared by these callbacks and the retry button.
 */
package com.torderio.xiaofu.ui.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.view.WebViewProgressView;

import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AppWebActivity extends Hilt_AppWebActivity {
    private final String TAG = getClass().getSimpleName();

    WebView    mWebView;
    WebViewProgressView progressView;

    /**
     * Feeds load progress into progressView, and finishes the activity when the page asks to close
     * its window.
     */
    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (loadError) {
                return;
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressView.setProgress(newProgress);
        }

        @Override
        public void onCloseWindow(WebView window) {
            finish();
        }
    };

    /**
     * Shows the progress bar while a page loads and manages the retry panel; the loadError flag
     * decides whether a finished load may hide it.
     */
    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressView.setVisibility(VISIBLE);
        }

        // The blank page that loadError loads also ends here; while loadError is true the retry
        // panel stays up, and only a load that finishes without error hides it.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressView.setVisibility(GONE);
            if (loadError) {
                return;
            }
            flRetry.setVisibility(GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Called for the main frame only, also through the request form's super below.
            loadError();
        }

        // On API 23 and later this form reports errors for every resource; here it only calls
        // super, so a failed image or script alone does not open the retry panel.
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    };

    /**
     * URL taken from the intent, kept so the retry button can load it again.
     */
    String loadUrl;
    /**
     * Set by loadError, cleared by initView and the retry button; it blocks repeated error
     * handling and keeps the retry panel up after the blank page finishes.
     */
    boolean loadError;
    FrameLayout flRetry;
    TextView    rvRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initView(true);
    }

    /**
     * Order matters: cookies reach CookieManager before initWebView sends the first request, so
     * that request already carries them. When cookies are stored, the "url" extra must be
     * non-null, since getDomain calls replace on it.
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setBaseTitleBarLayoutBack(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mWebView = findViewById(R.id.webview_wv);
        progressView = findViewById(R.id.webview_wvpv);
        flRetry = findViewById(R.id.webview_retry_fl);
        rvRetry = findViewById(R.id.webview_retry_tv);

        progressView.setProgress(0);
        progressView.setVisibility(GONE);
        flRetry.setVisibility(GONE);
        loadError = false;
        // Retry clears the flag and runs initWebView again, which re-applies the settings and
        // re-sends the Authorization header; the retry container stays visible until a load
        // finishes without error.
        rvRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadError = false;
                rvRetry.setEnabled(false);
                rvRetry.setVisibility(GONE);
                initWebView(loadUrl);
            }
        });
        setCookies(getIntent().getStringExtra("url"));
        loadUrl = getIntent().getStringExtra("url");
        initWebView(loadUrl);
    }

    /**
     * Reads the ';'-separated string under "cookies" in the "cookie" preferences and sets each
     * piece on the URL's host; an empty or missing value sets nothing. Each piece is cut at its
     * first '=' and rebuilt, so "a=1;b=2" gives two calls, "a=1" then "b=2", and "a=1; b=2" keeps
     * the space in " b=2". Each piece needs an '=', as indexOf gives -1 otherwise and substring(0,
     * -1) throws.
     */
    public void setCookies(String cookiesPath) {
        Map<String, String> map = new HashMap<>();
        SharedPreferences preferences = getSharedPreferences("cookie", MODE_PRIVATE);
        String cookies = preferences.getString("cookies", "");
        if (!TextUtils.isEmpty(cookies)) {
            String[] ck = cookies.split(";");
            for (int i = 0; i < ck.length; i++) {
                int separator = ck[i].indexOf("=");
                cookies = ck[i].substring(0, separator) + "=" + ck[i].substring(separator + 1);
                Log.i("cookie", cookies);
                CookieManager.getInstance()
                        .setCookie(getDomain(cookiesPath), cookies);
            }
        }

    }

    private String getDomain(String url) {
        String http = url.replace("http://", "").replace("https://", "");
        String domain = http;
        if (http.contains("/")) {
            domain = http.substring(0, http.indexOf('/'));
        }

        return domain;
    }

    /**
     * Plain load with no extra headers, used when no login is stored.
     */
    private void loadUrl(String url) {

        Log.i(TAG, "WebViewActivity -> loadUrl ->  : " + url);
        mWebView.loadUrl(url);
    }

    /**
     * Runs on the first load and on every retry, so the settings and both clients are applied
     * again each time.
     */
    private void initWebView(String url) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true); // 设置允许访问文件
        settings.setJavaScriptEnabled(true); // 设置支持JavaScript
        settings.setBuiltInZoomControls(true); // 设置支持放大缩小功能
        settings.setSupportZoom(true); // 设置支持缩放
        settings.setLoadWithOverviewMode(true);
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true); // 关键点
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // A page served over https will not load http subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        // The header value is the stored access token as it is, passed only with this loadUrl
        // call.
        if (LoginBean.get() != null) {
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Authorization", LoginBean.get().access_token);
            mWebView.loadUrl(url, extraHeaders);
        } else {
            loadUrl(url);
        }
    }

    /**
     * Later errors return at once until the flag is cleared. Loading an empty HTML string replaces
     * the WebView's own error page with a blank one behind the retry panel.
     */
    private void loadError() {
        if (loadError) {
            return;
        }
        loadError = true;
        progressView.setVisibility(GONE);
        flRetry.setVisibility(VISIBLE);
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        rvRetry.setEnabled(true);
        rvRetry.setVisibility(VISIBLE);
    }

    /**
     * The WebView is taken out of its parent before destroy(), which expects a detached view; any
     * exception is printed and swallowed, so super.onDestroy() still runs.
     */
    @Override
    protected void onDestroy() {
        try {
            mWebView.reload();
            mWebView.setVisibility(GONE);
            mWebView.destroyDrawingCache();
            if (mWebView.getParent() != null) {
                ViewGroup parent = ((ViewGroup) (mWebView.getParent()));
                if (parent != null) {
                    parent.removeView(mWebView);
                }
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Pauses and resumes the WebView with the activity; the null checks cover the time before
     * initView has found the view.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }


}
