/*
 * Holds the settings for face detection: distance and border ratios, an overlap share, flags for
 * display and checks, a face count, an obstacle interval and logging. An instance comes from
 * ofDefaultConfig, which leaves every field at its declared default, or from Builder, which wraps
 * one instance and forwards each call to that instance's setter. The distance and border setters
 * pass their value through checkIllegalArgument, and setLog also switches the static log flags of
 * two LogUtil classes.
 */
package com.calsalio.face.detection.sdk;

/**
 * Every field stays mutable after creation, and Builder hands out the same object, so a later
 * setter call changes the settings for every holder of that instance.
 */
public class DetectionConfig {
    /**
     * 默认边框比例
     */
    private static final float DEF_BOARD_RATIO = 0.25f;
    /**
     * 默认近景边框比例
     */
    private static final float DISTANCE_NEAR = 0.18f;
    /**
     * 默认距离远景边框比例
     */
    private static final float DISTANCE_FAR = 0.6f;
    /**
     * 人脸画框与边框 可覆盖比例
     */
    private static final float OVERLAP_AREA = 0.9f;

    /**
     * 人脸画框距离最近的比例
     */
    private float distanceNearRatio = DISTANCE_NEAR;
    /**
     * 人脸画框距离最远的比例
     */
    private float distanceFarRatio = DISTANCE_FAR;
    /**
     * 人脸画框与边框 可覆盖比例
     */
    private float boardOverlapArea = OVERLAP_AREA;

    /**
     * 是否显示人脸画框
     */
    private boolean isShowFaceRect = false;

    /**
     * 是否显示边框
     */
    private boolean isShowBoardRect = false;

    /**
     * 边框左边比例
     */
    private float borderLeftRatio = DEF_BOARD_RATIO;
    /**
     * 边框上边比例
     */
    private float borderTopRatio = DEF_BOARD_RATIO;
    /**
     * 边框右边比例
     */
    private float borderRightRatio = DEF_BOARD_RATIO;
    /**
     * 边框下边比例
     */
    private float borderBottomRatio = DEF_BOARD_RATIO;

    /**
     * 是否检测边框
     */
    private boolean isBoardDetector = true;
    // 人脸角度偏移
    private int faceAngle = 15;
    /**
     * 是否检测光强分布
     */
    private boolean isCheckLight = true;
    /**
     * isLiveness, isHeadPose and faceAngle are only stored and returned here, through deprecated
     * accessors.
     */
    private boolean isLiveness = false;  // 是否活体检测

    private boolean isHeadPose = false;  // 是否检测姿态

    /**
     * OK 画框 人脸数目
     */
    private int oKFaceCount = 2;
    /**
     * 多人脸检测
     */
    private boolean isMultipelFace = false;

    /**
     * Written only by setLog, which also pushes the value into both LogUtil classes.
     */
    private boolean isLog = false;

    /**
     * 遮挡检测 间隔  单位 ms
     */
    private long obstacleInterval = 10;


    /**
     * Equivalent to new Builder().build() with no setters: every border ratio is 0.25, near is
     * 0.18, far is 0.6, overlap is 0.9 and the face count is 2.
     */
    public static DetectionConfig ofDefaultConfig() {
        return new DetectionConfig();
    }

    /**
     * Private, so instances come only from ofDefaultConfig or Builder.
     */
    private DetectionConfig() {

    }


    public float getDistanceNearRatio() {
        return distanceNearRatio;
    }

    /**
     * The float is boxed to call checkIllegalArgument, which rejects only null, so any float
     * value, including negatives or values above 1, is stored.
     */
    public void setDistanceNearRatio(float distanceNearRatio) {
        checkIllegalArgument(distanceNearRatio, "distanceNearRatio");
        this.distanceNearRatio = distanceNearRatio;
    }

    public float getDistanceFarRatio() {
        return distanceFarRatio;
    }

    public void setDistanceFarRatio(float distanceFarRatio) {
        checkIllegalArgument(distanceFarRatio, "distanceFarRatio");
        this.distanceFarRatio = distanceFarRatio;
    }

