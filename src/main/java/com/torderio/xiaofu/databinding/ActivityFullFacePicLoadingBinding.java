/*
 * Declares the data binding for the activity_full_face_pic_loading layout. It holds six final view
 * references, set once by the protected constructor: a WVJBWebView, a WebViewProgressView, a
 * ProgressBar, a linear layout and two text views. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component and delegate to deprecated overloads.
 * Those overloads pass R.layout.activity_full_face_pic_loading to ViewDataBinding, which builds or
 * attaches the concrete subclass.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.dsbridge.WVJBWebView;
import com.torderio.xiaofu.view.WebViewProgressView;

public abstract class ActivityFullFacePicLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAnalyticalTip;

  @NonNull
  public final WVJBWebView mWebView;

  @NonNull
  public final ProgressBar pbFullFacePicLoading;

  @NonNull
  public final WebViewProgressView progressView;

  @NonNull
  public final TextView tvCancelLoadFullFacePic;

  @NonNull
  public final TextView tvStateFullFacePicLoading;

  /**
   * Both TextView arguments share a type, so passing them in swapped order would compile yet put
   * the cancel and state views in the wrong fields.
   */
  protected ActivityFullFacePicLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAnalyticalTip, WVJBWebView mWebView,
      ProgressBar pbFullFacePicLoading, WebViewProgressView progressView,
      TextView tvCancelLoadFullFacePic, TextView tvStateFullFacePicLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAnalyticalTip = llAnalyticalTip;
    this.mWebView = mWebView;
    this.pbFullFacePicLoading = pbFullFacePicLoading;
    this.progressView = progressView;
    this.tvCancelLoadFullFacePic = tvCancelLoadFullFacePic;
    this.tvStateFullFacePicLoading = tvStateFullFacePicLoading;
  }

  @NonNull
  public static ActivityFullFacePicLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullFacePicLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it can supply layout params to the inflated view; whether the view is
    // added to root depends on attachToRoot.
    return ViewDataBinding.<ActivityFullFacePicLoadingBinding>inflateInternal(inflater, R.layout.activity_full_face_pic_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullFacePicLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullFacePicLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // hierarchy.
    return ViewDataBinding.<ActivityFullFacePicLoadingBinding>inflateInternal(inflater, R.layout.activity_full_face_pic_loading, null, false, component);
  }

  public static ActivityFullFacePicLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullFacePicLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id; the view must come from
    // activity_full_face_pic_loading for the fields to match its views.
    return (ActivityFullFacePicLoadingBinding)bind(component, view, R.layout.activity_full_face_pic_loading);
  }
}
