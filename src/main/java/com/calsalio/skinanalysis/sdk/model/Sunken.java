/*
 * Serializable bean for one sunken-area finding with a level, a sunkenTypeId and a maskPath,
 * exposed through getters and setters that store values unchanged.
 */
package com.calsalio.skinanalysis.sdk.model;

import java.io.Serializable;

public class Sunken implements Serializable {

    private int level;
    private int sunkenTypeId;
    private String maskPath;

    public int getLevel() {
        return level;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public int getSunkenTypeId() {
        return sunkenTypeId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    public void setSunkenTypeId(int sunkenTypeId) {
        this.sunkenTypeId = sunkenTypeId;
    }

    /**
     * Unset int fields print as 0 and a null maskPath as 'null', so toString cannot tell unset
     * from zero.
     */
    @Override
    public String toString() {
        return "Sunken{" +
                "level=" + level +
                ", sunkenTypeId=" + sunkenTypeId +
                ", maskPath='" + maskPath + '\'' +
                '}';
    }
}
