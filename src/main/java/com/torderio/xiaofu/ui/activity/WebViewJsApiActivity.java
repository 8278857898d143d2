/*
 * Hosts a page that talks to the app through a DsJsApi object built on a JsApiViewModel tied to
 * this WebView and this activity. The view model's opaque callback shows or hides the opaque
 * overlay view. reloadWeb and closeActivityWeb are public so that code outside the class can call
 * them. A null url, from the extra or from a caller, leaves the current page as it is.
 */
package com.torderio.xiaofu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import com.torderio.xiaofu.databinding.ActivityWebviewJsBinding;
import com.torderio.xiaofu.dsbridge.DsJsApi;
import com.torderio.xiaofu.dsbridge.JsApiViewModel;

/**
 * A web page with the app's JS API (DsJsApi): extra "url". The page can make its background
 * opaque, load another url or close this screen.
 */
public class WebViewJsApiActivity extends BaseTitleBarActivity {
    /**
     * Set in onCreate, and reloadWeb relies on it, so reloadWeb must not be called before
     * onCreate.
     */
    private ActivityWebviewJsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewJsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleWeb.setOnBack(v -> finish());
        binding.webviewRetryFl.setVisibility(View.GONE);
        binding.webviewWvpv.setVisibility(View.GONE);
        binding.webviewWv.setWebViewClient(new WebViewClient());
        JsApiViewModel api = new JsApiViewModel(binding.webviewWv, 0, this);
        api.setOpaqueListener(opaque -> binding.opaque.setVisibility(opaque ? View.VISIBLE : View.GONE));
        // Registered with a null namespace, before reloadWeb loads the first page.
        binding.webviewWv.addJavascriptObject(new DsJsApi(api), null);
        reloadWeb(getIntent().getStringExtra("url"));
    }

    public void reloadWeb(String url) {
        if (url != null) {
            binding.webviewWv.loadUrl(url);
        }
    }

    public void closeActivityWeb() {
        finish();
    }

    public interface OpaqueListener {
        void setOpaque(boolean opaque);
    }
}
