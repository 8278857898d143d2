/*
 * Binds the activity_webview layout and holds typed references to its six required children: a
 * content frame, a title bar, a retry frame with its text, a WebView and a WebViewProgressView.
 * Both inflate overloads end in bind, which can also wrap a root inflated by other code. bind
 * looks the children up in a fixed order and stops at the first one it cannot find. A layout
 * missing several ids therefore reports only the earliest in that order.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import com.torderio.xiaofu.view.WebViewProgressView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final BaseTitleBarLayout titleBtbl;

  @NonNull
  public final FrameLayout webviewRetryFl;

  @NonNull
  public final TextView webviewRetryTv;

  @NonNull
  public final WebView webviewWv;

  @NonNull
  public final WebViewProgressView webviewWvpv;

  /**
   * Private; the only caller is bind, after every child has passed its null check.
   */
  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull BaseTitleBarLayout titleBtbl, @NonNull FrameLayout webviewRetryFl,
      @NonNull TextView webviewRetryTv, @NonNull WebView webviewWv,
      @NonNull WebViewProgressView webviewWvpv) {
    this.rootView = rootView;
    this.content = content;
    this.titleBtbl = titleBtbl;
    this.webviewRetryFl = webviewRetryFl;
    this.webviewRetryTv = webviewRetryTv;
    this.webviewWv = webviewWv;
    this.webviewWvpv = webviewWvpv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that bind always gets the layout's own root; with true, the inflater
    // would hand back parent. Adding the view afterwards needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // For example, if content is found but title_btbl is not, the second break leaves id equal
      // to R.id.title_btbl, and that is the name reported.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.title_btbl;
      BaseTitleBarLayout titleBtbl = ViewBindings.findChildViewById(rootView, R.id.title_btbl);
      if (titleBtbl == null) {
        break missingId;
      }

      id = R.id.webview_retry_fl;
      FrameLayout webviewRetryFl = ViewBindings.findChildViewById(rootView, R.id.webview_retry_fl);
      if (webviewRetryFl == null) {
        break missingId;
      }

      id = R.id.webview_retry_tv;
      TextView webviewRetryTv = ViewBindings.findChildViewById(rootView, R.id.webview_retry_tv);
      if (webviewRetryTv == null) {
        break missingId;
      }

      id = R.id.webview_wv;
      WebView webviewWv = ViewBindings.findChildViewById(rootView, R.id.webview_wv);
      if (webviewWv == null) {
        break missingId;
      }

      id = R.id.webview_wvpv;
      WebViewProgressView webviewWvpv = ViewBindings.findChildViewById(rootView, R.id.webview_wvpv);
      if (webviewWvpv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. Any other type throws
      // ClassCastException here, and only after all six children were found.
      return new ActivityWebviewBinding((LinearLayout) rootView, content, titleBtbl,
          webviewRetryFl, webviewRetryTv, webviewWv, webviewWvpv);
    }
    // Reached only through a break. getResourceName turns the int id into package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
