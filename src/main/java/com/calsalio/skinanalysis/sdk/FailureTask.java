/*
 * Runs on the main looper after a network failure and reports it to the task's listener, if any.
 * It uses the same code as HetSkinAnalysis's unknown-error constant and the exception's message,
 * which may be null.
 */
package com.calsalio.skinanalysis.sdk;

import com.calsalio.skinanalysis.sdk.listener.SkinAnalysisListener;

import java.io.IOException;

class FailureTask implements Runnable {
    final AnalysisCallback callback;
    final IOException exception;

    FailureTask(AnalysisCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        SkinAnalysisListener listener = callback.task.listener;
        if (listener != null) {
            listener.onError(107005000, exception.getMessage());
        }
    }
}
