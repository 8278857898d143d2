/*
 * Extends GSY's standard player with a share icon added in code and with Glide loading of the
 * cover into the inherited thumbnail view. MKOrientationUtils shows or hides the icon through
 * getShare.
 */
package com.torderio.videoplayerlibrary.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.torderio.videoplayerlibrary.R;

/**
 * The app's player: GSY's standard player with a cover image and a share button.
 */
public class VMOVideoPlayer extends StandardGSYVideoPlayer {
    private final ImageView share;

    public VMOVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gives the inherited thumbnail a fixed id so layouts and lookups can refer to it.
        thumbImageView.setId(R.id.thumbImage);
        share = new ImageView(context);
        share.setId(R.id.share);
        share.setImageResource(R.drawable.vmo_icon_share);
        LayoutParams shareParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // addRule makes these RelativeLayout params, which pin the icon to the player's end edge.
        shareParams.addRule(ALIGN_PARENT_END);
        addView(share, shareParams);
    }

    public void loadCoverImage(String url, int placeholderRes) {
        Glide.with(getContext()).load(url).placeholder(placeholderRes).into(thumbImageView);
    }

    public View getShare() {
        return share;
    }

    public void hideBottomProgressBar() {
    }
}
