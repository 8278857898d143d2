/*
 * Forwards every scroll change of the WebView to one optional ScrollInterface, after the WebView's
 * own handling. Setting a new listener replaces the old one, and null stops the calls.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scrolling to a ScrollInterface.
 */
public class MkWebView extends WebView {
    private ScrollInterface scrollInterface;

    public MkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCustomScrollChangeListener(ScrollInterface scrollInterface) {
        this.scrollInterface = scrollInterface;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first so the view's own scroll handling is done before the listener
        // sees the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollInterface != null) {
            scrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }

    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }
}
