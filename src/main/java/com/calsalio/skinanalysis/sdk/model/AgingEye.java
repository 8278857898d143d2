/*
 * Serializable bean for one aging-eye finding: an integer level, a type id and a mask path, each
 * with a getter and setter.
 */
package com.calsalio.skinanalysis.sdk.model;

import java.io.Serializable;

public class AgingEye implements Serializable {

    private int level;
    private int agingEyesTypeId;
    private String maskPath;

    public int getAgingEyesTypeId() {
        return agingEyesTypeId;
    }

    public int getLevel() {
        return level;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public void setAgingEyesTypeId(int agingEyesTypeId) {
        this.agingEyesTypeId = agingEyesTypeId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    /**
     * Unset ints print as 0; a null maskPath prints as maskPath='null', which looks the same as
     * the string null.
     */
    @Override
    public String toString() {
        return "AgingEye{" +
                "level=" + level +
                ", agingEyesTypeId=" + agingEyesTypeId +
                ", maskPath='" + maskPath + '\'' +
                '}';
    }
}
