/*
 * Holds typed references to the views of activity_splash: a version text, an ExoPlayer PlayerView
 * and a frame layout. It offers inflate and bind entry points that go through the default binding
 * component, and a generated subclass fills the fields.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;

/**
 * Binding for R.layout.activity_splash, as the data binding compiler writes it.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView versionTv;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout splashFl;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView versionTv,
      PlayerView playerView,
      FrameLayout splashFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionTv = versionTv;
    this.playerView = playerView;
    this.splashFl = splashFl;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout and creates its binding; with attachToRoot true the root is added to the
    // given parent.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller adds the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_splash layout; the result is cast to this
    // type.
    return (ActivitySplashBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_splash);
  }
}
