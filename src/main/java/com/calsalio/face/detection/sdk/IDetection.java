package com.calsalio.face.detection.sdk;

import android.graphics.Rect;

/**
 * 检测接口
 */

public interface IDetection {


    /**
     * 初始化
     */
    void init();

    /**
     * 设置检测回调
     * @param detector
     */
    void setDetector(IDetector detector);

    /**
     * 开启检测任务
     * @param openDebug 开启debugDetection
     */
    void startDetect(boolean openDebug);


    /**
     * @param data yuv
     * @param faceBound 目标框
     * @param width 图片宽
     * @param heigh 图片高
     */
    void detect(byte[] data, Rect[] faceBound, int width, int heigh);

    /**
     * @param snapshot
     * @param width
     * @param height
     */
    boolean detectObstacle(byte[] snapshot, int width, int height);


    /**
     * Counterpart of setDetector, through which callers reach the registered callbacks.
     */
    IDetector getDetector();

    /**
     * 释放
     */
    void destroy();
}
