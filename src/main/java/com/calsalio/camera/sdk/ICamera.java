/*
 * Declares the operations a camera implementation offers, from opening and preview through photo
 * capture, focus, flash and exposure. It also declares three callback interfaces through which the
 * caller receives frames and answers the camera. Some methods, such as openCamera, switchCamera
 * and closeCamera, report success with a boolean. Sizes come back as Points.
 */
package com.calsalio.camera.sdk;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

/**
 * A camera of the SDK: open, preview into a texture, hand out preview frames, take a photo.
 */
public interface ICamera {
    boolean openCamera();

    void setCameraID(int id);

    int getCameraID();

    void setPreviewSize(int width, int height);

    void setPictureSize(int width, int height);

    Camera getCamera();

    void autoFocus(boolean auto);

    boolean isBackCamera();

    void setPreviewTexture(SurfaceTexture surface);

    void startPreview();

    void stopPreview();

    boolean isPreviewStarted();

    boolean switchCamera();

    boolean closeCamera();

    Point getPreviewSize();

    Point getPictureSize();

    void setOnPreviewFrameCallback(PreviewFrameCallback callback);

    void addBuffer(byte[] bytes);

    void setPreviewCallbackWithBuffer(PreviewFrameCallback callback);

    void setOnCameraListener(OnCameraListener listener);

    OnCameraListener getOnCameraListener();

    void destroy();

    void takePhoto(Camera.PictureCallback pictureCallback);

    boolean resetCamera();

    int format();

    void setOnCameraCheckListener(OnCameraCheckListener listener);

    void debug(boolean debug);

    int getDisplayOrientation(Context context);

    void setDisplayOrientation(Context context);

    void requestFocus();

    void requestFocus(int focusMode);

    boolean switchFlashLight();

    void setExposureCompensation(int value);

    /**
     * Receives each preview frame's raw bytes together with its width and height.
     */
    interface PreviewFrameCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    /**
     * onCheckPixels receives the largest picture and preview sizes and answers with a boolean.
     * allowCameraSwitching is told whether switching is allowed.
     */
    interface OnCameraCheckListener {
        boolean onCheckPixels(Point maxPicSize, Point maxPreSize);

        void allowCameraSwitching(boolean allow);
    }

    /**
     * Supplies the Camera to use through setupCamera, is told the camera id and orientation after
     * a change, and decides whether the preview starts at once.
     */
    interface OnCameraListener {
        Camera setupCamera();

        void onCameraChange(int cameraID, int orientation);

        boolean startPreviewImmediately();
    }
}
