/*
 * A GLSurfaceView with only the two standard constructors; the one taking an AttributeSet lets it
 * be inflated from layout XML.
 */
package com.calsalio.camera.sdk;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The SDK's GL surface for camera previews.
 */
public class ExtGLSurfaceView extends GLSurfaceView {
    public ExtGLSurfaceView(Context context) {
        super(context);
    }

    public ExtGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
