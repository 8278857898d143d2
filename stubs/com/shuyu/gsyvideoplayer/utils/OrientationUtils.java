// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer; not served): turns the
// activity between portrait and landscape on request.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    protected final Activity activity;
    protected final StandardGSYVideoPlayer videoPlayer;
    private int isLand;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    public void resolveByClick() {
        isLand = isLand == 1 ? 0 : 1;
        activity.setRequestedOrientation(isLand == 1
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public int getIsLand() {
        return isLand;
    }

    /**
     * Empty here, as no orientation sensor listener is started; the library disables the one it
     * runs.
     */
    public void releaseListener() {
    }
}
