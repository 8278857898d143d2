/*
 * Groups a url and description, four AppVersionBean fields, and a HashMap from string keys to
 * lists of AppBindIdPrefixBean ranges.
 */
package com.torderio.xiaofu.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class AppResponse implements Serializable {
    public static final long serialVersionUID = 1000025L;
    public String url;

    public String description;

    public AppVersionBean wifi;

    public AppVersionBean framework_2in1;

    public AppVersionBean bluetooth;

    public AppVersionBean appVersion;

    public HashMap<String, List<AppBindIdPrefixBean>> deviceVersions;
}
