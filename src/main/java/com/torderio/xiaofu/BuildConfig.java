package com.torderio.xiaofu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.torderio.mx.xiaofu";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "mx";
    public static final int VERSION_CODE = 210;
    public static final String VERSION_NAME = "2.0.4";
    // Field from build type: release
    public static final String agreement_url = "https://agreement.example/V3H5/page/info/index.html";
    // Field from product flavor: mx
    public static final String region = "mx";
}
