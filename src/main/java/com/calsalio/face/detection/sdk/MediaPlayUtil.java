/*
 * A lazily created singleton that keeps one MediaPlayer and reuses it for each prompt. The
 * completion listener is stored first and attached on every play. After destroy, the next play
 * builds a new player.
 */
package com.calsalio.face.detection.sdk;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * One shared player for the voice prompts.
 */
public class MediaPlayUtil {
    private static MediaPlayUtil instance;
    private MediaPlayer mediaPlayer;
    private MediaPlayer.OnCompletionListener listener;

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized MediaPlayUtil getInstance() {
        if (instance == null) {
            instance = new MediaPlayUtil();
        }
        return instance;
    }

    public void setPlayOnCompleteListener(MediaPlayer.OnCompletionListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void play(Context context, Uri uri) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns the reused player to its idle state so it can take a new data source.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.setOnCompletionListener(listener);
            // prepare is synchronous and blocks until the source is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // Failures are only logged, so play never throws to the caller.
            LogUtil.e("play " + uri + ": " + e);
        }
    }

    public void stop() {
        if (isPlaying()) {
            mediaPlayer.stop();
        }
    }

    public void destroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field makes isPlaying false and lets a later play create a new player.
            mediaPlayer = null;
        }
    }
}
