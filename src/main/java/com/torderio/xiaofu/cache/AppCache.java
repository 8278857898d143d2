package com.torderio.xiaofu.cache;

/**
 * The app's cache: DiskCache, shared.
 */
public class AppCache extends DiskCache {
    private static final AppCache instance = new AppCache();

    public static AppCache getInstance() {
        return instance;
    }
}
