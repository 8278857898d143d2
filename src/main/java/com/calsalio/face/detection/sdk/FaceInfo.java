/*
 * Holds one gender code, for the deprecated faceInfo callback; setGender returns this for
 * chaining.
 */
package com.calsalio.face.detection.sdk;

public class FaceInfo {

    public FaceInfo(int gender) {
        this.gender = gender;
    }

    int gender;

    public int getGender() {
        return gender;
    }

    public FaceInfo setGender(int gender) {
        this.gender = gender;
        return this;
    }
}
