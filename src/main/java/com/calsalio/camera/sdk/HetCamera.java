/*
 * Wraps the legacy android.hardware.Camera API behind ICamera. openCamera gets a configured Camera
 * from the OnCameraListener, which by default is DefaultCameraListener: it picks a camera by
 * facing, opens it and chooses picture and preview sizes. openCamera then records the sizes the
 * camera actually applied and may start the preview. The requested sizes, camera id, autofocus
 * flag and camera count are static, so every instance and the static DefaultCameraListener share
 * them. Opening, closing, preview start/stop and focus requests synchronize on mCameraLock, while
 * frame, photo and parameter calls act on mCamera directly and do nothing when it is null.
 */
package com.calsalio.camera.sdk;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;
import android.view.WindowManager;

import java.io.IOException;

/***********************************************
 * <对外接口了请看ICamera接口内部>
 * <p/>
 ***********************************************/
public class HetCamera implements ICamera {

   /**
    * Requested preview size. DefaultCameraListener.setupCamera reads it to find the closest
    * supported preview size and to compute the aspect ratio that both size searches use.
    */
   private static  int cameraWidth = 1920; //最好按16:9的来搞
    private static  int cameraHeight = 1080;
    /**
     * Requested picture size. The picture search still uses the preview aspect ratio, so with a
     * 1920x1080 preview it looks for a size near this one at a ratio of about 1.78.
     */
    private static int cameraPicWidth = 5000; //最好按4:3的来搞
    private static int cameraPicHeight = 2500;
    /**
     * The default listener first compares this value with CameraInfo.facing, then overwrites it
     * with the index it opened. mOldCameraID keeps the value set by setCameraID or switchCamera,
     * and closeCamera restores it, so each reopen searches by the requested value again.
     */
    private static int mCameraID = 1;
    private static int mOldCameraID = 1;
    /*默认关闭自动聚焦*/
    private static boolean mAutoFocus = false;
    /**
     * Set only by DefaultCameraListener.openCamera. Until that runs it is 0, so isBackCamera
     * returns false and camera switching is reported as not allowed.
     */
    private static int numberOfCameras;
    /**
     * Number of buffers that setPreviewCallbackWithBuffer allocates and queues.
     */
    private static final int PREVIEW_BUFFER_COUNT = 3;
    /**
     * Guards opening, closing, preview start/stop and focus requests. Java monitors are reentrant,
     * so switchCamera and resetCamera can call closeCamera and openCamera while holding it.
     */
    private final Object mCameraLock = new Object();
    private ICamera.OnCameraCheckListener mCameraCheckListener; //摄像头参数检测
    private ICamera.OnCameraListener mOnCameraListener; //相机状态监听器
    private Camera mCamera;
    private int mCameraOrientation; //摄像头旋转方向
    /**
     * Hold the requested sizes until openCamera replaces them with the sizes the camera reports.
     * Frame callbacks pass mPreSize as the frame width and height.
     */
    private Point mPicSize = new Point(cameraPicWidth, cameraPicHeight);
    private Point mPreSize = new Point(cameraWidth, cameraHeight);
    private boolean debug = false;
    /**
     * True from takePicture until its callback has run. While true, further takePhoto and
     * requestFocus calls are ignored.
     */
    private boolean mWaitForTakePhoto = false;
    /**
     * Tracked by this class only. takePhoto clears it because a capture stops the preview.
     */
    private boolean isPreviewStarted = false;
    /**
     * Allocated once from mPreSize on the first buffered-callback setup and kept until destroy.
     */
    private byte[][] previewCallbackBuffer;
    private FrameHelper mFrameHelper = new FrameHelper();

    public HetCamera() {
        // Without a custom listener, openCamera uses the default camera setup.
        mOnCameraListener = new DefaultCameraListener();
    }

