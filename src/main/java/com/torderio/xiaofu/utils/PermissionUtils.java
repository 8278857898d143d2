/*
 * Holds one eagerly created instance, returned by getInstance, and no other state.
 */
package com.torderio.xiaofu.utils;

public class PermissionUtils {
    private static final PermissionUtils instance = new PermissionUtils();

    public static PermissionUtils getInstance() {
        return instance;
    }
}