    public float getBoardOverlapArea() {
        return boardOverlapArea;
    }

    /**
     * This setter skips checkIllegalArgument and stores the value as given.
     */
    public void setBoardOverlapArea(float boardOverlapArea) {
        this.boardOverlapArea = boardOverlapArea;
    }

    public boolean isShowFaceRect() {
        return isShowFaceRect;
    }

    public void setShowFaceRect(boolean showFaceRect) {
        isShowFaceRect = showFaceRect;
    }

    public boolean isShowBoardRect() {
        return isShowBoardRect;
    }

    public void setShowBoardRect(boolean showBoardRect) {
        isShowBoardRect = showBoardRect;
    }

    /**
     * Each side goes through its own setter, in left, top, right, bottom order.
     */
    public void setBoardRatio(float left, float top, float right, float bottom) {
        setBorderLeftRatio(left);
        setBorderTopRatio(top);
        setBorderRightRatio(right);
        setBorderBottomRatio(bottom);
    }

    public float getBorderLeftRatio() {
        return borderLeftRatio;
    }

    public void setBorderLeftRatio(float borderLeftRatio) {
        checkIllegalArgument(borderLeftRatio, "borderLeftRatio");
        this.borderLeftRatio = borderLeftRatio;
    }

    public float getBorderTopRatio() {
        return borderTopRatio;
    }

    public void setBorderTopRatio(float borderTopRatio) {
        checkIllegalArgument(borderTopRatio, "borderTopRatio");
        this.borderTopRatio = borderTopRatio;
    }

    public float getBorderRightRatio() {
        return borderRightRatio;
    }

    public void setBorderRightRatio(float borderRightRatio) {
        checkIllegalArgument(borderRightRatio, "borderRightRatio");
        this.borderRightRatio = borderRightRatio;
    }

    public float getBorderBottomRatio() {
        return borderBottomRatio;
    }

    public void setBorderBottomRatio(float borderBottomRatio) {
        checkIllegalArgument(borderBottomRatio, "borderBottomRatio");
        this.borderBottomRatio = borderBottomRatio;
    }

    public boolean isBoardDetector() {
        return isBoardDetector;
    }

    public void setBoardDetector(boolean boardDetector) {
        isBoardDetector = boardDetector;
    }

    public boolean isCheckLight() {
        return isCheckLight;
    }

    public void setCheckLight(boolean checkLight) {
        isCheckLight = checkLight;
    }

    @Deprecated
    public boolean isLiveness() {
        return isLiveness;
    }

    @Deprecated
    public void setLiveness(boolean liveness) {
        isLiveness = liveness;
    }

    @Deprecated
    public boolean isHeadPose() {
        return isHeadPose;
    }

    @Deprecated
    public void setHeadPose(boolean headPose) {
        isHeadPose = headPose;
    }

    public boolean isMultipelFace() {
        return isMultipelFace;
    }

    public void setMultipelFace(boolean multipelFace) {
        isMultipelFace = multipelFace;
    }

    public boolean isLog() {
        return isLog;
    }

    @Deprecated
    public int getFaceAngle() {
        return faceAngle;
    }

    @Deprecated
    public void setFaceAngle(int faceAngle) {
        this.faceAngle = faceAngle;
    }

    /**
     * No range check; Builder.setOkFaceCount forwards here.
     */
    public void setoKFaceCount(int oKFaceCount) {
        this.oKFaceCount = oKFaceCount;
    }

    public int getoKFaceCount() {
        return oKFaceCount;
    }
    public long getObstacleInterval() {
        return obstacleInterval;
    }

    /**
     * Unlike Builder.setObstacleInterval, this accepts any value, so the 10 ms default or smaller
     * values can be set directly.
     */
    public void setObstacleInterval(long obstacleInterval) {
        this.obstacleInterval = obstacleInterval;
    }

