/*
 * Binds the activity_sa_video_player layout: it inflates the layout or takes a root view made
 * elsewhere, finds its one required child, video_player, and keeps typed references to the views.
 * Both inflate overloads end in bind, so the lookup and failure rules live in one place. The root
 * must be a LinearLayout, and activityPlay and rootView end up as the same object.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.videoplayerlibrary.video.VMOVideoPlayer;
import com.torderio.xiaofu.R;

public final class ActivitySaVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityPlay;

  @NonNull
  public final VMOVideoPlayer videoPlayer;

  /**
   * Private, so instances come only from bind, which has already checked videoPlayer against null.
   */
  private ActivitySaVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPlay, @NonNull VMOVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.activityPlay = activityPlay;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. With true, the inflater
    // would return parent rather than the layout root. The root is then added by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sa_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaVideoPlayerBinding bind(@NonNull View rootView) {
    // The root view itself is the activityPlay layout.
    LinearLayout activityPlay = (LinearLayout) rootView;

    // Searches below rootView; if the child is absent, getResourceName gives the full name, in the
    // form package:id/video_player, for the message.
    VMOVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, R.id.video_player);
    if (videoPlayer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.video_player);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivitySaVideoPlayerBinding((LinearLayout) rootView, activityPlay, videoPlayer);
  }
}
