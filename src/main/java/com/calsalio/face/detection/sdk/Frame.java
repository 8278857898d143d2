package com.calsalio.face.detection.sdk;

/**
 * A copy of one preview frame (the camera reuses its buffer once the callback returns).
 */
public class Frame {
    public final byte[] data;
    public final int width;
    public final int height;

    public Frame(byte[] data, int width, int height) {
        this.data = data.clone();
        this.width = width;
        this.height = height;
    }
}
