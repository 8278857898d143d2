/*
 * App details the network layer needs: versions, application context, debug flag.
 */
package com.torderio.xiaofu.network;

import android.app.Application;

public interface INetworkRequiredInfo {

    String getAppVersionName();

    String getAppVersionCode();

    Application getApplicationContext();

    boolean isDebug();
}
