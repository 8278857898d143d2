/*
 * Gives typed, non-null references to the views of the video_controller layout so callers can
 * reach them without looking views up by id. The inflate methods build the layout through
 * ViewDataBinding.inflateInternal, while bind wraps a view that has already been inflated. Both
 * paths end in a subclass constructor that fills the final view fields. Every overload that takes
 * no component passes DataBindingUtil.getDefaultComponent().
 */
package com.torderio.videoplayerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.videoplayerlibrary.R;

/**
 * Abstract because only a subclass constructor can fill the view fields, so instances come from
 * the static inflate and bind methods.
 */
public abstract class VideoControllerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerPlayBtn;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView hasPlayed;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView loadingImg;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ImageButton scaleButton;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ImageButton turnButton;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final SurfaceView videoSurface;

  /**
   * _localFieldCount tells the base class how many observable fields it watches. Each view
   * argument is stored unchanged, so callers must pass views from video_controller in this
   * parameter order.
   */
  protected VideoControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerPlayBtn, LinearLayout controlLayout, TextView duration,
      LinearLayout errorLayout, TextView hasPlayed, ImageView imgCover, ImageView loadingImg,
      LinearLayout loadingLayout, ImageButton scaleButton, SeekBar seekbar, ImageButton turnButton,
      TextView txtTitle, SurfaceView videoSurface) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerPlayBtn = centerPlayBtn;
    this.controlLayout = controlLayout;
    this.duration = duration;
    this.errorLayout = errorLayout;
    this.hasPlayed = hasPlayed;
    this.imgCover = imgCover;
    this.loadingImg = loadingImg;
    this.loadingLayout = loadingLayout;
    this.scaleButton = scaleButton;
    this.seekbar = seekbar;
    this.turnButton = turnButton;
    this.txtTitle = txtTitle;
    this.videoSurface = videoSurface;
  }

  @NonNull
  public static VideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument form using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root supplies layout params for the inflated root, and the
    // hierarchy is added to root only when attachToRoot is true.
    return ViewDataBinding.<VideoControllerBinding>inflateInternal(inflater, R.layout.video_controller, root, attachToRoot, component);
  }

  @NonNull
  public static VideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // params until the caller adds it to a container.
    return ViewDataBinding.<VideoControllerBinding>inflateInternal(inflater, R.layout.video_controller, null, false, component);
  }

  @NonNull
  public static VideoControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class builds the binding that belongs to video_controller,
    // then narrows the result to this type.
    return (VideoControllerBinding)bind(component, view, R.layout.video_controller);
  }
}
