/*
 * Describes one app version: code, name, url, description, must_update_version and
 * prompt_update_version ints, two show flags and a platform string.
 */
package com.torderio.xiaofu.model;

import java.io.Serializable;

public class AppVersionBean implements Serializable {
    public static final long serialVersionUID = 1000026L;
    public int version_code;
    public String version_name;
    public String url;
    public String description;

    public int must_update_version;
    public int prompt_update_version;

    public int is_show_pore;
    public int is_show_elastic;

    public String platform;
}
