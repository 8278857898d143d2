/*
 * Opens the url from the intent in a WebView with JavaScript and DOM storage on, under the title
 * bar. The title bar's back button finishes the screen, and a missing title shows as an empty one.
 * The retry layer stays hidden, and the progress bar follows the load.
 */
package com.torderio.xiaofu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torderio.xiaofu.databinding.ActivityWebviewBinding;

/**
 * A plain in-app web page: extras "url" and "title".
 */
public class WebViewActivity extends BaseTitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebviewBinding binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView(false);
        String title = getIntent().getStringExtra("title");
        setBaseTitleBarLayoutTitle(title == null ? "" : title);
        setBaseTitleBarLayoutBack(v -> finish());
        binding.webviewRetryFl.setVisibility(View.GONE);
        binding.webviewWv.getSettings().setJavaScriptEnabled(true);
        binding.webviewWv.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webviewWv.setWebViewClient(new WebViewClient());
        binding.webviewWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, progress 40 shows the bar at 40, and 100 hides it.
                binding.webviewWvpv.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                binding.webviewWvpv.setProgress(newProgress);
            }
        });
        binding.webviewWv.loadUrl(getIntent().getStringExtra("url"));
    }
}
