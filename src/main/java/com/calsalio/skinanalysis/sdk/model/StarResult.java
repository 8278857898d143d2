/*
 * Serializable bean pairing a name and a starPath with a similarity value; all three are reference
 * types, so each stays null until set.
 */
package com.calsalio.skinanalysis.sdk.model;

import java.io.Serializable;

public class StarResult implements Serializable {

    private String name;
    /**
     * Integer rather than int, so a missing similarity is null, not 0; unboxing it into an int
     * would throw.
     */
    private Integer similarity;
    private String starPath;

    public String getName() {
        return name;
    }

    public Integer getSimilarity() {
        return similarity;
    }

    public String getStarPath() {
        return starPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSimilarity(Integer similarity) {
        this.similarity = similarity;
    }

    public void setStarPath(String starPath) {
        this.starPath = starPath;
    }

    @Override
    public String toString() {
        return "StarResult{" +
                "name='" + name + '\'' +
                ", similarity=" + similarity +
                ", starPath='" + starPath + '\'' +
                '}';
    }
}
