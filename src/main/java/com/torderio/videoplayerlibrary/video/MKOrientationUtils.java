package com.torderio.videoplayerlibrary.video;

import android.app.Activity;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * GSY's orientation helper that also shows or hides the player's share button.
 */
public class MKOrientationUtils extends OrientationUtils {
    private final VMOVideoPlayer player;

    public MKOrientationUtils(Activity activity, VMOVideoPlayer videoPlayer) {
        super(activity, videoPlayer);
        this.player = videoPlayer;
    }

    public void setShowShare(boolean showShare) {
        player.getShare().setVisibility(showShare ? View.VISIBLE : View.GONE);
    }
}
