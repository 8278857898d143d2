/*
 * Binds the activity_webview_js layout, finding seven required children: a content frame, an
 * opaque overlay view, a BaseTitleBarLayoutWeb title bar, a retry frame and its text, a
 * WVJBWebView and a progress view. Callers either inflate through one of the two overloads, which
 * both finish in bind, or call bind directly on an existing root. bind checks the children one at
 * a time in the order written and throws for the first one absent. It returns a binding only when
 * every reference is non-null and the root is a LinearLayout.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.dsbridge.WVJBWebView;
import com.torderio.xiaofu.view.BaseTitleBarLayoutWeb;
import com.torderio.xiaofu.view.WebViewProgressView;

public final class ActivityWebviewJsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View opaque;

  @NonNull
  public final BaseTitleBarLayoutWeb titleWeb;

  @NonNull
  public final FrameLayout webviewRetryFl;

  @NonNull
  public final TextView webviewRetryTv;

  @NonNull
  public final WVJBWebView webviewWv;

  @NonNull
  public final WebViewProgressView webviewWvpv;

  /**
   * Private constructor; bind is its only caller and passes it views already checked against null.
   */
  private ActivityWebviewJsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull View opaque, @NonNull BaseTitleBarLayoutWeb titleWeb,
      @NonNull FrameLayout webviewRetryFl, @NonNull TextView webviewRetryTv,
      @NonNull WVJBWebView webviewWv, @NonNull WebViewProgressView webviewWvpv) {
    this.rootView = rootView;
    this.content = content;
    this.opaque = opaque;
    this.titleWeb = titleWeb;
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
  public static ActivityWebviewJsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no LayoutParams come from the root's layout_ attributes and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root and not parent.
    // Attaching by hand then requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview_js, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewJsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each assignment precedes its lookup so a break leaves the failing id. If content and
      // opaque exist but title_web does not, id is R.id.title_web when the block exits.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.opaque;
      // Looked up as a plain View, so a widget of any type with this id satisfies the check.
      View opaque = ViewBindings.findChildViewById(rootView, R.id.opaque);
      if (opaque == null) {
        break missingId;
      }

      id = R.id.title_web;
      BaseTitleBarLayoutWeb titleWeb = ViewBindings.findChildViewById(rootView, R.id.title_web);
      if (titleWeb == null) {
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
      WVJBWebView webviewWv = ViewBindings.findChildViewById(rootView, R.id.webview_wv);
      if (webviewWv == null) {
        break missingId;
      }

      id = R.id.webview_wvpv;
      WebViewProgressView webviewWvpv = ViewBindings.findChildViewById(rootView, R.id.webview_wvpv);
      if (webviewWvpv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens last; a root of another type fails here with
      // ClassCastException rather than a missing-view message.
      return new ActivityWebviewJsBinding((LinearLayout) rootView, content, opaque, titleWeb,
          webviewRetryFl, webviewRetryTv, webviewWv, webviewWvpv);
    }
    // Only a break reaches this point. The message holds the resource name in package:id/name
    // form, for example ending in id/webview_wv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
