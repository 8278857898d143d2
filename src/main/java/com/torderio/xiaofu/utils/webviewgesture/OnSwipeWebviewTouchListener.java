/*
 * A GestureDetector receives every touch and reports only horizontal flings. onTouch returns
 * false, so the WebView still handles each event, scrolling and taps included.
 */
package com.torderio.xiaofu.utils.webviewgesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tells a TouchListener of horizontal flings over a WebView; the touches still reach the page.
 */
public class OnSwipeWebviewTouchListener implements View.OnTouchListener {
    private static final float FLIP_DISTANCE = 50;
    private final GestureDetector gestureDetector;

    public OnSwipeWebviewTouchListener(Context context, TouchListener touchListener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The first event can be null when the detector did not see the gesture's down
                // event; such a fling is ignored.
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                // A fling counts only when it moves at least 50 pixels across and more across than
                // down. dx -80 with dy 30 calls onSwipeLeft; dx 40, or dx 60 with dy 90, is
                // ignored.
                if (Math.abs(dx) < FLIP_DISTANCE || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                if (dx > 0) {
                    touchListener.onSwipeRight();
                } else {
                    touchListener.onSwipeLeft();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return false;
    }
}
