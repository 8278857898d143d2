/*
 * Abstract base for GLSurfaceView renderers that draw camera frames. It keeps the frame size, the
 * camera facing id and the display orientation. Changing the size or the camera id calls the
 * calculateMatrix hook, which does nothing here. Subclasses must supply the SurfaceTexture that
 * the camera writes frames into.
 */
package com.calsalio.camera.sdk;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import java.nio.FloatBuffer;
import java.util.ArrayList;

public abstract class BaseRender<R extends BaseRender> implements GLSurfaceView.Renderer {

    protected Context mContext;
    /**
     * These are only defaults: the size is replaced through setDataSize once the real camera
     * preview size is known.
     */
    public  int mDataWidth = 1920;
    public  int mDataHeight = 1080;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Set through setOrientation, which, unlike the two setters above, does not call
     * calculateMatrix.
     */
    private int orientation = 270;

    public BaseRender(Context context) {
        mContext = context;
    }


    /**
     * 设置渲染数据的大小
     *
     * @param width
     * @param height
     */
    public void setDataSize(int width, int height) {
        this.mDataWidth = width;
        this.mDataHeight = height;
        calculateMatrix();
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
        calculateMatrix();
    }

    public int getCameraId() {
        return cameraId;
    }

    public int getDataWidth() {
        return mDataWidth;
    }

    public int getDataHeight() {
        return mDataHeight;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Returns this so calls can be chained.
     */
    public BaseRender<R> setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void calculateMatrix(){

    }
    public abstract SurfaceTexture getSurfaceTexture();

    public void onSurfaceDestory() {

    }

    public void updateRectsOpengl(ArrayList<FloatBuffer> rects) {

    }
}
