/*
 * Serializable bean holding four string paths, maskPath, glabellaMaskPath, crowfeetMaskPath and
 * tearTroughMaskPath, with no other state; each stays null until its setter runs.
 */
package com.calsalio.skinanalysis.sdk.model;

import java.io.Serializable;

public class WrinkleOverall implements Serializable {

    /**
     * The four fields are independent; setting one never changes another, and any may be null.
     */
    private String maskPath;
    private String glabellaMaskPath;
    private String crowfeetMaskPath;
    private String tearTroughMaskPath;

    public String getCrowfeetMaskPath() {
        return crowfeetMaskPath;
    }

    public String getGlabellaMaskPath() {
        return glabellaMaskPath;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public String getTearTroughMaskPath() {
        return tearTroughMaskPath;
    }

    public void setCrowfeetMaskPath(String crowfeetMaskPath) {
        this.crowfeetMaskPath = crowfeetMaskPath;
    }

    public void setGlabellaMaskPath(String glabellaMaskPath) {
        this.glabellaMaskPath = glabellaMaskPath;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    public void setTearTroughMaskPath(String tearTroughMaskPath) {
        this.tearTroughMaskPath = tearTroughMaskPath;
    }

    /**
     * Every field is quoted, so a null path shows as 'null' and an empty one as '', letting
     * callers tell them apart in logs.
     */
    @Override
    public String toString() {
        return "WrinkleOverall{" +
                "maskPath='" + maskPath + '\'' +
                ", glabellaMaskPath='" + glabellaMaskPath + '\'' +
                ", crowfeetMaskPath='" + crowfeetMaskPath + '\'' +
                ", tearTroughMaskPath='" + tearTroughMaskPath + '\'' +
                '}';
    }
}
