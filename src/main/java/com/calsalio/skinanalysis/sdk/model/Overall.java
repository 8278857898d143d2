/*
 * Serializable bean with an integer area, a float areaRatio and an integer level, each defaulting
 * to 0 until set.
 */
package com.calsalio.skinanalysis.sdk.model;

import java.io.Serializable;

public class Overall implements Serializable {
    private int area;
    private float areaRatio;
    private int level;

    public int getArea() {
        return area;
    }

    public float getAreaRatio() {
        return areaRatio;
    }

    public int getLevel() {
        return level;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setAreaRatio(float areaRatio) {
        this.areaRatio = areaRatio;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * areaRatio is printed with Java's float formatting, so 0.25f shows as 0.25 and an unset value
     * as 0.0.
     */
    @Override
    public String toString() {
        return "Overall{" +
                "area=" + area +
                ", areaRatio=" + areaRatio +
                ", level=" + level +
                '}';
    }
}
