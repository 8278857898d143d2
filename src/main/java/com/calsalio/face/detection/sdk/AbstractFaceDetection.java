/*
 * Turns each camera frame plus its detected face rectangles into a status for an IDetector
 * listener: no face, several faces, face outside the board, too near, too far, turned head,
 * obstacle, or an accepted face. detect() is the single entry point and runs its checks in a fixed
 * order: light sampling, liveness, ranking of faces, board overlap, distance ratio, head pose,
 * then the obstacle check. Every status goes through shouldReport(), which holds back repeats and
 * debounces the accepted state. It also builds OpenGL quads for the face and board rectangles and
 * an optional text log.
 */
package com.calsalio.face.detection.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public abstract class AbstractFaceDetection implements IDetection {

    /**
     * Every listener callback is posted to the main looper, so IDetector methods run on the main
     * thread. Each runnable checks mIDetector for null again because destroy() may clear it before
     * the post runs.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    protected boolean mirror;

    protected Context mContext;

    protected IDetector mIDetector;

    /**
     * When true, shouldReport() reports the accepted state at once and skips the debounce count.
     */
    protected boolean reportFirst = false;

    /**
     * 当前屏幕状态
     */
    protected int orientation;

    protected DetectionConfig mConfig;
    /**
     * Last state that shouldReport() let through. A state equal to it is suppressed; -1 is the
     * starting value and the value restored by reset().
     */
    private short lastState = -1;
    /**
     * 防抖次数
     */
    private int debounceCount;
    private boolean detecting;

    private StringBuilder logBuilder = new StringBuilder();

    private String deviceModel;
    private long[] lightHistory = new long[5];
    private long lightValue = 0;
    private int frameIndex;
    private long lightCheckCount;
    /**
     * The first obstacle check is pushed back 1500 ms past construction time, on top of the
     * configured interval.
     */
    private long obstacleCheckTime = System.currentTimeMillis() + 1500;
    /**
     * Result of the latest detectObstacle() run, returned unchanged by checkObstacle() until the
     * next timed check.
     */
    private boolean obstacleDetected = false;
    private long obstacleCostTime = 0;

    public AbstractFaceDetection(Context context, boolean mirror) {

        mConfig = DetectionConfig.ofDefaultConfig();
        this.mirror = mirror;
        detecting = true;
        init(context);
    }

    public AbstractFaceDetection(Context context, DetectionConfig config, boolean mirror) {

        mConfig = config;
        this.mirror = mirror;
        detecting = true;
        init(context);
    }

    /**
     * reportFirst is true only here, and mirror is left at its default of false.
     */
    public AbstractFaceDetection(Context context, DetectionConfig config) {
        mConfig = config;
        detecting = true;
        reportFirst = true;
        init(context);
    }

    /**
     * Orientation and device model are read once here and are not refreshed later, so
     * getBoardRect() keeps using the values from construction.
     */
    public void init(Context context) {
        this.mContext = context;
        orientation = context.getResources().getConfiguration().orientation;
        deviceModel = Build.MODEL;
    }

    @Override
    public void detect(final byte[] data, Rect[] rects, final int dataWidth, final int dataHeight) {
        ArrayList<FloatBuffer> vertexBuffers = new ArrayList<>();
        // Light is sampled for every frame before any face check, including frames without faces.
        checkLight(data, dataWidth, dataHeight);

        // With liveness enabled, a failed isLiveness() sends the frame down the no-face branch,
        // which reports noFace.
        boolean liveness = !mConfig.isLiveness() || isLiveness();

        float ratio = 0f;

        if (rects != null && rects.length > 0 && liveness) {

            /**
             * 多人脸判断
             */
            if (rects.length > 1) {// 多人脸

                final Rect boardRect = getBoardRect(dataWidth, dataHeight);

                // Sorts the caller's array in place by overlap with the board, largest first, so
                // rects[0] is the face most inside the board.
                Arrays.sort(rects, new Comparator<Rect>() {

                    @Override
                    public int compare(Rect o1, Rect o2) {
                        return compareRects(o1, o2);
                    }

                    public int compareRects(Rect rect1, Rect rect2) {

                        double area1 = overlapArea(rect1, boardRect);
                        double area2 = overlapArea(rect2, boardRect);

                        return (int) area2 - (int) area1;
                    }

                });
            }

            // Face quads are built before mirrorRect() changes faceRect, so they use the
            // detector's coordinates; buildVertexBuffer() applies mirroring itself.
            if (mConfig.isShowFaceRect()) {

                for (int i = 0; i < rects.length; i++) {

                    vertexBuffers.add(buildVertexBuffer(rects[i], dataWidth, dataHeight, mirror));
                }
            }

            // 人脸多于一个
            boolean multipleFaces = mConfig.isMultipelFace() && rects.length > 1;
            // With multiple-face checking on, a frame with two or more faces reports only the
            // multiple-face state and runs no per-face checks.
            if (multipleFaces && shouldReport(IDetector.FLAG_2)) {

                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        if (mIDetector != null) {
                            mIDetector.multipelFace();
                        }
                    }
                });

            }

            // Ratio of the face area to the square of the frame's shorter side. For a 640x480
            // frame and a 240x240 face: 57600 / (480*480) = 0.25.
            Rect faceRect = rects[0];

            int faceArea = faceRect.width() * faceRect.height();

            int maxBorder = Math.min(dataWidth, dataHeight);

            // 占屏幕比例
            ratio = faceArea / (maxBorder * maxBorder * 1.0f);

            if (multipleFaces) {
                // This frame's state is 多人脸; the first face is not checked on its own.
            } else if (mConfig.isBoardDetector()) {

                /**
                 * 镜像
                 */
                mirrorRect(dataWidth, dataHeight, faceRect);

                // faceRect was mirrored in place just above, so the overlap is measured in screen
                // orientation, and the caller's Rect is changed too.
                Rect boardRect = getBoardRect(dataWidth, dataHeight);

                double overlapArea = overlapArea(faceRect, boardRect);

                // 拍摄框最小边长
                int boardBorder = Math.min(boardRect.width(), boardRect.height());
                // 人脸是否足够落在框内
                boolean enough = overlapArea > mConfig.getBoardOverlapArea() * faceArea / 2.0f
                        && (faceArea > boardBorder * boardBorder || overlapArea > faceArea * mConfig.getBoardOverlapArea());

                // A face passes when the overlap exceeds half of boardOverlapArea times its area,
                // and either the face is larger than the square of the board's shorter side or the
                // overlap exceeds the full fraction. Example with fraction 0.8, a 100x100 face and
                // a 300-pixel board side: 10000 is not above 90000, so the overlap must exceed
                // 8000.
                if (enough) {

                    // Both bounds are strict; a ratio exactly on a bound falls into the else
                    // branch.
                    if (ratio < mConfig.getDistanceFarRatio() && ratio > mConfig.getDistanceNearRatio()) {// 距离合适
                        if (mConfig.isHeadPose() && !isStandardFace()) {// 有偏转，不是标准人脸

                            if (shouldReport(IDetector.FLAG_64)) {

                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {

                                        if (mIDetector != null) {
                                            mIDetector.disStandardFace();
                                        }
                                    }
                                });

                            }
                        } else {// 标准人脸

                            // okFace is reported only when no obstacle is found. checkObstacle()
                            // may return the cached result from an earlier frame.
                            if (!checkObstacle(data, dataWidth, dataHeight)) {
                                if (shouldReport(IDetector.FLAG_128)) {// 通过检测
                                    handler.post(new Runnable() {

                                        @Override
                                        public void run() {

                                            if (mIDetector != null) {
                                                mIDetector.okFace();
                                            }
                                        }
                                    });
                                }
                            }

                        }
                    } else { // 机器之间距离太近，或者太远
                        // A ratio at or below the near bound reports distanceNear, and one at or
                        // above the far bound reports distanceFar.
                        if (ratio <= mConfig.getDistanceNearRatio()) {// 过近

                            if (shouldReport(IDetector.FLAG_16)) {

                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {

                                        if (mIDetector != null) {
                                            mIDetector.distanceNear();
                                        }
                                    }
                                });
                            }
                        } else if (ratio >= mConfig.getDistanceFarRatio()) {// 过远
                            if (shouldReport(IDetector.FLAG_8)) {// 离得太远

                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {

                                        if (mIDetector != null) {
                                            mIDetector.distanceFar();
                                        }
                                    }
                                });
                            }
                        }
                    }
                } else {
                    // Reported when the face does not overlap the board enough, whatever its
                    // distance.
                    if (shouldReport(IDetector.FLAG_32)) {// 框外

                        handler.post(new Runnable() {

                            @Override
                            public void run() {

                                if (mIDetector != null) {
                                    mIDetector.outBoundary();
                                }
                            }
                        });

                    }
                }

            } else { // 不需要拍摄框判断


                // Without the board check, only head pose and the obstacle check decide the state;
                // distance is not tested.
                if (mConfig.isHeadPose() && !isStandardFace()) {// 有偏转，不是标准人脸

                    if (shouldReport(IDetector.FLAG_64)) {

                        handler.post(new Runnable() {

                            @Override
                            public void run() {

                                if (mIDetector != null) {
                                    mIDetector.disStandardFace();
                                }
                            }
                        });
                    }
                } else {// 标准人脸

                    if (!checkObstacle(data, dataWidth, dataHeight)) {
                        if (shouldReport(IDetector.FLAG_128)) {// 通过检测

                            handler.post(new Runnable() {

                                @Override
                                public void run() {

                                    if (mIDetector != null) {
                                        mIDetector.okFace();
                                    }
                                }
                            });

                        }
                    }

                }

            }

        } else {

            // Reached when rects is null or empty, or when the liveness check failed.
            if (shouldReport(IDetector.FLAG_1)) {

                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        if (mIDetector != null) {

                            mIDetector.noFace();
                        }

                    }
                });
            }

        }

        // The board quad is added after the face quads and is never mirrored.
        if (mConfig.isShowBoardRect()) {
            vertexBuffers.add(buildVertexBuffer(getBoardRect(dataWidth, dataHeight), dataWidth, dataHeight, false));
        }

        if (mConfig.isShowFaceRect() || mConfig.isShowBoardRect()) {
            updateRectsOpengl(vertexBuffers);
        }

        // Log text covers face count, ratio and the last light value, plus the angle text when
        // standardFaceLog() is non-empty.
        if (mConfig.isLog()) {

            logBuilder.setLength(0);

            int size = rects != null ? rects.length : 0;
            logBuilder.append("FaceNum：").append(size).append("\n").append("Ratio：").append(ratio).append("\n").append("Light:").append(lightValue).append("\n");

            if (!TextUtils.isEmpty(standardFaceLog())) {
                logBuilder.append("angle:").append(standardFaceLog()).append("\n");
            }
            postDetectorLog();
        }

    }

    /**
     * Reads the shared logBuilder at the moment of the call, so detect() and checkObstacle() can
     * reuse it for their own entries.
     */
    private void postDetectorLog() {

        // The text is read now, so a later write to logBuilder does not change what gets posted.
        final String log = logBuilder.toString();
        handler.post(new Runnable() {

            @Override
            public void run() {

                if (mIDetector != null) {
                    mIDetector.detectorLog(log);
                }
            }
        });
    }

    /**
     * Measures only on the first call and then whenever the counter has passed 50. Calls 1, 52,
     * 103 and so on measure, which is once every 51 frames.
     */
    private void checkLight(byte[] yuv, int width, int height) {

        if (mConfig.isCheckLight()) {
            // lightValue is updated only when a listener is set; the posted runnable reads the
            // field when it runs.
            if (lightCheckCount == 0 || lightCheckCount > 50) {
                lightCheckCount = 0;
                final long currentLight = measureLight(yuv, width, height);

                if (mIDetector != null) {
                    lightValue = currentLight;
                    handler.post(new Runnable() {

                        @Override
                        public void run() {

                            if (mIDetector != null) {
                                mIDetector.checkLight((int) lightValue);
                            }
                        }
                    });

                }
            }
            lightCheckCount++;
        }
    }

    /**
     * Flips the rectangle horizontally inside the display width. Example: width 640, left 100,
     * right 200 gives left 440, right 540.
     */
    protected void mirrorRect(int displayW, int displayH, Rect faceRect) {

        if (mirror) {

            float w = faceRect.width();
            faceRect.left = (int) (displayW - faceRect.right);
            faceRect.right = (int) (faceRect.left + w);
        }
    }

    /**
     * Returns true only when a state is new. Every call resets debounceCount unless it is a
     * held-back accepted state.
     */
    protected boolean shouldReport(short state) {

        // Holds back state 128 for getoKFaceCount() calls in a row. With a count of 3, calls 1 to
        // 3 return false, and call 4 resets the counter and goes on to the repeat check. lastState
        // is not updated while a state is held back.
        if (!reportFirst && 128 == state && debounceCount < mConfig.getoKFaceCount()) {

            debounceCount++;

            return false;

        } else {
            debounceCount = 0;
        }

        if (lastState == state) {

            return false;
        }

        lastState = state;

        return true;
    }

    private void squareRect(Rect rect, float dataWidth, float dataHeight) {

        float ratiow = dataWidth / dataHeight;
        int initRectW = rect.right - rect.left;
        float faceY1 = rect.top * ratiow;
        float faceX1 = rect.left * 1 / ratiow;
        float faceY2 = rect.bottom * ratiow;
        float faceX2 = rect.right * 1 / ratiow;
        float hOffset = (faceY2 - faceY1 - initRectW) / 2.0f;
        float vOffset = (faceX2 - faceX1 - initRectW) / 2.0f;
        rect.left = (int) (faceY1 + hOffset);
        rect.top = (int) (faceX1 + vOffset);
        rect.right = (int) (faceY2 - hOffset);// x
        rect.bottom = (int) (faceX2 - vOffset);// y
    }

    /**
     * Maps pixel edges to normalized device coordinates from -1 to 1, with the y axis flipped.
     * Example: top 0 of height 480 gives v3 = 1.
     */
    private FloatBuffer buildVertexBuffer(Rect rect, float dataWidth, float dataHeight, boolean mirror) {

        float left = rect.top * 1.0f / (float) dataHeight;
        final float v3 = 1.0f - left * 2;

        left = rect.left * 1.0f / (float) dataWidth;
        final float v4 = left * 2.0f - 1;

        left = rect.right * 1.0f / (float) dataWidth;
        final float v1 = left * 2.0f - 1;

        left = rect.bottom * 1.0f / (float) dataHeight;
        final float v2 = 1.0f - left * 2;

        // The quad swaps axes: the first coordinate of each vertex comes from top/bottom and the
        // second from left/right, and the top/bottom values are negated.
        float V4 = -v3;
        float V3 = v4;
        float V2 = -v2;
        float V1 = v1;

        // For device models matched here by name, the signs are inverted to the opposite
        // orientation.
        if (!TextUtils.isEmpty(deviceModel) && (deviceModel.contains("_M1_") || deviceModel.contains("_M2_") || "rk3288".equals(deviceModel))) {
            V4 = v3;
            V3 = -v4;
            V2 = v2;
            V1 = -v1;
        }

        // Mirroring negates the coordinates taken from left and right, which are the second
        // component of each vertex.
        if (mirror) {
            V3 = -V3;
            V1 = -V1;
        }

        // Four vertices of three floats each, with z = 0, going round the rectangle corner to
        // corner.
        return toFloatBuffer(new float[]{//
                V4, V1, 0.0F,
                V4, V3, 0.0F,
                V2, V3, 0.0F,
                V2, V1, 0.0F//
        });
    }

    /**
     * Allocates a direct buffer of 4 bytes per float in native byte order and rewinds it to 0, so
     * a reader starts at the first vertex.
     */
    private FloatBuffer toFloatBuffer(float[] nums) {

        ByteBuffer fb = ByteBuffer.allocateDirect(4 * nums.length);
        fb.order(ByteOrder.nativeOrder());

        FloatBuffer buffer = fb.asFloatBuffer();
        buffer.put(nums);
        ((Buffer) buffer).position(0);

        return buffer;

    }

    /**
     * The config ratios are insets measured from each frame edge as a fraction of that side.
     * Example: a 640-wide frame with a left ratio of 0.1 gives left = 64.
     */
    private Rect getBoardRect(int dataWidth, int dataHeight) {

        Rect boardRect;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            float rectTop = dataHeight * mConfig.getBorderTopRatio();
            float rectLeft = dataWidth * mConfig.getBorderLeftRatio();
            float rectRight = dataWidth - dataWidth * mConfig.getBorderRightRatio();
            float rectBottom = dataHeight - dataHeight * mConfig.getBorderBottomRatio();
            boardRect = new Rect((int) rectLeft, (int) rectTop, (int) rectRight, (int) rectBottom);
        } else {

            // In portrait the ratios are applied rotated: the top ratio insets the right edge,
            // left insets the bottom, right insets the top, and bottom insets the left.
            float rectRight = dataWidth - dataWidth * mConfig.getBorderTopRatio();//上
            float rectBottom = dataHeight - dataHeight * mConfig.getBorderLeftRatio();//左

            float rectTop = dataHeight * mConfig.getBorderRightRatio();//右
            float rectLeft = dataWidth * mConfig.getBorderBottomRatio();//下

            // For this exact model name the board is mirrored horizontally. Width 640 with
            // rectLeft 128 and rectRight 576 gives left 64 and right 512.
            if ("rk3288".equals(deviceModel)) {

                boardRect = new Rect(dataWidth - (int) rectRight, (int) rectTop, dataWidth - (int) rectLeft, (int) rectBottom);

            } else {

                boardRect = new Rect((int) rectLeft, (int) rectTop, (int) rectRight, (int) rectBottom);

            }

        }

        return boardRect;

    }

    /**
     * Returns -1 when either Rect is null, 0 when they are apart, otherwise the area of the
     * intersection. Example: (0,0,100,100) and (50,50,200,200) give 50*50 = 2500.
     */
    private double overlapArea(Rect rect1, Rect rect2) {

        if (rect1 == null || rect2 == null) {
            return -1;
        }

        double x1, y1, x2, y2;

        x1 = rect1.left;
        y1 = rect1.top;

        x2 = x1 + rect1.width();
        y2 = y1 + rect1.height();

        double x3, y3, x4, y4;

        x3 = rect2.left;
        y3 = rect2.top;

        x4 = x3 + rect2.width();
        y4 = y3 + rect2.height();

        // Rects that touch only along an edge pass this test and then give an area of 0.
        if (x1 > x4 || x2 < x3 || y1 > y4 || y2 < y3) {
            return 0;
        } else {

            double X = Math.max(x1, x3);
            double Y = Math.max(y1, y3);
            double W = Math.min(x2, x4) - X;
            double H = Math.min(y2, y4) - Y;

            return W * H;
        }
    }

    @Override
    public void destroy() {

        // Pending posts are dropped first, so no queued callback reaches the listener once it is
        // torn down.
        handler.removeCallbacksAndMessages(null);

        if (mIDetector != null) {
            mIDetector.destory();
        }

        mIDetector = null;
        reset();
    }

    @Override
    public IDetector getDetector() {

        return mIDetector;
    }

    @Override
    public void setDetector(IDetector dt) {

        this.mIDetector = dt;
    }

    /**
     * Clears the repeat and debounce memory, so the next state passed to shouldReport() is not
     * compared with one from before.
     */
    public void reset() {
        lastState = -1;
        debounceCount = 0;
    }

    @Override
    public void startDetect(boolean detect) {

        this.detecting = detect;
    }

    public boolean isDetect() {

        return detecting;
    }

    /**
     * Receives the face quads in rects order, followed by the board quad when it is enabled.
     */
    public abstract void updateRectsOpengl(ArrayList<FloatBuffer> arrayList);

    protected abstract void detectionLog(String log);

    protected boolean isLiveness() {

        return true;
    }

    protected boolean isStandardFace() {

        return true;
    }

    protected String standardFaceLog() {
        return "";
    }

    private long measureLight(byte[] yuv, int dataWidth, int dataHeight) {

        // 仅处理 NV21/YUV420 数据，按步长采样 Y 分量求平均亮度
        if (Math.abs(yuv.length - dataWidth * dataHeight * 1.5f) < 0.00001f) {
            // Runs only when the length equals width*height*1.5, the NV21/YUV420 size, and
            // otherwise returns 0. For 640x480 it averages 15360 sampled Y bytes.
            long count = dataWidth * dataHeight;
            long light = 0;
            int skip = 20;
            count /= skip;
            for (int i = 0; i < dataWidth * dataHeight; i += skip) {
                light += yuv[i] & 0xff;
            }

            light = light / count;
            return light;
        }

        return 0;
    }

    /**
     * Falls back to 15 when no config is set.
     */
    public int faceAngle() {

        if (mConfig == null) {
            return 15;
        }
        return mConfig.getFaceAngle();
    }

    /**
     * Runs detectObstacle() at most once per configured interval and returns the cached result in
     * between. Example: with an interval of 500 ms, the first run happens more than 2000 ms after
     * construction.
     */
    protected boolean checkObstacle(byte[] yuv, int dataWidth, int dataHeight) {

        long timeOffset = System.currentTimeMillis() - obstacleCheckTime;
        if (timeOffset > mConfig.getObstacleInterval()) {
            obstacleCheckTime = System.currentTimeMillis();
            long startTime = System.currentTimeMillis();
            obstacleDetected = detectObstacle(yuv, dataWidth, dataHeight);
            obstacleCostTime = System.currentTimeMillis() - startTime;

            // An obstacle takes part in the same repeat suppression as the other states.
            if (obstacleDetected && shouldReport(IDetector.FLAG_256)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mIDetector != null) {
                            mIDetector.obstacle();
                        }
                    }
                });

            }

            // Writes its own entry into the shared logBuilder and posts it right away, before
            // detect() rebuilds the buffer for its own log.
            if (mConfig.isLog()) {
                logBuilder.setLength(0);
                logBuilder.append("Obstacle:").append(obstacleDetected).append("\n").append("obstacleTime：").append(obstacleCostTime).append("\n");
                postDetectorLog();
            }

        }

        return obstacleDetected;
    }

    /**
     * The default finds no obstacle, so checkObstacle() never blocks okFace unless a subclass
     * overrides this.
     */
    @Override
    public boolean detectObstacle(byte[] yuv, int dataWidth, int dataHeight) {

        return false;
    }
}
