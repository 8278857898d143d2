/*
 * Build settings as compile-time constants, which Java inlines into any code that uses them.
 */
package com.calsalio.skinanalysis.sdk;

/**
 * 配置文件
 */
public final class SdkConfig {
	public static final boolean DEBUG = false;
	public static final String PACKAGE_NAME = "com.calsalio.skinanalysis.sdk";
	public static final String BUILD_TYPE = "release";
	public static final String ENCRYPT_KEY = "partner";
}
