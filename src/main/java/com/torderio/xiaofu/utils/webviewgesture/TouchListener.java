/*
 * Swipe callbacks whose default bodies only write a debug log, so implementers override just the
 * directions they handle.
 */
package com.torderio.xiaofu.utils.webviewgesture;

import com.torderio.xiaofu.network.utils.KLog;

/**
 * touch listener
 */
public interface TouchListener {
    /**
     * onSwipeRight
     */
    default void onSwipeRight(){
        KLog.d("---------------Swipe right");
    }

    /**
     * onSwipeLeft
     */
    default void onSwipeLeft(){
        KLog.d("--------------Swipe left");
    }
}