    /**
     * Opens the camera through the listener (or reconnects an existing one),
     * checks its pixels if a check listener is set and reads the sizes in use.
     *
     * @return whether the camera is open
     */
    @Override
    public boolean openCamera() {
        // Any exception from reconnect, setup, parameter reads or the pixel check makes openCamera
        // report false.
        try {
            synchronized (mCameraLock) {
                // An existing Camera object is re-acquired with reconnect; otherwise the listener
                // builds and configures a new one.
                if (mCamera != null) {
                    mCamera.reconnect();
                } else {
                    if (mOnCameraListener != null) {
                        mCamera = mOnCameraListener.setupCamera();
                    }
                }
                // Null when there is no listener or the listener could not open or configure a
                // camera.
                if (mCamera == null) {
                    return false; //打开失败，用户可以弹出失败的页面
                }
                Camera.CameraInfo info = new Camera.CameraInfo();
                // If the info lookup fails, info keeps its defaults and the orientation reported
                // is 0.
                try {
                    // With the default listener, mCameraID is by now the index that was actually
                    // opened.
                    Camera.getCameraInfo(mCameraID, info);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                mCameraOrientation = info.orientation;
                if (mOnCameraListener != null) {
                    mOnCameraListener.onCameraChange(mCameraID, mCameraOrientation);
                }
                Camera.Parameters parameters = mCamera.getParameters();
                // Rejecting the pixels returns false but leaves mCamera set, so closeCamera is
                // still needed to release the device.
                if (mCameraCheckListener != null) {

                    // The check listener receives the largest supported picture and preview sizes,
                    // not the ones chosen.
                    Camera.Size maxPicSizes = CameraUtil.findMaxCameraSize(parameters.getSupportedPictureSizes());
                    Camera.Size maxPreSizes = CameraUtil.findMaxCameraSize(parameters.getSupportedPreviewSizes());
                    if (!mCameraCheckListener.onCheckPixels(
                            new Point(maxPicSizes.width, maxPicSizes.height),
                            new Point(maxPreSizes.width, maxPreSizes.height))) {
                        LogUtil.i("Camera pixels don't meet the requirements...");
                        return false; //摄像头分辨率检测不过关
                    } else {
                        // Switching is offered only when the default listener counted more than
                        // one camera.
                        mCameraCheckListener.allowCameraSwitching(numberOfCameras > 1);
                    }
                }
                // Read back from the parameters so the sizes reflect what the camera accepted
                // rather than what was requested.
                Camera.Size preSize = parameters.getPreviewSize();
                Camera.Size picSize = parameters.getPictureSize();
                //相机实际使用的宽高
                mPicSize = new Point(picSize.width, picSize.height);
                mPreSize = new Point(preSize.width, preSize.height);
                LogUtil.i("camera previewSize:" + mPreSize.x + "/" + mPreSize.y);
                LogUtil.i("camera pictureSize:" + mPicSize.x + "/" + mPicSize.y);
            }
            // The preview starts outside the lock; startPreview takes the lock itself. The default
            // listener returns false here, so with it the caller must start the preview.
            if (mOnCameraListener != null) {
                //相机是否直接显示
                if (mOnCameraListener.startPreviewImmediately()) {
                    startPreview();
                } else {
                    LogUtil.e("Camera not start preview!");
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setCameraID(int id) {
        // Both fields are set so closeCamera restores this value. It takes effect on the next
        // openCamera.
        mCameraID = id;
        mOldCameraID = id;
    }

    @Override
    public void setPreviewSize(int width, int height) {
        // The static fields steer the next setupCamera. The next successful openCamera overwrites
        // mPreSize with the size the camera reports.
        cameraWidth = width;
        cameraHeight = height;
        mPreSize = new Point(width, height);
    }

    @Override
    public void setPictureSize(int width, int height) {
        // Same pattern as setPreviewSize, for the capture size.
        cameraPicWidth = width;
        cameraPicHeight = height;
        mPicSize = new Point(width, height);
    }

    @Override
    public Camera getCamera() {
        return mCamera;
    }

    @Override
    public void autoFocus(boolean auto) {
        mAutoFocus = auto;
    }

    @Override
    public boolean isBackCamera() {
        // When the manufacturer matches the hard-coded name and several cameras exist, the result
        // is always false. Otherwise any id other than 1 counts as back when there are several
        // cameras, and a single camera counts as not back.
        if (("rockchip".equalsIgnoreCase(android.os.Build.MANUFACTURER)) && numberOfCameras > 1) {
            return false;
        }
        if (numberOfCameras > 1) {
            return mCameraID != 1;   //暂时写死了这样处理
        }
        return false;
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surface) {
        // Must follow a successful openCamera, otherwise nothing is attached. An IOException is
        // only logged.
        if (mCamera != null) {
            try {
                mCamera.setPreviewTexture(surface);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getCameraID() {
        return mCameraID;
    }

    @Override
    public void startPreview() {
        synchronized (mCameraLock) {
            // Without a camera the flag stays unchanged.
            if (mCamera != null) {
                mCamera.startPreview();
                isPreviewStarted = true;
                LogUtil.d("startPreview:isPreviewStarted = " + isPreviewStarted);
            }
        }
    }

    @Override
    public void stopPreview() {
        synchronized (mCameraLock) {
            if (mCamera != null) {
                mCamera.stopPreview();
                isPreviewStarted = false;
                LogUtil.d("stopPreview:isPreviewStarted = " + isPreviewStarted);
            }
        }
    }

    @Override
    public boolean isPreviewStarted() {
        return isPreviewStarted;
    }

    @Override
    public boolean switchCamera() {
        synchronized (mCameraLock) {
            // Toggles between 0 and 1 and stores the result in mOldCameraID as well, so the
            // closeCamera below restores the new value instead of undoing it.
            mCameraID = (mCameraID == 1) ? 0 : 1;
            mOldCameraID = mCameraID;
            closeCamera();
            openCamera();
            return false;
        }

    }

    @Override
    public boolean closeCamera() {
        try
        {
            // Restores the requested id before release, so a later open resolves the camera from
            // it again.
            mCameraID =mOldCameraID;
            synchronized (mCameraLock) {
                if (mCamera != null) {
                    // Focus is cancelled and the preview stopped before the callbacks are detached
                    // and the device released. mCamera is then nulled so every other method sees
                    // no camera.
                    mCamera.cancelAutoFocus();
                    mCamera.stopPreview();
                    isPreviewStarted = false;
                    LogUtil.d("closeCamera:isPreviewStarted = " + isPreviewStarted);
                    mCamera.setPreviewCallback(null);
                    mCamera.setPreviewCallbackWithBuffer(null);
                    mCamera.release();
                    mCamera = null;
                }
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

    }

    @Override
    public Point getPreviewSize() {
        return mPreSize;
    }

    @Override
    public Point getPictureSize() {
        return mPicSize;
    }

    @Override
    public void setOnPreviewFrameCallback(final ICamera.PreviewFrameCallback callback) {
        if (mCamera != null) {
            LogUtil.d("Camera set PreviewFrameCallback");
            // Replaces any earlier plain preview callback. Each frame updates the FPS helper and,
            // in debug mode, may save a snapshot on a new thread before the frame goes to the
            // caller.
            mCamera.setPreviewCallback(new Camera.PreviewCallback() {
                int frameCount;

                @Override
                public void onPreviewFrame(final byte[] data, Camera camera) {
                    LogUtil.d("Camera onPreviewFrame：data = " + data);
                    if (data == null) return;
                    mFrameHelper.printFPS();
                    if (debug) {
                        // frameCount starts at 0 and advances only while debug is on, so the
                        // snapshot is the 26th frame seen in debug mode and is taken once per
                        // callback instance.
                        if (frameCount == 25) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    byte[] wData = CameraUtil.parseData(data, mPreSize.x, mPreSize.y);
                                    String fileName = "HetCamera" + ".png";
                                    CameraUtil.savePicture(wData, fileName);
                                }
                            }).start();
                        }
                        frameCount++;
                    }
                    // The dimensions come from mPreSize, which openCamera read back from the
                    // camera.
                    callback.onPreviewFrame(data, mPreSize.x, mPreSize.y);
                }
            });
        }
    }

    @Override
    public void addBuffer(byte[] bytes) {
        if (mCamera != null) {
            // Queues a buffer for the buffered preview callback; ignored without a camera.
            mCamera.addCallbackBuffer(bytes);
        }
    }

    @Override
    public void setPreviewCallbackWithBuffer(final ICamera.PreviewFrameCallback callback) {
        if (mCamera != null) {
            LogUtil.d("Camera set CallbackWithBuffer");
            // In buffer mode the camera fills only buffers that were queued through addBuffer, and
            // each frame's buffer is handed back after the caller is done.
            mCamera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
                int frameCount;

                @Override
                public void onPreviewFrame(final byte[] data, Camera camera) {
                    LogUtil.d("Camera CallbackWithBuffer onPreviewFrame：data = " + data);
                    if (data == null) return;
                    // The caller runs before the buffer is re-queued, so it must finish with data,
                    // or copy it, before returning.
                    callback.onPreviewFrame(data, mPreSize.x, mPreSize.y);
                    mFrameHelper.printFPS();
                    if (debug) {
                        if (frameCount == 25) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    byte[] wData = CameraUtil.parseData(data, mPreSize.x, mPreSize.y);
                                    String fileName = "HetCamera" + ".png";
                                    CameraUtil.savePicture(wData, fileName);
                                }
                            }).start();
                        }
                        frameCount++;
                    }
                    // Returning the buffer keeps the three-buffer rotation going. Without it the
                    // camera would run out of buffers and stop delivering frames.
                    addBuffer(data);
                }
            });
            // Allocated once. For 1920x1080 each buffer is 1920*1080*3/2 = 3,110,400 bytes. A
            // later preview size change is not picked up until destroy clears them.
            if (previewCallbackBuffer == null) {
                // NV21 frame: width * height * 3 / 2 bytes
                int bufferSize = mPreSize.x * mPreSize.y * 3 / 2;
                previewCallbackBuffer = new byte[PREVIEW_BUFFER_COUNT][bufferSize];
            }
            // Each call queues all three buffers again.
            for (int i = 0; i < PREVIEW_BUFFER_COUNT; i++) {
                addBuffer(previewCallbackBuffer[i]);
            }
        }
    }

