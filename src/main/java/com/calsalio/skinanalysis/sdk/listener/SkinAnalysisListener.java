/*
 * Receives the stages of one analysis; onStart and the empty-URL error run on the caller's thread,
 * and all other callbacks run on the main looper.
 */
package com.calsalio.skinanalysis.sdk.listener;

import com.calsalio.skinanalysis.sdk.model.SkinAnalysisResult;

/**
 * 分析回调监听
 */
public interface SkinAnalysisListener {

    void onStart();
    void onError(int code, String msg);

    /**
     * 原始JSON结果回调
     *
     * @param result
     */
    void onCompletedJson(String result);
    /**
     * 结果回调
     *
     * @param result
     */
    void onCompleted(SkinAnalysisResult result);

}
