/*
 * Serializable bean for one slack finding holding a level, a slackTypeId and a maskPath, with
 * plain getters and setters and no validation of ranges.
 */
package com.calsalio.skinanalysis.sdk.model;

import java.io.Serializable;

public class Slack implements Serializable {

    private int level;
    private int slackTypeId;
    private String maskPath;

    public int getLevel() {
        return level;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public int getSlackTypeId() {
        return slackTypeId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    public void setSlackTypeId(int slackTypeId) {
        this.slackTypeId = slackTypeId;
    }

    /**
     * maskPath is wrapped in single quotes, so null renders as 'null' while the int fields render
     * bare.
     */
    @Override
    public String toString() {
        return "Slack{" +
                "level=" + level +
                ", slackTypeId=" + slackTypeId +
                ", maskPath='" + maskPath + '\'' +
                '}';
    }
}
