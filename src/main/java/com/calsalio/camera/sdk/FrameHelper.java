/*
 * Meant to be called once per drawn frame. Its counters belong to each instance and are not
 * synchronized.
 */
package com.calsalio.camera.sdk;

import android.util.Log;

/**
 * Counts frames and, when enabled, logs the frame rate about once a second.
 */
public class FrameHelper {
    private boolean enable;
    private String tag = "FrameHelper";
    private long start;
    private int frames;

    public void enable(boolean enable) {
        this.enable = enable;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void printFPS() {
        if (!enable) {
            return;
        }
        long now = System.currentTimeMillis();
        // The first enabled call opens the one-second window.
        if (start == 0) {
            start = now;
        }
        frames++;
        if (now - start >= 1000) {
            // Integer arithmetic: 45 frames over 1500 ms logs 30. The count then restarts from the
            // current time.
            Log.d(tag, "fps: " + frames * 1000 / (now - start));
            start = now;
            frames = 0;
        }
    }
}
