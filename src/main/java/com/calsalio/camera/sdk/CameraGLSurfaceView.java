/*
 * A GLSurfaceView that registers itself as its own renderer and forwards the GL callbacks to a
 * separate BaseRender. When the surface is created, it opens the camera through ICamera, sizes the
 * renderer to the preview and feeds frames into the renderer's SurfaceTexture. It requests a
 * redraw for each frame. setRenderer(BaseRender) must be called before the surface exists, because
 * onSurfaceCreated uses the renderer without a null check. Pausing or destroying the surface
 * closes the camera, and onResume lets onSurfaceCreated run again and reopen it.
 */
package com.calsalio.camera.sdk;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 使用自己的opengl渲染，需要自己实现rennder，作用是加载视频帧和矫正方向等
 */
public class CameraGLSurfaceView extends ExtGLSurfaceView implements GLSurfaceView.Renderer {

    private BaseRender mBaseRender;
    protected ICamera mCamera;
    private OnCameraOpenListener mOnCameraOpenListener;
    private boolean mAutoFocus = true;
    private ICamera.PreviewFrameCallback mCallback;


    public CameraGLSurfaceView(Context context) {
        super(context);
        init();
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // In a layout editor, the GL and camera setup is skipped.
        if (isInEditMode()) {
            return;
        }
        setFocusable(true);
        setEGLContextClientVersion(2);
        setRenderer(this);
        // Frames are drawn only when requestRender is called, which the frame-available listener
        // does.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        setZOrderMediaOverlay(true);
        setKeepScreenOn(true);

        mCamera = new HetCamera();
    }

    public BaseRender getBaseRender() {
        return mBaseRender;
    }

    /**
     * Only stores the delegate that the GL callbacks forward to. The view itself stays the
     * GLSurfaceView renderer. A null argument is ignored.
     */
    public void setRenderer(BaseRender baseRender) {
        if (baseRender == null) {
            return;
        }
        this.mBaseRender = baseRender;
    }

    public void setCameraId(int cameraId) {
        mCamera.setCameraID(cameraId);
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig config) {

        LogUtil.i("===onSurfaceCreated====");
        // The camera id is pushed before the renderer initialises, so its matrix matches the
        // current facing.
        mBaseRender.setCameraId(getCameraId());
        mBaseRender.onSurfaceCreated(gl10, config);
        setAutoFocus(this.mAutoFocus);

        // If opening fails, the listener is told and the rest is skipped: no preview texture or
        // frame listener is set.
        if (!mCamera.openCamera()) {
            if(mOnCameraOpenListener != null){
                mOnCameraOpenListener.onCameraOpenError();
            }
            LogUtil.d("camera start fail!");
            return;
        }
        Point point = mCamera.getPreviewSize();
        // For example, a 1280x720 preview becomes setDataSize(1280, 720), which recalculates the
        // renderer's matrix.
        mBaseRender.setDataSize(point.x, point.y);

        SurfaceTexture mSurfaceTexture = mBaseRender.getSurfaceTexture();
        mCamera.setPreviewTexture(mSurfaceTexture);
        mSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {

            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                // Each new camera frame schedules onDrawFrame on the GL thread.
                CameraGLSurfaceView.this.requestRender();
            }
        });
        // When the camera listener returns true, preview is not started here.
        if (!mCamera.getOnCameraListener().startPreviewImmediately()) {
            LogUtil.i("===CameraGLSurfaceView startPreview====");
            mCamera.startPreview();
        }
        int orientation = mCamera.getDisplayOrientation(getContext());
        LogUtil.i(">>orientation:" + orientation);
        mBaseRender.setOrientation(orientation);

        if(mOnCameraOpenListener != null){
            mOnCameraOpenListener.onCameraOpened();
        }
        // The stored callback is re-registered on the reopened camera. This uses
        // setOnPreviewFrameCallback even when the callback came from setPreviewCallbackWithBuffer.
        if(mCallback != null){
            setOnPreviewFrameCallback(mCallback);
        }
    }

    public void setOnCameraCheckListener(ICamera.OnCameraCheckListener onCameraCheckListener){
        mCamera.setOnCameraCheckListener(onCameraCheckListener);
    }

    public void setPreviewCallbackWithBuffer(ICamera.PreviewFrameCallback cb) {
        mCallback = cb;
        mCamera.setPreviewCallbackWithBuffer(mCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("===onResume====");
    }

    public void setOnPreviewFrameCallback(ICamera.PreviewFrameCallback cb) {
        mCallback = cb;
        mCamera.setOnPreviewFrameCallback(mCallback);
    }

    public void setAutoFocus(boolean autoFocus) {
        mAutoFocus = autoFocus;
        mCamera.autoFocus(mAutoFocus);
    }


    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        mBaseRender.onSurfaceChanged(gl10, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        LogUtil.i("===surfaceDestroyed====");
        // The camera is closed at once, and renderer cleanup is queued so that it runs on the GL
        // thread.
        if (!mCamera.closeCamera()) {
            LogUtil.d("camera close fail!");
        }
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (mBaseRender != null) {
                    mBaseRender.onSurfaceDestory();
                }
            }
        });
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        // A null check is needed because destory clears mBaseRender.
        if (mBaseRender != null) {
            mBaseRender.onDrawFrame(gl10);
        }
    }


    public void setPreviewSize(int width, int height) {
        mCamera.setPreviewSize(width, height);
    }

    public void setPicviewSize(int width, int height) {
        mCamera.setPictureSize(width, height);
    }

    public ICamera getICamera() {
        return mCamera;
    }

    public Point getPreviewSize() {
        return mCamera.getPreviewSize();
    }

    public boolean isBackCamera() {
        return mCamera.isBackCamera();
    }

    public void setOnCameraListener(ICamera.OnCameraListener l) {
        mCamera.setOnCameraListener(l);
    }

    public void setOnCameraOpenListener(OnCameraOpenListener l) {
        this.mOnCameraOpenListener = l;
    }

    /**
     * Toggles between front and back, so any id other than front becomes front. The pause/resume
     * cycle lets onSurfaceCreated reopen the camera with the new id.
     */
    public void switchCamera() {
        mCamera.closeCamera();
        setCameraId(getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
        onPause();
        onResume();
    }


    public int getCameraId() {
        return mCamera.getCameraID();
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i("===onPause====");
        mCamera.closeCamera();
    }

    /**
     * Preview callbacks are detached first. Renderer cleanup here runs on the calling thread, not
     * queued to the GL thread.
     */
    public void destory() {
        setOnPreviewFrameCallback(null);
        if (mOnCameraOpenListener != null) {
            mOnCameraOpenListener = null;
        }
        if (mBaseRender != null) {
            mBaseRender.onSurfaceDestory();
            mBaseRender = null;
        }
        if (mCamera != null) {
            mCamera.destroy();
        }
    }

    /**
     * Both methods are called from onSurfaceCreated, so they run on the GL thread.
     */
    public interface OnCameraOpenListener {
        void onCameraOpened();

        void onCameraOpenError();
    }

    public void debug_print_fps(boolean debug) {
        mCamera.debug(debug);
    }
}
