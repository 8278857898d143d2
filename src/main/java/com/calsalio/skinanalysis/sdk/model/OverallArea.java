package com.calsalio.skinanalysis.sdk.model;

import java.io.Serializable;

/**
 * Total area of a finding and its share of the face.
 */
public class OverallArea implements Serializable {
    private int area;
    private float areaRatio;

    public int getArea() {
        return area;
    }

    public float getAreaRatio() {
        return areaRatio;
    }

    @Override
    public String toString() {
        return "OverallArea{area=" + area + ", areaRatio=" + areaRatio + '}';
    }
}
