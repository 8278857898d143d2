// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer; not served): a
// plain player view, cover image, title, back and full-screen buttons over a SurfaceView, playing
// through GSYVideoManager's MediaPlayer. States as GSY numbers them.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends RelativeLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected final SurfaceView surfaceView;
    protected final ImageView thumbImageView;
    protected final ImageView backButton;
    protected final ImageView fullscreenButton;
    protected final TextView titleTextView;
    protected String url;
    protected int currentState = CURRENT_STATE_NORMAL;
    protected VideoAllCallBack videoAllCallBack;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbImageView = new ImageView(context);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setGravity(Gravity.CENTER);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        LayoutParams fullscreenParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        fullscreenParams.addRule(ALIGN_PARENT_BOTTOM);
        fullscreenParams.addRule(ALIGN_PARENT_END);
        addView(fullscreenButton, fullscreenParams);
    }

    /**
     * cacheWithPlay is ignored here; the library caches the stream while playing when it is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        MediaPlayer player = GSYVideoManager.instance().getPlayer();
        currentState = CURRENT_STATE_PREPAREING;
        try {
            player.reset();
            player.setDataSource(url);
            SurfaceHolder holder = surfaceView.getHolder();
            // With no surface-ready callback, a surface not yet valid at this point leaves the
            // video without a picture; the library binds its render view once the surface is
            // available.
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                player.setDisplay(holder);
            }
            player.setOnPreparedListener(mp -> {
                currentState = CURRENT_STATE_PLAYING;
                thumbImageView.setVisibility(View.GONE);
                mp.start();
                if (videoAllCallBack != null) {
                    videoAllCallBack.onPrepared(url);
                }
            });
            player.setOnCompletionListener(mp -> {
                currentState = CURRENT_STATE_AUTO_COMPLETE;
                if (videoAllCallBack != null) {
                    videoAllCallBack.onAutoComplete(url);
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                currentState = CURRENT_STATE_ERROR;
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            currentState = CURRENT_STATE_ERROR;
        }
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /**
     * No-op; the library turns the full-screen view with device rotation.
     */
    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    /**
     * No-op; the library picks full-screen orientation from the video's width and height.
     */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    /**
     * No-op; the library switches its seek, volume and brightness gestures outside full screen.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public void seekTo(long position) {
        GSYVideoManager.instance().getPlayer().seekTo((int) position);
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            GSYVideoManager.onPause();
            currentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (currentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().getPlayer().start();
            currentState = CURRENT_STATE_PLAYING;
        }
    }

    public void release() {
        GSYVideoManager.instance().releasePlayer();
        currentState = CURRENT_STATE_NORMAL;
    }

    public int getCurrentState() {
        return currentState;
    }
}