    /**
     * The LogUtil flags are static, so this changes logging for the whole process, not just this
     * config, and the last call wins.
     */
    public void setLog(boolean log) {
        isLog = log;
        LogUtil.allowE = isLog;
        LogUtil.allowD = isLog;
        LogUtil.allowI = isLog;
        com.calsalio.camera.sdk.LogUtil.allowD = isLog;
        com.calsalio.camera.sdk.LogUtil.allowE = isLog;
        com.calsalio.camera.sdk.LogUtil.allowI = isLog;
    }

    /**
     * Generic so any reference type fits; only null throws, and the message starts with the given
     * name.
     */
    public static <T> T checkIllegalArgument(T t, String name) {
        if (t == null) {
            throw new IllegalArgumentException(name + " must >= 0 and <=1.0f");
        }
        return t;
    }

    /**
     * Mutates a config created in its constructor instead of collecting values, so each setter
     * takes effect, and can throw, at the moment it is called.
     */
    public static class Builder {

        private DetectionConfig config;

        public Builder() {
            config = new DetectionConfig();
        }

        public Builder setDistanceNearRatio(float distanceNearRatio) {
            config.setDistanceNearRatio(distanceNearRatio);
            return this;
        }

        public Builder setDistanceFarRatio(float distanceFarRatio) {
            config.setDistanceFarRatio(distanceFarRatio);
            return this;
        }

        public Builder setBoardOverlapArea(float boardOverlapArea) {
            config.setBoardOverlapArea(boardOverlapArea);
            return this;
        }

        public Builder setShowFaceRect(boolean showFaceRect) {
            config.setShowFaceRect(showFaceRect);
            return this;
        }

        public Builder setShowBoardRect(boolean showBoardRect) {
            config.setShowBoardRect(showBoardRect);
            return this;
        }

        public Builder setBoardDetector(boolean boardDetector) {
            config.setBoardDetector(boardDetector);
            return this;
        }

        public Builder setLog(boolean log) {
            config.setLog(log);
            return this;
        }

        public Builder setBoardRatio(float left, float top, float right, float bottom) {
            config.setBoardRatio(left, top, right, bottom);
            return this;
        }

        public Builder setBorderLeftRatio(float borderLeftRatio) {
            config.setBorderLeftRatio(borderLeftRatio);
            return this;
        }

        public Builder setBorderTopRatio(float borderTopRatio) {
            config.setBorderTopRatio(borderTopRatio);
            return this;
        }

        public Builder setBorderRightRatio(float borderRightRatio) {
            config.setBorderRightRatio(borderRightRatio);
            return this;
        }

        public Builder setBorderBottomRatio(float borderBottomRatio) {
            config.setBorderBottomRatio(borderBottomRatio);
            return this;
        }

        public Builder setCheckLight(boolean checkLight) {
            config.setCheckLight(checkLight);
            return this;
        }

        @Deprecated
        public Builder setLiveness(boolean isLiveness) {
            config.setLiveness(isLiveness);
            return this;
        }

        @Deprecated
        public Builder setHeadPose(boolean isHeadPose) {
            config.setHeadPose(isHeadPose);
            return this;
        }

        public Builder setMultipelFace(boolean isMultipelFace) {
            config.setMultipelFace(isMultipelFace);
            return this;
        }

        @Deprecated
        public Builder setFaceAngle(int angle) {
            config.setFaceAngle(angle);
            return this;
        }

        public Builder setOkFaceCount(int okFaceCount) {
            config.setoKFaceCount(okFaceCount);
            return this;
        }

        public Builder setObstacleInterval(int interval) {
            // Values below 1000 are rejected, so 1000 itself passes; the int is widened to long
            // when stored.
            if (interval < 1000) {
                throw new IllegalArgumentException("interval  must >1000 ");
            }
            config.setObstacleInterval(interval);
            return this;
        }

        /**
         * Returns the wrapped instance, not a copy, so repeated build calls and later setter calls
         * on this Builder all act on the same config.
         */
        public DetectionConfig build() {
            return config;
        }

    }
}
