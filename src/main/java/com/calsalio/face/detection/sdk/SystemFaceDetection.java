/*
 * Runs face detection on camera preview frames in a background HandlerThread. onPreviewFrame drops
 * the first startCount frames, then queues later ones in a bounded LimitQueue while isDetect()
 * holds. A runnable started by init takes frames one at a time. Each frame becomes a Bitmap,
 * rotated by the render's orientation and scaled to a tenth, and android.media.FaceDetector finds
 * up to maxFaces faces. toRects maps them back to preview coordinates for detect. destroy sets
 * stopped, clears the queue and interrupts the thread to end the loop.
 */
package com.calsalio.face.detection.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Log;

import com.calsalio.camera.sdk.BaseRender;
import com.calsalio.camera.sdk.FrameHelper;
import com.calsalio.camera.sdk.ICamera;

import java.nio.FloatBuffer;
import java.util.ArrayList;

public class SystemFaceDetection extends AbstractFaceDetection implements ICamera.PreviewFrameCallback {
    private static final String TAG = "SystemFaceDetection";
    private final float downscaleX;
    private final float downscaleY;
    int frameIndex;
    private FrameHelper frameHelper;
    private LimitQueue<Frame> frameQueue;
    protected Handler detectionHandler;
    /**
     * Capacity of each FaceDetector and length of its face array.
     */
    protected int maxFaces;
    /**
     * Camera rotation in degrees from the render, else 90; only 0, 90, 180 and 270 rotate the
     * image and map rects.
     */
    private int orientation;
    protected BaseRender render;
    /**
     * Counts dropped leading frames; held at startCount once skipping ends.
     */
    protected int skipCount;
    protected int startCount;
    private boolean stopped;
    protected HandlerThread detectionThread;
    private final int threshold;

    public SystemFaceDetection(Context context, DetectionConfig config, BaseRender pRender, boolean reSize) {
        this(context, config, pRender, reSize, 20);
    }

