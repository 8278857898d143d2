/*
 * Holds typed references to the views of activity_main: a container, a WebView and a set of image,
 * text, button and layout views. It offers inflate and bind entry points that go through the
 * default binding component. A concrete subclass produced for the layout fills these final fields
 * once, from the views it finds.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import wendu.dsbridge.DWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;

/**
 * Binding for R.layout.activity_main, as the data binding compiler writes it.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView customactivityoncrashErrorActivityImage;

  @NonNull
  public final Button errorback;

  @NonNull
  public final LinearLayout errorllyt;

  @NonNull
  public final TextView errortv;

  @NonNull
  public final RelativeLayout webParent;

  /**
   * The page view is the bridge library's DWebView rather than a plain WebView.
   */
  @NonNull
  public final DWebView webview;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout,
      ImageView customactivityoncrashErrorActivityImage,
      Button errorback,
      LinearLayout errorllyt,
      TextView errortv,
      RelativeLayout webParent,
      DWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.customactivityoncrashErrorActivityImage = customactivityoncrashErrorActivityImage;
    this.errorback = errorback;
    this.errorllyt = errorllyt;
    this.errortv = errortv;
    this.webParent = webParent;
    this.webview = webview;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout and creates its binding; with attachToRoot true the root is added to the
    // given parent.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller adds the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_main layout; the result is cast to this
    // type.
    return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
