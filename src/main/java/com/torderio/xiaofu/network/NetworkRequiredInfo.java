/*
 * Supplies the network layer with fixed version strings, a debug flag that is always false, and
 * the Application given to the constructor.
 */
package com.torderio.xiaofu.network;

import android.app.Application;

public class NetworkRequiredInfo implements INetworkRequiredInfo {

    private final Application application;

    public NetworkRequiredInfo(Application application) {
        this.application = application;
    }

    @Override
    public String getAppVersionName() {
        return "2.0.4";
    }

    @Override
    public String getAppVersionCode() {
        // The version code is held as a number and returned as its decimal string.
        return String.valueOf(210);
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }

    @Override
    public boolean isDebug() {
        return false;
    }
}
