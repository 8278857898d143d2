/*
 * Declares the data binding for the activity_full_face_pic_browser layout: eight final view
 * references set once by the protected constructor, plus static factories. The views are image
 * views, two linear layouts and a text view. The inflate and bind overloads without a component
 * use DataBindingUtil's default component and delegate to deprecated overloads. Those overloads
 * pass the layout id to ViewDataBinding, which creates or attaches the concrete binding. Callers
 * work through this abstract type while a subclass supplies the views.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;

public abstract class ActivityFullFacePicBrowserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final LinearLayout btnRePhoto;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final ImageView ivConfrim;

  @NonNull
  public final ImageView ivFullFacePic;

  @NonNull
  public final ImageView ivIconBack;

  @NonNull
  public final TextView tvNext;

  /**
   * Argument order must match the order the subclass passes its views; swapping two ImageView
   * arguments would still compile but bind the wrong views to the fields.
   */
  protected ActivityFullFacePicBrowserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, LinearLayout btnNext, LinearLayout btnRePhoto,
      ImageView headerBg, ImageView ivConfrim, ImageView ivFullFacePic, ImageView ivIconBack,
      TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnNext = btnNext;
    this.btnRePhoto = btnRePhoto;
    this.headerBg = headerBg;
    this.ivConfrim = ivConfrim;
    this.ivFullFacePic = ivFullFacePic;
    this.ivIconBack = ivIconBack;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityFullFacePicBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullFacePicBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of concrete binding class both happen in ViewDataBinding, keyed by
    // R.layout.activity_full_face_pic_browser.
    return ViewDataBinding.<ActivityFullFacePicBrowserBinding>inflateInternal(inflater, R.layout.activity_full_face_pic_browser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullFacePicBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullFacePicBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the root comes back detached, and the caller must attach
    // getRoot() itself.
    return ViewDataBinding.<ActivityFullFacePicBrowserBinding>inflateInternal(inflater, R.layout.activity_full_face_pic_browser, null, false, component);
  }

  public static ActivityFullFacePicBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullFacePicBrowserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind; the view must come from
    // activity_full_face_pic_browser for the fields to refer to its views.
    return (ActivityFullFacePicBrowserBinding)bind(component, view, R.layout.activity_full_face_pic_browser);
  }
}
