/*
 * Pairs an int range_start to range_end span with wifi and bluetooth AppVersionBean values.
 */
package com.torderio.xiaofu.model;

import java.io.Serializable;

public class AppBindIdPrefixBean implements Serializable {
    public static final long serialVersionUID = 1000033L;
    public int range_start;
    public int range_end;

    public AppVersionBean wifi;
    public AppVersionBean bluetooth;
}
