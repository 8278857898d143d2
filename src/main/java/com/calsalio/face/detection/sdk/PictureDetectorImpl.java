package com.calsalio.face.detection.sdk;

import android.content.Context;

/**
 * Verdicts of the face check of a taken photo. Each rejection shows its text and ends in
 * failFace(), which the app uses to resume the camera.
 */
public abstract class PictureDetectorImpl {
    protected final Context context;

    public PictureDetectorImpl(Context context) {
        this.context = context;
    }

    public void startFace() {
        detecterTxt(context.getString(R.string.st_prepare_takephoto));
    }

    public void noFace() {
        reject(R.string.st_standard_face);
    }

    public void distanceNear() {
        reject(R.string.st_distance_near);
    }

    public void distanceFar() {
        reject(R.string.st_distance_far);
    }

    public void obstacle() {
        reject(R.string.st_board_detector);
    }

    public void okFace() {
        detecterTxt(context.getString(R.string.st_ok_takephoto));
    }

    private void reject(int text) {
        detecterTxt(context.getString(text));
        failFace();
    }

    public void failFace() {
    }

    public void detecterTxt(String text) {
    }

    public void detectorLog(String msg) {
    }

    public void destory() {
    }
}
