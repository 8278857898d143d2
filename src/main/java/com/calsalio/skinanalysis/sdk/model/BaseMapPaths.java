package com.calsalio.skinanalysis.sdk.model;

import java.io.Serializable;
import java.util.Map;

/**
 * The base images of the analysis, by finding name.
 */
public class BaseMapPaths implements Serializable {
    private Map<String, String> paths;

    public Map<String, String> getPaths() {
        return paths;
    }
}
