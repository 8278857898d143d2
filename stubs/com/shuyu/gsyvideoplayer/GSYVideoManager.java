// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer; not served, and its
// player ships as native libraries): one shared android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

public class GSYVideoManager {
    private static GSYVideoManager instance;
    private MediaPlayer mediaPlayer;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public MediaPlayer getPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(needMute ? 0 : 1, needMute ? 0 : 1);
        }
    }

    public long getCurrentPosition() {
        try {
            return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public static void onPause() {
        MediaPlayer player = instance().mediaPlayer;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }
}