    public SystemFaceDetection(Context context, DetectionConfig config, BaseRender pRender, boolean reSize, int qSize) {
        super(context, config, reSize);
        this.maxFaces = 3;
        this.startCount = 2;
        this.downscaleX = 0.1f;
        this.downscaleY = 0.1f;
        this.threshold = 10;
        this.frameIndex = 0;
        this.frameHelper = new FrameHelper();
        this.frameHelper.enable(config.isLog());
        this.frameHelper.setTag(TAG);
        this.render = pRender;
        // A size outside 1..30, such as 0 or 31, throws after the other fields are already set.
        if (qSize > 30 || qSize < 1) {
            throw new IllegalArgumentException("buffer size 1~30!!!");
        }
        this.frameQueue = new LimitQueue<>(qSize);
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        // Skip the first startCount frames before queuing any for detection.
        if (this.skipCount < this.startCount) {
            this.skipCount++;
            return;
        }
        // Clamping stops skipCount from growing per frame; raising startCount later, say from 2 to
        // 5, drops three more frames.
        this.skipCount = this.startCount;
        if (!isDetect()) {
            return;
        }
        if (this.frameQueue != null) {
            // Frames are queued on the preview callback's thread and consumed by the detection
            // thread; the byte array is queued as given.
            this.frameQueue.offer(new Frame(data, width, height));
        }
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    @Override
    public void updateRectsOpengl(ArrayList<FloatBuffer> vertexBuffList) {
        if (this.render != null) {
            this.render.updateRectsOpengl(vertexBuffList);
        }
    }

    @Override
    protected void detectionLog(String log) {
        LogUtil.i(log);
    }

    @Override
    public void init() {
        this.stopped = false;
        // Any earlier detection thread is asked to quit, and woken from its wait for a frame,
        // before a new one replaces it.
        if (this.detectionThread != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            this.detectionThread.quit();
            this.detectionThread.interrupt();
        }
        String name = TAG + System.currentTimeMillis();
        // The timestamp keeps thread names distinct across init calls.
        this.detectionThread = new HandlerThread(name, Process.THREAD_PRIORITY_BACKGROUND);
        this.detectionThread.start();
        // The handler's looper belongs to the new thread, so the runnable below runs there.
        this.detectionHandler = new Handler(this.detectionThread.getLooper());
        if (this.render != null) {
            this.orientation = this.render.getOrientation();
        } else {
            // Without a render, frames are treated as rotated 90 degrees.
            this.orientation = 90;
        }
        // This runnable holds detectionHandler's looper until stopped or replaced by a later init,
        // so nothing else posted to detectionHandler runs. take blocks until a frame arrives. Both
        // are checked only after a frame or an interrupt.
        this.detectionHandler.post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        frameHelper.printFPS();
                        LogUtil.i("=====frame 1========");
                        Frame frame = frameQueue.take();
                        Rect[] rects = checkLight(frame.data, frame.width, frame.height);
                        // checkLight returns null for empty data or a failed conversion; this
                        // keeps the array passed to detect non-null.
                        if (rects == null) {
                            rects = new Rect[0];
                        }
                        detect(frame.data, rects, frame.width, frame.height);
                        LogUtil.i("=====frame 2========");
                        // A 10 ms pause between frames; an interrupt here also lands in the catch,
                        // and the exit check below runs either way.
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        detectionLog("Thread InterruptedException:" + Log.getStackTraceString(e));
                    }
                    // The identity test ends an old loop once init has stored a new thread in
                    // detectionThread.
                    if (stopped || Thread.currentThread() != detectionThread) {
                        if (frameQueue != null) {
                            frameQueue.clear();
                        }
                        LogUtil.e("==================结束================");
                        return;
                    }
                }
            }
        });
    }

    /**
     * Returns face boxes in preview coordinates for one frame, or null when data is empty or
     * cannot be converted.
     */
    private Rect[] checkLight(byte[] data, int width, int height) {
        LogUtil.e("====================start==========================" + this.orientation);
        if (data == null || data.length == 0) {
            return null;
        }
        long start = System.currentTimeMillis();
        Bitmap bitmap = NV21ToBitmap.nv21ToBitmap2(data, width, height);
        if (bitmap == null) {
            return null;
        }
        LogUtil.e("nv21ToBitmap2:" + (System.currentTimeMillis() - start));
        LogUtil.e(bitmap.getWidth() + "=bitmap=" + bitmap.getHeight());
        int orgWidth = bitmap.getWidth();
        int orgHeight = bitmap.getHeight();
        LogUtil.e(orgWidth + "=X=" + orgHeight);
        Matrix rotateMatrix = new Matrix();
        // Negative angles turn counterclockwise, so -270 equals a 90 degree clockwise turn; for 90
        // and 270 the pivot swaps the half width and half height.
        switch (this.orientation) {
            case 0:
                rotateMatrix.postRotate(0.0f, orgWidth / 2, orgHeight / 2);
                break;
            case 90:
                rotateMatrix.postRotate(-270.0f, orgHeight / 2, orgWidth / 2);
                break;
            case 180:
                rotateMatrix.postRotate(-180.0f, orgWidth / 2, orgHeight / 2);
                break;
            case 270:
                rotateMatrix.postRotate(-90.0f, orgHeight / 2, orgWidth / 2);
                break;
        }
        // Scaling after rotation makes the detector bitmap a tenth of the frame in each direction.
        rotateMatrix.postScale(0.1f, 0.1f);
        int dstWidth = (int) (orgWidth * 0.1f);
        int dstHeight = (int) (orgHeight * 0.1f);
        // Round the scaled size down to a multiple of four.
        if ((dstWidth & 3) != 0 || (dstHeight & 3) != 0) {
            dstWidth &= ~3;
            dstHeight &= ~3;
        }
        // The source region is the rounded size divided back by 0.1: a 640x490 frame gives 64x49,
        // rounded to 64x48, so the top-left 640x480 becomes a 64x48 bitmap, or 48x64 when rotated.
        Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) ((1 * dstWidth) / 0.1f), (int) ((1 * dstHeight) / 0.1f), rotateMatrix, true);
        LogUtil.e(tempBitmap.getWidth() + "X" + tempBitmap.getHeight() + ",createBitmap:" + (System.currentTimeMillis() - start));
        // A new detector is built per frame, sized to this bitmap, whose shape depends on
        // orientation.
        FaceDetector detector = new FaceDetector(tempBitmap.getWidth(), tempBitmap.getHeight(), this.maxFaces);
        FaceDetector.Face[] faceList = new FaceDetector.Face[this.maxFaces];
        int nFaceFound = detector.findFaces(tempBitmap, faceList);
        LogUtil.e(nFaceFound + ",FaceDetector:" + (System.currentTimeMillis() - start));
        // The original frame size is passed so the boxes land in preview pixels.
        Rect[] arrayOfRect = toRects(faceList, nFaceFound, width, height);
        if (!tempBitmap.isRecycled()) {
            tempBitmap.recycle();
        }
        LogUtil.e("end:" + (System.currentTimeMillis() - start));
        LogUtil.e("====================end==========================");
        return arrayOfRect;
    }

    private Rect[] toRects(FaceDetector.Face[] faceList, int n, int width, int height) {
        Rect[] arrayOfRect = new Rect[n];
        int sampleSize = 1;
        int previousW = width;
        int previousH = height;
        for (int i = 0; i < n; i++) {
            // A null face slot or an unlisted orientation leaves an empty Rect at that index.
            arrayOfRect[i] = new Rect();
            FaceDetector.Face face = faceList[i];
            if (face != null) {
                // The eye distance is truncated to an int before scaling by 10, which undoes the
                // 0.1 downscale; 6.4 becomes 6, then 60.
                int edgeSize = (int) face.eyesDistance();
                int eyeDistance = (edgeSize * 10) * sampleSize;
                PointF midPoint = new PointF();
                face.getMidPoint(midPoint);
                midPoint.x = (midPoint.x * 10.0f) * sampleSize;
                midPoint.y = (midPoint.y * 10.0f) * sampleSize;
                LogUtil.i("eyeDistance:" + eyeDistance + ",midEyesPoint.x:" + midPoint.x + ",midEyesPoint.y:" + midPoint.y);
                // Half the square's side is one eye distance: midpoint (32.5, 24) scales to (325,
                // 240), giving 265,180 to 385,300.
                int left = (int) (midPoint.x - eyeDistance);
                int top = (int) (midPoint.y - eyeDistance);
                int right = (int) (midPoint.x + eyeDistance);
                int bottom = (int) (midPoint.y + eyeDistance);
                LogUtil.i("FaceRectList[" + i + "]:,left=" + left + ",top=" + top + ",right=" + right + ",bottom=" + bottom);
                // Maps from the rotated detector image back to the unrotated frame; for 90 with
                // height 480, the box above becomes 180,95,300,215.
                switch (this.orientation) {
                    case 0:
                        arrayOfRect[i].set(left, top, right, bottom);
                        break;
                    case 90:
                        arrayOfRect[i].set(top, previousH - right, bottom, previousH - left);
                        break;
                    case 180:
                        arrayOfRect[i].set(previousW - right, previousH - bottom, previousW - left, previousH - top);
                        break;
                    case 270:
                        arrayOfRect[i].set(previousW - bottom, left, previousW - top, right);
                        break;
                }
                LogUtil.i("FaceRectList[" + i + "]:" + arrayOfRect[i] + ",width=" + arrayOfRect[i].width() + ",height=" + arrayOfRect[i].height());
            }
        }
        return arrayOfRect;
    }

    @Override
    public void destroy() {
        super.destroy();
        try {
            // Stopping is flagged before the thread is woken, so the loop returns instead of
            // waiting for another frame.
            this.stopped = true;
            if (this.frameQueue != null) {
                this.frameQueue.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removes the loop runnable if it has not started yet.
        this.detectionHandler.removeCallbacksAndMessages(null);
        if (this.detectionThread == null) {
            return;
        }
        // quit ends the looper once the running runnable returns, and the interrupt wakes the loop
        // from its wait so that it can return.
        this.detectionThread.quit();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.detectionThread.interrupt();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            this.detectionThread.interrupt();
        }
    }
}
