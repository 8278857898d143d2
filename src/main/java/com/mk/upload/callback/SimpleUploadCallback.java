/*
 * Adapter with empty bodies for four UploadCallback hooks, so subclasses override only what they
 * need; setCall still must be implemented.
 */
package com.mk.upload.callback;

public abstract class SimpleUploadCallback implements UploadCallback {
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long current, long total, float percent) {

    }

    @Override
    public void onFinish(String uploadUrl) {

    }

    @Override
    public void onError(String msg) {

    }
}