    @Override
    public void setOnCameraListener(ICamera.OnCameraListener listener) {
        mOnCameraListener = listener;
    }

    @Override
    public ICamera.OnCameraListener getOnCameraListener() {
        return mOnCameraListener;
    }

    @Override
    public void destroy() {
        // Drops the buffers so the next buffered setup allocates them from the current mPreSize.
        // The camera itself is not closed here.
        if (previewCallbackBuffer != null) {
            for (int i = 0; i < previewCallbackBuffer.length; i++) {
                previewCallbackBuffer[i] = null;
            }
            previewCallbackBuffer = null;
        }
    }

    @Override
    public void takePhoto(final Camera.PictureCallback pictureCallback) {
        // Ignored when there is no camera, a capture is pending, or the preview is not started.
        if (mCamera != null && !mWaitForTakePhoto) {
            LogUtil.d("takePhoto:isPreviewStarted = " + isPreviewStarted);
            if (!isPreviewStarted) {
                return;
            }
            // Any running focus pass is cancelled before the capture.
            mCamera.cancelAutoFocus();
            mWaitForTakePhoto = true;
            // The capture stops the preview; startPreview must run again before the next one.
            isPreviewStarted = false;
            // Only the JPEG callback is supplied. The pending flag clears after the caller's
            // callback returns, so a takePhoto issued from inside it is ignored.
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    if (pictureCallback != null) pictureCallback.onPictureTaken(data, camera);
                    mWaitForTakePhoto = false;
                }
            });
        }
    }

    @Override
    public boolean resetCamera() {
        synchronized (mCameraLock) {
            // The && means open runs only if close succeeded. The close restores the requested
            // camera id first.
            if (closeCamera() && openCamera()) {
                return true;
            }
        }
        LogUtil.d("resetCamera fail!");
        return false;
    }

    @Override
    public int format() {
        // Returns the live preview format, or NV21 when closed, which is the format setupCamera
        // sets.
        if (mCamera != null) {
            return mCamera.getParameters().getPreviewFormat();
        }
        return ImageFormat.NV21;
    }

    @Override
    public void setOnCameraCheckListener(ICamera.OnCameraCheckListener listener) {
        this.mCameraCheckListener = listener;
    }

    @Override
    public void debug(boolean debug) {
        // Enables both the debug snapshots in the frame callbacks and FPS printing.
        this.debug = debug;
        mFrameHelper.enable(debug);
    }

    /**
     * 将相机的旋转角度转换成显示角度
     * Android.hardware.Camera设置旋转角度后与手机拍摄的角度不一致
     * 所以需要将相机输出的图像按照手机拍摄的角度转换成正确图像
     *
     * @param activity context
     *
     * @return 需要将图像逆时针旋转的角度
     */
    @Override
    public int getDisplayOrientation(Context activity) {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        int numberOfCameras = android.hardware.Camera.getNumberOfCameras();
        android.hardware.Camera.CameraInfo camInfo = new android.hardware.Camera.CameraInfo();
        // Resolves mCameraID again by looking for a camera whose facing equals it, then stores the
        // result in mCameraID.
        int cameraId = mCameraID;
        for (int i = 0; i < numberOfCameras; i++) {
            android.hardware.Camera.getCameraInfo(i, camInfo);
            // The manufacturer check uses the static count set at open, while the loop bound is
            // the live platform count.
            if (("rockchip".equalsIgnoreCase(android.os.Build.MANUFACTURER)) && HetCamera.numberOfCameras > 1) {
                if (camInfo.facing == mCameraID) {
                    cameraId = mCameraID;
                    break;
                }
            } else {
                // Without a match, cameraId keeps mCameraID, and that value is used directly as an
                // index.
                if (camInfo.facing == mCameraID) {
                    cameraId = i;
                    break;
                }
            }
        }
        mCameraID = cameraId;
        try {
            android.hardware.Camera.getCameraInfo(mCameraID, info);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        // A rotation value outside the four constants leaves degrees at 0.
        int degrees = 0;
        LogUtil.i("getDisplayOrientation:" + rotation);
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        // Front cameras are mirrored, so the display rotation is added; back cameras subtract it.
        // For a front sensor at 270 with display rotation 0 the result is 270. For a back sensor
        // at 90 with rotation 90 it is (90-90+360)%360 = 0.
        if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    @Override
    public void setDisplayOrientation(Context activity) {
        int result = getDisplayOrientation(activity);
        // mCamera is used without a null check, so call this only after openCamera succeeded.
        mCamera.setDisplayOrientation(result);
    }

    @Override
    public void requestFocus() {
        // Delegates with focus mode 0.
        requestFocus(0);
    }

    @Override
    public void requestFocus(final int focusMode) {
        synchronized (mCameraLock) {
            // Skipped while a capture is pending or no camera is open. The callback switches the
            // focus mode after a successful pass.
            if (mCamera != null && !mWaitForTakePhoto) {
                CameraHelper.setFocusMode(mCamera, focusMode);
                mCamera.autoFocus(new FocusResetCallback(focusMode));
            }
        }
    }

    @Override
    public boolean switchFlashLight() {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            // Returns false if the camera reports no flash modes.
            if ((parameters.getSupportedFlashModes()) == null) {
                return false;
            }
            // Toggles between off and torch. The result is true only when the torch was turned on;
            // any mode other than off is set to off and returns false.
            if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
                //关闭状态
                //开启Flash操作
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(parameters);
                return true;
            } else {
                //开启状态
                //关闭Flash操作
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(parameters);
            }
        }
        return false;
    }

    @Override
    public void setExposureCompensation(int value) {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            int currentExposure = parameters.getExposureCompensation();
            int minExposure = parameters.getMinExposureCompensation();
            int maxExposure = parameters.getMaxExposureCompensation();

            LogUtil.e ("currentExposure:" + currentExposure + " ," + minExposure + "X" + maxExposure);
            // A value outside the reported range is ignored. For a range of -3..3, a value of 5
            // leaves the current compensation as it is, and the unchanged parameters are still
            // written back.
            if(value >= minExposure && value <= maxExposure)
            {
                parameters.setExposureCompensation(value);
            }

            mCamera.setParameters(parameters);
        }
    }

    public void switchFlashLight(int WhiteBalance) {
        // Delegates to CameraHelper using the value as given.
        CameraHelper.setFlashMode(mCamera, WhiteBalance);
    }

    /**
     * After a successful autofocus pass, cancels the pass and returns to continuous-picture focus
     * where supported. On one hard-coded device model it re-applies the requested mode through
     * CameraHelper instead. A failed pass changes nothing.
     */
    private class FocusResetCallback implements Camera.AutoFocusCallback {
        private int focusMode;

        public FocusResetCallback(int mode) {
            this.focusMode = mode;
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                // 自动对焦后、停止自动对焦
                mCamera.cancelAutoFocus();
                Camera.Parameters param = mCamera.getParameters();
                if (!android.os.Build.MODEL.equals("KORIDY H30")) {
                    if (param.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    }
                } else {
                    CameraHelper.setFocusMode(mCamera, focusMode);
                }
                camera.setParameters(param);
            }
        }
    }

    /**
     * Static, so it works only through the static fields: the requested sizes, mCameraID,
     * mAutoFocus and numberOfCameras.
     */
    public static class DefaultCameraListener implements ICamera.OnCameraListener {

        private Camera openCamera() {

            Camera camera = null; // Get the hardware camera
            // Camera ids and counts exist only from API 9 on; earlier releases get null.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
                numberOfCameras = Camera.getNumberOfCameras();
                if (numberOfCameras < 1) {
                    LogUtil.i("Camera is not available (in use or does not exist): ");
                    return null;
                }
                int cameraId = mCameraID;

                Camera.CameraInfo camInfo = new Camera.CameraInfo();
                // Normally picks the first index whose facing equals mCameraID. With the matching
                // manufacturer and several cameras, the loop breaks on index 0. For example, a
                // request of 1 becomes 0 if camera 0 faces 1, and a request of 0 becomes 1 if
                // camera 0 faces the other way.
                for (int i = 0; i < numberOfCameras; i++) {
                    Camera.getCameraInfo(i, camInfo);
                    if (("rockchip".equalsIgnoreCase(android.os.Build.MANUFACTURER)) && numberOfCameras > 1) {
                        if (camInfo.facing == mCameraID) {
                            if (mCameraID == 1) {
                                mCameraID = i;
                            }
                        } else {
                            if (mCameraID == 0) {
                                mCameraID = 1;
                            }
                        }
                        cameraId = mCameraID;
                        break;
                    } else {
                        if (camInfo.facing == mCameraID) {
                            cameraId = i;
                            break;
                        }
                    }
                }
                try {
                    LogUtil.i("Trying to open " + cameraId + " camera");
                    // The opened index is stored back into mCameraID. If opening fails, index 0 is
                    // tried. If that also fails, null is returned and openCamera reports failure.
                    camera = Camera.open(cameraId);
                    mCameraID = cameraId;
                } catch (RuntimeException e) {
                    LogUtil.i("Camera #" + cameraId + "failed to open: " + e.getLocalizedMessage());
                    try {
                        camera = Camera.open(0);
                        mCameraID = 0;
                    } catch (RuntimeException e1) {
                        LogUtil.i("Camera #" + mCameraID + "failed to open: " + e1.getLocalizedMessage());
                    }

                }
            }
            return camera;
        }

        @Override
        public Camera setupCamera() {
            Camera.Size picSize, preSize;
            Camera camera = openCamera();
            if (camera == null) {
                return null;
            }
            Camera.Parameters mParams = camera.getParameters();
            // Multiplying by 1.f forces float division. For 1920x1080 the rate is 1920/1080 ≈
            // 1.78, and it is used for both the picture and preview searches.
            float rate = (Math.max(cameraWidth, cameraHeight)) / (Math.min(cameraWidth, cameraHeight) * 1.f);
            //获取默认的previewSize
            preSize = mParams.getPreviewSize();
            LogUtil.i("defpreSize:" + preSize.width + "X" + preSize.height);
            //计算合适的参数
            picSize = CameraUtil.calBestPreviewSize(mParams.getSupportedPictureSizes(), cameraPicWidth, cameraPicHeight, rate);
            preSize = CameraUtil.calBestPreviewSize(mParams.getSupportedPreviewSizes(), cameraWidth, cameraHeight, rate);
            // A missing preview or picture size releases the camera and makes setup return null,
            // and openCamera then reports failure.
            if (preSize == null || picSize == null) {
                camera.release();
                return null;
            }
            LogUtil.i("rate:" + rate + "  ," + preSize.width + "X" + preSize.height);
            mParams.setPictureSize(picSize.width, picSize.height);
            mParams.setPreviewSize(preSize.width, preSize.height);
            // NV21 matches the width*height*3/2 buffers that the buffered preview callback
            // allocates.
            mParams.setPreviewFormat(ImageFormat.NV21);
            mParams.setPictureFormat(ImageFormat.JPEG);
            mParams.setJpegQuality(100);

            /*摄像头自动聚焦*/
            if (mAutoFocus) {
                if (mParams.getSupportedFocusModes().contains(
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    mParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                camera.cancelAutoFocus();
            }
            // All choices are applied in one call before the camera is handed to openCamera.
            camera.setParameters(mParams);
            return camera;
        }

        @Override
        public void onCameraChange(int cameraID, int orientation) {
        }

        @Override
        public boolean startPreviewImmediately() {
            // false means openCamera never starts the preview with this listener. The caller must
            // attach a texture and call startPreview.
            return false;
        }
    }
}
