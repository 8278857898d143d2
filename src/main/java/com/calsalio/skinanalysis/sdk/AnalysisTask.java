/*
 * Builds the signed parameter set for one analysis request and hands it to the network layer with
 * an AnalysisCallback tied back to this task. Credentials come from static fields set by
 * HetSkinAnalysis.init, so they are null if init was never called.
 */
package com.calsalio.skinanalysis.sdk;

import com.calsalio.skinanalysis.sdk.listener.SkinAnalysisListener;

import com.calsalio.skinanalysis.sdk.util.ApiRequestUtil;

import java.util.TreeMap;

import unnamed.NetworkManager;

class AnalysisTask implements Runnable {

    final String imageUrl;
    final SkinAnalysisListener listener;
    final boolean rawJson;
    final HetSkinAnalysis outer;

    AnalysisTask(HetSkinAnalysis outer, String imageUrl, SkinAnalysisListener listener, boolean rawJson) {
        this.outer = outer;
        this.imageUrl = imageUrl;
        this.listener = listener;
        this.rawJson = rawJson;
    }

    @Override
    public void run() {
        String remoteUrl = "https://open.api.skinservice.example/app/it/photo/chairdressing/skintest/sdk/analysis";
        String appId = HetSkinAnalysis.appId;
        String appSecret =HetSkinAnalysis.appSecret;
        // TreeMap keeps keys in ascending order, so iteration yields appId, appType, authMsg,
        // deviceMac, imageUrl, timestamp whatever the put order.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("appId", appId);
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("imageUrl", imageUrl);
        params.put("appType", "3");
        String deviceId = HetSkinAnalysis.nativeDeviceId(appSecret);
        params.put("deviceMac", deviceId);
        String authMsg = HetSkinAnalysis.nativeAuthMsg(appId, appSecret);
        params.put("authMsg", authMsg);
        // 签名基于已填入的全部参数计算
        String sign = ApiRequestUtil.signRequest(remoteUrl, appSecret, params);
        // Added only after signing, so sign is not part of its own input; any parameter put after
        // this line would go unsigned.
        params.put("sign", sign);
        NetworkManager.getInstance().request(remoteUrl, params, new AnalysisCallback(AnalysisTask.this));
    }

}
