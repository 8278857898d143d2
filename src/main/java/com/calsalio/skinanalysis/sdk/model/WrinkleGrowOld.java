/*
 * Serializable bean for one finding of this type with a level, a wrinkleGrowoldTypeId and a
 * maskPath; setters store values as given, with no range checks.
 */
package com.calsalio.skinanalysis.sdk.model;

import java.io.Serializable;

public class WrinkleGrowOld implements Serializable {

    private int level;
    /**
     * The lowercase o in Growold is kept in the field, getter and setter names alike, so
     * bean-style naming stays consistent across all three.
     */
    private int wrinkleGrowoldTypeId;
    private String maskPath;

    public int getLevel() {
        return level;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public int getWrinkleGrowoldTypeId() {
        return wrinkleGrowoldTypeId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    public void setWrinkleGrowoldTypeId(int wrinkleGrowoldTypeId) {
        this.wrinkleGrowoldTypeId = wrinkleGrowoldTypeId;
    }

    @Override
    public String toString() {
        return "WrinkleGrowOld{" +
                "level=" + level +
                ", wrinkleGrowoldTypeId=" + wrinkleGrowoldTypeId +
                ", maskPath='" + maskPath + '\'' +
                '}';
    }
}
