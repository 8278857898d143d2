/*
 * Declares the detection callbacks, three of them deprecated, and nine short flag constants.
 */
package com.calsalio.face.detection.sdk;

/**
 * 检测回调接口
 */

public interface IDetector {
    /**
     * Each constant is a distinct power of two from 1 to 256, so each sets a single separate bit.
     */
    public static final short FLAG_1 = 1;
    public static final short FLAG_2 = 2;
    public static final short FLAG_4 = 4;
    public static final short FLAG_8 = 8;
    public static final short FLAG_16 = 16;
    public static final short FLAG_32 = 32;
    public static final short FLAG_64 = 64;
    public static final short FLAG_128 = 128;

    public static final short FLAG_256 = 256;

    @Deprecated
    void liveness(boolean isLive);

    /**
     * @param faceInfo
     */
    @Deprecated
    void faceInfo(FaceInfo faceInfo);

    void checkLight(int light);

    /**
     * 没有检测到人脸
     */
    void noFace();

    /**
     * 检测到多个人脸
     */
    void multipelFace();

    void distanceNear();

    void distanceFar();

    /**
     * 人脸不在边界内
     */
    void outBoundary();

    void start();

    @Deprecated
    void disStandardFace();

    /**
     * 检测到有障碍物
     */
    void obstacle();

    /**
     * 成功检测到人脸
     */
    void okFace();

    /**
     * 释放资源
     */
    void destory();

    /**
     * @param log
     *             日志
     */
    void detectorLog(String log);

    void checkLowPicPixel(long flag);
}
