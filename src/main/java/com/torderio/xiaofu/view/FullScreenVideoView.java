/*
 * Sizes a VideoView so that a video of the stored pixel size covers the whole measured area while
 * keeping its aspect ratio, letting one side run past the bounds. Every constructor passes its
 * context through getFixedContext first. The two setters change the size that onMeasure scales
 * from, and they take effect on the next measure pass.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {

    /**
     * Default source size, used until a setter is called; together with mVideoHeight it fixes the
     * aspect ratio that onMeasure keeps.
     */
    int mVideoWidth = 750;

    int mVideoHeight = 1334;


    public FullScreenVideoView(Context context) {
        super(getFixedContext(context));
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    /**
     * On API 21 and 22 only, returns a context built from an empty Configuration; on every other
     * level it returns the given context unchanged.
     */
    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }

    public void setVideoHeight(int height) {
        mVideoHeight = height;
    }

    public void setVideoWidth(int width) {
        mVideoWidth = width;
    }


    /**
     * Scales the source by the smaller of the two source-to-view ratios, so one axis matches the
     * view and the other meets or exceeds it. Example: 750x1334 in a 1080x2340 view gives ratios
     * 0.694 and 0.570; the height ratio is smaller, so the result is about 1315x2340.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);

        float widthRatio = mVideoWidth / (float) width;
        float heightRatio = mVideoHeight / (float) height;

        if (widthRatio > heightRatio) {
            width = (int) (mVideoWidth / heightRatio);
            height = (int) (mVideoHeight / heightRatio);
        } else if (widthRatio < heightRatio) {
            width = (int) (mVideoWidth / widthRatio);
            height = (int) (mVideoHeight / widthRatio);
        } else {
            width = (int) (mVideoWidth / widthRatio);
            height = (int) (mVideoHeight / heightRatio);
        }
        setMeasuredDimension(width, height);
    }
}
