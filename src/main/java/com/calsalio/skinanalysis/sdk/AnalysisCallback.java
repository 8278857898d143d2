/*
 * Receives the network layer's outcome for one AnalysisTask and forwards it to the main looper. A
 * response is wrapped in ResponseTask and a failure in FailureTask, so listener calls run on the
 * main thread.
 */
package com.calsalio.skinanalysis.sdk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.NetworkManager;

class AnalysisCallback implements NetworkManager.ResponseCallback {
    final AnalysisTask task;
    AnalysisCallback(AnalysisTask task){
        this.task = task;
    }
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        HetSkinAnalysis outer = task.outer;
        outer.getMainHandler().post(new ResponseTask(AnalysisCallback.this, response));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        task.outer.getMainHandler().post(new FailureTask(AnalysisCallback.this, e));
    }
}
