/*
 * Holds typed references to the two views of the activity_app_web layout, a FrameLayout and a
 * DWebView, and provides static factories that return a binding either by inflating that layout or
 * by attaching to a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads hand the layout
 * resource id to ViewDataBinding. The protected constructor assigns both final fields once, so a
 * concrete subclass must supply the views.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;

import wendu.dsbridge.DWebView;

public abstract class ActivityAppWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final DWebView webview;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and tells it how many observable fields the
   * subclass tracks.
   */
  protected ActivityAppWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, DWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.webview = webview;
  }

  @NonNull
  public static ActivityAppWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppWebBinding>inflateInternal(inflater, R.layout.activity_app_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root comes back unattached and the caller must add
    // getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityAppWebBinding>inflateInternal(inflater, R.layout.activity_app_web, null, false, component);
  }

  public static ActivityAppWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppWebBinding)bind(component, view, R.layout.activity_app_web);
  }
}
